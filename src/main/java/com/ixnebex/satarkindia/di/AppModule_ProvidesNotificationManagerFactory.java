/*
 * Dagger factory that obtains the NotificationManager from AppModule, passing the Application it
 * reads from its provider. The module method runs again on every get().
 */
package com.ixnebex.satarkindia.di;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NotificationManager; it calls the module on every get().
 */
public final class AppModule_ProvidesNotificationManagerFactory implements Factory<NotificationManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvidesNotificationManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManager get() {
    // The Application comes from the provider at call time; the constructor only stores
    // references.
    return providesNotificationManager(module, applicationProvider.get());
  }

  public static AppModule_ProvidesNotificationManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvidesNotificationManagerFactory(module, applicationProvider);
  }

  public static NotificationManager providesNotificationManager(AppModule module,
      Application application) {
    // If the module returns null, this throws a NullPointerException carrying the message, so
    // get() cannot return null.
    return Preconditions.checkNotNull(module.providesNotificationManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
