/*
 * Drives the Home screen's two emergency buttons and checks the texts that reach the SMS layer,
 * which the SentSms shadow records. Setup grants SMS and location permissions, fixes a GPS
 * position, signs a user up and follows the splash screen to MainActivity. Tests then seed
 * contacts through HomeFragment's DAOs, click a button and poll SentSms.SENT. The repeating test
 * swaps RxJava's computation scheduler for a TestScheduler so minutes pass on demand, and the
 * @After hook undoes that.
 */
package com.ixnebex.satarkindia.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.TestBackend;
import com.ixnebex.satarkindia.database.entity.MedicalEmergencyEntity;
import com.ixnebex.satarkindia.database.entity.OtherEmergencyEntity;
import com.ixnebex.satarkindia.ui.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.ShadowConstants;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The Home screen's medical and other-emergency SMS, with the phone's
 * SIM, SMS and location as Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EmergencyJobsTest.SentSms.class)
public class EmergencyJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("satark_india_prefs", Context.MODE_PRIVATE);
    private MainActivity main;

    /**
     * Everything a send depends on is in place before the activity is built: the recording shadow,
     * the permissions, the position and the committed preference flags.
     */
    @Before
    public void loggedInWithLocation() throws Exception {
        // SmsManager.getDefault() is made once per sandbox, maybe before this shadow was in force.
        ReflectionHelpers.setField(SmsManager.getDefault(), ShadowConstants.CLASS_HANDLER_DATA_FIELD_NAME, new SentSms());
        // SENT is static, so without clearing it a test would also count texts from earlier tests.
        SentSms.SENT.clear();
        TestBackend.smsService();
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.9715987);
        here.setLongitude(77.5945627);
        // The texts quote this position, which is why its coordinates reappear in the expected
        // message prefixes.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        TestBackend.signedUp("9876500002", "Asha Ramachandran Venkataraman", "female");
        // With both flags set, following the splash screen ends on MainActivity, which the cast
        // below relies on.
        prefs.edit().putBoolean("has_loggedin", true).putBoolean("hl", true).commit();
        main = (MainActivity) TestBackend.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        TestBackend.waitUntil(() -> true);
    }

    @After
    public void realClock() {
        // Restores RxJava's default schedulers so the virtual clock of one test never drives
        // another.
        RxJavaPlugins.reset();
    }

    @Test
    public void medicalEmergencySendsOneSmsToEachMedicalContactWithLocationAndName() {
        // home() casts the current destination, so seeding through it works only while Home is
        // shown.
        home().medicalemergencyDao.insertIntoMedicalEmergencyTable(medical("Ravi", "9123456780"));
        home().medicalemergencyDao.insertIntoMedicalEmergencyTable(medical("Meena", "9000000001"));

        main.findViewById(R.id.medi_view).performClick();

        // The count is polled rather than read right after the click; two contacts give exactly
        // two texts, in insertion order.
        TestBackend.waitUntil(() -> SentSms.SENT.size() == 2);
        assertEquals(Arrays.asList("9123456780", "9000000001"), Arrays.asList(SentSms.SENT.get(0).to, SentSms.SENT.get(1).to));
        for (SentSms.Sms sms : SentSms.SENT) {
            assertTrue(sms.text, sms.text.startsWith("Emergency !!! I am in medical emergency, I need HELP. My location : http://maps.google.com/maps?daddr=12.9715987,77.5945627 ("));
            assertTrue(sms.text, sms.text.endsWith(") ' Asha Ramachandran Venkataraman ' "));
            // Longer than one SMS: it goes out in parts that each fit.
            assertTrue(sms.text, sms.text.length() > 160 && sms.parts.size() > 1);
            // A plain-text SMS part holds at most 160 characters, so the longer message must be
            // split and every recorded part must fit.
            for (String part : sms.parts) {
                assertTrue(part, part.length() <= 160);
            }
        }
    }

    @Test
    public void medicalEmergencyWithoutContactsOpensContactsWithoutSmsPermissionAsksWithoutSimRefuses() {
        // With no medical contacts yet, the click opens the Contacts screen on the medical
        // category, and the bottom bar icons follow.
        main.findViewById(R.id.medi_view).performClick();
        TestBackend.waitUntil(() -> true);
        assertEquals(R.id.contactsFragment, main.navController.getCurrentDestination().getId());
        assertEquals("medical_emergency", ((ContactsFragment) current()).selectedCategory);
        assertEquals(R.drawable.contact_sel, shadowOf(main.contacts_iv.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.home_tab, shadowOf(main.home_iv.getDrawable()).getCreatedFromResId());

        main.home_iv.performClick();
        TestBackend.waitUntil(() -> true);
        // Navigates back first, because home() fails unless HomeFragment is current; one saved
        // contact moves the click past the empty case.
        home().medicalemergencyDao.insertIntoMedicalEmergencyTable(medical("Ravi", "9123456780"));
        shadowOf(app).denyPermissions(Manifest.permission.SEND_SMS);
        main.findViewById(R.id.medi_view).performClick();
        assertEquals(Arrays.asList(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        // The low 16 bits hold the code the screen passed; masking drops any bits the fragment
        // machinery adds above them.
        assertEquals(70, shadowOf(main).getLastRequestedPermission().requestCode & 0xffff);

        // SEND_SMS is still denied here; a missing SIM is reported by toast and nothing is sent.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        main.findViewById(R.id.medi_view).performClick();
        assertEquals("SIM Card Not Found", ShadowToast.getTextOfLatestToast());
        TestBackend.waitUntil(() -> true);
        assertTrue(SentSms.SENT.isEmpty());
    }

    @Test
    public void otherEmergencyRepeatsEveryMinuteUntilStoppedWithTheRightPassword() {
        // Time on this scheduler moves only on advanceTimeBy or triggerActions, so a one-minute
        // repeat needs no real waiting.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        home().otherEmergencyDao.insertIntoOtherEmergencyTable(other("Meena", "9000000001"));

        // Without the emergency password the feature is off.
        main.findViewById(R.id.other_view).performClick();
        assertEquals("Please enable this feature from 'Settings' tab", ShadowToast.getTextOfLatestToast());
        // A minute passes while the feature is off; a timer started by the refused click would add
        // a text and break the exact counts below.
        clock.advanceTimeBy(1, TimeUnit.MINUTES);

        // The test treats this key as the emergency password that enables the button and that
        // Settings checks.
        prefs.edit().putString("oep", "secret").commit();
        main.findViewById(R.id.other_view).performClick();
        // The timer is set up on an io thread, so the first tick is let through until it is.
        TestBackend.waitUntil(() -> {
            // Each poll runs whatever is due on the virtual clock, so the first text goes out once
            // the timer exists.
            clock.triggerActions();
            return SentSms.SENT.size() == 1;
        });
        assertEquals("9000000001", SentSms.SENT.get(0).to);
        assertTrue(SentSms.SENT.get(0).text, SentSms.SENT.get(0).text.startsWith("Emergency !!! I am in trouble, I need HELP. My location : http://maps.google.com/maps?daddr=12.9715987,77.5945627 ("));
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        TestBackend.waitUntil(() -> SentSms.SENT.size() == 2);

        main.settings_iv.performClick();
        TestBackend.waitUntil(() -> true);
        // A wrong password shows the error dialog and leaves the repeat running, so another minute
        // still gives a third text.
        submitPassword("wrong");
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("IncorrectPasswordDialogFragment"));
        clock.advanceTimeBy(1, TimeUnit.MINUTES);
        TestBackend.waitUntil(() -> SentSms.SENT.size() == 3);

        submitPassword("secret");
        assertEquals("SMS Sending Stopped", ShadowToast.getTextOfLatestToast());
        // The default read is true, so this passes only if the key was written as false.
        assertFalse(prefs.getBoolean("is_sending_sms", true));
        // Five silent minutes show the repeat is gone, not merely delayed.
        clock.advanceTimeBy(5, TimeUnit.MINUTES);
        TestBackend.waitUntil(() -> true);
        assertEquals(3, SentSms.SENT.size());
    }

    /** Settings' "stop sending" with the password typed into its dialog. */
    private void submitPassword(String password) {
        // Must run while Settings is the current destination, or the cast fails.
        SettingsFragment settings = (SettingsFragment) current();
        assertEquals(View.VISIBLE, settings.stop_sending_bt.getVisibility());
        settings.stop_sending_bt.performClick();
        TestBackend.waitUntil(() -> true);
        // The dialog is an AlertDialog whose appcompat custom frame holds the password field as
        // its first child.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SubmitPasswordDialogFragment")).getDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.waitUntil(() -> true);
    }

    private Fragment current() {
        // The NavHostFragment in the container keeps the shown tab screen as its child manager's
        // primary navigation fragment.
        return ((NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.container))
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private HomeFragment home() {
        return (HomeFragment) current();
    }

    private static MedicalEmergencyEntity medical(String name, String number) {
        MedicalEmergencyEntity entity = new MedicalEmergencyEntity();
        entity.setContact_name(name);
        entity.setContact_number(number);
        return entity;
    }

    private static OtherEmergencyEntity other(String name, String number) {
        OtherEmergencyEntity entity = new OtherEmergencyEntity();
        entity.setContact_name(name);
        entity.setContact_number(number);
        return entity;
    }

    /** ShadowSmsManager that keeps every text sent in parts, not only the last. */
    @Implements(SmsManager.class)
    public static class SentSms extends ShadowSmsManager {

        /**
         * Static, so every instance and thread adds to one list; copy-on-write lets the test
         * iterate while a sending thread may still add.
         */
        static final List<Sms> SENT = new CopyOnWriteArrayList<>();

        static class Sms {
            final String to, text;
            final List<String> parts;

            Sms(String to, List<String> parts) {
                this.to = to;
                // The parts joined with nothing between them form the full message that the text
                // checks compare against.
                this.text = String.join("", parts);
                this.parts = parts;
            }
        }

        @Implementation
        @Override
        protected void sendMultipartTextMessage(String to, String scAddress, ArrayList<String> parts,
                                                ArrayList<PendingIntent> sent, ArrayList<PendingIntent> delivered) {
            // super keeps the base shadow's last-message record; only multipart sends are
            // recorded, since single-part sends are not overridden.
            super.sendMultipartTextMessage(to, scAddress, parts, sent, delivered);
            SENT.add(new Sms(to, parts));
        }
    }
}
