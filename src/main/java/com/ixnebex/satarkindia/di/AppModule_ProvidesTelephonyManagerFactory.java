/*
 * Hands Dagger a TelephonyManager produced by AppModule.providesTelephonyManager from the
 * Application that applicationProvider returns. get() resolves the Application each time and
 * passes it with the held module to the static helper, which callers may also invoke directly.
 */
package com.ixnebex.satarkindia.di;

import android.app.Application;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesTelephonyManagerFactory implements Factory<TelephonyManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesTelephonyManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TelephonyManager get() {
    return providesTelephonyManager(module, applicationProvider.get());
  }

  public static AppModule_ProvidesTelephonyManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesTelephonyManagerFactory(module, applicationProvider);
  }

  public static TelephonyManager providesTelephonyManager(AppModule module,
      Application application) {
    // Rejects a null TelephonyManager with NullPointerException, because the binding is not
    // declared @Nullable.
    return Preconditions.checkNotNull(module.providesTelephonyManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
