// Stand-in for Firebase's FirebaseInstanceId: one push token per install, made on first use and
// kept in a preferences file of its own so it survives restarts.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        // The real library reaches the application through its own content provider; the
        // process's application stands in for that.
        SharedPreferences prefs = ActivityThread.currentApplication()
                .getSharedPreferences("firebase_iid_stub", Context.MODE_PRIVATE);
        String stored = prefs.getString("token", null);
        if (stored == null) {
            // 32 hex digits, far shorter than a real FCM token.
            stored = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", stored).commit();
        }
        final String token = stored;
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
