/*
 * Runs the main screen: a navigation host driven by a custom bottom bar of image tabs, plus a
 * share-location button that routes the user through notice, permission and share dialogs or
 * straight to tracking. onCreate builds views, listeners and LiveData observers in that order.
 * Each resume registers a local broadcast receiver, asks the view model for force-update and
 * user-details responses, stores the Firebase token, prompts to enable location and starts the
 * foreground service. The observers then store profile fields, log the user out on an
 * authentication failure, or push an app update. manageButtonColors keeps the tab icons in step
 * with tab clicks, broadcasts and listener callbacks.
 */
package com.ixnebex.satarkindia.ui.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.Navigation;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.database.dao.FollowerDao;
import com.ixnebex.satarkindia.database.dao.FollowingDao;
import com.ixnebex.satarkindia.services.SatarkIndiaForegroundService;
import com.ixnebex.satarkindia.ui.auth.AuthActivity;
import com.ixnebex.satarkindia.ui.main.dialog.DialogLocationPermission;
import com.ixnebex.satarkindia.ui.main.dialog.ShareLocationDialogFragment;
import com.ixnebex.satarkindia.ui.main.dialog.ShareLocationNotifyDialogFragment;
import com.ixnebex.satarkindia.ui.main.interfaces.HomeFragmentListener;
import com.ixnebex.satarkindia.ui.main.viewmodels.MainActivityViewModel;
import com.ixnebex.satarkindia.ui.track.TrackMeActivity;
import com.ixnebex.satarkindia.utils.Constants;
import com.ixnebex.satarkindia.utils.LocationHandler;
import com.ixnebex.satarkindia.utils.Utils;
import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the home-fragment and dialog listener interfaces so those fragments call back here,
 * and the callbacks reuse the same share-location branching as the bottom-bar button.
 */
public class MainActivity extends DaggerAppCompatActivity implements HomeFragmentListener,
        DialogLocationPermission.OnLocationDialogClickListener, ShareLocationDialogFragment.ShareLocationDialogClickListener,
        ShareLocationNotifyDialogFragment.ShareLocationNotifyDialogFragmentListener {

    /**
     * Bottom-bar views; the four tab views swap between selected and plain drawables in
     * manageButtonColors, while share_location_iv only starts the share flow.
     */
    public ImageView home_iv, settings_iv, profile_iv, contacts_iv, share_location_iv;
    public NavController navController;
    private NavInflater navInflater;
    /**
     * Inflated once in initViews and kept so the broadcast receiver can change its start
     * destination and hand it back to navController.
     */
    public NavGraph graph;
    Context mContext;
    MainActivityViewModel mainActivityViewModel;
    /**
     * Both values are read once in initViews with a default of "99" when the key is absent, and
     * are trimmed before being sent in callMethods.
     */
    private String auth_id;
    private String mob_no;
    ProgressBar progressBar6;

    //Dagger Fields
    @Inject
    LocationHandler locationHandler;
    @Inject
    ViewModelProvidersFactory viewModelProvidersFactory;
    @Inject
    LocationManager locationManager;
    @Inject
    SharedPreferences preferences;
    @Inject
    FollowingDao followingDao;
    @Inject
    FollowerDao followerDao;
    /**
     * Shared by every preference write in this class; each group of writes ends with apply(),
     * which saves in the background.
     */
    @Inject
    SharedPreferences.Editor editor;

    //Variables
    public static Intent satarkIndiaServiceIntent;
    /**
     * Fragment found in the R.id.container slot of the layout; its view is what the NavController
     * is looked up from.
     */
    private Fragment navhost;
    private static final int REQUEST_CHECK_SETTINGS = 100;

    /**
     * The three setup calls depend on each other: setListeners and subscribeObservers use the
     * views, nav controller and view model that initViews creates, so initViews must come first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // DaggerAppCompatActivity performs injection in its onCreate, so the @Inject fields are
        // usable only after this super call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        initViews();
        setListeners();
        subscribeObservers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Static flag that other code can read to tell whether this screen is on top; it is
        // cleared again in onStop.
        Constants.isMainActivityVisible = true;
        // Registration happens on every resume, and onStop does the matching unregister, so the
        // receiver only gets broadcasts while the activity is started.
        registerReceivers();
        callMethods();
    }

    private void registerReceivers() {
        // Listens for the local action "bottomReceiver"; receiverBottomBar handles it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiverBottomBar, new IntentFilter("bottomReceiver"));
    }

    @Override
    protected void onStop() {
        Constants.isMainActivityVisible = false;
        // The visibility flag is cleared and the receiver removed before super.onStop().
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiverBottomBar);
        super.onStop();
    }

    private void startSatarkIndiaForegroundService() {
        // The intent is static and created in initViews, so this guard only matters if no instance
        // of this activity has run onCreate yet.
        if (satarkIndiaServiceIntent != null) {
            // ContextCompat picks startForegroundService on API 26 and later, which requires the
            // service to call startForeground soon after it starts; older versions get a plain
            // startService.
            ContextCompat.startForegroundService(this, satarkIndiaServiceIntent);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Receiver removal itself is done in onStop.
        unregisterReceivers();
    }

    private void initViews() {
        // Reassigning the static intent each time an instance is created ties it to the newest
        // MainActivity context.
        satarkIndiaServiceIntent = new Intent(MainActivity.this, SatarkIndiaForegroundService.class);
        navhost = getSupportFragmentManager().findFragmentById(R.id.container);
        navController = Navigation.findNavController(navhost.getView());
        navInflater = navController.getNavInflater();
        // A separate copy of the main graph is inflated here so its start destination can be
        // changed and re-applied by the broadcast receiver.
        graph = navInflater.inflate(R.navigation.nav_graph_main);
        mContext = MainActivity.this;

        progressBar6 = findViewById(R.id.progressBar6);
        // Hidden at start; the token success callback in callMethods also sets it invisible.
        progressBar6.setVisibility(View.INVISIBLE);

        home_iv = findViewById(R.id.home_iv);
        // The home tab starts highlighted, matching the graph's initial screen.
        home_iv.setImageResource(R.drawable.home_tab_sel);
        settings_iv = findViewById(R.id.settings_iv);
        profile_iv = findViewById(R.id.profile_iv);
        contacts_iv = findViewById(R.id.contacts_iv);
        share_location_iv = findViewById(R.id.share_location_iv);

        // ViewModelProvider returns the same MainActivityViewModel for this activity across
        // configuration changes, built by the injected factory.
        mainActivityViewModel = new ViewModelProvider(this, viewModelProvidersFactory).get(MainActivityViewModel.class);

        auth_id = preferences.getString("auth_id", "99");
        mob_no = preferences.getString("sharedPreferenceMobileNumber", "99");
    }

    // Setting up onClickListeners for Bottom Navigation
    private void setListeners() {
        // Each tab listener first updates the icons and then picks the navigation action that
        // starts from the current destination. If the current destination is already the tapped
        // tab, or any screen not listed, no case matches and only the icons change. For example,
        // tapping home while on homeFragment re-highlights home and does not navigate.
        home_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manageButtonColors("home");
                switch (navController.getCurrentDestination().getId()) {
                    case R.id.contactsFragment:
                        navController.navigate(R.id.action_contactsFragment_to_homeFragment);
                        break;
                    case R.id.profileFragment:
                        navController.navigate(R.id.action_profileFragment_to_homeFragment);
                        break;
                    case R.id.settingsFragment:
                        navController.navigate(R.id.action_settingsFragment_to_homeFragment);
                        break;
                }
            }
        });

        contacts_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manageButtonColors("contacts");
                switch (navController.getCurrentDestination().getId()) {
                    case R.id.homeFragment:
                        navController.navigate(R.id.action_homeFragment_to_contactsFragment);
                        break;
                    case R.id.profileFragment:
                        navController.navigate(R.id.action_profileFragment_to_contactsFragment);
                        break;
                    case R.id.settingsFragment:
                        navController.navigate(R.id.action_settingsFragment_to_contactsFragment);
                        break;
                }
            }
        });

        profile_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manageButtonColors("profile");
                switch (navController.getCurrentDestination().getId()) {
                    case R.id.contactsFragment:
                        navController.navigate(R.id.action_contactsFragment_to_profileFragment);
                        break;
                    case R.id.homeFragment:
                        navController.navigate(R.id.action_homeFragment_to_profileFragment);
                        break;
                    case R.id.settingsFragment:
                        navController.navigate(R.id.action_settingsFragment_to_profileFragment);
                        break;
                }
            }
        });

        settings_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                manageButtonColors("settings");
                switch (navController.getCurrentDestination().getId()) {
                    case R.id.contactsFragment:
                        navController.navigate(R.id.action_contactsFragment_to_settingsFragment);
                        break;
                    case R.id.homeFragment:
                        navController.navigate(R.id.action_homeFragment_to_settingsFragment);
                        break;
                    case R.id.profileFragment:
                        navController.navigate(R.id.action_profileFragment_to_settingsFragment);
                        break;
                }
            }
        });

        // The notice dialog is shown until notify_user is true; after that the follower and
        // following tables decide the branch. With both tables empty the user gets the share
        // dialog, and with any row in either table the user goes to TrackMeActivity. Both paths
        // fall back to the permission dialog when location permission is missing.
        share_location_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!preferences.getBoolean("notify_user", false)) {
                    openDialogNotifyUserShareLocation();
                } else {
                    // Each DAO call loads the full table only to test whether it is empty.
                    boolean noFollowers = followerDao.getAllDataFromFollowerTable().isEmpty();
                    boolean noFollowings = followingDao.getAllDataFromFollowingTable().isEmpty();
                    System.out.println("Amit : MainActivity : LIST : Followers - " + noFollowers + "," + "Following - " + noFollowings);
                    if (noFollowers && noFollowings) {
                        if (locationPermissionsGranted()) {
                            openDialogShareLocation();
                        } else {
                            openDialogLocationPermission();
                        }
                    } else {
                        if (locationPermissionsGranted()) {
                            startActivity(new Intent(MainActivity.this, TrackMeActivity.class));
                        } else {
                            openDialogLocationPermission();
                        }
                    }
                }
            }
        });
    }

    private void openDialogLocationPermission() {
        // An earlier copy is removed in the transaction that shows the new one.
        androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Looked up by the same tag passed to show() below, so only the copy shown by this method
        // is found.
        Fragment dialog = getSupportFragmentManager().findFragmentByTag("DialogLocationPermission");
        if (dialog != null) {
            fragmentTransaction.remove(dialog);
        }
        DialogLocationPermission dialogLocationPermission = new DialogLocationPermission(this);
        // This show overload adds the dialog to fragmentTransaction and commits it, so the removal
        // above and the new dialog apply together.
        dialogLocationPermission.show(fragmentTransaction, "DialogLocationPermission");
    }

    /**
     * Set when the share dialog is requested; nothing in this class reads or clears it.
     */
    boolean isShareDialogShowing = false;

    private void openDialogShareLocation() {
        isShareDialogShowing = true;
        androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A new share dialog is shown only when no fragment with this tag exists, so repeated taps
        // do not stack copies; an existing one only gets a removal queued on fragmentTransaction.
        Fragment dialog = getSupportFragmentManager().findFragmentByTag("ShareLiveLocationDialogFragment");
        if (dialog != null) {
            fragmentTransaction.remove(dialog);
        } else if (dialog == null) {
            fragmentTransaction.addToBackStack(null);
            ShareLocationDialogFragment locationDialog = new ShareLocationDialogFragment(this);
            // This show overload commits its own transaction on the fragment manager, separate
            // from fragmentTransaction above.
            locationDialog.show(getSupportFragmentManager(), "ShareLiveLocationDialogFragment");
        }
    }

    private void openDialogNotifyUserShareLocation() {
        androidx.fragment.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Same lookup-then-show pattern as openDialogShareLocation, keyed on its own tag, so at
        // most one notice dialog is opened per tag.
        Fragment dialog = getSupportFragmentManager().findFragmentByTag("ShareLocationNotifyDialogFragment");
        if (dialog != null) {
            fragmentTransaction.remove(dialog);
        } else if (dialog == null) {
            fragmentTransaction.addToBackStack(null);
            ShareLocationNotifyDialogFragment locationNotifyDialog = new ShareLocationNotifyDialogFragment(this);
            locationNotifyDialog.show(getSupportFragmentManager(), "ShareLocationNotifyDialogFragment");
        }
    }

    //Managing the button on/off states.
    public void manageButtonColors(String caller) {
        // Any caller string other than the four listed leaves every icon unchanged, and
        // share_location_iv is never touched here.
        switch (caller) {
            case "home":
                home_iv.setImageResource(R.drawable.home_tab_sel);
                contacts_iv.setImageResource(R.drawable.contacts_tab);
                profile_iv.setImageResource(R.drawable.profile_tab);
                settings_iv.setImageResource(R.drawable.settings_tab);
                break;
            case "contacts":
                home_iv.setImageResource(R.drawable.home_tab);
                // The contacts tab uses contact_sel as its selected drawable, while the other tabs
                // use the *_tab_sel names.
                contacts_iv.setImageResource(R.drawable.contact_sel);
                profile_iv.setImageResource(R.drawable.profile_tab);
                settings_iv.setImageResource(R.drawable.settings_tab);
                break;
            case "profile":
                home_iv.setImageResource(R.drawable.home_tab);
                contacts_iv.setImageResource(R.drawable.contacts_tab);
                profile_iv.setImageResource(R.drawable.profile_tab_sel);
                settings_iv.setImageResource(R.drawable.settings_tab);
                break;
            case "settings":
                home_iv.setImageResource(R.drawable.home_tab);
                contacts_iv.setImageResource(R.drawable.contacts_tab);
                profile_iv.setImageResource(R.drawable.profile_tab);
                settings_iv.setImageResource(R.drawable.settings_tab_sel);
                break;
        }
    }

    BroadcastReceiver receiverBottomBar = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts without a "category" extra are ignored.
            String caller = intent.getStringExtra("category");
            if (caller != null) {
                // Setting the graph again resets the controller to the start destination, so the
                // back stack is rebuilt with homeFragment at its root. The icons are then set from
                // the category, so a category of "contacts" would highlight the contacts tab while
                // home is shown.
                graph.setStartDestination(R.id.homeFragment);
                navController.setGraph(graph);
                manageButtonColors(caller);
            }
        }
    };

    //Calling different methods
    private void callMethods() {
        // Both requests fire on every resume, and the observers set up in onCreate handle each
        // response as it arrives.
        mainActivityViewModel.makeAPICallForForceUpdate("android");
        // The mobile number is sent twice, Base64-encoded and raw, each trimmed. If the
        // preferences still hold their defaults, those defaults are what gets sent.
        mainActivityViewModel.makeAPICallGetTheUserDetails("application/json", auth_id.trim(), Utils.encodeToBase64String(mob_no).trim(), mob_no.trim());

        // The token is only requested when a network is available, so offline resumes leave the
        // stored fcm_id as it was.
        if (Utils.isNetworkAvailable(this)) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {
                    // Runs asynchronously after resume and overwrites fcm_id with the current
                    // token each time.
                    String deviceToken = instanceIdResult.getToken().trim();
                    editor.putString("fcm_id", deviceToken);
                    editor.apply();
                    progressBar6.setVisibility(View.INVISIBLE);
                }
            });
        }

        //Ask user to enable location if it is turned OFF
        if (!Utils.isLocationEnabled(this)) {
            // Built again on every resume while location is off, so coming back from Settings with
            // location still disabled shows the prompt again.
            MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this, R.style.MyDialogTheme);
            dialog.setMessage("Location is not enabled in your device. " + "Please enable it from Settings.");
            dialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            AlertDialog alertDialog = dialog.create();
            alertDialog.show();
        }
        // Called on every resume; if the service is already running, a repeated start only
        // delivers another onStartCommand to it.
        startSatarkIndiaForegroundService();
    }

    private void subscribeObservers() {
        //observing the livedata from viewmodel for getting user details
        mainActivityViewModel.getResponseGetUserDetailsLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String response) {
                // Any response containing "Error" anywhere is skipped entirely.
                if (!response.contains("Error")) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString throws JSONException when a key is missing; the catch below
                        // logs it and the response is otherwise ignored.
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        // Only this exact code and message pair counts as an expired session;
                        // other failures fall through without action.
                        if (code.equals("Failed") && msg.equals("Authentication failed")) {
                            // The isFinishing check avoids showing a dialog on an activity that is
                            // already closing.
                            if (!isFinishing()) {
                                MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(MainActivity.this, R.style.MyDialogTheme);
                                dialog.setMessage("Your session has expired. Please login again.");
                                // Not cancelable, so the only way out is the button, which always
                                // ends in the logout path.
                                dialog.setCancelable(false);
                                dialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // has_loggedin and hr are written before the profile keys
                                        // are reset. The user then goes to AuthActivity with
                                        // hasRegistered set, and this activity is finished so back
                                        // does not return to it.
                                        editor.putBoolean("has_loggedin", false);
                                        editor.putBoolean("hr", true);
                                        editor.apply();
                                        clearDataFromPrefs();
                                        startActivity(new Intent(MainActivity.this, AuthActivity.class).putExtra("hasRegistered", true));
                                        finish();
                                    }
                                });
                                AlertDialog alertDialog = dialog.create();
                                alertDialog.show();
                            }
                        } else if (code.equals("Success") && msg.equals("Success")) {
                            // The profile fields are copied under the same keys that
                            // clearDataFromPrefs resets, and the mobile number key is the one
                            // initViews reads on the next creation.
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            String mobile_no = dataObject.getString("mobile_no");
                            String username = dataObject.getString("name");
                            String age = dataObject.getString("age");
                            String email_id = dataObject.getString("email_id");
                            String gender = dataObject.getString("gender");
                            editor.putString("sharedPreferenceMobileNumber", mobile_no);
                            editor.putString("sharedPreferenceUserName", username);
                            editor.putString("sharedPreferenceAge", age);
                            editor.putString("sharedPreferenceEmailId", email_id);
                            editor.putString("sharedPreferenceGender", gender);
                            editor.apply();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        //observing the livedata from viewmodel for forcing user to update the app if required
        mainActivityViewModel.getResponseForceUpdateLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String response) {
                // Prints the raw response to standard output on every delivery.
                System.out.println("Amit : ForceUpdate : " + response);
                // Uses exact equality with "Error", unlike the contains check in the user-details
                // observer.
                if (!response.equals("Error")) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String code = jsonObject.getString("code");
                        String msg = jsonObject.getString("msg");
                        if (code.equals("Success") && msg.equals("Success")) {
                            // The server flag is a one-letter string; only "t" leads to a version
                            // check.
                            String force_update = jsonObject.getString("force_update");
                            //t means 'true' and f means 'false'
                            if (force_update.equals("t")) {
                                String versionCode = jsonObject.getString("version");
                                //app version logic - it should be like 1.15.08.20
                                if (!versionCode.equals("1.15.08.20")) {
                                    MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(MainActivity.this, R.style.MyDialogTheme);
                                    dialog.setMessage("Please update the app from Playstore");
                                    // Cancelable, so the user can back out; the next resume
                                    // requests the flag again and the prompt returns.
                                    dialog.setCancelable(true);
                                    dialog.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Opens Constants.PLAYSTORE_URL with ACTION_VIEW and
                                            // then finishes this activity.
                                            Intent intent = new Intent(Intent.ACTION_VIEW);
                                            intent.setData(Uri.parse(Constants.PLAYSTORE_URL));
                                            startActivity(intent);
                                            dialog.dismiss();
                                            finish();
                                        }
                                    });
                                    AlertDialog alertDialog = dialog.create();
                                    alertDialog.show();
                                }
                            } else if (force_update.equals("f")) {

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void clearDataFromPrefs() {
        // Text fields are reset to a single space rather than removed, and gender is reset to
        // "women". After this, initViews reads " " for auth_id instead of its absent-key default.
        editor.putString("sharedPreferenceUserName", " ");
        editor.putString("sharedPreferenceMobileNumber", " ");
        editor.putString("sharedPreferenceGender", "women");
        editor.putString("sharedPreferenceEmailId", " ");
        editor.putString("sharedPreferenceAge", " ");
        editor.putString("auth_id", " ");
        editor.putString("otp_prefs", " ");
        editor.apply();
    }

    private boolean locationPermissionsGranted() {
        // Both coarse and fine location must be granted; missing either one returns false.
        if (ActivityCompat.checkSelfPermission(MainActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        } else {
            return true;
        }
    }

    //Highlights the contacts tab in the bottom bar
    @Override
    public void onMedicalorEmergencyClickListener() {
        // Sets the same icons as manageButtonColors("contacts") but does not navigate, so the
        // caller is expected to handle the screen change.
        home_iv.setImageResource(R.drawable.home_tab);
        contacts_iv.setImageResource(R.drawable.contact_sel);
        profile_iv.setImageResource(R.drawable.profile_tab);
        settings_iv.setImageResource(R.drawable.settings_tab);
    }

    @Override
    public void onLocationDialogOkayClick() {
        // Asks for fine and coarse location together with request code 250. The result is not
        // handled in this class, so the share flow only moves forward on the user's next tap.
        String[] LOCATION_PERMISSIONS_TO_BE_ASKED = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        ActivityCompat.requestPermissions(MainActivity.this, LOCATION_PERMISSIONS_TO_BE_ASKED,
                250);
    }

    @Override
    public void onNotifyDialogOkayClick() {
        // Saving notify_user means the notice dialog is shown only until it is accepted once. The
        // method then repeats the share button's branching, so accepting the notice continues
        // straight into the share, tracking or permission step.
        editor.putBoolean("notify_user", true);
        editor.apply();
        boolean noFollowers = followerDao.getAllDataFromFollowerTable().isEmpty();
        boolean noFollowings = followingDao.getAllDataFromFollowingTable().isEmpty();
        System.out.println("Amit : MainActivity : LIST : Followers - " + noFollowers + "," +
                "Following - " + noFollowings);
        if (noFollowers && noFollowings) {
            if (locationPermissionsGranted()) {
                openDialogShareLocation();
            } else {
                openDialogLocationPermission();
            }
        } else if (locationPermissionsGranted()) {
            startActivity(new Intent(MainActivity.this, TrackMeActivity.class));
        } else {
            openDialogLocationPermission();
        }
    }

    @Override
    public void onShareClick() {
        // Confirming the share dialog goes directly to TrackMeActivity without checking
        // permissions again; openDialogShareLocation is only reached after
        // locationPermissionsGranted() returned true.
        startActivity(new Intent(MainActivity.this, TrackMeActivity.class));
    }

    private void unregisterReceivers() {

    }

}
