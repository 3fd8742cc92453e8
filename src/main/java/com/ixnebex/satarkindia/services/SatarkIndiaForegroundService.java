/*
 * Keeps a started foreground service alive with a custom notification holding SOS, medical
 * emergency, TrackMe and close buttons. Each onStartCommand rebuilds the RemoteViews, wires each
 * button to its own PendingIntent, creates the channel on Android O and later, and calls
 * startForeground. An intent whose boolean extra stop_service is true then removes the
 * notification and stops the service. Whenever the notification is built, the SOS and medical
 * setters also send a local broadcast telling a visible MainActivity to switch to its home
 * category.
 */
package com.ixnebex.satarkindia.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.receivers.CloseSatarkIndiaNotificationServiceReceiver;
import com.ixnebex.satarkindia.ui.main.MainActivity;
import com.ixnebex.satarkindia.ui.track.TrackMeActivity;
import com.ixnebex.satarkindia.utils.Constants;
import com.ixnebex.satarkindia.utils.Defines;

public class SatarkIndiaForegroundService extends Service {
    private Context mContext;
    private Intent mIntentForTrackButtonClick;
    private Intent mIntentForSosButtonClick;
    private Intent mIntentForMedicalEmergencyButtonClick;
    private Intent mIntentForCloseButtonClick;

    private PendingIntent mPendingIntentForTrackMeButtonClick;
    private PendingIntent mPendingIntentForSosButtonClick;
    private PendingIntent mPendingIntentForMedicalEmergencyButtonClick;
    private PendingIntent mPendingIntentForCloseButtonClick;

    RemoteViews mRemoteViews;
    Intent serviceIntent;
    NotificationCompat.Builder builder;

    public SatarkIndiaForegroundService() {
        // The service object itself serves as the Context for the pending intents. It is only used
        // from onStartCommand on, after the system has attached it.
        mContext = this;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The notification is rebuilt and posted on every start, even when the intent carries
        // stop_service. The stop check runs only afterwards.
        super.onStartCommand(intent, flags, startId);
        serviceIntent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getService(mContext, 0, serviceIntent, 0);
        startForegroundService(mContext, pendingIntent);
        // START_STICKY lets the system restart the service with a null intent, hence the null
        // check. getBoolean returns false when stop_service is absent.
        if (intent != null) {
            System.out.println("Dev : SosNotificationService : Intent not null");
            if (intent.getExtras() != null) {
                System.out.println("Dev : SosNotificationService : Bundle not null");
                if (intent.getExtras().getBoolean("stop_service")) {
                    // Passing true removes the notification as well as leaving the foreground
                    // state, and stopSelf then ends the service.
                    stopForeground(true);
                    stopSelf();
                }
            }
        }

        return START_STICKY;
    }

    private void startForegroundService(Context context, PendingIntent pendingIntent) {
        // Channel id "1906" is both the builder's channel and the one created for Android O and
        // later. Title and text are null because the custom view supplies the content.
        createNotification(context, pendingIntent, 1901, "1906", R.drawable.notification_app_icon_mini
                , null, null, null,
                "Satark India Notification Channel",
                "Notification Channel for Satark India Foreground Service");
    }

    private void createNotification(Context context, PendingIntent pendingIntent, int notificationID,
                                    String notificationChannelID, int smallIcon,
                                    String contentTitle, String contentText,
                                    String contentIntent, String nchannelname, String channelDescription) {

        //Initializing RemoteViews
        mRemoteViews = new RemoteViews(getPackageName(), R.layout.notification_satark_india_foregroundservice);
        //PendingIntents for the notification buttons
        setPendingIntentForSosButtonClick();
        setPendingIntentForMedicalEmergencyButtonClick();
        setPendingIntentForTrackMeButtonClick();
        setPendingIntentForCloseButtonClick();

        // Each view id in the custom layout gets its own PendingIntent, so a tap on one button
        // starts only that action.
        mRemoteViews.setOnClickPendingIntent(R.id.sos_foreground_iv, mPendingIntentForSosButtonClick);
        mRemoteViews.setOnClickPendingIntent(R.id.medical_foreground_iv, mPendingIntentForMedicalEmergencyButtonClick);
        mRemoteViews.setOnClickPendingIntent(R.id.trackme_foreground, mPendingIntentForTrackMeButtonClick);
        mRemoteViews.setOnClickPendingIntent(R.id.close_foreground_iv, mPendingIntentForCloseButtonClick);

        builder = new NotificationCompat.Builder(context, notificationChannelID)
                .setCustomContentView(mRemoteViews)
                .setSmallIcon(smallIcon)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.notification_app_icon_mini))
                .setContentText("")
                .setContentIntent(pendingIntent);

        // The channel is created after building but before startForeground posts the notification,
        // which is when it must exist on API 26 and later.
        Notification notification = builder.build();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel nchannel = new NotificationChannel(notificationChannelID, nchannelname, NotificationManager.IMPORTANCE_DEFAULT);
            nchannel.setDescription(channelDescription);
            NotificationManager nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nManager.createNotificationChannel(nchannel);
        }

        // Posted under id 1. Later starts reuse that id, so the visible notification is replaced
        // rather than duplicated.
        startForeground(1, notification);
    }

    private void setPendingIntentForCloseButtonClick() {
        Intent intent = new Intent(mContext, CloseSatarkIndiaNotificationServiceReceiver.class);
        // Taps on close go to CloseSatarkIndiaNotificationServiceReceiver. FLAG_CANCEL_CURRENT
        // cancels any earlier matching PendingIntent, so only the newest one is live.
        mPendingIntentForCloseButtonClick = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private void setPendingIntentForTrackMeButtonClick() {

        mIntentForTrackButtonClick = new Intent(mContext, TrackMeActivity.class);
        mIntentForTrackButtonClick.setAction("trackmebuttonlclick");
        mIntentForTrackButtonClick.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Opens TrackMeActivity with its own action and request code. CLEAR_TOP removes any
        // activities above an existing instance of it.
        mPendingIntentForTrackMeButtonClick = PendingIntent.getActivity(mContext, Defines.REQUEST_CODE_TRACKME_BTN_CLICK_NOTIFICATION, mIntentForTrackButtonClick, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private void setPendingIntentForSosButtonClick() {
        // This runs while the notification is being built, not when SOS is tapped. A visible
        // MainActivity receives a "bottomReceiver" broadcast with category home.
        if (Constants.isMainActivityVisible) {
            Intent intent1 = new Intent("bottomReceiver");
            intent1.putExtra("category", "home");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
        }
        mIntentForSosButtonClick = new Intent(mContext, MainActivity.class);
        mIntentForSosButtonClick.setAction("sosButtonClick");
        mIntentForSosButtonClick.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // SOS and medical both target MainActivity. Their distinct actions and request codes keep
        // the two PendingIntents separate, so FLAG_CANCEL_CURRENT on one does not cancel the
        // other.
        mPendingIntentForSosButtonClick = PendingIntent.getActivity(mContext, Defines.REQUEST_CODE_SOS_BTN_CLICK_NOTIFICATION, mIntentForSosButtonClick, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private void setPendingIntentForMedicalEmergencyButtonClick() {
        if (Constants.isMainActivityVisible) {
            Intent intent1 = new Intent("bottomReceiver");
            intent1.putExtra("category", "home");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent1);
        }
        mIntentForMedicalEmergencyButtonClick = new Intent(mContext, MainActivity.class);
        mIntentForMedicalEmergencyButtonClick.setAction("medicalEmergencyButtonClick");
        mIntentForMedicalEmergencyButtonClick.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        mPendingIntentForMedicalEmergencyButtonClick = PendingIntent.getActivity(mContext, Defines.REQUEST_CODE_MEDICAL_EMERGENCY_BTN_CLICK_NOTIFICATION, mIntentForMedicalEmergencyButtonClick, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so clients cannot bind. The service works only as a started service.
        return null;
    }
}
