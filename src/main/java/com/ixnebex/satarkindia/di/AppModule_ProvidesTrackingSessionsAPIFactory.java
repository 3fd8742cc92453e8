/*
 * Supplies GetTrackingSessionsAPI from a Retrofit. Unlike the factories that hold an AppModule,
 * this one calls the static AppModule.providesTrackingSessionsAPI, so it keeps only
 * retrofitProvider and create() takes no module.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.network.GetTrackingSessionsAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvidesTrackingSessionsAPIFactory implements Factory<GetTrackingSessionsAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidesTrackingSessionsAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetTrackingSessionsAPI get() {
    return providesTrackingSessionsAPI(retrofitProvider.get());
  }

  public static AppModule_ProvidesTrackingSessionsAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidesTrackingSessionsAPIFactory(retrofitProvider);
  }

  public static GetTrackingSessionsAPI providesTrackingSessionsAPI(Retrofit retrofit) {
    // This is a static call on the AppModule class, not on an instance, and a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(AppModule.providesTrackingSessionsAPI(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
