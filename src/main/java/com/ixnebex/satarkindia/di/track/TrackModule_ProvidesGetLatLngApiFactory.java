/*
 * Factory for GetLatLngByTrackerAPI. get() resolves a Retrofit from the held provider and passes
 * it to TrackModule's static provider, so no module object is needed. A null from the module is
 * turned into a NullPointerException rather than injected.
 */
package com.ixnebex.satarkindia.di.track;

import com.ixnebex.satarkindia.network.GetLatLngByTrackerAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackModule_ProvidesGetLatLngApiFactory implements Factory<GetLatLngByTrackerAPI> {
  // Resolved on each get(), so every call creates a new Retrofit interface proxy rather than
  // reusing one.
  private final Provider<Retrofit> retrofitProvider;

  public TrackModule_ProvidesGetLatLngApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetLatLngByTrackerAPI get() {
    return providesGetLatLngApi(retrofitProvider.get());
  }

  public static TrackModule_ProvidesGetLatLngApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new TrackModule_ProvidesGetLatLngApiFactory(retrofitProvider);
  }

  public static GetLatLngByTrackerAPI providesGetLatLngApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(TrackModule.providesGetLatLngApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
