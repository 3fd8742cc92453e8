/*
 * Copies eight dependencies from Dagger providers into the fields of a MainActivity. The
 * constructor or create stores the providers, and injectMembers asks each one for a value and
 * passes it to a static setter that writes the activity's field directly. The fields must
 * therefore be reachable from this package. The Android injector goes in first, through the
 * superclass's injector; the seven fields declared on MainActivity follow in a fixed order.
 */
package com.ixnebex.satarkindia.ui.main;

import android.content.SharedPreferences;
import android.location.LocationManager;

import com.ixnebex.satarkindia.database.dao.FollowerDao;
import com.ixnebex.satarkindia.database.dao.FollowingDao;
import com.ixnebex.satarkindia.utils.LocationHandler;
import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Providers are held instead of instances, so each injectMembers call gets whatever get()
   * returns at that time. The binding's scope decides whether that is a new object or a shared
   * one.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LocationManager> locationManagerProvider;

  private final Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  private final Provider<LocationHandler> locationHandlerProvider;

  private final Provider<FollowerDao> followerDaoProvider;

  private final Provider<FollowingDao> followingDaoProvider;

  /**
   * Stores all eight providers without calling them, so nothing is created until injectMembers
   * runs.
   */
  public MainActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<LocationHandler> locationHandlerProvider,
      Provider<FollowerDao> followerDaoProvider,
      Provider<FollowingDao> followingDaoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.viewModelProvidersFactoryProvider = viewModelProvidersFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.editorProvider = editorProvider;
    this.locationHandlerProvider = locationHandlerProvider;
    this.followerDaoProvider = followerDaoProvider;
    this.followingDaoProvider = followingDaoProvider;
  }

  /**
   * Static entry point that only forwards its arguments to the constructor, in the same order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LocationManager> locationManagerProvider,
      Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<LocationHandler> locationHandlerProvider,
      Provider<FollowerDao> followerDaoProvider,
      Provider<FollowingDao> followingDaoProvider) {
    return new MainActivity_MembersInjector(androidInjectorProvider, locationManagerProvider, viewModelProvidersFactoryProvider, preferencesProvider, editorProvider, locationHandlerProvider, followerDaoProvider, followingDaoProvider);
  }

  /**
   * Each get() happens here, once per field, in the listed order. A provider that fails stops the
   * fields after it from being set.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    // The androidInjector field belongs to the DaggerAppCompatActivity superclass, so its own
    // injector sets it instead of a setter in this class.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectLocationManager(instance, locationManagerProvider.get());
    injectViewModelProvidersFactory(instance, viewModelProvidersFactoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectEditor(instance, editorProvider.get());
    injectLocationHandler(instance, locationHandlerProvider.get());
    injectFollowerDao(instance, followerDaoProvider.get());
    injectFollowingDao(instance, followingDaoProvider.get());
  }

  /**
   * Each static setter writes one field and nothing else. It can be called on its own to replace a
   * single dependency without running the other providers.
   */
  public static void injectLocationManager(MainActivity instance, LocationManager locationManager) {
    instance.locationManager = locationManager;
  }

  public static void injectViewModelProvidersFactory(MainActivity instance,
      ViewModelProvidersFactory viewModelProvidersFactory) {
    instance.viewModelProvidersFactory = viewModelProvidersFactory;
  }

  public static void injectPreferences(MainActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectEditor(MainActivity instance, SharedPreferences.Editor editor) {
    instance.editor = editor;
  }

  public static void injectLocationHandler(MainActivity instance, LocationHandler locationHandler) {
    instance.locationHandler = locationHandler;
  }

  public static void injectFollowerDao(MainActivity instance, FollowerDao followerDao) {
    instance.followerDao = followerDao;
  }

  public static void injectFollowingDao(MainActivity instance, FollowingDao followingDao) {
    instance.followingDao = followingDao;
  }
}
