/*
 * Builds ProfileViewModel instances from four Providers, one for each constructor argument. get()
 * asks every provider for a value at call time, so whether dependencies are shared between
 * instances depends on how those providers are scoped. create wraps the providers, and newInstance
 * calls the constructor directly with the same argument order.
 */
package com.ixnebex.satarkindia.ui.main.viewmodels;

import android.app.Application;
import android.content.SharedPreferences;

import com.ixnebex.satarkindia.network.UpdateMSTUsersAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  private final Provider<UpdateMSTUsersAPI> updateMSTUsersAPIProvider;

  public ProfileViewModel_Factory(
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<UpdateMSTUsersAPI> updateMSTUsersAPIProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.editorProvider = editorProvider;
    this.updateMSTUsersAPIProvider = updateMSTUsersAPIProvider;
  }

  @Override
  public ProfileViewModel get() {
    // Providers are queried in constructor order: application, preferences, editor, API. Each call
    // builds a new ProfileViewModel, and that constructor immediately reads the stored profile
    // from preferences.
    return newInstance(
        applicationProvider.get(),
        preferencesProvider.get(),
        editorProvider.get(),
        updateMSTUsersAPIProvider.get());
  }

  public static ProfileViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<UpdateMSTUsersAPI> updateMSTUsersAPIProvider) {
    return new ProfileViewModel_Factory(
        applicationProvider, preferencesProvider, editorProvider, updateMSTUsersAPIProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build a ViewModel without going through
   * providers.
   */
  public static ProfileViewModel newInstance(
      Application application,
      SharedPreferences preferences,
      SharedPreferences.Editor editor,
      UpdateMSTUsersAPI updateMSTUsersAPI) {
    return new ProfileViewModel(application, preferences, editor, updateMSTUsersAPI);
  }
}
