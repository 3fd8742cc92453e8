package com.ixnebex.satarkindia.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.TestBackend;
import com.ixnebex.satarkindia.ui.SplashActivity;
import com.ixnebex.satarkindia.ui.main.MainActivity;
import com.ixnebex.satarkindia.ui.track.TrackMeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void mainActivityStartsTheNotificationWhoseButtonsOpenScreensAndCloseStopsIt() throws Exception {
        TestBackend.signedUp("9876543210", "Asha", "female");
        app.getSharedPreferences("satark_india_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("has_loggedin", true).putBoolean("hl", true).commit();
        Activity main = TestBackend.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertTrue(main instanceof MainActivity);

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SatarkIndiaForegroundService.class.getName(), started.getComponent().getClassName());
        SatarkIndiaForegroundService service = Robolectric.buildService(SatarkIndiaForegroundService.class, started)
                .create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        View shown = notification.contentView.apply(app, new FrameLayout(app));

        assertOpens(shown, R.id.sos_foreground_iv, MainActivity.class, "sosButtonClick");
        assertOpens(shown, R.id.medical_foreground_iv, MainActivity.class, "medicalEmergencyButtonClick");
        assertOpens(shown, R.id.trackme_foreground, TrackMeActivity.class, "trackmebuttonlclick");

        shown.findViewById(R.id.close_foreground_iv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SatarkIndiaForegroundService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void locationServiceNotificationOpensMainActivityThroughTheReceiver() throws Exception {
        LocationUpdateForegroundService service = Robolectric.buildService(LocationUpdateForegroundService.class).create().get();
        service.compositeDisposable.dispose();

        shadowOf(service).getLastForegroundNotification().contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    private void assertOpens(View shown, int button, Class<?> screen, String action) {
        shown.findViewById(button).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        assertEquals(action, opened.getAction());
    }
}
