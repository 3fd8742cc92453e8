/*
 * Wraps the module's following DAO method as a Factory. get() fetches the database from the held
 * provider on each call, hands it to the module method and rejects a null result. create and the
 * static provide let a caller build the factory or perform the provision directly from a module
 * and a database it already holds.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.database.AppDatabase;
import com.ixnebex.satarkindia.database.dao.FollowingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesFollowingDaoFactory implements Factory<FollowingDao> {
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * Only stores references; the database is not touched until get() is called.
   */
  public AppModule_ProvidesFollowingDaoFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FollowingDao get() {
    // Each call yields whatever the module's accessor returns for the current database; nothing is
    // cached in this factory.
    return providesFollowingDao(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvidesFollowingDaoFactory create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvidesFollowingDaoFactory(module, appDatabaseProvider);
  }

  public static FollowingDao providesFollowingDao(AppModule instance, AppDatabase appDatabase) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesFollowingDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
