/*
 * Supplies LocationHandler instances to Dagger by passing the Application from applicationProvider
 * to AppModule.providesLocationHandler. get() resolves the Application on every call and delegates
 * to the static providesLocationHandler. Code outside the factory can also call that static method
 * directly with its own module and Application.
 */
package com.ixnebex.satarkindia.di;

import android.app.Application;

import com.ixnebex.satarkindia.utils.LocationHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesLocationHandlerFactory implements Factory<LocationHandler> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesLocationHandlerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationHandler get() {
    return providesLocationHandler(module, applicationProvider.get());
  }

  public static AppModule_ProvidesLocationHandlerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesLocationHandlerFactory(module, applicationProvider);
  }

  public static LocationHandler providesLocationHandler(AppModule module, Application application) {
    // Fails fast with NullPointerException if the module returns null, since the binding is not
    // marked @Nullable.
    return Preconditions.checkNotNull(module.providesLocationHandler(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
