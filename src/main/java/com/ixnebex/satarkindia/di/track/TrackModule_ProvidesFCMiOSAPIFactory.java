/*
 * Factory for FCMiOSAPI. get() takes a Retrofit from retrofitProvider, passes it to TrackModule's
 * static provider, and throws a NullPointerException if that provider returns null.
 */
package com.ixnebex.satarkindia.di.track;

import com.ixnebex.satarkindia.network.fcm.FCMiOSAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackModule_ProvidesFCMiOSAPIFactory implements Factory<FCMiOSAPI> {
  // Carries the fcm_retrofit-qualified Retrofit, the same binding the Android FCM factory uses. It
  // is asked again on each get().
  private final Provider<Retrofit> retrofitProvider;

  public TrackModule_ProvidesFCMiOSAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FCMiOSAPI get() {
    return providesFCMiOSAPI(retrofitProvider.get());
  }

  public static TrackModule_ProvidesFCMiOSAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new TrackModule_ProvidesFCMiOSAPIFactory(retrofitProvider);
  }

  public static FCMiOSAPI providesFCMiOSAPI(Retrofit retrofit) {
    return Preconditions.checkNotNull(TrackModule.providesFCMiOSAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
