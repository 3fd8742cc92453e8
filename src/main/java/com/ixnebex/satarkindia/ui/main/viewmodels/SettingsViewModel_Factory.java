/*
 * Builds SettingsViewModel instances from three Providers that match the constructor's arguments.
 * get() draws a value from each provider on every call and passes them to newInstance. create
 * wraps the providers, and newInstance calls the constructor directly.
 */
package com.ixnebex.satarkindia.ui.main.viewmodels;

import android.content.SharedPreferences;

import com.ixnebex.satarkindia.network.SendOTPAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<SharedPreferences.Editor> editorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SendOTPAPI> sendOTPAPIProvider;

  public SettingsViewModel_Factory(
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SendOTPAPI> sendOTPAPIProvider) {
    this.editorProvider = editorProvider;
    this.preferencesProvider = preferencesProvider;
    this.sendOTPAPIProvider = sendOTPAPIProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The argument order is editor, preferences, API, which differs from ProfileViewModel's
    // preferences-then-editor order. Swapping the two would not compile, because their types
    // differ.
    return newInstance(
        editorProvider.get(), preferencesProvider.get(), sendOTPAPIProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SendOTPAPI> sendOTPAPIProvider) {
    return new SettingsViewModel_Factory(editorProvider, preferencesProvider, sendOTPAPIProvider);
  }

  /**
   * Lets a caller that already holds the dependencies build the ViewModel without providers. Each
   * call runs the constructor, which reads "oep" from preferences.
   */
  public static SettingsViewModel newInstance(
      SharedPreferences.Editor editor, SharedPreferences preferences, SendOTPAPI sendOTPAPI) {
    return new SettingsViewModel(editor, preferences, sendOTPAPI);
  }
}
