/*
 * Drives the app's two foreground services under Robolectric. The first test signs a user in
 * through the splash screen and catches the service that MainActivity starts. It renders that
 * service's notification view and clicks each button, checking which screen and action each opens
 * and that close stops the service. It then replays the SOS and medical intents into MainActivity
 * to check the SMS each sends to the stored contacts. RxJava's computation scheduler is replaced
 * by a TestScheduler so timed work runs only when the test moves it, and the handler is reset
 * after every test. The second test checks where the location service's notification leads.
 */
package com.ixnebex.satarkindia.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.TestBackend;
import com.ixnebex.satarkindia.database.AppDatabase;
import com.ixnebex.satarkindia.database.entity.MedicalEmergencyEntity;
import com.ixnebex.satarkindia.database.entity.OtherEmergencyEntity;
import com.ixnebex.satarkindia.di.AppModule;
import com.ixnebex.satarkindia.di.AppModule_ProvideAppDatabaseFactory;
import com.ixnebex.satarkindia.ui.SplashActivity;
import com.ixnebex.satarkindia.ui.main.MainActivity;
import com.ixnebex.satarkindia.ui.track.TrackMeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void realClock() {
        // Puts the real schedulers back so the TestScheduler swap can't leak into later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void mainActivityStartsTheNotificationWhoseButtonsOpenScreensSendSmsOnceAndCloseStopsIt() throws Exception {
        // Any RxJava work on the computation scheduler now waits until the test calls
        // triggerActions on this clock.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // SEND_SMS is granted up front so the sends below aren't stopped by a missing permission.
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS);
        TestBackend.smsService();
        AppDatabase db = AppModule_ProvideAppDatabaseFactory.provideAppDatabase(new AppModule(), app);
        // One contact goes into each table, each with a different number, so the destination of
        // each SMS shows which table a button reads.
        OtherEmergencyEntity other = new OtherEmergencyEntity();
        other.setContact_number("9000000001");
        db.otherEmergencyDao().insertIntoOtherEmergencyTable(other);
        MedicalEmergencyEntity medical = new MedicalEmergencyEntity();
        medical.setContact_number("9123456780");
        db.medicalemergencyDao().insertIntoMedicalEmergencyTable(medical);
        TestBackend.signedUp("9876543210", "Asha", "female");
        // These are the two preference flags that StartRoutingTest shows sending a signed-up user
        // straight to MainActivity.
        app.getSharedPreferences("satark_india_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("has_loggedin", true).putBoolean("hl", true).commit();
        Activity main = TestBackend.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertTrue(main instanceof MainActivity);

        // Opening MainActivity is expected to have started the foreground service, and its intent
        // is used to build a real service instance.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SatarkIndiaForegroundService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) runs the start command with flags 0 and start id 1, after which the
        // foreground notification is read back.
        SatarkIndiaForegroundService service = Robolectric.buildService(SatarkIndiaForegroundService.class, started)
                .create().startCommand(0, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The notification's remote views are inflated into a real view so its buttons can be
        // clicked and their pending intents fired.
        View shown = notification.contentView.apply(app, new FrameLayout(app));

        // The SOS and medical intents are kept for replay into MainActivity below; the track-me
        // intent only needs checking.
        Intent sos = assertOpens(shown, R.id.sos_foreground_iv, MainActivity.class, "sosButtonClick");
        Intent medicalButton = assertOpens(shown, R.id.medical_foreground_iv, MainActivity.class, "medicalEmergencyButtonClick");
        assertOpens(shown, R.id.trackme_foreground, TrackMeActivity.class, "trackmebuttonlclick");

        // The looper is idled so the stop request is processed before the stopped-service queue is
        // read.
        shown.findViewById(R.id.close_foreground_iv).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SatarkIndiaForegroundService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // SOS and Medical take the Home buttons' paths: SOS only with the emergency password set.
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        // Cleared first so a message from an earlier step can't satisfy the null check.
        sms.clearLastSentMultipartTextMessageParams();
        Robolectric.buildActivity(MainActivity.class, new Intent(sos)).setup();
        // Without "oep" set, SOS only shows this toast, and triggering the clock afterwards shows
        // no delayed send was queued either.
        assertEquals("Please enable this feature from 'Settings' tab", ShadowToast.getTextOfLatestToast());
        clock.triggerActions();
        assertNull(sms.getLastSentMultipartTextMessageParams());
        app.getSharedPreferences("satark_india_prefs", Context.MODE_PRIVATE).edit().putString("oep", "secret").commit();
        // With "oep" now present the same intent goes on to send, and the wait keeps advancing the
        // test clock until a message appears.
        MainActivity fromSos = Robolectric.buildActivity(MainActivity.class, new Intent(sos)).setup().get();
        TestBackend.waitUntil(() -> {
            clock.triggerActions();
            return sms.getLastSentMultipartTextMessageParams() != null;
        });
        // SOS texts the number stored in the other-emergency table.
        assertEquals("9000000001", sms.getLastSentMultipartTextMessageParams().getDestinationAddress());

        // Home shown again sends nothing more.
        ShadowToast.reset();
        // Leaving for Settings and returning to Home while the activity still holds the SOS intent
        // must not act on it again, so the toast count stays 0.
        fromSos.findViewById(R.id.settings_iv).performClick();
        TestBackend.waitUntil(() -> true);
        fromSos.findViewById(R.id.home_iv).performClick();
        TestBackend.waitUntil(() -> true);
        assertEquals(0, ShadowToast.shownToastCount());

        sms.clearLastSentMultipartTextMessageParams();
        // This wait doesn't advance the test clock, so the medical send must go out without
        // depending on computation-scheduler time.
        Robolectric.buildActivity(MainActivity.class, new Intent(medicalButton)).setup();
        TestBackend.waitUntil(() -> sms.getLastSentMultipartTextMessageParams() != null);
        // The medical button texts the number stored in the medical-emergency table.
        assertEquals("9123456780", sms.getLastSentMultipartTextMessageParams().getDestinationAddress());
    }

    @Test
    public void locationServiceNotificationOpensMainActivityThroughTheReceiver() throws Exception {
        // The service is created but not started, and its composite disposable is disposed so its
        // subscriptions stop before the notification is used.
        LocationUpdateForegroundService service = Robolectric.buildService(LocationUpdateForegroundService.class).create().get();
        service.compositeDisposable.dispose();

        // Sending the content intent and idling the looper lets the resulting activity start be
        // recorded.
        shadowOf(service).getLastForegroundNotification().contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The new-task flag is checked because an activity started from outside an activity
        // context needs it.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * Clicks one notification button and takes the next started activity, so each call consumes
     * one entry and must match a click made in order. The opened intent is returned for replay.
     */
    private Intent assertOpens(View shown, int button, Class<?> screen, String action) {
        shown.findViewById(button).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        assertEquals(action, opened.getAction());
        return opened;
    }
}
