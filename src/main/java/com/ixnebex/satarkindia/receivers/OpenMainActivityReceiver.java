/*
 * Starts MainActivity as the only activity of a new task whenever this receiver gets any
 * broadcast.
 */
package com.ixnebex.satarkindia.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixnebex.satarkindia.ui.main.MainActivity;

public class OpenMainActivityReceiver extends BroadcastReceiver {

    public void onReceive(Context context, Intent intent) {
        if (context != null) {
            Intent cl = new Intent(context, MainActivity.class);
            // A receiver's context is not an activity, so NEW_TASK is required; CLEAR_TASK then
            // clears that task first.
            cl.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(cl);
        }
    }
}
