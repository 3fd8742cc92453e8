/*
 * Routes a user into or past the sign-in flow. onCreate reads the hasLoggedIn and hasRegistered
 * extras and runs the permission check. A logged-in user then goes on to the main screen or the
 * add-loved-ones screen, depending on the "hl" preference, and this activity finishes. Otherwise
 * the auth navigation graph starts at login or at register. The injected preferences and editor
 * hold the "pa" flag. onRequestPermissionsResult sets that flag, and checkForPermissions reads it
 * to decide whether the permission dialog appears again.
 */
package com.ixnebex.satarkindia.ui.auth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.Navigation;

import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.ui.auth.dialog.PermissionDialogFragment;
import com.ixnebex.satarkindia.ui.main.AddLovedOnesActivity;
import com.ixnebex.satarkindia.ui.main.MainActivity;
import com.ixnebex.satarkindia.utils.Constants;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

public class AuthActivity extends DaggerAppCompatActivity {

    public AuthActivity() {

    }

    /**
     * Used only to persist the "pa" flag once the all-permissions request returns.
     */
    @Inject
    SharedPreferences.Editor editor;

    /**
     * Read for "hl" when routing a logged-in user and for "pa" when deciding whether to show the
     * permission dialog.
     */
    @Inject
    SharedPreferences preferences;


    //Vars
    private Fragment navhost;
    /**
     * Taken from the nav host's view in onCreate; a graph is attached to it only on the
     * not-logged-in path.
     */
    NavController navController;
    private NavInflater navInflater;
    /**
     * Inflated fresh on each onCreate so its start destination can be chosen before setGraph is
     * called.
     */
    private NavGraph graph;
    /**
     * Must be assigned before callMethods runs, because every permission check reads it.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // DaggerAppCompatActivity injects in its onCreate, so preferences and editor are only
        // usable after this call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);

        // Both extras default to false, so an intent that carries neither of them lands on the
        // register screen.
        boolean hasLoggedIn = getIntent().getBooleanExtra("hasLoggedIn", false);
        boolean hasRegistered = getIntent().getBooleanExtra("hasRegistered", false);

        System.out.println("Alex : AuthActivity : hasLoggedIn,hasRegistered : "+hasLoggedIn +","+hasRegistered);

        // setContentView must come first so the fragment in the container exists and already has a
        // view for findNavController.
        navhost = getSupportFragmentManager().findFragmentById(R.id.container);

        navController = Navigation.findNavController(navhost.getView());
        navInflater = navController.getNavInflater();

        graph = navInflater.inflate(R.navigation.nav_graph_auth);
        mContext = this;

        // Runs before the routing below, so the permission check and dialog happen on both the
        // logged-in and the not-logged-in paths.
        callMethods();

        // finish() after each startActivity takes this activity off the back stack, so Back does
        // not return to auth.
        if(hasLoggedIn){
            System.out.println("Alex ; AuthActivity : hasLogged is true");
            // "hl": user has already added loved ones
            if(preferences.getBoolean("hl",false)){
                Intent mainActivity = new Intent(this,MainActivity.class);
                startActivity(mainActivity);
                finish();
            }
            else{
                Intent addLovedOnesActivity = new Intent(this,AddLovedOnesActivity.class);
                startActivity(addLovedOnesActivity);
                finish();
            }
        }
        else if(!hasLoggedIn){
            System.out.println("Alex ; AuthActivity : hasLoggedIn is false");
            if(hasRegistered){
                System.out.println("Alex ; AuthActivity : hasRegistered is true");
                // Example: hasLoggedIn=false and hasRegistered=true start the graph at login; with
                // both false it starts at register.
                graph.setStartDestination(R.id.loginFragment);
            }
            else if(!hasRegistered){
                System.out.println("Alex ; AuthActivity : hasRegistered is false");
                graph.setStartDestination(R.id.registerFragment);
            }
            // The start destination must be set before setGraph; changing it afterwards would not
            // move the screen already shown.
            navController.setGraph(graph);
        }

    }

    @SuppressLint("MissingPermission")
    private void callMethods(){
        // Only devices above Lollipop (API 21) go through the permission check; at or below it,
        // everything is treated as granted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            checkForPermissions();
        } else {
            setAllPermissionGranted(true);
        }
    }


    /**
     * On KitKat and later, any LOCATION_MODE other than OFF counts as enabled, and a missing
     * setting returns false. Older versions treat a null or empty allowed-providers string as
     * disabled.
     */
    public static boolean isLocationEnabled(Context context)
    {
        String locationProviders;
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
        {
            int locationMode = 0;

            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        }else{
            locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }




    /**
     * Any earlier dialog with the same tag is removed in the same transaction that show() commits,
     * so at most one copy is attached.
     */
    private void showPermissionsDialogFragment(){
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("PermissionDialogFragment");
        if (prev != null) {
            ft.remove(prev);
        }
        // Create and show the dialog.
        PermissionDialogFragment dialogFragment = new PermissionDialogFragment();
        dialogFragment.show(ft, "PermissionDialogFragment");
    }




    /**
     * Every listed permission must be granted for the check to pass. The version-gated clauses are
     * true on older devices: READ_PHONE_NUMBERS from O, overlays from M, FOREGROUND_SERVICE from
     * P. For example, on API 27 the FOREGROUND_SERVICE clause passes because 27 < 28.
     */
    private void checkForPermissions() {
        //check permission granted or not
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CHANGE_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.RECEIVE_BOOT_COMPLETED) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_NUMBERS) == PackageManager.PERMISSION_GRANTED)
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(mContext))
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.FOREGROUND_SERVICE) == PackageManager.PERMISSION_GRANTED)) {

            setAllPermissionGranted(true);

        } else {
            //if permission is not granted and the dialog was not handled yet ("pa")
            if(!preferences.getBoolean("pa",false)){
                // Once "pa" is true, missing permissions no longer bring up the dialog on later
                // launches.
                showPermissionsDialogFragment();
            }


        }
    }

    private void setAllPermissionGranted(boolean b) {
    }

    /**
     * The flag is set whatever grantResults holds, so denying the request also stops future
     * prompts; other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //requestCode 10001 is the request for all permissions
        if (requestCode == Constants.PermissionConstants.REQUEST_ALL_PERMISSIONS) {
            System.out.println("Alex : AuthActivity : requestCode Match");
            editor.putBoolean("pa",true);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();
            if(editor != null){
                System.out.println("Alex : AuthActivity : Prefs Variable Updated");
            }
        }
    }
}
