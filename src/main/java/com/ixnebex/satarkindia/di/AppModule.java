/*
 * Supplies the app-wide dependencies that other classes ask for: the Room database and its DAOs, a
 * private preferences file, platform system services, location clients, HTTP and Retrofit clients,
 * and the Retrofit service interfaces. Database and both Retrofit instances are @Singleton, so
 * they are built once per component, and every DAO and API provider draws on those shared objects.
 * Other providers are unscoped, so each injection point calls its method again and receives
 * whatever that call returns. Every provider builds on the Application context or on no context at
 * all, so none keeps a reference to an activity.
 */
package com.ixnebex.satarkindia.di;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import androidx.room.Room;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.ixnebex.satarkindia.database.AppDatabase;
import com.ixnebex.satarkindia.database.dao.FollowerDao;
import com.ixnebex.satarkindia.database.dao.FollowingDao;
import com.ixnebex.satarkindia.database.dao.MasterDao;
import com.ixnebex.satarkindia.database.dao.MedicalemergencyDao;
import com.ixnebex.satarkindia.database.dao.NotificationDao;
import com.ixnebex.satarkindia.database.dao.OtherEmergencyDao;
import com.ixnebex.satarkindia.network.CheckUserRegisteredAPI;
import com.ixnebex.satarkindia.network.ForceUpdateAPI;
import com.ixnebex.satarkindia.network.GetTrackingSessionsAPI;
import com.ixnebex.satarkindia.network.SendOTPAPI;
import com.ixnebex.satarkindia.network.UpdateMSTUsersAPI;
import com.ixnebex.satarkindia.utils.LocationHandler;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Module
public class AppModule {

    /**
     * Required dependencies for DataBase
     * */
    @Singleton
    @Provides
    AppDatabase provideAppDatabase(Application application) {
        // Scoped, so the app holds one database object. Queries are allowed on the main thread,
        // and a schema version change with no migration drops all stored data.
        return Room
                .databaseBuilder(
                        application.getApplicationContext(),
                        AppDatabase.class,
                        "satark_india_db"
                )
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * Each DAO request resolves the one database from the scoped provider above.
     */
    @Provides
    MedicalemergencyDao provideMedicalEmergencyDao(AppDatabase appDatabase) {
        // Not scoped, so each injection calls the DAO accessor again on the shared database.
        return appDatabase.medicalemergencyDao();
    }

    @Provides
    OtherEmergencyDao provideOtherEmergencyDao(AppDatabase appDatabase) {
        return appDatabase.otherEmergencyDao();
    }

    @Provides
    NotificationDao providesNotificationDao(AppDatabase appDatabase) {
        return appDatabase.notificationDao();
    }

    @Provides
    FollowerDao providesFollowerDao(AppDatabase appDatabase) {
        return appDatabase.followerDao();
    }

    @Provides
    FollowingDao providesFollowingDao(AppDatabase appDatabase) {
        return appDatabase.followingDao();
    }

    @Provides
    MasterDao providesMasterDao(AppDatabase appDatabase) {
        return appDatabase.masterDao();
    }

    /**
     * Required dependencies for Preferences
     * */
    @Provides
    SharedPreferences providesSharedPreferences(Application application) {
        // Opens the preferences file "satark_india_prefs" in private mode. MODE_PRIVATE is the
        // Context constant reached through Activity, and it keeps the file readable only by this
        // app.
        return application.getApplicationContext().getSharedPreferences("satark_india_prefs", Activity.MODE_PRIVATE);
    }

    @Provides
    SharedPreferences.Editor providesSharedPreferencesEditor(SharedPreferences sharedPreferences) {
        // Unscoped, so each injection calls edit() again; values put through an editor persist
        // only after apply() or commit() is called on it.
        return sharedPreferences.edit();
    }

    @Provides
    LocationHandler providesLocationHandler(Application application) {
        // Builds a new LocationHandler on each injection, always over the application context so
        // no activity is held.
        return new LocationHandler(application.getApplicationContext());
    }

    /**
     * Required dependencies for LocationManager
     * */
    @Provides
    LocationManager providesLocationManager(Application application) {
        // getSystemService returns an Object, so the cast selects the service type; the same
        // pattern serves the telephony and notification managers below.
        return (LocationManager)application.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Required dependencies for TelephonyManager
     * */
    @Provides
    TelephonyManager providesTelephonyManager(Application application) {
        // Uses the Application object directly as the context for the lookup.
        return (TelephonyManager)application.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Required dependencies for NotificationManager
     * */
    @Provides
    NotificationManager providesNotificationManager(Application application) {
        // Resolved through the application, so the manager is tied to the app rather than to a
        // screen.
        return (NotificationManager)application.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Required dependencies for SMSManager
     * */
    @Provides
    SmsManager providesSMSManager() {
        // Needs no context: getDefault returns the manager for the default SMS subscription.
        return SmsManager.getDefault();
    }

    /**
     * Required dependencies for OkHttpClient
     * */
    @Provides
    OkHttpClient providesOkHttpClient() {
        // Unscoped, so each of the two singleton Retrofit instances below gets its own client when
        // it is first built. Each 12-second limit covers only its own phase, so a whole call can
        // run longer than 12 seconds in total.
        return new OkHttpClient.Builder()
                .connectTimeout(12, TimeUnit.SECONDS)
                .readTimeout(12, TimeUnit.SECONDS)
                .writeTimeout(12, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Required dependencies for Retrofit
     * */
    @Provides
    @Singleton
    Retrofit providesRetrofit(OkHttpClient okHttpClient) {
        // The base URL comes from the system property satarkindia.api_url when it is set,
        // otherwise from the fallback; Retrofit rejects a base URL whose path does not end in "/".
        // The Rx call adapter lets service methods return RxJava 2 types.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("satarkindia.api_url", "https://backend.example/api/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Required dependencies for Retrofit
     * */
    @Provides
    @Named("fcm_retrofit")
    @Singleton
    Retrofit providesRetrofitForFCM(OkHttpClient okHttpClient) {
        // Same setup as the main Retrofit but on the FCM base URL, read from satarkindia.fcm_url
        // when set. The @Named qualifier keeps it separate from the unqualified binding, so
        // consumers must request it with @Named("fcm_retrofit").
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("satarkindia.fcm_url", "https://fcm.googleapis.com/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Required for Google Fused
     * */

    @Provides
    FusedLocationProviderClient providesFusedLocationProviderClient(Application application){
        // Builds the client from the application context on each injection.
        return LocationServices.getFusedLocationProviderClient(application.getApplicationContext());
    }

    /**
     * Update MST Users API
     * */
    @Provides
    static UpdateMSTUsersAPI updateMSTUsersAPI(Retrofit retrofit) {
        // Static providers need no module instance. Every API provider here takes the unqualified
        // Retrofit, so all five services resolve against the main API base URL.
        return retrofit.create(UpdateMSTUsersAPI.class);
    }

    /**
     * TrackingSessions API
     * */
    @Provides
    static GetTrackingSessionsAPI providesTrackingSessionsAPI(Retrofit retrofit) {
        // Unscoped, so each injection calls retrofit.create again for this interface.
        return retrofit.create(GetTrackingSessionsAPI.class);
    }

    /**
     * SEND OTP API
     * */
    @Provides
    SendOTPAPI providesSendOTPAPI(Retrofit retrofit) {
        // Injected with the unqualified Retrofit, so OTP requests go to the main API base URL and
        // not to FCM.
        return retrofit.create(SendOTPAPI.class);
    }

    /**
     * Check User Registered API
     * */
    @Provides
    CheckUserRegisteredAPI providesCheckUserRegisteredAPI(Retrofit retrofit) {
        return retrofit.create(CheckUserRegisteredAPI.class);
    }

    /**
     * Force Update API
     * */
    @Provides
    ForceUpdateAPI providesForceUpdateAPI(Retrofit retrofit) {
        return retrofit.create(ForceUpdateAPI.class);
    }

}
