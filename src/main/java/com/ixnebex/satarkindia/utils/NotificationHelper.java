/*
 * Wraps a context to post live-location notifications on one high-importance channel. The
 * constructor registers the channel before anything else, so every builder from this helper
 * targets a channel that exists. getManager fetches the system notification service once and
 * reuses it. The builder method returns an unbuilt Notification.Builder, so the caller builds it
 * and posts it through getManager.
 */
package com.ixnebex.satarkindia.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.ixnebex.satarkindia.R;

/**
 * Builds the real-time tracking notifications on their own channel (Android O and above).
 */
@RequiresApi(api = Build.VERSION_CODES.O)
public class NotificationHelper extends ContextWrapper {

    /**
     * The builder uses the same id, so the two must match.
     */
    private static final String CHANNEL_ID = "realtime_tracking";
    private NotificationManager manager;

    public NotificationHelper(Context base) {
        super(base);
        // Creating a channel that already exists under this id does not fail, so the helper can be
        // constructed more than once.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Live location requests", NotificationManager.IMPORTANCE_HIGH);
        getManager().createNotificationChannel(channel);
    }

    public NotificationManager getManager() {
        // Fetched on first use; the constructor's own call is that first use.
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    @SuppressWarnings("deprecation")
    public Notification.Builder getRealtimeTrackingNotification(String title, String body, Uri sound, PendingIntent pendingIntent) {
        // The application context is used rather than the wrapped base, so the builder does not
        // hold on to the caller's context.
        return new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(R.drawable.share_location_iv)
                .setContentTitle(title)
                .setContentText(body)
                .setSound(sound)
                .setContentIntent(pendingIntent);
    }
}
