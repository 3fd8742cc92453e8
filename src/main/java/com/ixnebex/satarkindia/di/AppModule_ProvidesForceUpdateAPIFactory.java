/*
 * Wraps the module's force-update API provider as a Factory. Each get() takes a Retrofit from the
 * held provider, has the module create the service interface from it and checks the result for
 * null. create and the static provide give the same result without a stored factory instance.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.network.ForceUpdateAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvidesForceUpdateAPIFactory implements Factory<ForceUpdateAPI> {
  private final AppModule module;

  /**
   * Source of the Retrofit used to create the service; a scoped provider returns the same instance
   * on every call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidesForceUpdateAPIFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ForceUpdateAPI get() {
    // Retrofit is requested before the module method runs, so a failure building Retrofit surfaces
    // here first.
    return providesForceUpdateAPI(module, retrofitProvider.get());
  }

  public static AppModule_ProvidesForceUpdateAPIFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidesForceUpdateAPIFactory(module, retrofitProvider);
  }

  public static ForceUpdateAPI providesForceUpdateAPI(AppModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message when the module method returns null.
    return Preconditions.checkNotNull(instance.providesForceUpdateAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
