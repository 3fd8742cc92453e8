// Stand-in for Google Play services' LocationServices: hands out the LocationManager-backed
// FusedLocationProviderClient stand-in.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
