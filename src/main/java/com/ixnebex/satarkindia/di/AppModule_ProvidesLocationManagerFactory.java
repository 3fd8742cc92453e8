/*
 * Hands Dagger a LocationManager made by AppModule.providesLocationManager from the Application
 * that applicationProvider yields. get() looks up the Application each time and calls the static
 * helper, so the module method runs once per get() call.
 */
package com.ixnebex.satarkindia.di;

import android.app.Application;
import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesLocationManagerFactory implements Factory<LocationManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesLocationManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationManager get() {
    return providesLocationManager(module, applicationProvider.get());
  }

  public static AppModule_ProvidesLocationManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesLocationManagerFactory(module, applicationProvider);
  }

  public static LocationManager providesLocationManager(AppModule module,
      Application application) {
    // A null LocationManager from the module stops here with NullPointerException rather than
    // being injected.
    return Preconditions.checkNotNull(module.providesLocationManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
