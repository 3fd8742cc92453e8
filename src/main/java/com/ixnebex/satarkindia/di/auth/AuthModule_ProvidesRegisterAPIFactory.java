/*
 * Dagger factory for RegisterAPI. It keeps the AuthModule and a provider of Retrofit, and each
 * get() asks that provider for a Retrofit, passes it to the module's method and rejects a null
 * result.
 */
package com.ixnebex.satarkindia.di.auth;

import com.ixnebex.satarkindia.network.RegisterAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthModule_ProvidesRegisterAPIFactory implements Factory<RegisterAPI> {
  private final AuthModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthModule_ProvidesRegisterAPIFactory(AuthModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegisterAPI get() {
    // This factory does no caching, so every get() calls the module again and goes through
    // retrofit.create again.
    return providesRegisterAPI(module, retrofitProvider.get());
  }

  public static AuthModule_ProvidesRegisterAPIFactory create(AuthModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AuthModule_ProvidesRegisterAPIFactory(module, retrofitProvider);
  }

  public static RegisterAPI providesRegisterAPI(AuthModule instance, Retrofit retrofit) {
    // The binding is not @Nullable, so a null from the module is turned into a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesRegisterAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
