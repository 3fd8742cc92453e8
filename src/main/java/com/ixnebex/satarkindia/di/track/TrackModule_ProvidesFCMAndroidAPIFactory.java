/*
 * Factory for FCMAndroidAPI. get() takes a Retrofit from retrofitProvider and hands it to
 * TrackModule's static provider. It then rejects a null result with a NullPointerException, so
 * null is never injected.
 */
package com.ixnebex.satarkindia.di.track;

import com.ixnebex.satarkindia.network.fcm.FCMAndroidAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackModule_ProvidesFCMAndroidAPIFactory implements Factory<FCMAndroidAPI> {
  // Supplies the fcm_retrofit-qualified Retrofit, matching the @Named parameter of the module
  // method, and is consulted on every get().
  private final Provider<Retrofit> retrofitProvider;

  public TrackModule_ProvidesFCMAndroidAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FCMAndroidAPI get() {
    return providesFCMAndroidAPI(retrofitProvider.get());
  }

  public static TrackModule_ProvidesFCMAndroidAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new TrackModule_ProvidesFCMAndroidAPIFactory(retrofitProvider);
  }

  public static FCMAndroidAPI providesFCMAndroidAPI(Retrofit retrofit) {
    return Preconditions.checkNotNull(TrackModule.providesFCMAndroidAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
