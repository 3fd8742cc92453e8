/*
 * Dagger factory for RegisterNewUserAPI. It pairs the AuthModule with a Retrofit provider, and
 * each get() fetches a Retrofit and hands it to the module's method, failing if the result is
 * null.
 */
package com.ixnebex.satarkindia.di.auth;

import com.ixnebex.satarkindia.network.RegisterNewUserAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthModule_ProvidesRegisterNewUserAPIFactory implements Factory<RegisterNewUserAPI> {
  private final AuthModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AuthModule_ProvidesRegisterNewUserAPIFactory(AuthModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RegisterNewUserAPI get() {
    // Nothing is cached here, so every call builds the API again through the module.
    return providesRegisterNewUserAPI(module, retrofitProvider.get());
  }

  /**
   * The static create gives generated components one construction point, and the constructor it
   * calls performs no argument checks.
   */
  public static AuthModule_ProvidesRegisterNewUserAPIFactory create(AuthModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AuthModule_ProvidesRegisterNewUserAPIFactory(module, retrofitProvider);
  }

  public static RegisterNewUserAPI providesRegisterNewUserAPI(AuthModule instance,
      Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null.
    return Preconditions.checkNotNull(instance.providesRegisterNewUserAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
