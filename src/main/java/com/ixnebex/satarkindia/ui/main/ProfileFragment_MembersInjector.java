/*
 * Fills the injectable fields of a ProfileFragment from seven providers. The providers are
 * captured once, through the constructor or create, and each injectMembers call takes one value
 * from every provider with get() and writes it into the fragment. The order is fixed: the Android
 * injector first through DaggerFragment_MembersInjector, then the view-model factory, the
 * preference editor, the preferences and the three DAOs. Each static inject method sets a single
 * field, so each can also be called on its own.
 */
package com.ixnebex.satarkindia.ui.main;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.ixnebex.satarkindia.database.dao.FollowerDao;
import com.ixnebex.satarkindia.database.dao.FollowingDao;
import com.ixnebex.satarkindia.database.dao.MasterDao;
import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  /**
   * Its value goes to DaggerFragment_MembersInjector instead of a setter in this class, since the
   * field belongs to the DaggerFragment base.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider;

  private final Provider<Editor> editorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<FollowingDao> followingDaoProvider;

  private final Provider<FollowerDao> followerDaoProvider;

  private final Provider<MasterDao> masterDaoProvider;

  public ProfileFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider,
      Provider<Editor> editorProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<FollowingDao> followingDaoProvider,
      Provider<FollowerDao> followerDaoProvider, Provider<MasterDao> masterDaoProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelProvidersFactoryProvider = viewModelProvidersFactoryProvider;
    this.editorProvider = editorProvider;
    this.preferencesProvider = preferencesProvider;
    this.followingDaoProvider = followingDaoProvider;
    this.followerDaoProvider = followerDaoProvider;
    this.masterDaoProvider = masterDaoProvider;
  }

  /**
   * Does the same as the constructor; the arguments must come in the same order as the
   * constructor's parameters.
   */
  public static MembersInjector<ProfileFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvidersFactory> viewModelProvidersFactoryProvider,
      Provider<Editor> editorProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<FollowingDao> followingDaoProvider,
      Provider<FollowerDao> followerDaoProvider, Provider<MasterDao> masterDaoProvider) {
    return new ProfileFragment_MembersInjector(androidInjectorProvider, viewModelProvidersFactoryProvider, editorProvider, preferencesProvider, followingDaoProvider, followerDaoProvider, masterDaoProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // get() is called once per field on every injection, so whether two fragments share an
    // instance depends on how each provider is scoped.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelProvidersFactory(instance, viewModelProvidersFactoryProvider.get());
    injectEditor(instance, editorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFollowingDao(instance, followingDaoProvider.get());
    injectFollowerDao(instance, followerDaoProvider.get());
    injectMasterDao(instance, masterDaoProvider.get());
  }

  /**
   * Writes straight into the fragment's field, so that field must be visible from this package;
   * the inject methods below follow the same pattern.
   */
  public static void injectViewModelProvidersFactory(ProfileFragment instance,
      ViewModelProvidersFactory viewModelProvidersFactory) {
    instance.viewModelProvidersFactory = viewModelProvidersFactory;
  }

  public static void injectEditor(ProfileFragment instance, Editor editor) {
    instance.editor = editor;
  }

  public static void injectPreferences(ProfileFragment instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectFollowingDao(ProfileFragment instance, FollowingDao followingDao) {
    instance.followingDao = followingDao;
  }

  public static void injectFollowerDao(ProfileFragment instance, FollowerDao followerDao) {
    instance.followerDao = followerDao;
  }

  public static void injectMasterDao(ProfileFragment instance, MasterDao masterDao) {
    instance.masterDao = masterDao;
  }
}
