/*
 * Turns TrackModule's static CheckUserExistAPI provider into a Factory. get() fetches a Retrofit
 * from the held provider and calls the module method, which needs no module instance. The result
 * is checked for null, so a null from the module throws NullPointerException with the given
 * message.
 */
package com.ixnebex.satarkindia.di.track;

import com.ixnebex.satarkindia.network.CheckUserExistAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackModule_ProvidesCheckUserExistsAPIFactory implements Factory<CheckUserExistAPI> {
  // Queried on each get(), so every call makes Retrofit create a new interface proxy.
  private final Provider<Retrofit> retrofitProvider;

  public TrackModule_ProvidesCheckUserExistsAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckUserExistAPI get() {
    return providesCheckUserExistsAPI(retrofitProvider.get());
  }

  public static TrackModule_ProvidesCheckUserExistsAPIFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TrackModule_ProvidesCheckUserExistsAPIFactory(retrofitProvider);
  }

  public static CheckUserExistAPI providesCheckUserExistsAPI(Retrofit retrofit) {
    return Preconditions.checkNotNull(TrackModule.providesCheckUserExistsAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
