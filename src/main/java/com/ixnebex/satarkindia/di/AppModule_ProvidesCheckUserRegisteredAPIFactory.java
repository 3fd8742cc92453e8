/*
 * Wraps the module's user-registration API provider as a Factory. get() pulls a Retrofit from the
 * held provider, passes it to the module method, which creates the service interface, and checks
 * the result for null. The static create and provide mirror the constructor and get() for callers
 * that hold the inputs.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.network.CheckUserRegisteredAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvidesCheckUserRegisteredAPIFactory implements Factory<CheckUserRegisteredAPI> {
  private final AppModule module;

  /**
   * Supplies the Retrofit that service proxies are created from; how often a new one is built
   * depends on that provider's scope.
   */
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidesCheckUserRegisteredAPIFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckUserRegisteredAPI get() {
    // Each call asks for the Retrofit and creates the service again, so consecutive calls can
    // yield distinct proxy objects.
    return providesCheckUserRegisteredAPI(module, retrofitProvider.get());
  }

  public static AppModule_ProvidesCheckUserRegisteredAPIFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidesCheckUserRegisteredAPIFactory(module, retrofitProvider);
  }

  public static CheckUserRegisteredAPI providesCheckUserRegisteredAPI(AppModule instance,
      Retrofit retrofit) {
    // A null return is turned into a NullPointerException with this message rather than injected.
    return Preconditions.checkNotNull(instance.providesCheckUserRegisteredAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
