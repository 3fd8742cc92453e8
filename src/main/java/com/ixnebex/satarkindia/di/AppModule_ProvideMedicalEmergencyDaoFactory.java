/*
 * Turns the module's medical-emergency DAO method into a Factory that the component calls whenever
 * that DAO is needed. get() asks the held database provider for the database on each call, passes
 * it to the module method, and rejects a null result. The static create and provide methods let
 * callers build the factory or run the provision directly when they already hold the module and
 * the database.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.database.AppDatabase;
import com.ixnebex.satarkindia.database.dao.MedicalemergencyDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out a DAO from the database binding on every get; the component holds one database.
 */
public final class AppModule_ProvideMedicalEmergencyDaoFactory implements Factory<MedicalemergencyDao> {
  /**
   * Module instance whose method does the real work; it is stored, not created, here.
   */
  private final AppModule module;

  /**
   * Read on every get(), so whatever scoping that provider applies also governs the database the
   * DAO comes from.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideMedicalEmergencyDaoFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  /**
   * Fetches the database first, then delegates to the static helper, so the database lookup and
   * the null check run on every call.
   */
  @Override
  public MedicalemergencyDao get() {
    return provideMedicalEmergencyDao(module, appDatabaseProvider.get());
  }

  /**
   * Gives the same result as calling the constructor directly.
   */
  public static AppModule_ProvideMedicalEmergencyDaoFactory create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideMedicalEmergencyDaoFactory(module, appDatabaseProvider);
  }

  public static MedicalemergencyDao provideMedicalEmergencyDao(AppModule instance,
      AppDatabase appDatabase) {
    // A null from the module method throws NullPointerException with this message instead of being
    // handed to the injection target.
    return Preconditions.checkNotNull(instance.provideMedicalEmergencyDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
