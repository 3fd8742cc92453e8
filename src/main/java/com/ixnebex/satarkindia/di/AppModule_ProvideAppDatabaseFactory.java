/*
 * Dagger factory that asks AppModule for the AppDatabase, passing the Application it reads from
 * its provider.
 */
package com.ixnebex.satarkindia.di;

import android.app.Application;

import com.ixnebex.satarkindia.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AppDatabase; every get() builds a new database object, so the component
 * wraps it in DoubleCheck to hold one.
 */
public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideAppDatabaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    // The Application is read from the provider on each call rather than in the constructor, so
    // create() only stores references.
    return provideAppDatabase(module, applicationProvider.get());
  }

  public static AppModule_ProvideAppDatabaseFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideAppDatabaseFactory(module, applicationProvider);
  }

  public static AppDatabase provideAppDatabase(AppModule module, Application application) {
    // If the module returns null, this throws a NullPointerException carrying the message, so
    // get() cannot hand null to a consumer.
    return Preconditions.checkNotNull(module.provideAppDatabase(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
