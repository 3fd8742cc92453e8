package com.ixnebex.satarkindia.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.ixnebex.satarkindia.ui.auth.AuthActivity;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

/**
 * The launcher: hands the saved login state to AuthActivity, which does the routing.
 */
public class SplashActivity extends DaggerAppCompatActivity {

    @Inject
    SharedPreferences.Editor editor;

    @Inject
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // "has_loggedin": the OTP was verified; "hr": the user has registered
        Intent authActivity = new Intent(this, AuthActivity.class);
        // A missing key reads as false. On a fresh install both extras are false.
        authActivity.putExtra("hasLoggedIn", preferences.getBoolean("has_loggedin", false));
        authActivity.putExtra("hasRegistered", preferences.getBoolean("hr", false));
        startActivity(authActivity);
        // Finishing keeps the splash off the back stack behind AuthActivity.
        finish();
    }
}
