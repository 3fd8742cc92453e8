/*
 * Checks MainActivity against the test backend. Each resume reloads the profile into preferences,
 * and a bad session or a newer server version raises dialogs. The bottom tabs switch destinations
 * and icons, and the share-location icon runs a notice, a permission prompt and a confirmation
 * before opening TrackMeActivity. Each test signs a user up, starts logged in, then clicks and
 * idles the main looper. Dialogs are found by fragment tag through click, or by message text
 * through dialogSaying.
 */
package com.ixnebex.satarkindia.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.TestBackend;
import com.ixnebex.satarkindia.database.entity.TrackingSessionFollowerEntity;
import com.ixnebex.satarkindia.ui.auth.AuthActivity;
import com.ixnebex.satarkindia.ui.track.TrackMeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** What the main screen does on every resume, its tabs and its share-location icon. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("satark_india_prefs", Context.MODE_PRIVATE);

    @Test
    public void resumeRefreshesTheStoredProfileAndTheTabsSwitchScreensAndIcons() throws Exception {
        TestBackend.signedUp("9800000031", "Asha", "women");
        // A stale name; the wait below passes only once it has been replaced by the name the
        // server holds.
        prefs.edit().putString("sharedPreferenceUserName", "Old name").commit();
        MainActivity main = (MainActivity) TestBackend.startLoggedIn();
        TestBackend.waitUntil(() -> prefs.getString("sharedPreferenceUserName", "").equals("Asha"));
        assertEquals(View.INVISIBLE, main.findViewById(R.id.progressBar6).getVisibility());
        // With a null default, this passes only if the key was written, here as an empty string.
        assertEquals("", prefs.getString("sharedPreferenceEmailId", null));

        ImageView[] tabs = {main.home_iv, main.contacts_iv, main.profile_iv, main.settings_iv};
        int[] screens = {R.id.homeFragment, R.id.contactsFragment, R.id.profileFragment, R.id.settingsFragment};
        int[] selected = {R.drawable.home_tab_sel, R.drawable.contact_sel, R.drawable.profile_tab_sel, R.drawable.settings_tab_sel};
        int[] unselected = {R.drawable.home_tab, R.drawable.contacts_tab, R.drawable.profile_tab, R.drawable.settings_tab};
        // If the screen opens on Home, these twelve clicks cover each ordered pair of two
        // different tabs exactly once, such as Home to Contacts, then Contacts to Profile.
        for (int tab : new int[]{1, 2, 3, 0, 2, 1, 3, 2, 0, 3, 1, 0}) {
            tabs[tab].performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(screens[tab], main.navController.getCurrentDestination().getId());
            // Exactly the clicked tab shows its selected drawable, and the other three show their
            // plain ones.
            for (int i = 0; i < 4; i++) {
                assertEquals(i == tab ? selected[i] : unselected[i], shadowOf(tabs[i].getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void expiredSessionReturnsToLoginAndNewerVersionAsksForUpdate() throws Exception {
        TestBackend.signedUp("9800000032", "Ravi", "men");
        // A session id the server does not know, so the app reports the session as expired.
        prefs.edit().putString("auth_id", "a-session-the-server-never-issued").commit();
        // Runs the server at a newer version than the app; the finally block restores the older
        // one so later tests do not see the update dialog.
        TestBackend.SERVER.setAppVersion("android", "1.16.01.21", true);
        MainActivity main;
        try {
            main = (MainActivity) TestBackend.startLoggedIn();
            // Both dialogs can be open at once, so the wait holds until each is showing.
            TestBackend.waitUntil(() -> dialogSaying("Your session has expired. Please login again.") != null
                    && dialogSaying("Please update the app from Playstore") != null);
        } finally {
            TestBackend.SERVER.setAppVersion("android", "1.15.08.20", false);
        }

        dialogSaying("Please update the app from Playstore").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ixnebex.satarkindia", store.getDataString());
        // Accepting the update opens this package's store page with ACTION_VIEW and finishes the
        // main screen.
        assertTrue(main.isFinishing());

        dialogSaying("Your session has expired. Please login again.").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), login.getComponent().getClassName());
        // The login intent carries hasRegistered; the checks after it show that has_loggedin is
        // cleared and that auth_id and the mobile number are overwritten with one space, not
        // removed.
        assertTrue(login.getBooleanExtra("hasRegistered", false));
        assertFalse(prefs.getBoolean("has_loggedin", true));
        assertEquals(" ", prefs.getString("auth_id", null));
        assertEquals(" ", prefs.getString("sharedPreferenceMobileNumber", null));
    }

    @Test
    public void shareLocationIconGoesThroughNoticeAndPermissionToTrackMe() throws Exception {
        TestBackend.signedUp("9800000033", "Meena", "women");
        MainActivity main = (MainActivity) TestBackend.startLoggedIn();

        main.share_location_iv.performClick();
        click(main, "ShareLocationNotifyDialogFragment", DialogInterface.BUTTON_POSITIVE);
        // Accepting the notice stores notify_user before the location permission dialog appears.
        assertTrue(prefs.getBoolean("notify_user", false));
        click(main, "DialogLocationPermission", DialogInterface.BUTTON_POSITIVE);
        assertEquals(250, shadowOf(main).getLastRequestedPermission().requestCode);
        // Drops any starts queued so far, so the next check sees only what the following clicks
        // start.
        shadowOf(app).clearNextStartedActivities();

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main.share_location_iv.performClick();
        click(main, "ShareLiveLocationDialogFragment", DialogInterface.BUTTON_POSITIVE);
        assertEquals(TrackMeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // With a follower row for this user's number, the icon skips the confirmation dialog and
        // opens TrackMeActivity directly.
        TrackingSessionFollowerEntity session = new TrackingSessionFollowerEntity();
        session.setUser_mobile_no("9800000033");
        session.setTracker_mobile_no("9800000034");
        main.followerDao.insertIntoFollowerTable(session);
        main.share_location_iv.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("ShareLiveLocationDialogFragment"));
        assertEquals(TrackMeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Clicks a button of the dialog fragment shown under the tag. */
    static void click(MainActivity main, String tag, int button) {
        // Idles first so a dialog fragment shown by the previous click is attached; assertNotNull
        // names the tag when it is missing.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static AlertDialog dialogSaying(String message) {
        // Scans every dialog shown so far and returns the first one still showing with exactly
        // this message, or null so callers can poll.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && text != null && text.getText().toString().equals(message)) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }
}
