/*
 * Lets Dagger create OTPViewModel on demand, reading each provider only when get() is called.
 */
package com.ixnebex.satarkindia.ui.auth.viewmodels;

import android.app.Application;

import com.ixnebex.satarkindia.network.RegisterAPI;
import com.ixnebex.satarkindia.network.SendOTPAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds OTPViewModel from three providers, with the arguments in the same order as the view
 * model constructor.
 */
@SuppressWarnings("unchecked")
public final class OTPViewModel_Factory implements Factory<OTPViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RegisterAPI> registerAPIProvider;

  private final Provider<SendOTPAPI> sendOTPAPIProvider;

  public OTPViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RegisterAPI> registerAPIProvider,
      Provider<SendOTPAPI> sendOTPAPIProvider) {
    this.applicationProvider = applicationProvider;
    this.registerAPIProvider = registerAPIProvider;
    this.sendOTPAPIProvider = sendOTPAPIProvider;
  }

  @Override
  public OTPViewModel get() {
    // Each call reads all three providers and builds a new view model, whose constructor at once
    // starts another countdown.
    return newInstance(applicationProvider.get(), registerAPIProvider.get(), sendOTPAPIProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; nothing is built until get() is called.
   */
  public static OTPViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RegisterAPI> registerAPIProvider,
      Provider<SendOTPAPI> sendOTPAPIProvider) {
    return new OTPViewModel_Factory(applicationProvider, registerAPIProvider, sendOTPAPIProvider);
  }

  public static OTPViewModel newInstance(Application application, RegisterAPI registerAPI,
      SendOTPAPI sendOTPAPI) {
    // Builds directly from values already in hand, with no providers involved.
    return new OTPViewModel(application, registerAPI, sendOTPAPI);
  }
}
