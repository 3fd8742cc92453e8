/*
 * Keeps the app in the foreground while it reports the device's position. onCreate reads the
 * identifiers from SharedPreferences, posts an ongoing low-importance notification, then starts an
 * RxJava timer that fires one second after start and every five seconds after. Each tick asks the
 * fused location client for the last known fix, stores it in Constants.LAST_LAT and LAST_LON, and
 * sends it with the battery level to the update API. A reply saying authentication failed, or a
 * success with is_tracking_on "0", stops the service, disposes the timer and clears the follower
 * table when the TrackMe screen is visible.
 */
package com.ixnebex.satarkindia.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.maps.android.ui.IconGenerator;
import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.adapter.TrackMeFollowerRVAdapter;
import com.ixnebex.satarkindia.database.LiveLocationData;
import com.ixnebex.satarkindia.database.dao.FollowerDao;
import com.ixnebex.satarkindia.network.UpdateMSTUsersAPI;
import com.ixnebex.satarkindia.receivers.OpenMainActivityReceiver;
import com.ixnebex.satarkindia.ui.track.TrackMeActivity;
import com.ixnebex.satarkindia.utils.Constants;
import com.ixnebex.satarkindia.utils.Utils;

import dagger.android.DaggerService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationUpdateForegroundService extends DaggerService {
    @Inject
    FusedLocationProviderClient fusedLocationProviderClient;
    @Inject
    UpdateMSTUsersAPI updateMSTUsersAPI;
    @Inject
    FollowerDao followerDao;
    @Inject
    SharedPreferences preferences;
    /**
     * Set to the service itself in onCreate and used as the Context for permission checks, pending
     * intents and battery reads.
     */
    private Context mContext;
    Notification mNotification;
    /**
     * Last fix received; overwritten on each non-null location and passed on to the API call.
     */
    private double lat, lng;
    String auth_id;
    String auth_no;
    String mobile_no;
    /**
     * Holds the interval subscription so onDestroy or a stop reply can cancel it. Once disposed it
     * cannot hold new subscriptions, which is why startLocationUpdates replaces it.
     */
    CompositeDisposable compositeDisposable = new CompositeDisposable();
    IconGenerator iconFactory;

    public LocationUpdateForegroundService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported: the service is only started, and any bind request throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        // super.onCreate() runs first because DaggerService injects the @Inject fields there, so
        // preferences is still null before this call.
        super.onCreate();
        mContext = this;
        //Getting auth_id, auth_no and Mobile No from preferences.
        auth_id = preferences.getString("auth_id", "99");
        mobile_no = preferences.getString("sharedPreferenceMobileNumber", "99");
        // auth_no is computed from the stored mobile number. Both values are read before the timer
        // starts because every request passes them, trimmed. A missing key falls back to "99".
        auth_no = Utils.encodeToBase64String(mobile_no);
        iconFactory = new IconGenerator(this);
        iconFactory.setStyle(IconGenerator.STYLE_BLUE);
        // The foreground notification is posted before location polling begins, so the service is
        // already in the foreground when the first tick fires.
        checkActions();
        startLocationUpdates();
    }

    @Override
    public void onDestroy() {
        // Stops the interval so no more location reads or API calls are queued after the service
        // ends.
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Builds the tap action for the ongoing notification as a broadcast to
     * OpenMainActivityReceiver. Request code 0 with FLAG_UPDATE_CURRENT reuses any matching
     * PendingIntent and updates its extras instead of creating a second one.
     */
    private void checkActions() {
        Intent intent = new Intent(this, OpenMainActivityReceiver.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        startMyForegroundService(mContext, pendingIntent);
    }


    private void startMyForegroundService(Context context, PendingIntent pendingIntent) {
        // The title is fixed and the text and content-intent arguments are null. The last two
        // strings name and describe the channel used on Android O and later.
        createNotification(context, pendingIntent, Constants.NOTIFICATION_IDS.FOREGROUND_SERVICE_NOTIFICATION_ID,
                Constants.NOTIFICATION_IDS.FOREGROUND_SERVICE_NOTIFICATION_CHANNEL_ID, R.drawable.share_location_iv,
                "Ensuring your safety",
                null, null,
                "Notification Channel Satark India",
                "Channel for Satark India");

    }

    private void createNotification(Context context, PendingIntent pendingIntent, int notificationID,
                                    String notificationChannelID, int smallIcon,
                                    String contentTitle, String contentText,
                                    String contentIntent, String nchannelname, String channelDescription) {
        // Channels exist only from API 26, and this one is created before startForeground posts on
        // it. Minimum importance with vibration and lights off keeps the notification quiet.
        // Creating a channel with an id that already exists updates it instead of failing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel nchannel = new NotificationChannel(notificationChannelID, nchannelname, NotificationManager.IMPORTANCE_MIN);
            nchannel.enableVibration(false);
            nchannel.enableLights(false);
            NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nManager.createNotificationChannel(nchannel);
        }

        mNotification = new NotificationCompat.Builder(context, notificationChannelID)
                .setContentTitle(contentTitle)
                .setSmallIcon(R.drawable.satark_india_icon)
                .setAutoCancel(false)
                .setOngoing(true)
                .setContentIntent(pendingIntent)
                .build();
        // This assignment replaces every flag the builder set with FLAG_ONGOING_EVENT alone, so
        // the user cannot swipe the notification away.
        mNotification.flags = Notification.FLAG_ONGOING_EVENT;
        // Promotes the service to the foreground under this id. The notification stays while the
        // service runs.
        startForeground(notificationID, mNotification);
    }

    private void startLocationUpdates() {
        // A disposed CompositeDisposable immediately disposes anything added to it. A fresh one is
        // therefore made before onSubscribe registers the new subscription.
        if (compositeDisposable != null) {
            if (compositeDisposable.isDisposed())
                compositeDisposable = new CompositeDisposable();
        }

        // Emits 0, 1, 2 and so on, starting one second after subscription and then every five
        // seconds. flatMap turns each tick into one fixed string that only acts as a trigger, so
        // ticks at 1 s, 6 s and 11 s each cause one location request.
        Observable.interval(1l, 5l, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Long aLong) throws Exception {
                        return Observable.just("test_string");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription here lets onDestroy and the stop replies
                        // cancel the timer.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(String s) {
                        System.out.println("Dev : LocationUpdateForegroundService : Data : " + s);
                        // Returns only when both fine and coarse location are denied. Either
                        // permission granted is enough to ask for a fix.
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        } else {
                            // getLastLocation gives the cached fix, which can be null if none
                            // exists yet. In that case no request is sent for this tick.
                            fusedLocationProviderClient.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
                                @Override
                                public void onSuccess(Location location) {
                                    if (location != null) {
                                        lat = location.getLatitude();
                                        lng = location.getLongitude();
                                        // Published through static fields so other screens can
                                        // read the latest position.
                                        Constants.LAST_LAT = lat;
                                        Constants.LAST_LON = lng;
                                        System.out.println("Dev : LocationUpdateForegroundService : LocationUpdate : " + lat + "," + lng);
                                        // Battery level is read on each send, so every request
                                        // carries the current value alongside the fix.
                                        makeAPICallToSendLocationToServer("application/json", auth_id.trim(), auth_no.trim(), mobile_no, lat, lng, Utils.getBatteryLevel(mContext));
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds a body shaped like {"mobile_no": "...", "cols_to_be_updated": {"lat": 28.6, "lng":
     * 77.2, "battery_level": "..."}} and sends it asynchronously. auth_id, auth_no and the content
     * type go to the API interface beside the body.
     */
    private void makeAPICallToSendLocationToServer(String content_type, String auth_id, String auth_no,
                                                   String mobile_no, double lat, double lng, String battery_level) {
        Map<String, Object> data = new HashMap<>();
        data.put("lat", lat);
        data.put("lng", lng);
        data.put("battery_level", battery_level);

        Map<String, Object> jsonBodyObj = new HashMap<>();
        jsonBodyObj.put("mobile_no", mobile_no);
        jsonBodyObj.put("cols_to_be_updated", data);
        Call<ResponseBody> call = updateMSTUsersAPI.makeAPICallToUpdateMasterUsers(content_type, auth_id, auth_no, jsonBodyObj);
        // enqueue does not block the caller. The reply is handled in the callback below, a
        // transport failure is dropped, and the next tick simply sends again.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String response_received = null;
                    if (response.body() != null) {
                        // string() reads and closes the body and can throw IOException, which the
                        // outer try catches. A null body skips parsing and logs null.
                        response_received = response.body().string();
                        try {
                            JSONObject object = new JSONObject(response_received);
                            // getString throws if a key is missing, so a reply without code or msg
                            // is caught below and changes nothing.
                            String code = object.getString("code");
                            String msg = object.getString("msg");
                            //Response - {"msg":"Authentication failed","code":"Failed"}
                            if (code.equalsIgnoreCase("Failed") && msg.equalsIgnoreCase("Authentication failed")) {
                                // stopSelf ends the service, and dispose halts the timer at once
                                // so no further ticks run.
                                stopSelf();
                                compositeDisposable.dispose();
                                clearFollowerRV();
                            } else if (code.equalsIgnoreCase("Success") || msg.equalsIgnoreCase("Success")) {
                                String tracking_flag = object.getString("is_tracking_on");
                                if (tracking_flag.equals("0")) {
                                    stopSelf();
                                    compositeDisposable.dispose();
                                    clearFollowerRV();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    System.out.println("Dev : LocationUpdateForegroundService : Response : " + response_received);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Runs only while TrackMeActivity is marked visible. It empties the follower table through the
     * DAO, then asks the activity's static view model to reload so the list shows no followers.
     */
    private void clearFollowerRV() {
        if (Constants.isTrackMeActivityVisible) {
            followerDao.deleteFromFollowerTable();
            TrackMeActivity.trackMeViewModel.getFollowerList();
        }
    }

    /**
     * For each follower session in LiveLocationData, converts the request timestamp to
     * milliseconds with DATE_TIME_FORMAT_2. It combines that with the timeout to get a
     * remaining-time string for the matching row of TrackMeActivity.follower_rv.
     */
    private void updateFollowerRV() {
        if (Constants.isTrackMeActivityVisible) {
            if (!LiveLocationData.tracking_session_list_follower.isEmpty()) {
                for (int i = 0; i < LiveLocationData.tracking_session_list_follower.size(); i++) {
                    String timestamp = LiveLocationData.tracking_session_list_follower.get(i).getRequest_ts();
                    String timeout = LiveLocationData.tracking_session_list_follower.get(i).getRequest_timeout();
                    timestamp = String.valueOf(Utils.getMillisFromDateTime(timestamp, Constants.DATE_TIME_FORMAT_2));
                    String remainingTime = Utils.getTimeRemaining(timestamp, timeout);
                    // Rows scrolled off screen have no holder, so those entries are skipped for
                    // this pass.
                    TrackMeFollowerRVAdapter.CustomHolder holder = (TrackMeFollowerRVAdapter.CustomHolder) TrackMeActivity.follower_rv.findViewHolderForAdapterPosition(i);
                    if (holder != null) {
                        System.out.println("Dev : LocationUpdateForegroundService : REM_TIME : " + remainingTime);
                        // Five seconds or less left counts as expired. The entry is removed from
                        // the shared list and the view model reloads the followers.
                        if (remainingTime.equals("00:00:00") || remainingTime.equals("00:00:01") ||
                                remainingTime.equals("00:00:02") || remainingTime.equals("00:00:03") ||
                                remainingTime.equals("00:00:04") || remainingTime.equals("00:00:05")) {
                            if (i < LiveLocationData.tracking_session_list_follower.size()) {
                                LiveLocationData.tracking_session_list_follower.remove(i);
                                TrackMeActivity.trackMeViewModel.getFollowerList();
                            }
                        } else {
                            // Strings up to eight characters, such as 00:10:30, are shown as they
                            // are. Longer ones are cut to seven characters plus "..", so 100:10:30
                            // becomes 100:10:..
                            if (remainingTime.length() < 9) {
                                holder.time_tv.setText(remainingTime);
                            } else {
                                remainingTime = remainingTime.substring(0, 7);
                                remainingTime += "..";
                                holder.time_tv.setText(remainingTime);
                            }
                        }
                    } else System.out.println("Dev : LocationUpdateForegroundService : Holder NULL");
                }
            }
        } else System.out.println("Dev : LocationUpdateForegroundService : TrackMeActivity Invisible");
    }
}
