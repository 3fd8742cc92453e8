/*
 * Dagger factory for LoginViewModel. get() reads an Application, a SendOTPAPI and a
 * CheckUserRegisteredAPI from their providers and passes them to newInstance, which calls the
 * @Inject constructor. The static create and newInstance let component code build the factory, or
 * the view model itself, without going through get().
 */
package com.ixnebex.satarkindia.ui.auth.viewmodels;

import android.app.Application;

import com.ixnebex.satarkindia.network.CheckUserRegisteredAPI;
import com.ixnebex.satarkindia.network.SendOTPAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LoginViewModel from three providers, with the arguments in the same order as the view
 * model constructor.
 */
@SuppressWarnings("unchecked")
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SendOTPAPI> sendOTPAPIProvider;

  private final Provider<CheckUserRegisteredAPI> checkUserRegisteredAPIProvider;

  public LoginViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SendOTPAPI> sendOTPAPIProvider,
      Provider<CheckUserRegisteredAPI> checkUserRegisteredAPIProvider) {
    this.applicationProvider = applicationProvider;
    this.sendOTPAPIProvider = sendOTPAPIProvider;
    this.checkUserRegisteredAPIProvider = checkUserRegisteredAPIProvider;
  }

  @Override
  public LoginViewModel get() {
    // All three providers are read on each call, so every get() builds a new view model.
    return newInstance(applicationProvider.get(), sendOTPAPIProvider.get(), checkUserRegisteredAPIProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SendOTPAPI> sendOTPAPIProvider,
      Provider<CheckUserRegisteredAPI> checkUserRegisteredAPIProvider) {
    return new LoginViewModel_Factory(applicationProvider, sendOTPAPIProvider, checkUserRegisteredAPIProvider);
  }

  /**
   * Static, so code that already holds the three values can build the view model directly,
   * bypassing the providers.
   */
  public static LoginViewModel newInstance(Application application, SendOTPAPI sendOTPAPI,
      CheckUserRegisteredAPI checkUserRegisteredAPI) {
    return new LoginViewModel(application, sendOTPAPI, checkUserRegisteredAPI);
  }
}
