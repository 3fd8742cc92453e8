/*
 * Wraps the module's follower DAO method as a Factory. Every get() obtains the database from the
 * held provider, calls the module method with it and rejects a null DAO. create and the static
 * provide expose the same path without going through an instance.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.database.AppDatabase;
import com.ixnebex.satarkindia.database.dao.FollowerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesFollowerDaoFactory implements Factory<FollowerDao> {
  private final AppModule module;

  /**
   * Looked up fresh on every get(), so the database lifetime depends on this provider, not on the
   * factory.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvidesFollowerDaoFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FollowerDao get() {
    // Delegates to the static helper so both entry points share one null check.
    return providesFollowerDao(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvidesFollowerDaoFactory create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvidesFollowerDaoFactory(module, appDatabaseProvider);
  }

  public static FollowerDao providesFollowerDao(AppModule instance, AppDatabase appDatabase) {
    // Throws NullPointerException with this message if the module hands back null.
    return Preconditions.checkNotNull(instance.providesFollowerDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
