/*
 * Fills the four @Inject fields of LocationUpdateForegroundService from Dagger providers. create
 * or the constructor only stores the providers. injectMembers pulls one instance from each
 * provider and assigns it through the static inject methods.
 */
package com.ixnebex.satarkindia.services;

import android.content.SharedPreferences;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.ixnebex.satarkindia.database.dao.FollowerDao;
import com.ixnebex.satarkindia.network.UpdateMSTUsersAPI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationUpdateForegroundService_MembersInjector implements MembersInjector<LocationUpdateForegroundService> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider;

  private final Provider<UpdateMSTUsersAPI> updateMSTUsersAPIProvider;

  private final Provider<FollowerDao> followerDaoProvider;

  /**
   * Stores the providers only. Nothing is fetched until injectMembers, so each injection gets
   * whatever instance its provider returns at that moment.
   */
  public LocationUpdateForegroundService_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<UpdateMSTUsersAPI> updateMSTUsersAPIProvider,
      Provider<FollowerDao> followerDaoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.fusedLocationProviderClientProvider = fusedLocationProviderClientProvider;
    this.updateMSTUsersAPIProvider = updateMSTUsersAPIProvider;
    this.followerDaoProvider = followerDaoProvider;
  }

  public static MembersInjector<LocationUpdateForegroundService> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<FusedLocationProviderClient> fusedLocationProviderClientProvider,
      Provider<UpdateMSTUsersAPI> updateMSTUsersAPIProvider,
      Provider<FollowerDao> followerDaoProvider) {
    return new LocationUpdateForegroundService_MembersInjector(
        preferencesProvider,
        fusedLocationProviderClientProvider,
        updateMSTUsersAPIProvider,
        followerDaoProvider);
  }

  @Override
  public void injectMembers(LocationUpdateForegroundService instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectFusedLocationProviderClient(instance, fusedLocationProviderClientProvider.get());
    injectUpdateMSTUsersAPI(instance, updateMSTUsersAPIProvider.get());
    injectFollowerDao(instance, followerDaoProvider.get());
  }

  public static void injectPreferences(LocationUpdateForegroundService instance,
      SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFusedLocationProviderClient(LocationUpdateForegroundService instance,
      FusedLocationProviderClient fusedLocationProviderClient) {
    instance.fusedLocationProviderClient = fusedLocationProviderClient;
  }

  public static void injectUpdateMSTUsersAPI(LocationUpdateForegroundService instance,
      UpdateMSTUsersAPI updateMSTUsersAPI) {
    instance.updateMSTUsersAPI = updateMSTUsersAPI;
  }

  public static void injectFollowerDao(LocationUpdateForegroundService instance,
      FollowerDao followerDao) {
    instance.followerDao = followerDao;
  }
}
