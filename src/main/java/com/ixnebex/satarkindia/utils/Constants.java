/*
 * Gathers app-wide values in one class. Keys, request codes, intervals and identifiers sit in
 * nested interfaces, whose fields are implicitly public, static and final. The class-level static
 * fields are not final, so the shared disposable containers, the visibility flags, the last
 * coordinates and the map zoom are process-wide state that any code can read or overwrite.
 */
package com.ixnebex.satarkindia.utils;

import io.reactivex.disposables.CompositeDisposable;

public class Constants {

    public static float MAP_ZOOM_VALUE = 15f;

    public interface SharedPrefKeys {
        String IS_ALL_PERMISSION_GRANTED = "IS_ALL_PERMISSION_GRANTED";
    }

    public interface PermissionConstants {
        int REQUEST_ALL_PERMISSIONS = 10001;
    }

    //location
    public interface LOCATION_PARAMS {

        long LOC_FETCHING_INTERVAL = 10000;
        long FASTEST_LOC_FETCHING_INTERVAL = 10000;
        float MIN_DIST_IN_MTRS = 50;
    }

    //foreground service
    public interface ACTIONS_FOR_FOREGROUND_SERVICE {
        String ACTION_START_FOREGROUND_SERVICE = "startForeGroundService";
        String ACTION_START_NO_FOREGROUND_SERVICE = "noForeGroundService";
    }

    public interface NOTIFICATION_IDS {
        int FOREGROUND_SERVICE_NOTIFICATION_ID = 3999;
        String FOREGROUND_SERVICE_NOTIFICATION_CHANNEL_ID = "3998";
    }

    public static final String PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=com.ixnebex.satarkindia";

    /**
     * There is one instance of each container for the whole process. Calling clear() on one keeps
     * it usable, while calling dispose() makes it dispose every later addition immediately.
     */
    public static CompositeDisposable compositeDisposable = new CompositeDisposable();
    public static CompositeDisposable compositeDisposableLatLng = new CompositeDisposable();
    public static CompositeDisposable compositeDisposableOTPTimer = new CompositeDisposable();
    public static CompositeDisposable compositeDisposableLatLngUserMarker = new CompositeDisposable();
    public static CompositeDisposable compositeDisposableFollower = new CompositeDisposable();
    public static String DATE_TIME_FORMAT_2 = "yyyy-MM-dd HH:mm:ss";
    public static long FETCH_DATA_TIMER = 2000;
    public static long UPDATE_MY_LOCATION_TIMER = 5000;
    public static long FETCH_OTHERS_LOCATION_TIMER = 5000;
    public static long REQUEST_NOT_ACCEPTED_TIMER = 30_000;
    /**
     * 5 * 60_000 evaluates to 300000, the same value as CHECK_REQUEST_STATUS_TIMER.
     */
    public static long REQUEST_NOT_ACCEPTED_THRESHOLD = 5 * 60_000;
    public static boolean isTrackMeActivityVisible = false;
    public static boolean isMainActivityVisible = false;
    /**
     * These stay at 0.0 until some code assigns a coordinate.
     */
    public static double LAST_LAT = 0.0;
    public static double LAST_LON = 0.0;
    public static float currentZoomLevelMap = 12f;
    public static long CHECK_REQUEST_STATUS_TIMER = 5 * 60_000;

}
