/*
 * Supplies MainActivityViewModel instances from four providers: the force-update API, the
 * user-details API, a SharedPreferences editor and the tracking-sessions API. get() resolves each
 * provider on every call and passes the values in constructor order, so each call returns a new
 * ViewModel. No network request is made until one of the ViewModel's methods runs.
 */
package com.ixnebex.satarkindia.ui.main.viewmodels;

import android.content.SharedPreferences;

import com.ixnebex.satarkindia.network.ForceUpdateAPI;
import com.ixnebex.satarkindia.network.GetTrackingSessionsAPI;
import com.ixnebex.satarkindia.network.GetUserDetailsAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<ForceUpdateAPI> forceUpdateAPIProvider;

  private final Provider<GetUserDetailsAPI> getUserDetailsAPIProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  private final Provider<GetTrackingSessionsAPI> getTrackingSessionsAPIProvider;

  public MainActivityViewModel_Factory(Provider<ForceUpdateAPI> forceUpdateAPIProvider,
      Provider<GetUserDetailsAPI> getUserDetailsAPIProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<GetTrackingSessionsAPI> getTrackingSessionsAPIProvider) {
    this.forceUpdateAPIProvider = forceUpdateAPIProvider;
    this.getUserDetailsAPIProvider = getUserDetailsAPIProvider;
    this.editorProvider = editorProvider;
    this.getTrackingSessionsAPIProvider = getTrackingSessionsAPIProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // The force-update API comes first to match the constructor's parameter order; reordering
    // these arguments would fail to compile because each position has a distinct type.
    return newInstance(forceUpdateAPIProvider.get(), getUserDetailsAPIProvider.get(), editorProvider.get(), getTrackingSessionsAPIProvider.get());
  }

  /**
   * Wraps the providers without resolving them, so building the factory creates none of the APIs
   * or the editor.
   */
  public static MainActivityViewModel_Factory create(
      Provider<ForceUpdateAPI> forceUpdateAPIProvider,
      Provider<GetUserDetailsAPI> getUserDetailsAPIProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<GetTrackingSessionsAPI> getTrackingSessionsAPIProvider) {
    return new MainActivityViewModel_Factory(forceUpdateAPIProvider, getUserDetailsAPIProvider, editorProvider, getTrackingSessionsAPIProvider);
  }

  /**
   * Bypasses the providers for callers that already hold the four dependencies.
   */
  public static MainActivityViewModel newInstance(ForceUpdateAPI forceUpdateAPI,
      GetUserDetailsAPI getUserDetailsAPI, SharedPreferences.Editor editor,
      GetTrackingSessionsAPI getTrackingSessionsAPI) {
    return new MainActivityViewModel(forceUpdateAPI, getUserDetailsAPI, editor, getTrackingSessionsAPI);
  }
}
