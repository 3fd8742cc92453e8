/*
 * Fills nine dependencies into an existing TrackMeActivity by assigning its fields directly.
 * injectMembers takes one value from each provider and hands it to a matching static inject
 * method, and each of those methods performs a single field write. Because the writes go straight
 * to instance fields, every injected field in TrackMeActivity must be visible from this package
 * and must not be private or final. The fields stay null until injectMembers runs, so it must be
 * called before the activity reads any of them.
 */
package com.ixnebex.satarkindia.ui.track;

import android.app.NotificationManager;
import android.content.SharedPreferences;

import com.ixnebex.satarkindia.database.dao.FollowerDao;
import com.ixnebex.satarkindia.database.dao.FollowingDao;
import com.ixnebex.satarkindia.database.dao.MasterDao;
import com.ixnebex.satarkindia.database.dao.NotificationDao;
import com.ixnebex.satarkindia.utils.LocationHandler;
import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrackMeActivity_MembersInjector implements MembersInjector<TrackMeActivity> {
  /**
   * The nine providers are kept for the injector's lifetime and queried again on every
   * injectMembers call.
   */
  private final Provider<LocationHandler> locationHandlerProvider;

  private final Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  private final Provider<NotificationDao> notificationDaoProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<MasterDao> masterDaoProvider;

  private final Provider<FollowerDao> followerDaoProvider;

  private final Provider<FollowingDao> followingDaoProvider;

  /**
   * Parameters, fields and injectMembers all follow the same dependency order. A dependency added
   * to the activity needs a matching entry in each of them.
   */
  public TrackMeActivity_MembersInjector(
      Provider<LocationHandler> locationHandlerProvider,
      Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<NotificationDao> notificationDaoProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<MasterDao> masterDaoProvider,
      Provider<FollowerDao> followerDaoProvider,
      Provider<FollowingDao> followingDaoProvider) {
    this.locationHandlerProvider = locationHandlerProvider;
    this.viewModelProvidersFactoryProvider = viewModelProvidersFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.editorProvider = editorProvider;
    this.notificationDaoProvider = notificationDaoProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.masterDaoProvider = masterDaoProvider;
    this.followerDaoProvider = followerDaoProvider;
    this.followingDaoProvider = followingDaoProvider;
  }

  /**
   * Returns the MembersInjector interface, not the concrete class. Arguments are passed through to
   * the constructor in the same order.
   */
  public static MembersInjector<TrackMeActivity> create(
      Provider<LocationHandler> locationHandlerProvider,
      Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<NotificationDao> notificationDaoProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<MasterDao> masterDaoProvider,
      Provider<FollowerDao> followerDaoProvider,
      Provider<FollowingDao> followingDaoProvider) {
    return new TrackMeActivity_MembersInjector(
        locationHandlerProvider,
        viewModelProvidersFactoryProvider,
        preferencesProvider,
        editorProvider,
        notificationDaoProvider,
        notificationManagerProvider,
        masterDaoProvider,
        followerDaoProvider,
        followingDaoProvider);
  }

  @Override
  public void injectMembers(TrackMeActivity instance) {
    // Each provider is queried at the moment of injection, so a second injectMembers call can
    // assign different objects if a provider is unscoped. No field depends on another, so the
    // order of the writes does not affect the result.
    injectLocationHandler(instance, locationHandlerProvider.get());
    injectViewModelProvidersFactory(instance, viewModelProvidersFactoryProvider.get());
    // Both preferences and editor are injected, so the activity can read and write settings
    // without deriving one from the other.
    injectPreferences(instance, preferencesProvider.get());
    injectEditor(instance, editorProvider.get());
    injectNotificationDao(instance, notificationDaoProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectMasterDao(instance, masterDaoProvider.get());
    injectFollowerDao(instance, followerDaoProvider.get());
    injectFollowingDao(instance, followingDaoProvider.get());
  }

  /**
   * A plain assignment with no null check, so passing null clears the field. The other inject
   * methods below behave the same way.
   */
  public static void injectLocationHandler(
      TrackMeActivity instance, LocationHandler locationHandler) {
    instance.locationHandler = locationHandler;
  }

  public static void injectViewModelProvidersFactory(
      TrackMeActivity instance, ViewModelProvidersFactory viewModelProvidersFactory) {
    // The activity receives this factory rather than ViewModels themselves, so any ViewModel is
    // created later from it.
    instance.viewModelProvidersFactory = viewModelProvidersFactory;
  }

  public static void injectPreferences(TrackMeActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectEditor(TrackMeActivity instance, SharedPreferences.Editor editor) {
    instance.editor = editor;
  }

  public static void injectNotificationDao(
      TrackMeActivity instance, NotificationDao notificationDao) {
    instance.notificationDao = notificationDao;
  }

  public static void injectNotificationManager(
      TrackMeActivity instance, NotificationManager notificationManager) {
    // The NotificationManager comes from a provider rather than being looked up by the activity,
    // so it can be replaced wherever that provider is defined.
    instance.notificationManager = notificationManager;
  }

  public static void injectMasterDao(TrackMeActivity instance, MasterDao masterDao) {
    instance.masterDao = masterDao;
  }

  public static void injectFollowerDao(TrackMeActivity instance, FollowerDao followerDao) {
    instance.followerDao = followerDao;
  }

  public static void injectFollowingDao(TrackMeActivity instance, FollowingDao followingDao) {
    instance.followingDao = followingDao;
  }
}
