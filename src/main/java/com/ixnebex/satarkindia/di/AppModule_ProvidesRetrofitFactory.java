/*
 * Builds the Retrofit binding by passing the OkHttpClient from clientProvider to
 * AppModule.providesRetrofit. Each get() resolves the client first, so the client is obtained
 * before the module method runs. No Retrofit instance is kept between calls in this class.
 */
package com.ixnebex.satarkindia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvidesRetrofitFactory(AppModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return providesRetrofit(module, clientProvider.get());
  }

  public static AppModule_ProvidesRetrofitFactory create(AppModule module,
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvidesRetrofitFactory(module, clientProvider);
  }

  public static Retrofit providesRetrofit(AppModule module, OkHttpClient client) {
    // A null Retrofit from the module ends in NullPointerException with this message.
    return Preconditions.checkNotNull(module.providesRetrofit(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
