/*
 * Provides the tracking feature's REST interfaces, each created by a Retrofit instance from the
 * enclosing graph. Three of them use the unqualified Retrofit binding. The two FCM interfaces use
 * the one qualified as @Named fcm_retrofit, so they reach whatever endpoint that instance is
 * configured with. All methods are static, so this abstract module is never instantiated.
 */
package com.ixnebex.satarkindia.di.track;

import com.ixnebex.satarkindia.network.CheckUserExistAPI;
import com.ixnebex.satarkindia.network.GetLatLngByTrackerAPI;
import com.ixnebex.satarkindia.network.UpdateTrackingSessionsAPI;
import com.ixnebex.satarkindia.network.fcm.FCMAndroidAPI;
import com.ixnebex.satarkindia.network.fcm.FCMiOSAPI;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

@Module
public abstract class TrackModule {

    @Provides
    static CheckUserExistAPI providesCheckUserExistsAPI(Retrofit retrofit){
        return retrofit.create(CheckUserExistAPI.class);
    }

    @Provides
    static FCMAndroidAPI providesFCMAndroidAPI(@Named("fcm_retrofit") Retrofit retrofit){
        return retrofit.create(FCMAndroidAPI.class);
    }

    @Provides
    static FCMiOSAPI providesFCMiOSAPI(@Named("fcm_retrofit") Retrofit retrofit){
        return retrofit.create(FCMiOSAPI.class);
    }

    @Provides
    static UpdateTrackingSessionsAPI providesTrackingSessionUpdateAPI(Retrofit retrofit){
        return retrofit.create(UpdateTrackingSessionsAPI.class);
    }

    @Provides
    static GetLatLngByTrackerAPI providesGetLatLngApi(Retrofit retrofit){
        return retrofit.create(GetLatLngByTrackerAPI.class);
    }
}
