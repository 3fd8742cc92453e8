/*
 * Supplies RegisterAPI and RegisterNewUserAPI, each built by calling create on the injected
 * Retrofit, and also supplies an int binding.
 */
package com.ixnebex.satarkindia.di.auth;

import com.ixnebex.satarkindia.network.RegisterAPI;
import com.ixnebex.satarkindia.network.RegisterNewUserAPI;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class AuthModule {

    @Provides
    RegisterAPI providesRegisterAPI(Retrofit retrofit){

        return retrofit.create(RegisterAPI.class);
    }

    @Provides
    RegisterNewUserAPI providesRegisterNewUserAPI(Retrofit retrofit){

        return retrofit.create(RegisterNewUserAPI.class);
    }

    /**
     * The int binding returns the constant 5 and needs no module instance because the method is
     * static.
     */
    @Provides
    static int randomInt() {

        return 5;
    }
}
