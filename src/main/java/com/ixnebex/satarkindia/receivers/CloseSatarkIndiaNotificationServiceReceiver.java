/*
 * Stops the service described by MainActivity.satarkIndiaServiceIntent when any broadcast arrives;
 * while that static intent is null, nothing is stopped.
 */
package com.ixnebex.satarkindia.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnebex.satarkindia.ui.main.MainActivity;

public class CloseSatarkIndiaNotificationServiceReceiver extends BroadcastReceiver {

    /**
     * Set in onReceive just before stopSatarkIndiaForegroundService uses it, so that method must
     * not run earlier.
     */
    Context ctx;

    public void onReceive(Context context, Intent intent) {
        if (context != null) {
            this.ctx = context;
            stopSatarkIndiaForegroundService();
        }
    }

    private void stopSatarkIndiaForegroundService() {
        if (MainActivity.satarkIndiaServiceIntent != null)
            ctx.stopService(MainActivity.satarkIndiaServiceIntent);
    }
}
