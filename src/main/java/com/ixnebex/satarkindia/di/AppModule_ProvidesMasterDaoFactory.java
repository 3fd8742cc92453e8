/*
 * Provides MasterDao by asking AppModule.providesMasterDao for it, given an AppDatabase from
 * appDatabaseProvider. The database is resolved through that Provider on each get(), and the
 * module method is called again every time, so this class caches no DAO.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.database.AppDatabase;
import com.ixnebex.satarkindia.database.dao.MasterDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesMasterDaoFactory implements Factory<MasterDao> {
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvidesMasterDaoFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MasterDao get() {
    return providesMasterDao(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvidesMasterDaoFactory create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvidesMasterDaoFactory(module, appDatabaseProvider);
  }

  public static MasterDao providesMasterDao(AppModule module, AppDatabase appDatabase) {
    // A null from providesMasterDao triggers NullPointerException with the message below.
    return Preconditions.checkNotNull(module.providesMasterDao(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
