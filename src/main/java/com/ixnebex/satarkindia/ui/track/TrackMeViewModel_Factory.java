/*
 * Supplies TrackMeViewModel instances to the Dagger graph. It holds one Provider per constructor
 * dependency, and on each get() it asks every provider for a value and passes the results to the
 * ViewModel constructor in that constructor's parameter order. The static create and newInstance
 * methods do the same construction from explicit providers or from already resolved values.
 */
package com.ixnebex.satarkindia.ui.track;

import android.app.Application;

import com.ixnebex.satarkindia.database.dao.FollowerDao;
import com.ixnebex.satarkindia.database.dao.FollowingDao;
import com.ixnebex.satarkindia.network.CheckUserExistAPI;
import com.ixnebex.satarkindia.network.GetLatLngByTrackerAPI;
import com.ixnebex.satarkindia.network.GetTrackingSessionsAPI;
import com.ixnebex.satarkindia.network.UpdateTrackingSessionsAPI;
import com.ixnebex.satarkindia.network.fcm.FCMAndroidAPI;
import com.ixnebex.satarkindia.network.fcm.FCMiOSAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() builds a new ViewModel, so the constructor's side effects run again each time: two
 * DAO reads and a new follower timer in the shared static container.
 */
public final class TrackMeViewModel_Factory implements Factory<TrackMeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<GetLatLngByTrackerAPI> getLatLngByTrackerAPIProvider;

  private final Provider<GetTrackingSessionsAPI> getTrackingSessionsAPIProvider;

  private final Provider<CheckUserExistAPI> checkUserExistAPIProvider;

  private final Provider<FCMAndroidAPI> fcmAndroidAPIProvider;

  private final Provider<FCMiOSAPI> fcMiOSAPIProvider;

  private final Provider<UpdateTrackingSessionsAPI> updateTrackingSessionsAPIProvider;

  private final Provider<FollowerDao> followerDaoProvider;

  private final Provider<FollowingDao> followingDaoProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public TrackMeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<GetLatLngByTrackerAPI> getLatLngByTrackerAPIProvider,
      Provider<GetTrackingSessionsAPI> getTrackingSessionsAPIProvider,
      Provider<CheckUserExistAPI> checkUserExistAPIProvider,
      Provider<FCMAndroidAPI> fcmAndroidAPIProvider, Provider<FCMiOSAPI> fcMiOSAPIProvider,
      Provider<UpdateTrackingSessionsAPI> updateTrackingSessionsAPIProvider,
      Provider<FollowerDao> followerDaoProvider, Provider<FollowingDao> followingDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.getLatLngByTrackerAPIProvider = getLatLngByTrackerAPIProvider;
    this.getTrackingSessionsAPIProvider = getTrackingSessionsAPIProvider;
    this.checkUserExistAPIProvider = checkUserExistAPIProvider;
    this.fcmAndroidAPIProvider = fcmAndroidAPIProvider;
    this.fcMiOSAPIProvider = fcMiOSAPIProvider;
    this.updateTrackingSessionsAPIProvider = updateTrackingSessionsAPIProvider;
    this.followerDaoProvider = followerDaoProvider;
    this.followingDaoProvider = followingDaoProvider;
  }

  @Override
  public TrackMeViewModel get() {
    // Each provider is queried once per call, in the constructor's parameter order. All nine types
    // differ, so a mismatched order would not compile.
    return newInstance(applicationProvider.get(), getLatLngByTrackerAPIProvider.get(), getTrackingSessionsAPIProvider.get(), checkUserExistAPIProvider.get(), fcmAndroidAPIProvider.get(), fcMiOSAPIProvider.get(), updateTrackingSessionsAPIProvider.get(), followerDaoProvider.get(), followingDaoProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor, for callers that hold providers
   * rather than values.
   */
  public static TrackMeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<GetLatLngByTrackerAPI> getLatLngByTrackerAPIProvider,
      Provider<GetTrackingSessionsAPI> getTrackingSessionsAPIProvider,
      Provider<CheckUserExistAPI> checkUserExistAPIProvider,
      Provider<FCMAndroidAPI> fcmAndroidAPIProvider, Provider<FCMiOSAPI> fcMiOSAPIProvider,
      Provider<UpdateTrackingSessionsAPI> updateTrackingSessionsAPIProvider,
      Provider<FollowerDao> followerDaoProvider, Provider<FollowingDao> followingDaoProvider) {
    return new TrackMeViewModel_Factory(applicationProvider, getLatLngByTrackerAPIProvider, getTrackingSessionsAPIProvider, checkUserExistAPIProvider, fcmAndroidAPIProvider, fcMiOSAPIProvider, updateTrackingSessionsAPIProvider, followerDaoProvider, followingDaoProvider);
  }

  /**
   * Builds a ViewModel directly from resolved values without any provider; the constructor's DAO
   * reads and timer start still run.
   */
  public static TrackMeViewModel newInstance(Application application,
      GetLatLngByTrackerAPI getLatLngByTrackerAPI,
      GetTrackingSessionsAPI getTrackingSessionsAPI, CheckUserExistAPI checkUserExistAPI,
      FCMAndroidAPI fcmAndroidAPI, FCMiOSAPI fcMiOSAPI,
      UpdateTrackingSessionsAPI updateTrackingSessionsAPI, FollowerDao followerDao,
      FollowingDao followingDao) {
    return new TrackMeViewModel(application, getLatLngByTrackerAPI, getTrackingSessionsAPI, checkUserExistAPI, fcmAndroidAPI, fcMiOSAPI, updateTrackingSessionsAPI, followerDao, followingDao);
  }
}
