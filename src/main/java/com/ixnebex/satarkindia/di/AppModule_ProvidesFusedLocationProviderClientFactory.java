/*
 * Lets Dagger obtain a FusedLocationProviderClient by forwarding to
 * AppModule.providesFusedLocationProviderClient with an Application taken from an injected
 * Provider. Each get() resolves the Application and calls the module method again, and this class
 * caches nothing. create() builds the factory, and the static method makes the module call and
 * checks the result for null.
 */
package com.ixnebex.satarkindia.di;

import android.app.Application;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesFusedLocationProviderClientFactory implements Factory<FusedLocationProviderClient> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesFusedLocationProviderClientFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return providesFusedLocationProviderClient(module, applicationProvider.get());
  }

  public static AppModule_ProvidesFusedLocationProviderClientFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesFusedLocationProviderClientFactory(module, applicationProvider);
  }

  public static FusedLocationProviderClient providesFusedLocationProviderClient(AppModule module,
      Application application) {
    // A null from the module method raises NullPointerException with this message, so it never
    // reaches the injection site.
    return Preconditions.checkNotNull(module.providesFusedLocationProviderClient(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
