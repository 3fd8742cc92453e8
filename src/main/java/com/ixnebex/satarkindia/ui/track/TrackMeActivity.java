/*
 * Runs the live-location sharing screen. It shows a map with the user's own marker and one red
 * marker per followed person whose tracking is on, plus a bottom sheet of the people this user
 * shares with. It also hosts the dialogs for sending, accepting and declining share requests.
 * Server answers arrive as LiveData from the shared view model, and several observers rebuild the
 * master, follower and following tables, then ask the view model to reload those tables so the
 * list observers redraw both adapters. The following list also rebuilds user_list and a marker
 * array of equal size, and each location answer fills markers by index into that array. Dialog
 * callbacks store the chosen contact, timeout, status and push token in fields before they start a
 * request, because the matching answer observer reads those fields back.
 */
package com.ixnebex.satarkindia.ui.track;

import android.Manifest;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.maps.android.ui.IconGenerator;
import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.adapter.TrackMeFollowerRVAdapter;
import com.ixnebex.satarkindia.adapter.TrackMeFollowingRVAdapter;
import com.ixnebex.satarkindia.database.dao.FollowerDao;
import com.ixnebex.satarkindia.database.dao.FollowingDao;
import com.ixnebex.satarkindia.database.dao.MasterDao;
import com.ixnebex.satarkindia.database.dao.NotificationDao;
import com.ixnebex.satarkindia.database.entity.NotificationEntity;
import com.ixnebex.satarkindia.database.entity.TrackingSessionFollowerEntity;
import com.ixnebex.satarkindia.database.entity.TrackingSessionFollowingEntity;
import com.ixnebex.satarkindia.database.entity.TrackingSessionMasterEntity;
import com.ixnebex.satarkindia.model.TrackingSessionModel;
import com.ixnebex.satarkindia.model.fcm_model.FetchModelWithIsTracking;
import com.ixnebex.satarkindia.model.fcm_model.MyResponse;
import com.ixnebex.satarkindia.model.fcm_model.MyResponseiOS;
import com.ixnebex.satarkindia.model.fcm_model.Request;
import com.ixnebex.satarkindia.model.fcm_model.RequestiOS;
import com.ixnebex.satarkindia.services.LocationUpdateForegroundService;
import com.ixnebex.satarkindia.ui.ContactSelectActivity;
import com.ixnebex.satarkindia.ui.auth.AuthActivity;
import com.ixnebex.satarkindia.ui.main.MainActivity;
import com.ixnebex.satarkindia.ui.main.dialog.NoInternetDialogFragment;
import com.ixnebex.satarkindia.ui.track.dialogs.AcceptDeclineDialogFragment;
import com.ixnebex.satarkindia.ui.track.dialogs.AcceptDeclineMasterDialogFragment;
import com.ixnebex.satarkindia.ui.track.dialogs.AcceptedDialogFragment;
import com.ixnebex.satarkindia.ui.track.dialogs.DeclinedDialogFragment;
import com.ixnebex.satarkindia.ui.track.dialogs.NotRegisteredSMSDialogFragment;
import com.ixnebex.satarkindia.ui.track.dialogs.OwnTrackerNumberSameDialogFragment;
import com.ixnebex.satarkindia.ui.track.dialogs.RequestSentDialogFragment;
import com.ixnebex.satarkindia.ui.track.dialogs.ShareLiveLocationDialogFragment;
import com.ixnebex.satarkindia.utils.Constants;
import com.ixnebex.satarkindia.utils.LocationHandler;
import com.ixnebex.satarkindia.utils.Utils;
import com.ixnebex.satarkindia.utils.ViewModelProvidersFactory;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the click interfaces of both list adapters and of the share and accept/decline
 * dialogs. Rows and dialogs therefore call back into this activity, which then starts the matching
 * server request through trackMeViewModel.
 */
public class TrackMeActivity extends FragmentActivity implements OnMapReadyCallback, TrackMeFollowerRVAdapter.onFollowerItemClick,
        ShareLiveLocationDialogFragment.ShareLiveLocationDialogClickInterface, AcceptDeclineDialogFragment.OnAcceptDeclineDialogClick,
        AcceptDeclineMasterDialogFragment.OnAcceptDeclineDialogClick, TrackMeFollowingRVAdapter.OnFollowingItemClickListener {

    /**
     * Filled by AndroidInjection.inject in onCreate. That call must come before initViews, which
     * reads preferences and followingDao and builds the view model from this factory.
     */
    @Inject
    ViewModelProvidersFactory viewModelProvidersFactory;
    @Inject
    SharedPreferences preferences;
    /**
     * Shared editor for the flags this screen writes, such as sessions_active, has_loggedin and
     * hr. Each group of writes here ends with apply().
     */
    @Inject
    SharedPreferences.Editor editor;
    /**
     * The master table holds every session row from the server. The follower table holds the rows
     * where this user's number is user_mobile_no. The following table holds the accepted rows
     * where this user is the tracker.
     */
    @Inject
    FollowerDao followerDao;
    @Inject
    FollowingDao followingDao;
    @Inject
    MasterDao masterDao;
    @Inject
    LocationHandler locationHandler;
    /**
     * Holds incoming share requests. loadNotificationFromDatabase reopens a dialog for each stored
     * row, and both accept/decline callbacks delete rows by number once answered.
     */
    @Inject
    NotificationDao notificationDao;
    @Inject
    NotificationManager notificationManager;

    /**
     * Static fields that each onCreate assigns again, replacing whatever an earlier instance left.
     * Code in this class reaches them through the class name, as the timer observer does with
     * TrackMeActivity.follower_rv.
     */
    public static TrackMeViewModel trackMeViewModel;
    static Context mCtx;
    /**
     * Null until onMapReady runs with every permission granted. Most code that draws markers or
     * moves the camera checks it first and skips the map work while it is null.
     */
    public static GoogleMap mMap;
    /**
     * Starting camera position, copied from Constants.LAST_LAT and Constants.LAST_LON in initViews
     * and used by onMapReady.
     */
    double currentLat, currentLong;
    ProgressBar progressBar, progressBar2;
    private String myNumber, myName, myFcmId;
    /**
     * Holds one slot per number in user_list, at the same index. It starts with one empty slot and
     * is replaced by a new array of user_list.size() whenever user_list is rebuilt, so entry i of
     * a location answer updates marker i.
     */
    Marker[] marker_array_totrack = new Marker[1];
    /**
     * Own-position marker, added in onMapReady and moved by the lat/lng observer. That observer
     * adds a new one if it is still null when a position arrives.
     */
    public static Marker user_marker;
    /**
     * The contact being asked or answered. It is set from intent extras, dialog callbacks and
     * broadcasts, and read by the check-user observer and by the sent and not-registered dialogs.
     * It starts as the text "null", not as a null reference.
     */
    private String selectedContactName = "null", selectedContactNumber;
    Button buttonShare, buttonAcceptOrDecline, buttonAccepted, buttonSent, buttonDeclined;
    public static RecyclerView follower_rv, following_rv;
    public static TrackMeFollowerRVAdapter trackMeFollowerRVAdapter;
    public static TrackMeFollowingRVAdapter trackMeFollowingRVAdapter;
    LinearLayout follower_sheet, following_ll, following_ll_detail;
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Empty starting lists handed to the adapters in initViews. The list observers later push
     * fresh model lists through setFollowerList and setFollowingList.
     */
    List<TrackingSessionModel> follower_list_TRACKMEACTIVITY = new ArrayList<>();
    List<TrackingSessionModel> following_list_TRACKMEACTIVITY = new ArrayList<>();
    ImageView scroll_iv, next_iv, back_iv, close_iv;
    ImageView contact_iv, gmap_iv;
    TextView address_tv, name_following_tv;
    /**
     * Marker icon builders: blue for the user's own marker and red for followed people, styled in
     * initViews.
     */
    static IconGenerator iconGenerator_user;
    static IconGenerator iconFactory;
    private String myGender;
    /**
     * Mobile numbers of followed people, in following-list order. Index i here matches
     * marker_array_totrack[i] and entry i of the list built from each location answer.
     */
    ArrayList<String> user_list = new ArrayList<>();
    /**
     * authID is read from preferences, and authNo is derived from myNumber, in
     * initializeStringsFromPrefs. Both go with each server request.
     */
    private String authID, authNo;

    /**
     * The order matters here. The layout comes first so findViewById works, and injection precedes
     * initViews because initViews reads injected fields and creates the view model. setListeners
     * needs the views, and subscribeObservers needs the view model. The map is requested last and
     * arrives later in onMapReady.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("Jordan : onCreate()");
        setContentView(R.layout.activity_track_me);
        AndroidInjection.inject(this);
        initViews();
        setListeners();
        callMethods();
        subscribeObservers();

        // getMapAsync later calls onMapReady. Without the fragment, mMap stays null and the marker
        // code that checks it skips drawing.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Deletes all three session tables, then reloads the follower and following LiveData. Both
     * lists show empty until the next tracking-sessions answer refills the tables.
     */
    private void clearDatabaseLocationData() {
        //Local Database
        masterDao.deleteFromMasterTable();
        followingDao.deleteFromFollowingTable();
        followerDao.deleteFromFollowerTable();
        //ViewModel
        trackMeViewModel.getFollowerList();
        trackMeViewModel.getFollowingList();

        System.out.println("Jordan : LocationData : Cleared");
    }

    /**
     * Registers four local broadcasts, each opening a dialog: a plain incoming request, a declined
     * answer, an accepted answer, and an incoming request that also carries gender.
     */
    private void registerReceivers() {
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(broadcastReceiverAcceptOrDecline, new IntentFilter("openAcceptOrDeclineFragment"));
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(broadcastReceiverDecline, new IntentFilter("declinedDialog"));
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(broadcastReceiverAccept, new IntentFilter("acceptedDialog"));
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(broadcastReceiverAcceptOrDeclineMaster, new IntentFilter("openAcceptOrDeclineMasterFragment"));

    }

    /**
     * Registers every LiveData observer, bound to this activity's lifecycle. Several of them read
     * fields that a dialog callback set just before it started the request being answered.
     */
    private void subscribeObservers() {

        // Runs on each tick of the view model's follower timer to refresh the countdown text on
        // every visible follower row.
        trackMeViewModel.getFollowerTimerLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long follower_tick) {
                System.out.println("Jordan : TrackMeActivity : Observer : FOLLOWER_TIME_UPDATE : " + follower_tick);
                // Reads the follower table again on each tick. Table row i is paired with the view
                // holder at adapter position i, so the table order and the adapter order must
                // agree.
                if (!followerDao.getAllDataFromFollowerTable().isEmpty()) {

                    List<TrackingSessionFollowerEntity> follower_list = followerDao.getAllDataFromFollowerTable();
                    for (int i = 0; i < follower_list.size(); i++) {
                        String follower_time_ts = follower_list.get(i).getRequest_ts();
                        String follower_request_timeout = follower_list.get(i).getRequest_timeout();
                        // request_ts is parsed with Constants.DATE_TIME_FORMAT_2 into epoch
                        // milliseconds. That value is passed as text, together with the row's
                        // timeout, to Utils.getTimeRemaining.
                        long follower_ts_in_milli = Utils.getMillisFromDateTime(follower_time_ts, Constants.DATE_TIME_FORMAT_2);
                        String follower_milli = String.valueOf(follower_ts_in_milli);
                        String rem_time = Utils.getTimeRemaining(follower_milli, follower_request_timeout);

                        // findViewHolderForAdapterPosition gives null for rows that are not laid
                        // out right now. Only visible rows get their text changed, and off-screen
                        // rows are not checked for expiry on this tick.
                        TrackMeFollowerRVAdapter.CustomHolder cHolder = (TrackMeFollowerRVAdapter.CustomHolder) TrackMeActivity.follower_rv.findViewHolderForAdapterPosition(i);
                        if (cHolder != null) {
                            System.out.println("Jordan  : REM_TIME : " + rem_time);
                            // A remaining time of exactly 00:00:00 deletes that follower row and
                            // reloads the follower list.
                            if (rem_time.equals("00:00:00")) {

                                if (i < follower_list.size()) {
                                    TrackingSessionFollowerEntity followerEntity = follower_list.get(i);
                                    followerDao.deleteFollowerEntity(followerEntity);
                                    trackMeViewModel.getFollowerList();
                                }

                            } else {
                                // A value that contains a minus sign hides the countdown text
                                // instead of showing it.
                                if (rem_time.contains("-")) {
                                    cHolder.time_tv.setVisibility(View.INVISIBLE);
                                } else {
                                    cHolder.time_tv.setVisibility(View.VISIBLE);
                                    // Values of up to 8 characters show in full. Longer ones keep
                                    // their first 7 characters plus two dots, so a 10-character
                                    // value shows as 9 characters.
                                    if (rem_time.length() < 9) {
                                        cHolder.time_tv.setText(rem_time);
                                    } else {
                                        cHolder.time_tv.setText(rem_time.substring(0, 7) + "..");
                                    }
                                }
                            }
                        } else {
                            System.out.println("Jordan : LocationUpdateForegroundService : Holder NULL");
                        }
                    }

                } else {
                    // With no follower rows, the adapter is emptied directly instead of waiting
                    // for a reload.
                    if (followerDao.getAllDataFromFollowerTable().isEmpty()) {
                        trackMeFollowerRVAdapter.clearFollowerList();
                    }
                }
            }
        });

        // Answer to makeAPICallForCheckUserExist, started by the share dialog callbacks. It reads
        // selectedContactNumber, master_timeout and share_flag_master_FCM from the fields those
        // callbacks set.
        trackMeViewModel.getResponseCheckUserExistLivedata().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String resp) {
                if (resp != null) {
                    // The text Error marks a failed call. Both spinners hide whatever the outcome.
                    if (resp.equals("Error")) {
                        Toast.makeText(TrackMeActivity.this, "Sorry, your network seems to be having slow response. Please try again..!!", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.INVISIBLE);
                        progressBar2.setVisibility(View.INVISIBLE);
                    } else {
                        progressBar.setVisibility(View.INVISIBLE);
                        progressBar2.setVisibility(View.INVISIBLE);
                        System.out.println("Jordan : TrackMeActivity : Response : CHECK_USER_EXIST : Parsing JSON");
                        try {
                            JSONObject object = new JSONObject(resp);
                            int user_exist = object.getInt("user_exist");

                            // user_exist 0 means the contact has no account: an SMS invite goes
                            // out through Utils.sendSMSAfterPickingContact and the not-registered
                            // dialog opens. A user_exist value other than 0 or 1 does nothing.
                            if (user_exist == 0) {
                                System.out.println("Jordan : TrackMeActivity : CHECK_USER_EXIST : User Does Not Exist : " + selectedContactNumber);
                                Utils.sendSMSAfterPickingContact(selectedContactNumber, myName, myNumber);
                                openDialogNotRegisteredSMS();

                            } else if (user_exist == 1) {

                                // For user_exist 1, the answer carries the contact's platform and
                                // push token. The platform picks the payload shape and the token
                                // picks the target.
                                String os_name = object.getString("os_name");
                                String fcm_id = object.getString("fcm_id");

                                //Send FCM Notification to Selected User
                                if (os_name.equals("android")) {

                                    // Android targets get a data payload. Data holds this user's
                                    // number, Data1 the push id and Data2 the name, along with the
                                    // share flag and gender.
                                    Map<String, String> dataMap = new HashMap<>();
                                    dataMap.put("body", myName + " would like to share location with you");
                                    dataMap.put("title", "Satark India");
                                    dataMap.put("pushtype", "events");
                                    dataMap.put("sound", "default");
                                    dataMap.put("badge", "1");
                                    dataMap.put("Data", myNumber);
                                    dataMap.put("Data1", myFcmId);
                                    dataMap.put("Data2", myName);
                                    dataMap.put("Data3", share_flag_master_FCM); //share_flag
                                    dataMap.put("Data4", myGender); //sharedPreferenceGender

                                    Request request = new Request();
                                    // The token is trimmed here and again when it is stored in the
                                    // new follower row.
                                    request.setTo(fcm_id.trim());
                                    request.setData(dataMap);
                                    trackMeViewModel.makeAPICallFCMNotificationToAndroid(request, myName + " would like to share location with you");
                                } else {

                                    // Any os_name other than android gets the same fields as a
                                    // notification payload, without the pushtype key.
                                    Map<String, String> dataMapiOS = new HashMap<>();
                                    dataMapiOS.put("body", myName + " would like to share location with you");
                                    dataMapiOS.put("title", "Satark India");
                                    dataMapiOS.put("sound", "default");
                                    dataMapiOS.put("badge", "1");
                                    dataMapiOS.put("Data", myNumber);
                                    dataMapiOS.put("Data1", myFcmId);
                                    dataMapiOS.put("Data2", myName);
                                    dataMapiOS.put("Data3", share_flag_master_FCM); //share_flag
                                    dataMapiOS.put("Data4", myGender); //sharedPreferenceGender

                                    RequestiOS requestiOS = new RequestiOS();
                                    requestiOS.setTo(fcm_id.trim());
                                    requestiOS.setNotification(dataMapiOS);
                                    trackMeViewModel.makeAPICallFCMNotificationToiOS(requestiOS, myName + " would like to share location with you");
                                }

                                //Add Entry to Follower Table
                                addToFollowersListAndUpdateTheRecyclerView(myName, myNumber, myFcmId, selectedContactName, selectedContactNumber, fcm_id.trim(), master_timeout);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // Push result for the data-payload send. Success 1 opens the request-sent dialog and
        // starts the location service if it is not already running. Other values are ignored.
        trackMeViewModel.getResponseFCMAndroidLivedata().observe(this, new Observer<MyResponse>() {
            @Override
            public void onChanged(MyResponse myResponse) {
                if (myResponse != null) {
                    if (myResponse.success == 1) {
                        System.out.println("Jordan : TrackMeActivity : FCM Response(And) : Success");

                        openRequestSentDialogFragment();

                        //Start_Sharing_Location
                        startLocationUpdateForegroundService();

                    }
                }
            }
        });

        // Same handling for the notification-payload send. Success 1 opens the sent dialog and
        // starts the service if needed.
        trackMeViewModel.getResponseFCMiOSLiveData().observe(this, new Observer<MyResponseiOS>() {
            @Override
            public void onChanged(MyResponseiOS myResponseiOS) {
                if (myResponseiOS != null) {
                    if (myResponseiOS.success == 1) {
                        System.out.println("Jordan : TrackMeActivity : FCM Response(iOS) : Success");

                        openRequestSentDialogFragment();

                        //Start_Sharing_Location
                        startLocationUpdateForegroundService();
                    }
                }

            }
        });

        // Answer to makeAPICallToUpdateTrackingSessions from either accept/decline callback. The
        // spinner hides before the result is checked.
        trackMeViewModel.getResponseUpdateTrackingSessionsLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                progressBar.setVisibility(View.INVISIBLE);
                if (s != null) {
                    if (s.equals("Error")) {
                        Toast.makeText(TrackMeActivity.this, "Sorry, your network seems to be having slow response. Please try again..!!", Toast.LENGTH_SHORT).show();
                    } else {
                        /*
                         * code and msg
                         * */
                        try {
                            JSONObject object = new JSONObject(s);
                            String code = object.getString("code");

                            // On Success, the requester is told the answer. The token and the
                            // status come from the fields the dialog callback stored, and os_name
                            // in this answer picks the payload shape.
                            if (code.equals("Success")) {
                                // from_token is the push token of the requester whose dialog was
                                // answered.
                                String from_token = token_master;
                                String os_name = object.getString("os_name");

                                // Status 1 means accepted: the requester gets a notice that this
                                // user started tracking them.
                                if (tracker_status_master.equals("1")) {

                                    if (os_name.equals("android")) {
                                        Map<String, String> dataMap = new HashMap<>();
                                        dataMap.put("body", myName + " started tracking you");
                                        dataMap.put("title", "Satark India");
                                        dataMap.put("sound", "default");
                                        dataMap.put("badge", "1");
                                        dataMap.put("Data", myNumber);
                                        dataMap.put("Data2", myName);

                                        Request request = new Request();
                                        request.setTo(from_token);
                                        request.setData(dataMap);
                                        trackMeViewModel.makeAPICallFCMNotificationToAndroid(request, "accepted/declined");
                                    } else {

                                        Map<String, String> dataMapiOS = new HashMap<>();
                                        dataMapiOS.put("body", myName + " started tracking you");
                                        dataMapiOS.put("title", "Satark India");
                                        dataMapiOS.put("sound", "default");
                                        dataMapiOS.put("badge", "1");
                                        dataMapiOS.put("Data", myNumber);
                                        dataMapiOS.put("Data2", myName);

                                        RequestiOS requestiOS = new RequestiOS();
                                        requestiOS.setTo(from_token);
                                        requestiOS.setNotification(dataMapiOS);
                                        trackMeViewModel.makeAPICallFCMNotificationToiOS(requestiOS, "accepted/declined");
                                    }

                                    // When the incoming request carried share flag true, the share
                                    // dialog opens for that requester with flag false. The
                                    // requester is the contact stored by
                                    // onAcceptOrDeclineClickMaster.
                                    if (share_flag_master_FCM.equalsIgnoreCase("true")) {
                                        openShareLiveLocationDialogFragment(myName, myFcmId, myNumber, selectedContactName, selectedContactNumber, "false");
                                    }
                                    // The session lists are fetched again so the newly accepted
                                    // row reaches the following table.
                                    progressBar.setVisibility(View.VISIBLE);
                                    //Call API to Update Follower and Following Lists
                                    trackMeViewModel.makeAPICallTrackingSessions("application/json", authID.trim(), authNo.trim(), myNumber, myFcmId);

                                } else if (tracker_status_master.equals("2")) {

                                    // Status 2 means declined. Only the notice is sent, and the
                                    // lists are not fetched again.
                                    if (os_name.equals("android")) {
                                        Map<String, String> dataMap = new HashMap<>();
                                        dataMap.put("body", myName + " declined your tracking request");
                                        dataMap.put("title", "Satark India");
                                        dataMap.put("sound", "default");
                                        dataMap.put("badge", "1");
                                        dataMap.put("Data", myNumber);
                                        dataMap.put("Data2", myName);

                                        Request request = new Request();
                                        request.setTo(from_token);
                                        request.setData(dataMap);
                                        trackMeViewModel.makeAPICallFCMNotificationToAndroid(request, "accepted/declined");
                                    } else {

                                        Map<String, String> dataMapiOS = new HashMap<>();
                                        dataMapiOS.put("body", myName + " declined your tracking request");
                                        dataMapiOS.put("title", "Satark India");
                                        dataMapiOS.put("sound", "default");
                                        dataMapiOS.put("badge", "1");
                                        dataMapiOS.put("Data", myNumber);
                                        dataMapiOS.put("Data2", myName);

                                        RequestiOS requestiOS = new RequestiOS();
                                        requestiOS.setTo(from_token);
                                        requestiOS.setNotification(dataMapiOS);
                                        trackMeViewModel.makeAPICallFCMNotificationToiOS(requestiOS, "accepted/declined");
                                    }

                                }

                            } else {
                                // Any code other than Success shows a short error toast, and no
                                // notice is sent.
                                Toast.makeText(TrackMeActivity.this, "Error", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });

        // Answer to makeAPICallTrackingSessions, called from onResume, both answer broadcasts and
        // the update-sessions observer. This is the only place here that fills the master table.
        trackMeViewModel.getResponseTrackingSessionsLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                progressBar.setVisibility(View.INVISIBLE);
                progressBar2.setVisibility(View.INVISIBLE);
                if (s != null) {
                    // A failed call is handled as having no sessions. sessions_active drops, all
                    // three tables empty, and both lists reload.
                    if (s.equals("Error")) {
                        editor.putBoolean("sessions_active", false);
                        editor.apply();
                        //Delete all data from Tables
                        masterDao.deleteFromMasterTable();
                        followerDao.deleteFromFollowerTable();
                        followingDao.deleteFromFollowingTable();
                        //Get LiveData again
                        trackMeViewModel.getFollowingList();
                        trackMeViewModel.getFollowerList();
                    } else {

                        try {
                            JSONObject object = new JSONObject(s);
                            String code = object.getString("code");
                            String msg = object.getString("msg");

                            // When authentication fails, a dialog asks the user to log in again.
                            // Its button logs out, stops the timers, blanks preferences, empties
                            // the tables and closes this screen.
                            if (code.equals("Failed") && msg.equals("Authentication failed")) {
                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(TrackMeActivity.this, R.style.MyDialogTheme);
                                builder.setMessage("Your session has expired. Please login again.");
                                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // has_loggedin false and hr true are written before
                                        // AuthActivity starts, together with matching hasLoggedIn
                                        // and hasRegistered extras.
                                        editor.putBoolean("has_loggedin", false);
                                        editor.putBoolean("hr", true);
                                        editor.apply();
                                        Intent i = new Intent(TrackMeActivity.this, AuthActivity.class);
                                        i.putExtra("hasLoggedIn", false);
                                        i.putExtra("hasRegistered", true);
                                        startActivity(i);
                                        //Stop all APIs and Timers
                                        trackMeViewModel.stopFollowerTimer();
                                        trackMeViewModel.stopFetchingForLatLng();
                                        //Make all Prefs as Blank
                                        clearDataFromPrefs();
                                        //Delete all data from Tables
                                        masterDao.deleteFromMasterTable();
                                        followerDao.deleteFromFollowerTable();
                                        followingDao.deleteFromFollowingTable();
                                        //Finish the Activity
                                        TrackMeActivity.this.finish();
                                    }
                                });
                                builder.create().show();
                            } else if (code.equals("Success")) {
                                //Since we are receiving Success, we will clear Master table.
                                masterDao.deleteFromMasterTable();

                                // Each entry of data becomes a master row with stopped false.
                                // Display names come from chooseDisplayNameText; the user side
                                // gets no server name to fall back on, while the tracker side
                                // falls back to the entry's name.
                                JSONArray jsonArray = object.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);

                                    TrackingSessionMasterEntity trackingSessionMasterEntity = new TrackingSessionMasterEntity();
                                    trackingSessionMasterEntity.setUser_mobile_no(obj.getString("user_mobile_no"));
                                    trackingSessionMasterEntity.setTracker_mobile_no(obj.getString("tracker_mobile_no"));
                                    trackingSessionMasterEntity.setUser_fcm_id(obj.getString("user_fcm_id"));
                                    trackingSessionMasterEntity.setTracker_fcm_id(obj.getString("tracker_fcm_id"));
                                    trackingSessionMasterEntity.setRequest_ts(obj.getString("request_ts"));
                                    trackingSessionMasterEntity.setRequest_timeout(obj.getString("request_timeout"));
                                    trackingSessionMasterEntity.setEnd_ts(obj.getString("end_ts"));
                                    trackingSessionMasterEntity.setTracker_accepted_status(obj.getString("tracker_accepted_status"));
                                    trackingSessionMasterEntity.setIs_tracking_on(obj.getString("is_tracking_on"));
                                    trackingSessionMasterEntity.setStopped("false");

                                    String display_name_user = chooseDisplayNameText(obj.getString("user_mobile_no"), "");
                                    trackingSessionMasterEntity.setDisplay_name_user(display_name_user);

                                    String display_name_tracker = chooseDisplayNameText(obj.getString("tracker_mobile_no"), obj.getString("name"));
                                    trackingSessionMasterEntity.setDisplay_name_tracker(display_name_tracker);

                                    masterDao.insertIntoMasterTable(trackingSessionMasterEntity);
                                }

                                //Check Master Table and Update Follower and Following Tables
                                List<TrackingSessionMasterEntity> masterList = masterDao.getAllDataFromMasterTable();
                                // Only a non-empty master table rebuilds the tables: following
                                // first, which also refreshes user_list, the markers and the
                                // location request, then followers. With an empty data array, both
                                // tables keep what they held.
                                if (!masterList.isEmpty()) {
                                    segregate_following(masterList);
                                    segregate_followers(masterList);
                                }

                                // sessions_active is set true when either table has rows. This
                                // branch never sets it false.
                                if (!followerDao.getAllDataFromFollowerTable().isEmpty() || !followingDao.getAllDataFromFollowingTable().isEmpty()) {
                                    editor.putBoolean("sessions_active", true);
                                    editor.apply();
                                }

                                trackMeViewModel.getFollowingList();
                                trackMeViewModel.getFollowerList();

                            } else if (code.equals("Failed") && msg.equals("Failed")) {
                                //No Data found
                                editor.putBoolean("sessions_active", false);
                                editor.apply();
                                // Code Failed with msg Failed means there are no sessions, so the
                                // tables empty and both lists reload. The next branch does the
                                // same for msg Failed with any other code.
                                followerDao.deleteFromFollowerTable();
                                followingDao.deleteFromFollowingTable();
                                masterDao.deleteFromMasterTable();
                                trackMeViewModel.getFollowingList();
                                trackMeViewModel.getFollowerList();
                            } else if (msg.equals("Failed")) {
                                //No Data found
                                editor.putBoolean("sessions_active", false);
                                editor.apply();
                                followerDao.deleteFromFollowerTable();
                                followingDao.deleteFromFollowingTable();
                                masterDao.deleteFromMasterTable();
                                trackMeViewModel.getFollowingList();
                                trackMeViewModel.getFollowerList();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });

        // Copies each follower row into a TrackingSessionModel and hands the list to the follower
        // adapter. Address is not copied for followers.
        trackMeViewModel.getFollowersList_livedata().observe(TrackMeActivity.this, new Observer<List<TrackingSessionFollowerEntity>>() {
            @Override
            public void onChanged(List<TrackingSessionFollowerEntity> trackingSessionFollowerEntityList) {

                List<TrackingSessionModel> list = new ArrayList<>();
                for (TrackingSessionFollowerEntity followerEntity : trackingSessionFollowerEntityList) {

                    TrackingSessionModel model = new TrackingSessionModel();
                    model.setUser_mobile_no(followerEntity.getUser_mobile_no());
                    model.setTracker_mobile_no(followerEntity.getTracker_mobile_no());
                    model.setUser_fcm_id(followerEntity.getUser_fcm_id());
                    model.setTracker_fcm_id(followerEntity.getTracker_fcm_id());
                    model.setRequest_ts(followerEntity.getRequest_ts());
                    model.setRequest_timeout(followerEntity.getRequest_timeout());
                    model.setEnd_ts(followerEntity.getEnd_ts());
                    model.setTracker_accepted_status(followerEntity.getTracker_accepted_status());
                    model.setIs_tracking_on(followerEntity.getIs_tracking_on());

                    // stopped is stored as text. True in any letter case gives true, and every
                    // other value gives false.
                    String stopped = followerEntity.getStopped();
                    if (stopped.equalsIgnoreCase("true")) {
                        model.setStoped(true);
                    } else if (stopped.equalsIgnoreCase("false")) {
                        model.setStoped(false);
                    } else {
                        model.setStoped(false);
                    }

                    model.setDisplay_name_user(followerEntity.getDisplay_name_user());
                    model.setDisplay_name_tracker(followerEntity.getDisplay_name_tracker());

                    list.add(model);
                }
                trackMeFollowerRVAdapter.setFollowerList(list);
            }
        });

        // Copies following rows the same way, then rebuilds user_list and a fresh marker array of
        // the same size. Marker indexes therefore line up with the new list.
        trackMeViewModel.getFollowingList_livedata().observe(this, new Observer<List<TrackingSessionFollowingEntity>>() {
            @Override
            public void onChanged(List<TrackingSessionFollowingEntity> trackingSessionFollowingEntities) {

                List<TrackingSessionModel> list = new ArrayList<>();
                for (TrackingSessionFollowingEntity followingEntity : trackingSessionFollowingEntities) {

                    TrackingSessionModel model = new TrackingSessionModel();
                    model.setUser_mobile_no(followingEntity.getUser_mobile_no());
                    model.setTracker_mobile_no(followingEntity.getTracker_mobile_no());
                    model.setUser_fcm_id(followingEntity.getUser_fcm_id());
                    model.setTracker_fcm_id(followingEntity.getTracker_fcm_id());
                    model.setRequest_ts(followingEntity.getRequest_ts());
                    model.setRequest_timeout(followingEntity.getRequest_timeout());
                    model.setEnd_ts(followingEntity.getEnd_ts());
                    model.setTracker_accepted_status(followingEntity.getTracker_accepted_status());
                    model.setIs_tracking_on(followingEntity.getIs_tracking_on());

                    String stopped = followingEntity.getStopped();
                    if (stopped.equalsIgnoreCase("true")) {
                        model.setStoped(true);
                    } else if (stopped.equalsIgnoreCase("false")) {
                        model.setStoped(false);
                    } else {
                        model.setStoped(false);
                    }

                    model.setDisplay_name_user(followingEntity.getDisplay_name_user());
                    model.setDisplay_name_tracker(followingEntity.getDisplay_name_tracker());

                    list.add(model);
                }
                trackMeFollowingRVAdapter.setFollowingList(list);

                if (!user_list.isEmpty()) {
                    user_list.clear();
                }
                for (TrackingSessionModel model : list) {
                    System.out.println("Jordan : TrackMeActivity : LIST : Following : " + model.getDisplay_name_user() + "," + model.getUser_mobile_no());
                    user_list.add(model.getUser_mobile_no());
                }

                // Old markers leave the map before the array is replaced, because the new array no
                // longer refers to them.
                clearAllMarkers();
                marker_array_totrack = new Marker[user_list.size()];

                // The arrow that scrolls the following row shows only while at least one person is
                // followed.
                if (list.isEmpty()) {
                    next_iv.setVisibility(View.GONE);
                } else {
                    next_iv.setVisibility(View.VISIBLE);
                }
            }
        });

        // Answer to makeAPICallToStopTracking from onFollowerItemClick. On Success, it deletes
        // follower rows whose user is this number and whose tracker is master_tracker_number, the
        // value stored when the request went out.
        trackMeViewModel.getResponseStopTrackingSessionLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                progressBar.setVisibility(View.INVISIBLE);
                if (s != null) {
                    if (s.equals("Error")) {
                        Toast.makeText(TrackMeActivity.this, "Sorry, your network seems to be having slow response. Please try again..!!", Toast.LENGTH_SHORT).show();
                    } else {

                        try {
                            JSONObject object = new JSONObject(s);
                            String code = object.getString("code");
                            if (code.equals("Success")) {
                                if (followerDao.getAllDataFromFollowerTable() != null) {
                                    List<TrackingSessionFollowerEntity> list = followerDao.getAllDataFromFollowerTable();
                                    for (TrackingSessionFollowerEntity followerEntity : list) {
                                        if (followerEntity.getUser_mobile_no().equals(myNumber) &&
                                                followerEntity.getTracker_mobile_no().equals(master_tracker_number)) {
                                            followerDao.deleteFollowerEntity(followerEntity);
                                            trackMeViewModel.getFollowerList();
                                        }
                                    }
                                }

                            } else {
                                Toast.makeText(TrackMeActivity.this, "Error", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });

        // Answer to makeAPICallToGetLocationOfPeopleIAmFollowing. It places, moves or removes
        // followed markers and writes the new positions into the following table. An Error text is
        // ignored.
        trackMeViewModel.getResponseGetLatLngLiveData().observe(TrackMeActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (s != null) {
                    if (!s.equals("Error")) {
                        responseGetLatLngReceived = true;

                        try {
                            JSONObject object = new JSONObject(s);
                            String code = object.getString("code");
                            String msg = object.getString("msg");
                            // The message is matched exactly against Authentication Failed. The
                            // logout steps are the same as in the sessions observer, but only the
                            // hasRegistered extra is passed to AuthActivity.
                            if (code.equals("Failed") && msg.equals("Authentication Failed")) {

                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(TrackMeActivity.this, R.style.MyDialogTheme);
                                builder.setMessage("Your session has expired. Please login again.");
                                builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        editor.putBoolean("has_loggedin", false);
                                        editor.putBoolean("hr", true);
                                        editor.apply();
                                        startActivity(new Intent(TrackMeActivity.this, AuthActivity.class).putExtra("hasRegistered", true));
                                        //Stop all APIs and Timers
                                        trackMeViewModel.stopFollowerTimer();
                                        trackMeViewModel.stopFetchingForLatLng();
                                        //Make all Prefs as Blank
                                        clearDataFromPrefs();
                                        //Delete all data from Tables
                                        masterDao.deleteFromMasterTable();
                                        followerDao.deleteFromFollowerTable();
                                        followingDao.deleteFromFollowingTable();
                                        //Finish the Activity
                                        TrackMeActivity.this.finish();
                                    }
                                });
                                builder.create().show();

                            } else {
                                // code and msg both Success carry a top-level is_tracking_on.
                                // Value 1 means data lists positions; value 0 tears down all
                                // following state.
                                if (code.equals("Success") && msg.equals("Success")) {
                                    System.out.println("Jordan : TEST2 : Code and Msg Success");

                                    String is_tracking_on = object.getString("is_tracking_on");
                                    if (is_tracking_on.equals("1")) {

                                        List<FetchModelWithIsTracking> lat_lng_temp_list = new ArrayList<>();
                                        JSONArray ja = object.getJSONArray("data");

                                        // Builds lat_lng_temp_list with one entry per user_list
                                        // number, in the same order. Entry i, user_list i and
                                        // marker i then refer to the same person.
                                        if (user_list != null) {

                                            System.out.println("Jordan : TEST3 : user_list NOT NULL : " + user_list.size());

                                            for (int i = 0; i < user_list.size(); i++) {

                                                System.out.println("Jordan : TEST3 : user_list NOT NULL : i :" + user_list.get(i));

                                                int j;
                                                int match_count = 0;
                                                String matched_number = "";
                                                String battery_level = "";
                                                double latitude = 0.0;
                                                double longitude = 0.0;
                                                // Scans every data entry for this number, and if the
                                                // number appears more than once the last match wins.
                                                // A lat or lng given as the text null becomes 0.0,
                                                // and battery_level is kept as text.
                                                for (j = 0; j < ja.length(); j++) {
                                                    JSONObject jsonObject = ja.getJSONObject(j);
                                                    String number = jsonObject.getString("mobile_no");
                                                    String lat = jsonObject.getString("lat");
                                                    String lng = jsonObject.getString("lng");
                                                    String battery = jsonObject.getString("battery_level");

                                                    System.out.println("Jordan : TEST3 : user_list NOT NULL : Number :j : " + number);
                                                    if (lat != null && lng != null && user_list.get(i).equals(number)) {
                                                        match_count = match_count + 1;

                                                        if (lat.equalsIgnoreCase("null")) {
                                                            latitude = 0.0;
                                                        } else {
                                                            latitude = Double.parseDouble(lat);
                                                        }

                                                        if (lng.equalsIgnoreCase("null")) {
                                                            longitude = 0.0;
                                                        } else {
                                                            longitude = Double.parseDouble(lng);
                                                        }
                                                        battery_level = battery;
                                                        matched_number = number;
                                                    }
                                                }

                                                // A number missing from data gets an entry with
                                                // tracking 0 and zero coordinates, which the next
                                                // loop handles as tracking stopped.
                                                if (match_count > 0) {
                                                    //Found user_list in the response list
                                                    System.out.println("Jordan : TEST2 : Added to track_list : " + matched_number);
                                                    lat_lng_temp_list.add(new FetchModelWithIsTracking(matched_number, latitude, longitude, battery_level, "1"));
                                                } else {
                                                    //Didn't found user_list in the response list
                                                    System.out.println("Jordan : TEST2 : Stopped to track_list : " + user_list.get(i));
                                                    lat_lng_temp_list.add(new FetchModelWithIsTracking(user_list.get(i), 0.0, 0.0, "0", "0"));
                                                }
                                            }

                                            // Second pass. Tracking 1 places or moves marker i;
                                            // tracking 0 removes marker i and drops that person
                                            // from the following table and from user_list.
                                            for (int i = 0; i < lat_lng_temp_list.size(); i++) {

                                                FetchModelWithIsTracking model = lat_lng_temp_list.get(i);

                                                if (model.getIs_tracking_on().equals("1")) {
                                                    System.out.println("Jordan : TEST2 : Second Loop : " + model.getMobile_no());

                                                    // An empty slot gets a new red marker labelled by
                                                    // chooseDisplayNameForMarker. If the map is not
                                                    // ready, the slot stays empty and the next answer
                                                    // tries again.
                                                    if (marker_array_totrack[i] == null) {

                                                        System.out.println("Jordan : RESPONSE_GET_LAT_LNG : marker_array_totrack : null :" + i);
                                                        String final_display_name = chooseDisplayNameForMarker(model.getMobile_no());
                                                        if (mMap != null) {
                                                            marker_array_totrack[i] = mMap.addMarker(new MarkerOptions()
                                                                    .icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(final_display_name)))
                                                                    .position(new LatLng(model.getLat(), model.getLng())));
                                                        }

                                                    } else {
                                                        if (i < marker_array_totrack.length) {

                                                            System.out.println("Jordan : RESPONSE_GET_LAT_LNG : marker_array_totrack : not_null :" + i);
                                                            if (marker_array_totrack[i] != null) {
                                                                marker_array_totrack[i].setPosition(new LatLng(model.getLat(), model.getLng()));
                                                            }
                                                        }
                                                    }

                                                    //Check whether selected user by the User is same as Clicked user
                                                    if (selectedFollowingModel != null && selectedFollowingModel.getUser_mobile_no().equals(model.getMobile_no())) {
                                                        // The selected person's coordinates feed the
                                                        // map-link button. The camera follows them at the
                                                        // zoom last stored by the camera listeners in
                                                        // onMapReady.
                                                        selectedLat = model.getLat();
                                                        selectedLng = model.getLng();

                                                        LatLng new_ll = new LatLng(selectedLat, selectedLng);
                                                        if (mMap != null) {
                                                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new_ll, Constants.MAP_ZOOM_VALUE));
                                                        }
                                                    }

                                                } else if (model.getIs_tracking_on().equals("0")) {

                                                    System.out.println("Jordan : TEST2 : Second Loop Tracking Stopped: " + model.getMobile_no());
                                                    if (i < marker_array_totrack.length) {
                                                        if (marker_array_totrack[i] != null) {
                                                            marker_array_totrack[i].remove();
                                                        }
                                                    }

                                                    // Deletes that person's following rows and requests
                                                    // the following list again.
                                                    removeFromFollowingList(model.getMobile_no());

                                                    // user_list.remove(Object) drops the first equal
                                                    // number. The panel text, coordinates and selection
                                                    // reset even when the stopped person was not the one
                                                    // selected.
                                                    user_list.remove(model.getMobile_no());
                                                    //Clear Following View
                                                    address_tv.setText("");
                                                    name_following_tv.setText("");
                                                    //Clear Values
                                                    selectedLat = -1;
                                                    selectedLng = -1;
                                                    //Clear Selected Model
                                                    selectedFollowingModel = null;
                                                }
                                            }
                                        }

                                        // Third pass. Each person still tracked gets the new
                                        // position and a geocoded address through
                                        // updateFollowingList, which also refreshes the detail
                                        // panel for the selected person.
                                        for (int i = 0; i < lat_lng_temp_list.size(); i++) {

                                            FetchModelWithIsTracking model = lat_lng_temp_list.get(i);

                                            if (model.getIs_tracking_on().equals("1")) {
                                                updateFollowingList(model.getMobile_no(), model.getLat(), model.getLng());
                                            }
                                        }

                                    } else if (is_tracking_on.equals("0")) {
                                        //1. stop tracking that location. 2. Remove from following list. 3. Remove from Database
                                        clearAllMarkers();
                                        // Stops location polling, empties the following table and
                                        // hides the detail panel. sessions_active drops only if no
                                        // follower rows remain either.
                                        trackMeViewModel.stopFetchingForLatLng();
                                        followingDao.deleteFromFollowingTable();
                                        trackMeViewModel.getFollowingList();
                                        //Clear Following View
                                        address_tv.setText("");
                                        name_following_tv.setText("");
                                        //Clear Values
                                        selectedLat = -1;
                                        selectedLng = -1;
                                        following_ll_detail.setVisibility(View.INVISIBLE);

                                        //If the follower list is also empty, mark sessions as inactive
                                        if (followerDao.getAllDataFromFollowerTable().isEmpty()) {
                                            editor.putBoolean("sessions_active", false);
                                            editor.apply();
                                        }
                                    }

                                } else if (code.equals("Failed") && msg.equals("Failed")) {

                                    // code and msg Failed with is_tracking_on 0 get the same
                                    // teardown as above. Any other value is ignored.
                                    String is_tracking_on = object.getString("is_tracking_on");
                                    if (is_tracking_on.equals("0")) {
                                        //1. stop tracking that location. 2. Remove from following list. 3. Remove from Database
                                        clearAllMarkers();
                                        trackMeViewModel.stopFetchingForLatLng();
                                        followingDao.deleteFromFollowingTable();
                                        trackMeViewModel.getFollowingList();
                                        //Clear Following View
                                        address_tv.setText("");
                                        name_following_tv.setText("");
                                        //Clear Values
                                        selectedLat = -1;
                                        selectedLng = -1;
                                        following_ll_detail.setVisibility(View.INVISIBLE);

                                        //If the follower list is also empty, mark sessions as inactive
                                        if (followerDao.getAllDataFromFollowerTable().isEmpty()) {
                                            editor.putBoolean("sessions_active", false);
                                            editor.apply();
                                        }
                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // Own-position stream, started in onResume and stopped in onPause. Each value is text of
        // the form latitude,longitude, so 10.5,20.25 splits into 10.5 and 20.25.
        trackMeViewModel.getLatlngLiveData().observe(TrackMeActivity.this, new Observer<String>() {
            @Override
            public void onChanged(String latlng) {
                if (latlng != null) {
                    String[] latlng_array = latlng.split(",");
                    double new_lat = Double.parseDouble(latlng_array[0]);
                    double new_lon = Double.parseDouble(latlng_array[1]);

                    System.out.println("Jordan : TrackMeActivity : Observed LAT LNG : " + new_lat + "," + new_lon);

                    // Moves the existing own marker. Without one, a new marker is added once the
                    // map is ready.
                    if (user_marker != null) {
                        if (mMap != null) {
                            user_marker.setPosition(new LatLng(new_lat, new_lon));
                        }
                    } else if (user_marker == null) {
                        if (mMap != null) {
                            user_marker = mMap.addMarker(new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator_user.makeIcon("You are here"))).position(new LatLng(new_lat, new_lon)));
                        }
                    }
                }
            }
        });
    }

    /**
     * Geocodes the position once, then writes lat, lng and address into every following row for
     * this number. A row matching the selected person also refreshes the detail panel.
     */
    private void updateFollowingList(String mobile_no, double lat, double lng) {
        Location target_loc = new Location("target");
        target_loc.setLatitude(lat);
        target_loc.setLongitude(lng);
        // Utils.getAddressFromLocation can return null, and the panel then shows Getting address..
        // instead.
        String ext_address = Utils.getAddressFromLocation(target_loc, TrackMeActivity.this);

        List<TrackingSessionFollowingEntity> followingList = followingDao.getAllDataFromFollowingTable();
        for (int i = 0; i < followingList.size(); i++) {
            if (followingList.get(i).getUser_mobile_no().equals(mobile_no)) {
                followingDao.updateFollowing(lat, lng, ext_address, mobile_no);

                if (selectedFollowingModel != null) {
                    if (selectedFollowingModel.getUser_mobile_no().equals(mobile_no)) {
                        if (ext_address != null) {
                            // Addresses over 70 characters are cut: an 85-character address shows
                            // its first 70 characters plus three dots, 73 in all.
                            if (ext_address.length() > 70) {
                                address_tv.setText(ext_address.substring(0, 70) + "...");
                            } else {
                                address_tv.setText(ext_address);
                            }
                        } else {
                            address_tv.setText("Getting address..");
                        }

                        if (selectedFollowingModel != null && selectedFollowingModel.getDisplay_name_user() != null) {
                            name_following_tv.setText(selectedFollowingModel.getDisplay_name_user());
                        }

                        // selectedLat and selectedLng take the selected entry's latest position,
                        // which is what the map link button uses.
                        selectedLat = lat;
                        selectedLng = lng;
                    }
                }
            }
        }
    }

    /**
     * Deletes each following row for this number and reloads the following LiveData after each
     * deletion.
     */
    private void removeFromFollowingList(String mobile_no) {
        List<TrackingSessionFollowingEntity> followingList = followingDao.getAllDataFromFollowingTable();
        for (TrackingSessionFollowingEntity followingEntity : followingList) {
            if (followingEntity.getUser_mobile_no().equals(mobile_no)) {
                followingDao.deleteAnEntity(followingEntity);
                trackMeViewModel.getFollowingList();
            }
        }
    }

    /**
     * Chooses the label for a followed person's marker. The order of preference is the name saved
     * in the phone contacts, then the display name in the following row, then the number itself; a
     * null or empty number gives No Number.
     */
    private String chooseDisplayNameForMarker(String mobile_no) {
        String final_display_name = "";

        // If several following rows share the number, the last one's display name is kept as the
        // fallback.
        if (!followingDao.getAllDataFromFollowingTable().isEmpty()) {
            List<TrackingSessionFollowingEntity> list = followingDao.getAllDataFromFollowingTable();
            for (int i = 0; i < list.size(); i++) {
                TrackingSessionFollowingEntity followingEntity = list.get(i);
                if (followingEntity.getUser_mobile_no().equals(mobile_no)) {
                    final_display_name = followingEntity.getDisplay_name_user();
                }
            }
        }

        if (mobile_no != null && !mobile_no.isEmpty()) {
            String presaved_name = Utils.getContactName(TrackMeActivity.this, mobile_no);

            if (presaved_name != null && !presaved_name.isEmpty()) {
                final_display_name = presaved_name;
            } else if (final_display_name != null && !final_display_name.isEmpty()) {
                //do nothing
            } else {
                final_display_name = mobile_no;
            }
        } else {
            final_display_name = "No Number";
        }

        return final_display_name;
    }

    /**
     * Removes every marker in the array from the map, but the array keeps its size and references.
     * Each caller either replaces the array right after or reloads the following list, whose
     * observer replaces it.
     */
    private void clearAllMarkers() {
        if (marker_array_totrack != null) {
            for (int i = 0; i < marker_array_totrack.length; i++) {
                if (marker_array_totrack[i] != null) {
                    marker_array_totrack[i].remove();
                }
            }
        }
    }

    /**
     * Builds the icons, views, view model and both adapters. It must run after injection and
     * before setListeners and subscribeObservers, which use what it creates.
     */
    private void initViews() {
        iconGenerator_user = new IconGenerator(this);
        iconGenerator_user.setStyle(IconGenerator.STYLE_BLUE);
        iconFactory = new IconGenerator(this);
        iconFactory.setStyle(IconGenerator.STYLE_RED);
        gmap_iv = findViewById(R.id.gmap_iv);
        close_iv = findViewById(R.id.close_iv);
        name_following_tv = findViewById(R.id.name_following_tv);
        following_ll_detail = findViewById(R.id.following_ll_detail);
        // The detail panel stays hidden until a following row is tapped.
        following_ll_detail.setVisibility(View.GONE);

        address_tv = findViewById(R.id.address_tv);
        initializeStringsFromPrefs();
        // mCtx is static and is set here, before callMethods uses it to start the location
        // service.
        mCtx = this;
        progressBar = findViewById(R.id.pb);
        progressBar2 = findViewById(R.id.pb2);

        currentLat = Constants.LAST_LAT;
        currentLong = Constants.LAST_LON;

        // The view model is scoped to this activity through the injected factory, and the static
        // field exposes it to the rest of the class.
        trackMeViewModel = new ViewModelProvider(this, viewModelProvidersFactory).get(TrackMeViewModel.class);
        follower_rv = findViewById(R.id.follower_rv);
        follower_rv.setLayoutManager(new LinearLayoutManager(this));
        follower_rv.setHasFixedSize(true);
        trackMeFollowerRVAdapter = new TrackMeFollowerRVAdapter(this, follower_list_TRACKMEACTIVITY, this);
        follower_rv.setAdapter(trackMeFollowerRVAdapter);

        following_rv = findViewById(R.id.following_rv);
        // Followed people scroll horizontally in one row. Followers list vertically inside the
        // bottom sheet.
        following_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        following_rv.setHasFixedSize(true);
        trackMeFollowingRVAdapter = new TrackMeFollowingRVAdapter(following_list_TRACKMEACTIVITY, this, this);
        following_rv.setAdapter(trackMeFollowingRVAdapter);

        following_ll = findViewById(R.id.following_ll);

        back_iv = findViewById(R.id.back_iv);
        contact_iv = findViewById(R.id.contact_iv);
        next_iv = findViewById(R.id.next_iv);

        follower_sheet = findViewById(R.id.follower_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(follower_sheet);
        scroll_iv = findViewById(R.id.scroll_iv);

        // Sets the arrow from the following table as it stands at creation. The following observer
        // keeps it current afterwards.
        if (followingDao.getAllDataFromFollowingTable().isEmpty()) {
            next_iv.setVisibility(View.GONE);
        } else {
            next_iv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads identity values, with fallbacks of 99 for number, push id and auth id, User for name
     * and NA for gender. authNo is the number passed through Utils.encodeToBase64String. onResume
     * runs this again to pick up changed preferences.
     */
    private void initializeStringsFromPrefs() {
        myNumber = preferences.getString("sharedPreferenceMobileNumber", "99");
        myFcmId = preferences.getString("fcm_id", "99");
        myName = preferences.getString("sharedPreferenceUserName", "User");
        authID = preferences.getString("auth_id", "99");
        myGender = preferences.getString("sharedPreferenceGender", "NA");
        authNo = Utils.encodeToBase64String(myNumber);
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerReceivers();
    }

    /**
     * Each return to the screen repeats the full refresh. It checks settings, reopens pending
     * requests, starts the own-position stream, empties the tables, fetches sessions, handles a
     * picked contact, and fetches followed positions.
     */
    @Override
    protected void onResume() {
        System.out.println("Jordan : onResume()");
        super.onResume();

        // If location is off, a dialog sends the user to the system location settings. The rest of
        // onResume still runs.
        if (!Utils.isLocationEnabled(TrackMeActivity.this)) {
            MaterialAlertDialogBuilder builder1 = new MaterialAlertDialogBuilder(TrackMeActivity.this, R.style.MyDialogTheme);
            builder1.setMessage("Location is not enabled in your device. Please enable it from Settings.");
            builder1.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
            builder1.create().show();
        }

        if (!smsContactLocationPermissionGranted()) {
            // Asks for all five permissions at once whenever any one of them is missing.
            ActivityCompat.requestPermissions(TrackMeActivity.this, new String[]{Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 3000);
        }

        initializeStringsFromPrefs();
        // Reopens a dialog for every stored request that is still unanswered.
        loadNotificationFromDatabase();
        trackMeViewModel.startSendingLatLngToUI();

        // The tables empty before the sessions fetch, so both lists show empty until the answer
        // rebuilds them.
        clearDatabaseLocationData();
        progressBar2.setVisibility(View.VISIBLE);
        trackMeViewModel.makeAPICallTrackingSessions("application/json", authID.trim(), authNo.trim(), myNumber.trim(), myFcmId.trim());

        // Stays true until onStop clears it.
        Constants.isTrackMeActivityVisible = true;

        if (getIntent().getExtras() != null) {

            selectedContactName = getIntent().getStringExtra("contactName");
            selectedContactNumber = getIntent().getStringExtra("contactNumber");
            if (selectedContactName != null && selectedContactNumber != null && !selectedContactName.isEmpty() && !selectedContactNumber.isEmpty()) {
                // Utils.modifyNumber reshapes the number first. A result longer than 10 characters
                // is rejected with a toast, and the user's own number opens a warning. Otherwise
                // the share dialog opens with flag true, or permissions are requested with code
                // 1005.
                selectedContactNumber = Utils.modifyNumber(selectedContactNumber);
                System.out.println("Jordan : TrackMeActivity : selectedContactNumber : " + selectedContactNumber);

                if (selectedContactNumber.length() > 10) {
                    Toast.makeText(mCtx, "Please select a 10 digit contact number", Toast.LENGTH_SHORT).show();
                } else if (selectedContactNumber.equals(myNumber)) {
                    openOwnTrackerNumberSameDialogFragment();
                } else {
                    if (smsContactLocationPermissionGranted()) {
                        openShareLiveLocationDialogFragment(myName, myFcmId, myNumber, selectedContactName, selectedContactNumber, "true");
                    } else {
                        ActivityCompat.requestPermissions(TrackMeActivity.this, new String[]{Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 1005);
                    }
                }
            }
        }

        // Rebuilt from the following table, which clearDatabaseLocationData emptied above unless
        // the sessions answer has already arrived. When that answer comes, segregate_following
        // rebuilds both again.
        if (!user_list.isEmpty()) {
            user_list.clear();
        }
        for (TrackingSessionFollowingEntity model : followingDao.getAllDataFromFollowingTable()) {
            System.out.println("Jordan : TrackMeActivity : LIST : Following : " + model.getDisplay_name_user() + "," + model.getUser_mobile_no());
            user_list.add(model.getUser_mobile_no());
        }

        clearAllMarkers();
        marker_array_totrack = new Marker[user_list.size()];
        trackMeViewModel.makeAPICallToGetLocationOfPeopleIAmFollowing("application/json", authID.trim(), authNo, myNumber);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1005 comes from the contact flow in onResume. Code 2001 comes from onMapReady and
        // requests the map again once all five permissions are granted.
        if (requestCode == 1005) {
            // The dialog opens only once every permission was granted.
            if (smsContactLocationPermissionGranted()) {
                openShareLiveLocationDialogFragment(myName, myFcmId, myNumber, selectedContactName, selectedContactNumber, "true");
            }
        } else if (requestCode == 2001 && smsContactLocationPermissionGranted()) {
            ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        }
    }

    /**
     * Each stored row opens a dialog: upload_flag true opens the variant with gender, false opens
     * the plain one, and any other value opens none. Rows are deleted by number only when
     * answered, so unanswered ones come back on every resume.
     */
    private void loadNotificationFromDatabase() {
        List<NotificationEntity> entities = notificationDao.getAllNotifications();
        if (entities.size() > 0) {
            for (int i = 0; i < entities.size(); i++) {
                NotificationEntity notificationEntity = entities.get(i);
                if (notificationEntity.getUpload_flag().equals("true")) {
                    openAcceptOrDeclineMasterDialogFragment(notificationEntity.getName(), notificationEntity.getNumber(), notificationEntity.getToken(), notificationEntity.getGender());
                } else if (notificationEntity.getUpload_flag().equals("false")) {
                    openAcceptOrDeclineDialogFragment(notificationEntity.getName(), notificationEntity.getNumber(), notificationEntity.getToken());
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the own-position stream started in onResume. It also removes the contact extras so
        // a later resume does not offer the same contact again.
        trackMeViewModel.stopSendingLatLngToUI();
        if (getIntent().getExtras() != null) {
            getIntent().removeExtra("contactName");
            getIntent().removeExtra("contactNumber");
        }
    }

    private void setListeners() {

        // Closing the panel clears the selection, and -1 in both coordinates marks that no
        // position is known.
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                following_ll.setBackgroundResource(R.drawable.following_ll_unselected);
                following_ll_detail.setVisibility(View.GONE);
                selectedFollowingModel = null;
                selectedLat = -1;
                selectedLng = -1;
                address_tv.setText("");
                name_following_tv.setText("");
            }
        });

        gmap_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link opens unless both coordinates are still -1. It sends the system viewer
                // a maps place URL built from selectedLat and selectedLng.
                if (selectedLat != -1 || selectedLng != -1) {
                    String uri = "http://www.google.com/maps/place/" + selectedLat + "," + selectedLng;
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                    startActivity(intent);
                }
            }
        });

        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP reuses a MainActivity already in the task and closes
                // what sits above it. The follower timer and location polling stop before this
                // screen finishes.
                Intent i = new Intent(TrackMeActivity.this, MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);

                //Stop all APIs and Timers
                trackMeViewModel.stopFollowerTimer();
                trackMeViewModel.stopFetchingForLatLng();

                finish();
            }
        });

        contact_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens contact selection with parentActivity set to TrackMe, stops both timers,
                // and finishes this screen.
                Intent intent = new Intent(TrackMeActivity.this, ContactSelectActivity.class);
                intent.putExtra("parentActivity", "TrackMe");
                startActivity(intent);

                //Stop all APIs and Timers
                trackMeViewModel.stopFollowerTimer();
                trackMeViewModel.stopFetchingForLatLng();

                finish();
            }
        });

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // The icon follows the expanded and collapsed states; any other state leaves it
                // unchanged.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    scroll_iv.setImageResource(R.drawable.scroll_down);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    scroll_iv.setImageResource(R.drawable.scroll_up);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        scroll_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Toggles only between expanded and collapsed. While the sheet is dragging or
                // settling, a tap does nothing.
                int state = bottomSheetBehavior.getState();
                if (state == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    scroll_iv.setImageResource(R.drawable.scroll_up);
                } else if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    scroll_iv.setImageResource(R.drawable.scroll_down);
                }
            }
        });

        next_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // smoothScrollBy takes pixels, so each tap moves the following row 250 pixels to
                // the right.
                following_rv.smoothScrollBy(250, 0);
            }
        });
    }

    /**
     * Runs once the map is ready. Without all five permissions it asks for them with code 2001,
     * and onRequestPermissionsResult then asks for the map again.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (smsContactLocationPermissionGranted()) {
            mMap = googleMap;
            LatLng ll = new LatLng(currentLat, currentLong);
            mMap.moveCamera(CameraUpdateFactory.newLatLng(ll));

            // setMyLocationEnabled throws a SecurityException without a location permission, so
            // this check must pass before that call.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            mMap.setMyLocationEnabled(true);
            // When the tiles finish loading, the spinner hides and the camera zooms to level 10
            // over the last known own position.
            mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    progressBar.setVisibility(View.INVISIBLE);
                    LatLng latLng = new LatLng(Constants.LAST_LAT, Constants.LAST_LON);
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10));
                }
            });

            // Both camera listeners store the current zoom in Constants.MAP_ZOOM_VALUE. Later
            // camera moves to a followed person reuse that value, so the user's chosen zoom is
            // kept.
            mMap.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {
                @Override
                public void onCameraMoveStarted(int i) {
                    System.out.println("Jordan : TrackMeActivity : onCameraMoveStarted() : zoom : " + mMap.getCameraPosition().zoom);
                    Constants.MAP_ZOOM_VALUE = mMap.getCameraPosition().zoom;
                }
            });

            mMap.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
                @Override
                public void onCameraMove() {
                    Constants.MAP_ZOOM_VALUE = mMap.getCameraPosition().zoom;
                }
            });

            // The own marker starts at the last known position, and the lat/lng observer moves it
            // after that.
            user_marker = mMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator_user.makeIcon("You are here"))).position(ll));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, 2001);
        }
    }

    /**
     * Starts the location service if needed and cancels every notification this app has shown.
     */
    private void callMethods() {
        startLocationUpdateForegroundService(); //Starting Location_Updates
        notificationManager.cancelAll();
    }

    /**
     * ContextCompat.startForegroundService uses startForegroundService on Android 8.0 and later,
     * and the started service must then call startForeground itself.
     */
    private void startLocationUpdateForegroundService() {
        //Start the foreground service only if it is not already running
        if (Utils.isMyServiceRunning(mCtx, LocationUpdateForegroundService.class)) {
            System.out.println("Jordan : TrackMeActivity : Service Running");
        } else {
            System.out.println("Jordan : TrackMeActivity : Service Not Running");
            ContextCompat.startForegroundService(mCtx, new Intent(mCtx, LocationUpdateForegroundService.class));
        }
    }

    /**
     * Reads the extras name, number and token. The contact fields are set before the dialog opens,
     * so later callbacks refer to this requester.
     */
    private BroadcastReceiver broadcastReceiverAcceptOrDecline = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String name_final = intent.getStringExtra("name");
            String number_final = intent.getStringExtra("number");
            selectedContactName = name_final;
            selectedContactNumber = number_final;
            String token = intent.getStringExtra("token");

            openAcceptOrDeclineDialogFragment(name_final, number_final, token);
        }
    };

    /**
     * Any earlier dialog with the same tag is removed in the transaction that shows the new one.
     */
    public void openShareLiveLocationDialogFragment(String my_name, String my_fcm, String my_number, final String name, final String number, String share_flag) {
        System.out.println("Jordan : TrackMeActivity : openShareLiveLocationDialogFragment : " + name + "," + number);

        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        String tag = "ShareLiveLocationDialogFragment";
        androidx.fragment.app.Fragment prev = getSupportFragmentManager().findFragmentByTag(tag);

        if (prev != null) {
            ft.remove(prev);
        }

        // The dialog is given this activity, which implements its click interface, and its button
        // callbacks return here.
        ShareLiveLocationDialogFragment dialogFragment = new ShareLiveLocationDialogFragment(TrackMeActivity.this, my_name, my_fcm, my_number, name, number, share_flag);
        dialogFragment.show(ft, tag);
    }

    /**
     * Shown when the picked contact's number equals the user's own number.
     */
    public void openOwnTrackerNumberSameDialogFragment() {
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        String tag = "OwnTrackerNumberSameDialogFragment";
        androidx.fragment.app.Fragment prev = getSupportFragmentManager().findFragmentByTag(tag);

        if (prev != null) {
            ft.remove(prev);
        }

        OwnTrackerNumberSameDialogFragment dialogFragment = new OwnTrackerNumberSameDialogFragment();
        dialogFragment.show(ft, tag);
    }

    //Receive Broadcast for AcceptedDialogFragment Live Location Sharing Request
    private BroadcastReceiver broadcastReceiverAccept = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // content holds the text shown in the dialog. Afterwards the tables empty and sessions
            // are fetched again so the new state shows.
            String body_text = intent.getStringExtra("content");
            openAcceptedDialogFragment(body_text);

            //Clear tracking session data
            clearDatabaseLocationData();

            //Make Re-Fresh call to get Updated Lists
            progressBar2.setVisibility(View.VISIBLE);
            trackMeViewModel.makeAPICallTrackingSessions("application/json", authID.trim(), authNo.trim(), myNumber.trim(), myFcmId.trim());
        }
    };

    public void openAcceptedDialogFragment(String body_text) {
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        String tag = "AcceptedDialogFragment";
        Fragment prev = getFragmentManager().findFragmentByTag(tag);

        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        AcceptedDialogFragment dialogFragment = new AcceptedDialogFragment(body_text);
        // Shows through the support fragment manager under tag AcceptedDialogFragment, with the
        // broadcast's text.
        dialogFragment.show(getSupportFragmentManager(), tag);
    }

    //Receive Broadcast for DeclinedDialogFragment Live Location Sharing Request
    private BroadcastReceiver broadcastReceiverDecline = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Same steps as the accepted receiver: show the text, empty the tables, fetch sessions
            // again.
            String body_text = intent.getStringExtra("content");
            openDeclinedDialogFragment(body_text);

            //Clear tracking session data
            clearDatabaseLocationData();

            //Make Re-Fresh call to get Updated Lists
            progressBar2.setVisibility(View.VISIBLE);
            trackMeViewModel.makeAPICallTrackingSessions("application/json", authID.trim(), authNo.trim(), myNumber.trim(), myFcmId.trim());
        }
    };

    public void openDeclinedDialogFragment(String body_text) {

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        String tag = "DeclinedDialogFragment";
        Fragment prev = getFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        DeclinedDialogFragment dialogFragment = new DeclinedDialogFragment(body_text);
        dialogFragment.show(getSupportFragmentManager(), tag);
    }

    /**
     * The dialog names the contact in selectedContactName, which the share callbacks set before
     * the request.
     */
    public void openRequestSentDialogFragment() {

        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        String tag = "RequestSentDialogFragment";
        androidx.fragment.app.Fragment prev = getSupportFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }

        RequestSentDialogFragment dialogFragment = new RequestSentDialogFragment(selectedContactName);
        dialogFragment.show(ft, tag);
    }

    /**
     * Opens the SMS-invite notice for a contact without an account, replacing any earlier one with
     * the same tag.
     */
    public void openDialogNotRegisteredSMS() {

        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        String tag = "NotRegisteredSMSDialogFragment";
        androidx.fragment.app.Fragment prev = getSupportFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }

        NotRegisteredSMSDialogFragment dialogFragment = new NotRegisteredSMSDialogFragment(selectedContactName);
        dialogFragment.show(ft, tag);
    }

    /**
     * Stores the requester as the current contact, then shows the plain accept/decline dialog. Its
     * answer returns through onAcceptOrDeclineClick.
     */
    public void openAcceptOrDeclineDialogFragment(String name, String number, String token) {
        this.selectedContactName = name;
        this.selectedContactNumber = number;

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        String tag = "AcceptDeclineDialogFragment";
        Fragment prev = getFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        AcceptDeclineDialogFragment dialogFragment = new AcceptDeclineDialogFragment(TrackMeActivity.this, name, number, token);
        dialogFragment.show(getSupportFragmentManager(), tag);
    }

    /**
     * Variant that also carries gender. Its answer returns through onAcceptOrDeclineClickMaster
     * along with a share flag.
     */
    private void openAcceptOrDeclineMasterDialogFragment(String name, String number, String token, String gender) {
        this.selectedContactName = name;
        this.selectedContactNumber = number;

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        String tag = "AcceptDeclineMasterDialogFragment";
        Fragment prev = getFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        System.out.println("Jordan : openAcceptOrDeclineMasterDialogFragment : name - " + name + ",number - " + number);
        AcceptDeclineMasterDialogFragment dialogFragment = new AcceptDeclineMasterDialogFragment(TrackMeActivity.this, name, number, token, gender);
        dialogFragment.show(getSupportFragmentManager(), tag);
    }

    /**
     * Reads the extras name, number, gender and token, and stores the contact before the dialog
     * opens.
     */
    private BroadcastReceiver broadcastReceiverAcceptOrDeclineMaster = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String name_final = intent.getStringExtra("name");
            String number_final = intent.getStringExtra("number");
            String gender_final = intent.getStringExtra("gender");
            selectedContactName = name_final;
            selectedContactNumber = number_final;
            String token = intent.getStringExtra("token");

            openAcceptOrDeclineMasterDialogFragment(name_final, number_final, token, gender_final);
        }
    };

    private int master_position_follower = 0;
    /**
     * The tracker number of the share being stopped, stored when the user confirms a stop. It
     * picks which follower rows the stop answer deletes.
     */
    private String master_tracker_number = "99";

    /**
     * Asks before stopping a share. With a network, the stop request goes out and the tracker
     * number is stored; without one, a toast explains and nothing is sent.
     */
    @Override
    public void onFollowerItemClick(TrackingSessionModel trackingSessionModel, int pos) {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(TrackMeActivity.this, R.style.MyDialogTheme);
        builder.setMessage("Do you want to stop sharing location?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Utils.isNetworkAvailable(TrackMeActivity.this)) {
                    dialog.dismiss();
                    progressBar.setVisibility(View.VISIBLE);
                    trackMeViewModel.makeAPICallToStopTracking("application/json", authID.trim(), authNo.trim(),
                            trackingSessionModel.getUser_mobile_no(), trackingSessionModel.getTracker_mobile_no());
                    // Stored for the stop-tracking observer, which compares follower rows against
                    // master_tracker_number.
                    master_position_follower = pos;
                    master_tracker_number = trackingSessionModel.getTracker_mobile_no();
                } else {
                    dialog.dismiss();
                    Toast.makeText(TrackMeActivity.this, "No internet connection is available. Please make sure you have active internet connection.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private boolean responseGetLatLngReceived = false;
    /**
     * Set by updateFollowingList and by the location observer for the selected person. Close, stop
     * and tracking-off paths reset both to -1.
     */
    private double selectedLat = -1, selectedLng = -1;

    /**
     * Callback from one of the share dialog's buttons. With location off, it only shows a settings
     * dialog. Otherwise the contact, timeout and share flag go into fields, and the existence
     * check starts if a network is present.
     */
    @Override
    public void onShareLiveLocationShareButtonClick(String myNumber, String myName, String myFcmId,
                                                    String selectedContactName, String selectedContactNumber, String master_timeout, String share_flag_master_FCM) {

        if (!Utils.isLocationEnabled(TrackMeActivity.this)) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(TrackMeActivity.this, R.style.MyDialogTheme);
            builder1.setMessage("Location is not enabled in your device. Please enable it from Settings.");
            builder1.setPositiveButton("Open Settings", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
            builder1.create().show();
        } else {

            System.out.println("Jordan : TrackMeActivity : onShareLiveLocationShareUntilButtonClick() : myNumber - " + myNumber + ", myName - " + myName +
                    ", selectedName - " + selectedContactName + ", selectedNumber - " + selectedContactNumber);

            // The fields must be set before the request, because the check-user observer reads
            // them when the answer arrives.
            this.selectedContactName = selectedContactName;
            this.selectedContactNumber = selectedContactNumber;
            this.master_timeout = master_timeout;
            this.share_flag_master_FCM = share_flag_master_FCM;


            if (Utils.isNetworkAvailable(TrackMeActivity.this)) {

                //Display ProgressBar
                progressBar.setVisibility(View.VISIBLE);

                //Check if this user exists or not (if the recipient has downloaded the app)

                trackMeViewModel.makeAPICallForCheckUserExist("application/json", authID.trim(), authNo.trim(),
                        myNumber, this.selectedContactNumber, myFcmId, this.master_timeout, share_flag_master_FCM);

                // The contact extras are removed so a later onResume does not offer this contact
                // again.
                if (getIntent().getExtras() != null) {
                    getIntent().removeExtra("contactName");
                    getIntent().removeExtra("contactNumber");
                }
            } else {
                openNoInternetDialog();
            }
        }
    }

    /**
     * Same steps as onShareLiveLocationShareButtonClick, run for the dialog's other button.
     */
    @Override
    public void onShareLiveLocationShareUntilButtonClick(String myNumber, String myName, String myFcmId,
                                                         String selectedContactName, String selectedContactNumber, String master_timeout, String share_flag_master_FCM) {

        if (!Utils.isLocationEnabled(TrackMeActivity.this)) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(TrackMeActivity.this, R.style.MyDialogTheme);
            builder1.setMessage("Location is not enabled in your device. Please enable it from Settings.");
            builder1.setPositiveButton("Open Settings", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
            builder1.create().show();
        } else {
            System.out.println("Jordan : TrackMeActivity : onShareLiveLocationShareUntilButtonClick() : myNumber - " + myNumber + ", myName - " + myName +
                    ", selectedName - " + selectedContactName + ", selectedNumber - " + selectedContactNumber);

            this.selectedContactName = selectedContactName;
            this.selectedContactNumber = selectedContactNumber;
            this.master_timeout = master_timeout;
            this.share_flag_master_FCM = share_flag_master_FCM;

            if (Utils.isNetworkAvailable(TrackMeActivity.this)) {

                //Display ProgressBar
                progressBar.setVisibility(View.VISIBLE);

                trackMeViewModel.makeAPICallForCheckUserExist("application/json", authID.trim(), authNo.trim(),
                        myNumber, this.selectedContactNumber, myFcmId, this.master_timeout, share_flag_master_FCM);

                if (getIntent().getExtras() != null) {
                    getIntent().removeExtra("contactName");
                    getIntent().removeExtra("contactNumber");
                }
            } else {
                openNoInternetDialog();
            }
        }
    }

    /**
     * Share length in seconds, as text. addToFollowersListAndUpdateTheRecyclerView turns -1000
     * into end_ts 0000-00-00 00:00:00; any other value is multiplied by 1000 and added to the
     * current time.
     */
    private String master_timeout = "0";

    /**
     * Answer from the plain dialog. The share flag is forced to false so no share dialog follows,
     * and the status and token are stored for the update-sessions observer. Stored requests from
     * this number are then deleted so they do not reopen on resume.
     */
    @Override
    public void onAcceptOrDeclineClick(String name, String number, String token, String tracker_status) {

        share_flag_master_FCM = "false";
        tracker_status_master = tracker_status;
        token_master = token;
        //Display ProgressBar
        progressBar.setVisibility(View.VISIBLE);

        trackMeViewModel.makeAPICallToUpdateTrackingSessions("application/json", authID.trim(), authNo.trim(), tracker_status, number, myNumber);
        int deleted_count = notificationDao.deleteFromNotificationTableByNumber(number);
        System.out.println("Jordan : DELETE_TEST : " + deleted_count);
    }

    @Override
    protected void onStop() {
        // Clears the visibility flag that onResume set.
        super.onStop();

        Constants.isTrackMeActivityVisible = false;

        // Receivers are unregistered in onStop, matching their registration in onStart, so
        // broadcasts arriving while the screen is hidden open no dialogs.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiverAcceptOrDeclineMaster);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiverAcceptOrDecline);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiverDecline);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiverAccept);
    }

    /**
     * Filled by the accept/decline callbacks and read by the update-sessions observer. Status 1
     * sends an accepted notice and 2 a declined one; the token is the requester's push target.
     */
    private String tracker_status_master = "NA";
    private String token_master = "99";
    private String share_flag_master_FCM = "false";

    /**
     * Same as onAcceptOrDeclineClick, except the share flag comes from the dialog and the contact
     * fields are set as well.
     */
    @Override
    public void onAcceptOrDeclineClickMaster(String name, String number, String token, String tracker_status, String share_flag) {

        this.selectedContactName = name;
        this.selectedContactNumber = number;
        this.share_flag_master_FCM = share_flag;
        this.tracker_status_master = tracker_status;
        this.token_master = token;

        //Display ProgressBar
        progressBar.setVisibility(View.VISIBLE);

        trackMeViewModel.makeAPICallToUpdateTrackingSessions("application/json", authID.trim(), authNo.trim(), tracker_status, number, myNumber);
        int deleted_count = notificationDao.deleteFromNotificationTableByNumber(number);
        System.out.println("Jordan : DELETE_TEST : " + deleted_count);
    }

    /**
     * Fits the camera around every followed marker plus the last known own position, with 500
     * pixels of padding. An empty or null array leaves the camera where it is.
     */
    private void createBounds() {

        if (marker_array_totrack != null && marker_array_totrack.length > 0) {

            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            for (int i = 0; i < marker_array_totrack.length; i++) {
                if (marker_array_totrack[i] != null) {
                    LatLng position = marker_array_totrack[i].getPosition();
                    builder.include(position);
                }
            }
            //Last known own location
            builder.include(new LatLng(Constants.LAST_LAT, Constants.LAST_LON));

            LatLngBounds bounds = builder.build();
            int padding = 500; // offset from edges of the map in pixels
            if (mMap != null) {
                mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
            }
        }
    }

    /**
     * Chooses a label: the saved contact name first, then the given name, then the number; a null
     * or empty number gives No Number. With no contact entry and an empty name, the number itself
     * is returned.
     */
    private String chooseDisplayNameText(String mobile_no, String name) {

        String final_display_name = "";

        if (mobile_no != null && !mobile_no.isEmpty()) {
            String presaved_name = Utils.getContactName(TrackMeActivity.this, mobile_no);

            if (presaved_name != null && !presaved_name.isEmpty()) {
                final_display_name = presaved_name;
            } else if (name != null && !name.isEmpty()) {
                final_display_name = name;
            } else {
                final_display_name = mobile_no;
            }
        } else {
            final_display_name = "No Number";
        }

        return final_display_name;
    }

    /**
     * Rebuilds the follower table from master rows whose user_mobile_no is this user's number. The
     * local number falls back to NF, not to the field's 99.
     */
    private void segregate_followers(List<TrackingSessionMasterEntity> masterList) {

        String myNumber = preferences.getString("sharedPreferenceMobileNumber", "NF");

        //Delete tables from Followers
        followerDao.deleteFromFollowerTable();

        //Check the master_table and bring all the follower records (user_mobile_no == myNumber) in follower_table
        for (TrackingSessionMasterEntity masterEntity : masterList) {
            if (masterEntity.getUser_mobile_no().equals(myNumber)) { //Adding Follower List Items

                TrackingSessionFollowerEntity followerEntity = new TrackingSessionFollowerEntity();
                followerEntity.setUser_mobile_no(masterEntity.getUser_mobile_no());
                followerEntity.setTracker_mobile_no(masterEntity.getTracker_mobile_no());
                followerEntity.setUser_fcm_id(masterEntity.getUser_fcm_id());
                followerEntity.setTracker_fcm_id(masterEntity.getTracker_fcm_id());
                followerEntity.setRequest_ts(masterEntity.getRequest_ts());
                followerEntity.setRequest_timeout(masterEntity.getRequest_timeout());
                followerEntity.setEnd_ts(masterEntity.getEnd_ts());
                followerEntity.setTracker_accepted_status(masterEntity.getTracker_accepted_status());
                followerEntity.setIs_tracking_on(masterEntity.getIs_tracking_on());
                followerEntity.setStopped(masterEntity.getStopped());

                followerEntity.setDisplay_name_user(masterEntity.getDisplay_name_user());
                followerEntity.setDisplay_name_tracker(masterEntity.getDisplay_name_tracker());

                followerDao.insertIntoFollowerTable(followerEntity);
            }
        }
    }

    /**
     * Rebuilds the following table from master rows where this user is the tracker and
     * tracker_accepted_status is 1, so pending requests stay out. It then refreshes user_list and
     * the marker array from the new table and asks the server for those people's positions.
     */
    private void segregate_following(List<TrackingSessionMasterEntity> masterList) {

        String myNumber = preferences.getString("sharedPreferenceMobileNumber", "NF");

        //Delete tables from Following
        followingDao.deleteFromFollowingTable();

        //Check the master_table and bring all the following records (tracker_mobile_no == myNumber, tracker_accepted_status == 1) in following_table
        for (TrackingSessionMasterEntity masterEntity : masterList) {
            if (masterEntity.getTracker_mobile_no().equals(myNumber) && masterEntity.getTracker_accepted_status().equals("1")) { //Adding Following List Items

                TrackingSessionFollowingEntity followingEntity = new TrackingSessionFollowingEntity();
                followingEntity.setUser_mobile_no(masterEntity.getUser_mobile_no());
                followingEntity.setTracker_mobile_no(masterEntity.getTracker_mobile_no());
                followingEntity.setUser_fcm_id(masterEntity.getUser_fcm_id());
                followingEntity.setTracker_fcm_id(masterEntity.getTracker_fcm_id());
                followingEntity.setRequest_ts(masterEntity.getRequest_ts());
                followingEntity.setRequest_timeout(masterEntity.getRequest_timeout());
                followingEntity.setEnd_ts(masterEntity.getEnd_ts());
                followingEntity.setTracker_accepted_status(masterEntity.getTracker_accepted_status());
                followingEntity.setIs_tracking_on(masterEntity.getIs_tracking_on());
                followingEntity.setStopped(masterEntity.getStopped());

                followingEntity.setDisplay_name_user(masterEntity.getDisplay_name_user());
                followingEntity.setDisplay_name_tracker(masterEntity.getDisplay_name_tracker());

                followingDao.insertIntoFollowingTable(followingEntity);
            }
        }

        System.out.println("Jordan : GET_LAT_LNG : segregate_following");
        if (!user_list.isEmpty()) {
            user_list.clear();
        }
        for (TrackingSessionFollowingEntity model : followingDao.getAllDataFromFollowingTable()) {
            System.out.println("Jordan : TrackMeActivity : LIST : Following : " + model.getDisplay_name_user() + "," + model.getUser_mobile_no());
            user_list.add(model.getUser_mobile_no());
        }

        clearAllMarkers();
        marker_array_totrack = new Marker[user_list.size()];
        trackMeViewModel.makeAPICallToGetLocationOfPeopleIAmFollowing("application/json", authID.trim(), authNo, this.myNumber);
    }

    /**
     * Adds the just-sent request as a follower row with status 0, tracking on and stopped false.
     * The end time comes from the timeout and the request time from Utils.getUnixTimestamp.
     */
    private void addToFollowersListAndUpdateTheRecyclerView(String myName, String myNumber, String myFcmId, String selectedName, String selectedNumber, String other_fcm, String master_timeout) {

        TrackingSessionFollowerEntity followerEntity = new TrackingSessionFollowerEntity();
        followerEntity.setRequest_timeout(master_timeout);
        followerEntity.setDisplay_name_user(myName);
        followerEntity.setUser_mobile_no(myNumber);
        followerEntity.setTracker_mobile_no(selectedNumber);
        followerEntity.setUser_fcm_id(myFcmId);
        followerEntity.setTracker_accepted_status("0"); //default_pending
        followerEntity.setDisplay_name_tracker(selectedName);
        followerEntity.setIs_tracking_on("1");
        followerEntity.setStopped("false");
        followerEntity.setTracker_fcm_id(other_fcm);
        followerEntity.setTracker_accepted_status("0");
        if (master_timeout.equals("-1000")) {
            followerEntity.setEnd_ts("0000-00-00 00:00:00");
        } else {
            // For master_timeout 3600, the end time is now plus 3,600,000 ms, one hour ahead.
            // Long.parseLong throws on text that is not a number.
            long timeInMilli = System.currentTimeMillis() + (Long.parseLong(master_timeout) * 1000);
            followerEntity.setEnd_ts(Utils.getEndTimeStampFromMillis(timeInMilli));
        }
        followerEntity.setRequest_ts(Utils.getUnixTimestamp());

        // Any earlier row for the same user and tracker pair is deleted first, so repeated
        // requests to one contact keep a single row.
        deleteIfThisModelExistsInFollowers(followerEntity);

        //Save into Database
        followerDao.insertIntoFollowerTable(followerEntity);
        // Reloads the follower list, and the sheet then expands to show it.
        trackMeViewModel.getFollowerList();

        //Expand the Bottom Sheet
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Deletes every follower row that matches both numbers of model, and returns whether any
     * existed.
     */
    public boolean deleteIfThisModelExistsInFollowers(TrackingSessionFollowerEntity model) {
        boolean exist = false;
        List<TrackingSessionFollowerEntity> followerEntityList = followerDao.getAllDataFromFollowerTable();
        for (TrackingSessionFollowerEntity followerEntity : followerEntityList) {
            if (followerEntity.getUser_mobile_no().equals(model.getUser_mobile_no()) &&
                    followerEntity.getTracker_mobile_no().equals(model.getTracker_mobile_no())) {
                followerDao.deleteFollowerEntity(followerEntity);
                exist = true;
            }
        }
        return exist;
    }

    private TrackingSessionModel selectedFollowingModel;

    /**
     * Selects a followed person. It highlights the row area and shows the detail panel with
     * address and name; the camera moves as noted below.
     */
    @Override
    public void onFollowingItemClick(TrackingSessionModel trackingSessionModel, int pos) {
        selectedFollowingModel = trackingSessionModel;

        following_ll.setBackgroundResource(R.drawable.following_ll_selected);
        following_ll_detail.setVisibility(View.VISIBLE);
        // A null address leaves the text as it was, and an empty one shows Getting address... Text
        // longer than 70 characters is cut and ends with three dots.
        if (trackingSessionModel.getAddress() != null) {
            if (trackingSessionModel.getAddress().isEmpty()) {
                address_tv.setText("Getting address..");
            } else {
                if (trackingSessionModel.getAddress().length() > 70) {
                    address_tv.setText(trackingSessionModel.getAddress().substring(0, 70) + "...");
                } else {
                    address_tv.setText(trackingSessionModel.getAddress());
                }
            }
        }

        if (trackingSessionModel.getDisplay_name_user() != null) {
            name_following_tv.setText(trackingSessionModel.getDisplay_name_user());
        }

        // The camera moves only when a position is known and the map is set.
        if (mMap != null && selectedLat != -1 && selectedLng != -1) {
            LatLng new_ll = new LatLng(selectedLat, selectedLng);
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new_ll, Constants.MAP_ZOOM_VALUE));
        }
    }

    /**
     * True only when all five permissions are granted. Every permission request in this class asks
     * for the same five.
     */
    private boolean smsContactLocationPermissionGranted() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Leaves through MainActivity the same way as the back icon, stopping the follower timer and
     * location polling before finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent i = new Intent(this, MainActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

        //Stop all APIs and Timers
        trackMeViewModel.stopFollowerTimer();
        trackMeViewModel.stopFetchingForLatLng();

        finish();
    }

    /**
     * Shown by the share callbacks when no network is available, replacing any earlier one with
     * the same tag.
     */
    private void openNoInternetDialog() {
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        String tag = "NoInternetDialogFragment";
        androidx.fragment.app.Fragment prev = getSupportFragmentManager().findFragmentByTag(tag);
        if (prev != null) {
            ft.remove(prev);
        }

        NoInternetDialogFragment dialogFragment = new NoInternetDialogFragment();
        dialogFragment.show(ft, tag);
    }

    /**
     * Logout overwrites identity values with a single space, and gender with women, instead of
     * removing them. apply() writes them to disk in the background.
     */
    private void clearDataFromPrefs() {
        //Clearing Data and Logging Out
        editor.putString("sharedPreferenceUserName", " ");
        editor.putString("sharedPreferenceMobileNumber", " ");
        editor.putString("sharedPreferenceGender", "women");
        editor.putString("sharedPreferenceEmailId", " ");
        editor.putString("sharedPreferenceAge", " ");
        editor.putString("auth_id", " ");
        editor.putString("otp_prefs", " ");
        editor.apply();
    }

}
