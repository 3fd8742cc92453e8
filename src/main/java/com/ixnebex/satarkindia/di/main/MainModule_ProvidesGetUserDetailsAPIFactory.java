/*
 * Produces GetUserDetailsAPI on demand. get() pulls a Retrofit from retrofitProvider and passes
 * it, along with the held MainModule, to the module's provider method. The static method rejects a
 * null result, so a module that returns null fails here with a NullPointerException instead of
 * injecting null.
 */
package com.ixnebex.satarkindia.di.main;

import com.ixnebex.satarkindia.network.GetUserDetailsAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_ProvidesGetUserDetailsAPIFactory implements Factory<GetUserDetailsAPI> {
  private final MainModule module;

  // Asked afresh on every get(), so each call hands Retrofit to the module again and receives a
  // newly created interface proxy.
  private final Provider<Retrofit> retrofitProvider;

  public MainModule_ProvidesGetUserDetailsAPIFactory(MainModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetUserDetailsAPI get() {
    // The Retrofit is resolved before the module method runs, so any failure to build it surfaces
    // here.
    return providesGetUserDetailsAPI(module, retrofitProvider.get());
  }

  public static MainModule_ProvidesGetUserDetailsAPIFactory create(MainModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MainModule_ProvidesGetUserDetailsAPIFactory(module, retrofitProvider);
  }

  public static GetUserDetailsAPI providesGetUserDetailsAPI(MainModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providesGetUserDetailsAPI(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
