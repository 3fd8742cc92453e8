/*
 * Factory for UpdateTrackingSessionsAPI. get() pulls a Retrofit from retrofitProvider and passes
 * it to TrackModule's static provider. The static helper wraps that call in a null check, so a
 * null from the module throws NullPointerException. Code that already holds a Retrofit can call
 * the helper directly.
 */
package com.ixnebex.satarkindia.di.track;

import com.ixnebex.satarkindia.network.UpdateTrackingSessionsAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackModule_ProvidesTrackingSessionUpdateAPIFactory implements Factory<UpdateTrackingSessionsAPI> {
  // The unqualified Retrofit binding. It is fetched on each get(), so each call yields a new
  // interface proxy.
  private final Provider<Retrofit> retrofitProvider;

  public TrackModule_ProvidesTrackingSessionUpdateAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpdateTrackingSessionsAPI get() {
    return providesTrackingSessionUpdateAPI(retrofitProvider.get());
  }

  public static TrackModule_ProvidesTrackingSessionUpdateAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TrackModule_ProvidesTrackingSessionUpdateAPIFactory(retrofitProvider);
  }

  public static UpdateTrackingSessionsAPI providesTrackingSessionUpdateAPI(Retrofit retrofit) {
    return Preconditions.checkNotNull(TrackModule.providesTrackingSessionUpdateAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
