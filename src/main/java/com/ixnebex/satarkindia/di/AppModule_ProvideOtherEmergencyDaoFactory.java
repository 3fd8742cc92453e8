/*
 * Wraps the module's other-emergency DAO method as a Factory. Each get() pulls the database from
 * the held provider, calls the module method with it and fails fast on a null result. create
 * builds the factory, and the static provide runs the same path for a caller that already holds
 * both inputs.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.database.AppDatabase;
import com.ixnebex.satarkindia.database.dao.OtherEmergencyDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideOtherEmergencyDaoFactory implements Factory<OtherEmergencyDao> {
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Stores the module and the provider as given; no dependency is resolved until get() runs.
   */
  public AppModule_ProvideOtherEmergencyDaoFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public OtherEmergencyDao get() {
    // The database is requested again on each call rather than cached in this factory.
    return provideOtherEmergencyDao(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvideOtherEmergencyDaoFactory create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideOtherEmergencyDaoFactory(module, appDatabaseProvider);
  }

  public static OtherEmergencyDao provideOtherEmergencyDao(AppModule instance,
      AppDatabase appDatabase) {
    // Throws NullPointerException with the message when the module returns null, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideOtherEmergencyDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
