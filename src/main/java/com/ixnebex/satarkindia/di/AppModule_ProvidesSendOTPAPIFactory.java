/*
 * Produces the SendOTPAPI network interface by passing the Retrofit from retrofitProvider to
 * AppModule.providesSendOTPAPI. get() resolves a Retrofit first on every call, so Retrofit is
 * obtained before the module method runs each time.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.network.SendOTPAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvidesSendOTPAPIFactory implements Factory<SendOTPAPI> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidesSendOTPAPIFactory(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SendOTPAPI get() {
    return providesSendOTPAPI(module, retrofitProvider.get());
  }

  public static AppModule_ProvidesSendOTPAPIFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidesSendOTPAPIFactory(module, retrofitProvider);
  }

  public static SendOTPAPI providesSendOTPAPI(AppModule module, Retrofit retrofit) {
    // A null API object from the module is turned into NullPointerException here.
    return Preconditions.checkNotNull(module.providesSendOTPAPI(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
