/*
 * Offers a second Retrofit source next to the providesRetrofit factory. Both take an OkHttpClient
 * from clientProvider and return Retrofit. This one delegates to AppModule.providesRetrofitForFCM,
 * so in this class the two differ only in which module method they call.
 */
package com.ixnebex.satarkindia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvidesRetrofitForFCMFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvidesRetrofitForFCMFactory(AppModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return providesRetrofitForFCM(module, clientProvider.get());
  }

  public static AppModule_ProvidesRetrofitForFCMFactory create(AppModule module,
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvidesRetrofitForFCMFactory(module, clientProvider);
  }

  public static Retrofit providesRetrofitForFCM(AppModule module, OkHttpClient client) {
    // Enforces a non-null Retrofit; a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.providesRetrofitForFCM(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
