/*
 * Handles Firebase push messages about location sharing between contacts. Each message's data map
 * gives the body text, sender name, number, token, a master flag and gender, and the sender token
 * is saved to shared preferences. The body is matched against three phrases: a share request,
 * "started tracking" or "declined your". Each match posts a notification that opens
 * TrackMeActivity. The Oreo path uses NotificationHelper and the older path uses
 * NotificationCompat. When the static Constants.isTrackMeActivityVisible flag is set, a local
 * broadcast also tells the open screen to react at once. Share requests are stored in the database
 * only while that screen is not visible.
 */
package com.ixnebex.satarkindia.services;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.database.dao.NotificationDao;
import com.ixnebex.satarkindia.database.entity.NotificationEntity;
import com.ixnebex.satarkindia.ui.track.TrackMeActivity;
import com.ixnebex.satarkindia.utils.Constants;
import com.ixnebex.satarkindia.utils.NotificationHelper;
import com.ixnebex.satarkindia.utils.Utils;

import dagger.android.AndroidInjection;

import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

public class FCMService extends FirebaseMessagingService {

    /**
     * Writes "from_token" on every message before the body is checked.
     */
    @Inject
    SharedPreferences.Editor editor;

    /**
     * Used only by insertToDatabase, so only share requests reach the notification table.
     */
    @Inject
    NotificationDao notificationDao;

    @Inject
    SharedPreferences preferences;

    @Inject
    Application application;


    @Override
    public void onCreate() {
        super.onCreate();
        // Fills the @Inject fields through FCMService_MembersInjector. This must finish before any
        // message arrives, or editor and notificationDao would still be null when
        // onMessageReceived uses them.
        AndroidInjection.inject(FCMService.this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        if (remoteMessage != null) {
            // Devices at API 26 or above go through the helper path and older ones through the
            // compat builder. Both paths parse the payload and broadcast the same way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                sendNotificationWithChannel(remoteMessage);
            } else {
                sendNotificationBelowOreo(remoteMessage);
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void sendNotificationWithChannel(RemoteMessage remoteMessage) {

        System.out.println("Alex : FCMService : MessageReceived : 7 Plus");


        // Payload keys as read here: body is the message text, Data2 the name, Data the phone
        // number, Data1 the sender token, Data3 the master flag and Data4 the gender.
        Map<String, String> data = remoteMessage.getData();

        String title = data.get("body");
        String name = data.get("Data2");
        String number = data.get("Data");
        String masterflag = data.get("Data3");
        String gender = data.get("Data4");

        System.out.println("Alex : FCMService(O) : gender : " + gender);

        String token = data.get("Data1");

        // apply() commits asynchronously. The token is saved even when the body is null or matches
        // none of the phrases below, so any message replaces the last stored token.
        editor.putString("from_token", token);
        editor.apply();

        // The cast keeps only the low 32 bits of the milliseconds, so the value can be negative.
        // It serves only as the PendingIntent request code, which keeps pending intents from
        // messages in different milliseconds apart.
        int not_id = (int) System.currentTimeMillis();

        // A message without a body shows nothing and broadcasts nothing. Its token has already
        // been stored.
        if (title != null) {
            // Phrases are checked in this order and the first match wins. A body containing both
            // "would like to" and "declined your" is treated as a request.
            if (title.contains("would like to")) {

                // Runs before the notification is built. The method itself skips the insert while
                // TrackMeActivity is visible, because the broadcast below covers that case.
                insertToDatabase(name, number, token, masterflag, gender);

                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationHelper notificationHelper = new NotificationHelper(FCMService.this);
                Intent intent1 = new Intent(FCMService.this, TrackMeActivity.class);

                // TrackMeActivity receives the payload's name, number and token under the same
                // keys the server uses.
                intent1.putExtra("Data2", data.get("Data2"));
                intent1.putExtra("Data", data.get("Data"));
                intent1.putExtra("Data1", token);

                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Random random = new Random();
                // A fresh random id per notification makes each message add its own entry instead
                // of replacing the previous one. Two ids collide only if nextInt repeats.
                int m = random.nextInt();

                // With a distinct request code, UPDATE_CURRENT rarely matters. It only replaces
                // extras when two messages share a millisecond.
                PendingIntent pendingIntent = PendingIntent.getActivity(FCMService.this, not_id, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                // If the number matches a device contact, the server's text is replaced with a
                // local sentence using that contact's name. Otherwise the received body is shown
                // unchanged.
                String contactName = Utils.getContactName(FCMService.this, number);

                if (contactName != null && !contactName.isEmpty())
                    title = contactName + " would like to share location with you";
                Notification.Builder builder = notificationHelper.getRealtimeTrackingNotification("Satark India", title,
                        soundUri, pendingIntent);

                Notification notif = builder.build();
                // Set after build so that tapping the notification removes it.
                notif.flags |= Notification.FLAG_AUTO_CANCEL;

                notificationHelper.getManager().notify(m, notif);

                // While the screen is visible, it gets the request as a broadcast right away. In
                // that case the request was not stored in the database.
                if (Constants.isTrackMeActivityVisible) {
                    // Only the exact string "true" selects the master variant, which also carries
                    // gender. A null flag or any other value falls to the plain fragment action.
                    if ("true".equals(masterflag)){
                        Intent i = new Intent("openAcceptOrDeclineMasterFragment");
                        i.putExtra("name", name);
                        i.putExtra("number", number);
                        i.putExtra("token", token);
                        i.putExtra("gender", gender);
                        LocalBroadcastManager.getInstance(FCMService.this).sendBroadcast(i);
                    }else {
                        Intent i = new Intent("openAcceptOrDeclineFragment");
                        i.putExtra("name", name);
                        i.putExtra("number", number);
                        i.putExtra("token", token);
                        LocalBroadcastManager.getInstance(FCMService.this).sendBroadcast(i);
                    }

                }
            } else if (title.contains("started tracking")) {
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                NotificationHelper notificationHelper = new NotificationHelper(FCMService.this);
                Intent intent1 = new Intent(FCMService.this, TrackMeActivity.class);

                intent1.putExtra("Data2", data.get("Data2"));
                intent1.putExtra("Data", data.get("Data"));
                intent1.putExtra("Data1", token);

                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Random random = new Random();
                int m = random.nextInt();

                PendingIntent pendingIntent = PendingIntent.getActivity(FCMService.this, not_id, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

                String contactName = Utils.getContactName(FCMService.this, number);

                if (contactName != null && !contactName.isEmpty())
                    title = contactName + " started tracking you";

                Notification.Builder builder = notificationHelper.getRealtimeTrackingNotification("Satark India", title,
                        soundUri, pendingIntent);

                Notification notif = builder.build();
                notif.flags |= Notification.FLAG_AUTO_CANCEL;

                notificationHelper.getManager().notify(m, notif);

                if (Constants.isTrackMeActivityVisible) {
                    Intent i = new Intent("acceptedDialog");
                    // Carries the final title, so the dialog shows the contact-name wording when a
                    // contact was found.
                    i.putExtra("content", title);
                    LocalBroadcastManager.getInstance(FCMService.this).sendBroadcast(i);
                }
            } else if (title.contains("declined your")) {
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                NotificationHelper notificationHelper = new NotificationHelper(FCMService.this);
                Intent intent1 = new Intent(FCMService.this, TrackMeActivity.class);

                intent1.putExtra("Data2", data.get("Data2"));
                intent1.putExtra("Data", data.get("Data"));
                intent1.putExtra("Data1", token);

                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Random random = new Random();
                int m = random.nextInt();

                PendingIntent pendingIntent = PendingIntent.getActivity(FCMService.this, not_id, intent1, PendingIntent.FLAG_UPDATE_CURRENT);

                String contactName = Utils.getContactName(FCMService.this, number);

                if (contactName != null && !contactName.isEmpty())
                    title = contactName + " declined your request";
                Notification.Builder builder = notificationHelper.getRealtimeTrackingNotification("Satark India", title,
                        soundUri, pendingIntent);

                Notification notif = builder.build();
                notif.flags |= Notification.FLAG_AUTO_CANCEL;

                notificationHelper.getManager().notify(m, notif);

                if (Constants.isTrackMeActivityVisible) {
                    Intent i = new Intent("declinedDialog");
                    i.putExtra("content", title);
                    LocalBroadcastManager.getInstance(FCMService.this).sendBroadcast(i);
                }
            }
        }

    }

    /**
     * The master flag is stored in the entity's upload_flag field. Callers run this on the
     * messaging service's background thread, not the main thread.
     */
    private void insertToDatabase(String name, String number, String token, String masterflag, String gender) {
        NotificationEntity notificationEntity = new NotificationEntity();

        notificationEntity.setName(name);
        notificationEntity.setNumber(number);
        notificationEntity.setToken(token);
        notificationEntity.setUpload_flag(masterflag);
        notificationEntity.setGender(gender);

        // Visibility is read from the static flag at insert time. If the screen closes right after
        // this check, the request is neither stored nor shown on it.
        if (!Constants.isTrackMeActivityVisible)
            notificationDao.insertIntoNotificationTable(notificationEntity);

    }

    /**
     * Mirrors sendNotificationWithChannel for pre-Oreo devices, building notifications with the
     * channel-less NotificationCompat constructor.
     */
    @SuppressWarnings("deprecation")
    private void sendNotificationBelowOreo(RemoteMessage remoteMessage) {

        System.out.println("Alex : FCMService : MessageReceived : 7 and Below");

        Map<String, String> data = remoteMessage.getData();
        String name = data.get("Data2");
        String number = data.get("Data");
        String title = data.get("body");
        String token = data.get("Data1");
        String masterflag = data.get("Data3");
        String gender = data.get("Data4");

        editor.putString("from_token", token);
        editor.apply();

        int not_id = (int) System.currentTimeMillis();

        if (title != null) {
            if (title.contains("would like to")) {

                insertToDatabase(name, number, token, masterflag, gender);

                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                Intent intent = new Intent(FCMService.this, TrackMeActivity.class);
                intent.putExtra("Data2", data.get("Data2"));
                intent.putExtra("Data", data.get("Data"));
                intent.putExtra("Data1", token);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Random random = new Random();
                int m = random.nextInt();

                PendingIntent pendingIntent = PendingIntent.getActivity(FCMService.this, not_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                System.out.println("Alex : FCMService : Payload : Content : " + title);

                String contactName = Utils.getContactName(FCMService.this, number);

                if (contactName != null && !contactName.isEmpty())
                    title = contactName + " would like to share location with you";

                // setAutoCancel(false) is overridden below when FLAG_AUTO_CANCEL is OR-ed into the
                // built notification, so tapping still dismisses it.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(FCMService.this)
                        .setSmallIcon(R.drawable.share_location_iv)
                        .setContentTitle("Satark India")
                        .setContentText(title)
                        .setSound(soundUri)
                        .setAutoCancel(false)
                        .setContentIntent(pendingIntent);

                // Posts through the system NotificationManager directly, since NotificationHelper
                // is used only on the Oreo path.
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                Notification notif = builder.build();
                notif.flags |= Notification.FLAG_AUTO_CANCEL;

                notificationManager.notify(m, notif);

                // Same broadcast rules as the Oreo path: the master action only for the exact
                // string "true", the plain action otherwise.
                if (Constants.isTrackMeActivityVisible) {
                    if ("true".equals(masterflag)){
                        Intent i = new Intent("openAcceptOrDeclineMasterFragment");
                        i.putExtra("name", name);
                        i.putExtra("number", number);
                        i.putExtra("token", token);
                        i.putExtra("gender", gender);
                        LocalBroadcastManager.getInstance(FCMService.this).sendBroadcast(i);
                    }else {
                        Intent i = new Intent("openAcceptOrDeclineFragment");
                        i.putExtra("name", name);
                        i.putExtra("number", number);
                        i.putExtra("token", token);
                        LocalBroadcastManager.getInstance(FCMService.this).sendBroadcast(i);
                    }

                }
            } else if (title.contains("started tracking")) {
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                Intent intent = new Intent(FCMService.this, TrackMeActivity.class);
                Random random = new Random();
                int m = random.nextInt();
                intent.putExtra("Data2", data.get("Data2"));
                intent.putExtra("Data", data.get("Data"));
                intent.putExtra("Data1", token);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                PendingIntent pendingIntent = PendingIntent.getActivity(FCMService.this, not_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                String contactName = Utils.getContactName(FCMService.this, number);
                if (contactName != null && !contactName.isEmpty())
                    title = contactName + " started tracking you";
                NotificationCompat.Builder builder = new NotificationCompat.Builder(FCMService.this)
                        .setSmallIcon(R.drawable.share_location_iv)
                        .setContentTitle("Satark India")
                        .setContentText(title)
                        .setSound(soundUri)
                        .setAutoCancel(false)
                        .setContentIntent(pendingIntent);

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                Notification notif = builder.build();
                notif.flags |= Notification.FLAG_AUTO_CANCEL;
                notificationManager.notify(m, notif);

                if (Constants.isTrackMeActivityVisible) {
                    Intent i = new Intent("acceptedDialog");
                    // Sends the possibly rewritten title, as in the Oreo path.
                    i.putExtra("content", title);
                    LocalBroadcastManager.getInstance(FCMService.this).sendBroadcast(i);
                }
            } else if (title.contains("declined your")) {
                Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                Intent intent = new Intent(FCMService.this, TrackMeActivity.class);
                Random random = new Random();
                int m = random.nextInt();
                intent.putExtra("Data2", data.get("Data2"));
                intent.putExtra("Data", data.get("Data"));
                intent.putExtra("Data1", token);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                PendingIntent pendingIntent = PendingIntent.getActivity(FCMService.this, not_id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

                String contactName = Utils.getContactName(FCMService.this, number);
                if (contactName != null && !contactName.isEmpty())
                    title = contactName + " declined your request";
                NotificationCompat.Builder builder = new NotificationCompat.Builder(FCMService.this)
                        .setSmallIcon(R.drawable.share_location_iv)
                        .setContentTitle("Satark India")
                        .setContentText(title)
                        .setSound(soundUri)
                        .setAutoCancel(false)
                        .setContentIntent(pendingIntent);

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                Notification notif = builder.build();
                notif.flags |= Notification.FLAG_AUTO_CANCEL;

                notificationManager.notify(m, notif);

                if (Constants.isTrackMeActivityVisible) {
                    Intent i = new Intent("declinedDialog");
                    i.putExtra("content", title);
                    LocalBroadcastManager.getInstance(FCMService.this).sendBroadcast(i);
                }
            }
        }
    }

}
