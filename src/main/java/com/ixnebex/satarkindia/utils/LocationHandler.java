package com.ixnebex.satarkindia.utils;

import android.content.Context;

/**
 * Location helper bound in AppModule; it holds the application context.
 */
public class LocationHandler {

    private Context context;

    /**
     * The given context is kept for as long as this object lives.
     */
    public LocationHandler(Context context) {
        this.context = context;
    }
}
