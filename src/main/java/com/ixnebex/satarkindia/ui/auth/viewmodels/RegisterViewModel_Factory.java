/*
 * Supplies RegisterViewModel instances for Dagger. It holds one Provider per constructor
 * dependency, and each get() asks every provider for a value and hands the values to the
 * constructor through newInstance. create() is the static way to build the factory, and
 * newInstance lets a caller that already has the dependencies construct the ViewModel directly.
 * Each get() returns a new RegisterViewModel; whether the dependencies are shared depends on how
 * the providers are scoped.
 */
package com.ixnebex.satarkindia.ui.auth.viewmodels;

import android.app.Application;

import com.ixnebex.satarkindia.network.CheckUserRegisteredAPI;
import com.ixnebex.satarkindia.network.RegisterNewUserAPI;
import com.ixnebex.satarkindia.network.SendOTPAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SendOTPAPI> sendOTPAPIProvider;

  private final Provider<RegisterNewUserAPI> registerNewUserAPIProvider;

  private final Provider<CheckUserRegisteredAPI> checkUserRegisteredAPIProvider;

  public RegisterViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SendOTPAPI> sendOTPAPIProvider,
      Provider<RegisterNewUserAPI> registerNewUserAPIProvider,
      Provider<CheckUserRegisteredAPI> checkUserRegisteredAPIProvider) {
    this.applicationProvider = applicationProvider;
    this.sendOTPAPIProvider = sendOTPAPIProvider;
    this.registerNewUserAPIProvider = registerNewUserAPIProvider;
    this.checkUserRegisteredAPIProvider = checkUserRegisteredAPIProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Argument order must match RegisterViewModel's constructor: application, OTP API,
    // registration API, then the check API.
    return newInstance(applicationProvider.get(), sendOTPAPIProvider.get(), registerNewUserAPIProvider.get(), checkUserRegisteredAPIProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SendOTPAPI> sendOTPAPIProvider,
      Provider<RegisterNewUserAPI> registerNewUserAPIProvider,
      Provider<CheckUserRegisteredAPI> checkUserRegisteredAPIProvider) {
    return new RegisterViewModel_Factory(applicationProvider, sendOTPAPIProvider, registerNewUserAPIProvider, checkUserRegisteredAPIProvider);
  }

  public static RegisterViewModel newInstance(Application application, SendOTPAPI sendOTPAPI,
      RegisterNewUserAPI registerNewUserAPI, CheckUserRegisteredAPI checkUserRegisteredAPI) {
    return new RegisterViewModel(application, sendOTPAPI, registerNewUserAPI, checkUserRegisteredAPI);
  }
}
