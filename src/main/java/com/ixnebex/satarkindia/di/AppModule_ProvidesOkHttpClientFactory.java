/*
 * Dagger factory for OkHttpClient that calls AppModule's provider method with no other inputs.
 */
package com.ixnebex.satarkindia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Dagger factory for OkHttpClient; it needs no dependencies besides the module instance.
 */
public final class AppModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public AppModule_ProvidesOkHttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(module);
  }

  public static AppModule_ProvidesOkHttpClientFactory create(AppModule module) {
    return new AppModule_ProvidesOkHttpClientFactory(module);
  }

  public static OkHttpClient providesOkHttpClient(AppModule module) {
    // If the module returns null, this throws a NullPointerException carrying the message, so
    // get() cannot return null.
    return Preconditions.checkNotNull(module.providesOkHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
