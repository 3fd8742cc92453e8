/*
 * Supplies the main-area bindings: a static int with the value 10, and a GetUserDetailsAPI that
 * the component's Retrofit instance creates.
 */
package com.ixnebex.satarkindia.di.main;

import com.ixnebex.satarkindia.network.GetUserDetailsAPI;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class MainModule {

    @Provides
    static int randomInt(){
        return 10;
    }

    @Provides
    GetUserDetailsAPI providesGetUserDetailsAPI(Retrofit retrofit){
        return retrofit.create(GetUserDetailsAPI.class);
    }
}
