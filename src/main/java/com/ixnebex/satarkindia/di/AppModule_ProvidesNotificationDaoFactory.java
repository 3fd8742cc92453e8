/*
 * Supplies NotificationDao to the graph by handing the AppDatabase from appDatabaseProvider to
 * AppModule.providesNotificationDao. It follows the same shape as the MasterDao factory: both take
 * the same database input and differ only in which module method they call. get() resolves the
 * database and delegates on every request.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.database.AppDatabase;
import com.ixnebex.satarkindia.database.dao.NotificationDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesNotificationDaoFactory implements Factory<NotificationDao> {
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvidesNotificationDaoFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NotificationDao get() {
    return providesNotificationDao(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvidesNotificationDaoFactory create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvidesNotificationDaoFactory(module, appDatabaseProvider);
  }

  public static NotificationDao providesNotificationDao(AppModule module,
      AppDatabase appDatabase) {
    // A null DAO is rejected with NullPointerException instead of being injected where a non-null
    // value is expected.
    return Preconditions.checkNotNull(module.providesNotificationDao(appDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
