/*
 * Supplies UpdateMSTUsersAPI by passing the Retrofit from retrofitProvider to the static
 * AppModule.updateMSTUsersAPI. Because that method needs no module instance, the factory stores
 * only the Provider.
 */
package com.ixnebex.satarkindia.di;

import com.ixnebex.satarkindia.network.UpdateMSTUsersAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_UpdateMSTUsersAPIFactory implements Factory<UpdateMSTUsersAPI> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_UpdateMSTUsersAPIFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UpdateMSTUsersAPI get() {
    return updateMSTUsersAPI(retrofitProvider.get());
  }

  public static AppModule_UpdateMSTUsersAPIFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_UpdateMSTUsersAPIFactory(retrofitProvider);
  }

  public static UpdateMSTUsersAPI updateMSTUsersAPI(Retrofit retrofit) {
    // A null result from the static module method throws NullPointerException here.
    return Preconditions.checkNotNull(AppModule.updateMSTUsersAPI(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
