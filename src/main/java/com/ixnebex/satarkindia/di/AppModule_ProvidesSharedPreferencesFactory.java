/*
 * Supplies SharedPreferences by calling AppModule.providesSharedPreferences with the Application
 * from applicationProvider. Its result type matches the input that the SharedPreferences.Editor
 * factory takes through its Provider. get() resolves the Application and calls the module on every
 * request.
 */
package com.ixnebex.satarkindia.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesSharedPreferencesFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return providesSharedPreferences(module, applicationProvider.get());
  }

  public static AppModule_ProvidesSharedPreferencesFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences providesSharedPreferences(AppModule module,
      Application application) {
    // A null SharedPreferences from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesSharedPreferences(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
