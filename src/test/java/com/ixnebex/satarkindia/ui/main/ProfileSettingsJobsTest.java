/*
 * Drives the logged-in main screen under Robolectric through its profile and settings tabs, and
 * checks the outcome in shared preferences, toasts, dialog fragments and the test server. Each
 * test signs a number up with TestBackend, starts MainActivity logged in, and reaches the tab's
 * fragment through open(). Dialog input goes through type(), which finds a dialog fragment by tag
 * and fills its EditText fields in view-tree order via collect(). Dialog buttons are then pressed
 * with MainScreenJobsTest.click. The prefs field opens the same preferences file the app's keys
 * live in, so the assertions read the app's saved values directly.
 */
package com.ixnebex.satarkindia.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.TestBackend;
import com.ixnebex.satarkindia.database.entity.TrackingSessionFollowerEntity;
import com.ixnebex.satarkindia.database.entity.TrackingSessionFollowingEntity;
import com.ixnebex.satarkindia.database.entity.TrackingSessionMasterEntity;
import com.ixnebex.satarkindia.ui.auth.AuthActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The profile screen and the settings screen with the emergency password. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The file name must match the one the app uses; under any other name the file would be empty
     * and every prefs assertion below would see only defaults.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("satark_india_prefs", Context.MODE_PRIVATE);

    @Test
    public void profileShowsSavesToTheServerAndLogsOut() throws Exception {
        TestBackend.signedUp("9800000021", "Asha", "women");
        MainActivity main = (MainActivity) TestBackend.startLoggedIn();
        // The test waits until the age key exists in preferences before it opens the profile tab,
        // so the field checks below run after that data is stored.
        TestBackend.waitUntil(() -> prefs.contains("sharedPreferenceAge"));
        ProfileFragment profile = (ProfileFragment) open(main, main.profile_iv);
        assertEquals("Asha", profile.name_et.getText().toString());
        assertEquals("9800000021", profile.number_et.getText().toString());
        assertEquals("women", profile.gender);

        profile.name_et.setText("Asha Rao");
        profile.mail_et.setText("asha@example.com");
        profile.age_et.setText("29");
        profile.men_bt.performClick();
        profile.save_bt.performClick();
        // Saving is asynchronous. The server and prefs checks are only meaningful once the "Saved"
        // toast shows the save finished.
        TestBackend.waitUntil(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject server = TestBackend.userDetails("9800000021");
        // Joining the four values with "|" lets a single assertion report every field at once on a
        // mismatch. The same edit must then appear both on the server and in local prefs.
        assertEquals("Asha Rao|asha@example.com|29|men", server.getString("name") + "|" + server.getString("email_id")
                + "|" + server.getString("age") + "|" + server.getString("gender"));
        assertEquals("Asha Rao|asha@example.com|29|men", prefs.getString("sharedPreferenceUserName", "") + "|"
                + prefs.getString("sharedPreferenceEmailId", "") + "|" + prefs.getString("sharedPreferenceAge", "") + "|"
                + prefs.getString("sharedPreferenceGender", ""));

        profile.mobileInfo_iv.performClick();
        // Showing a dialog fragment is a posted transaction, so the main looper is run before the
        // fragment is looked up by tag.
        ShadowLooper.idleMainLooper();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("CanNotChangeMobileNumberDialogFragment"));

        // One empty row goes into each of the three tables, so the emptiness checked after logout
        // shows that logout cleared them, not that they were already empty.
        profile.followingDao.insertIntoFollowingTable(new TrackingSessionFollowingEntity());
        profile.followerDao.insertIntoFollowerTable(new TrackingSessionFollowerEntity());
        profile.masterDao.insertIntoMasterTable(new TrackingSessionMasterEntity());
        profile.logout_iv.performClick();
        assertTrue(profile.followingDao.getAllDataFromFollowingTable().isEmpty());
        assertTrue(profile.followerDao.getAllDataFromFollowerTable().isEmpty());
        assertTrue(profile.masterDao.getAllDataFromMasterTable().isEmpty());
        // The defaults (true, null) are chosen so that a missing key fails. Logout must write
        // has_loggedin false and an auth_id of a single space, open AuthActivity and finish
        // MainActivity.
        assertFalse(prefs.getBoolean("has_loggedin", true));
        assertEquals(" ", prefs.getString("auth_id", null));
        assertEquals(AuthActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void profileRefusesEachMistakeWithItsMessageAndSendsNothing() throws Exception {
        // The empty gender keeps the "Please select gender" step failing until men_bt is clicked
        // further down.
        TestBackend.signedUp("9800000022", "Ravi", "");
        MainActivity main = (MainActivity) TestBackend.startLoggedIn();
        ProfileFragment profile = (ProfileFragment) open(main, main.profile_iv);
        // Each step fixes the previous mistake and adds the next one, so the checks run in this
        // order: name, email, gender, age, "+91" prefix. A message can only be reached once every
        // earlier check passes.
        profile.name_et.setText("");
        profile.mail_et.setText("ravi@example.com");
        profile.age_et.setText("31");
        refused(profile, "Please enter name");
        profile.name_et.setText("Ravi Kumar");
        profile.mail_et.setText("ravi@example");
        refused(profile, "Please enter a valid email");
        profile.mail_et.setText("ravi@example.com");
        refused(profile, "Please select gender");
        profile.men_bt.performClick();
        profile.age_et.setText("");
        refused(profile, "Please enter age");
        profile.age_et.setText("31");
        profile.number_et.setText("+919800000022");
        refused(profile, "Please dont use +91");
        // The server still holds the signed-up name, so none of the five refused saves reached the
        // server.
        assertEquals("Ravi", TestBackend.userDetails("9800000022").getString("name"));
    }

    @Test
    public void settingsSetsForgetsResetsThePasswordAndSharesTheApp() throws Exception {
        TestBackend.signedUp("9800000023", "Meena", "women");
        MainActivity main = (MainActivity) TestBackend.startLoggedIn();
        SettingsFragment settings = (SettingsFragment) open(main, main.settings_iv);
        // Before a password is set, the stop button is hidden.
        assertEquals(View.GONE, settings.stop_sending_bt.getVisibility());

        // Yes opens the password dialog. "1234" is stored under "oep", a success dialog is shown
        // and the stop button appears.
        settings.yes_bt.performClick();
        type(main, "PasswordDialogFragment", "1234");
        MainScreenJobsTest.click(main, "PasswordDialogFragment", DialogInterface.BUTTON_POSITIVE);
        assertEquals("1234", prefs.getString("oep", null));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("PasswordSetSuccessfullyDialogFragment"));
        assertEquals(View.VISIBLE, settings.stop_sending_bt.getVisibility());

        // No turns the feature off. It writes "NA" over the password, shows a toast and hides the
        // stop button again.
        settings.no_bt.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("NA", prefs.getString("oep", null));
        assertEquals("Feature Disabled", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, settings.stop_sending_bt.getVisibility());

        // The password is set directly through the fragment's callback, without the dialog.
        // is_sending_sms is set to true before the stop button is tapped.
        settings.onPasswordSaveClick("1234");
        prefs.edit().putBoolean("is_sending_sms", true).commit();
        settings.stop_sending_bt.performClick();
        // "4321" differs from the stored "1234", so submitting it must bring up the
        // incorrect-password dialog.
        type(main, "SubmitPasswordDialogFragment", "4321");
        MainScreenJobsTest.click(main, "SubmitPasswordDialogFragment", DialogInterface.BUTTON_POSITIVE);
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("IncorrectPasswordDialogFragment"));

        settings.stop_sending_bt.performClick();
        // The neutral button of the submit dialog leads to the forgot-password dialog. A
        // registered number gets a new four-digit password in "oep"; the assertion message shows
        // the actual value if the check fails.
        MainScreenJobsTest.click(main, "SubmitPasswordDialogFragment", DialogInterface.BUTTON_NEUTRAL);
        type(main, "ForgotPasswordDialogFragment", "9800000023");
        MainScreenJobsTest.click(main, "ForgotPasswordDialogFragment", DialogInterface.BUTTON_POSITIVE);
        TestBackend.waitUntil(() -> "Temporary Password Sent".equals(ShadowToast.getTextOfLatestToast()));
        String temporary = prefs.getString("oep", null);
        assertTrue(temporary, temporary.matches("\\d{4}"));
        // A number the server doesn't know: its answer is shown and the spinner stops.
        settings.stop_sending_bt.performClick();
        // The positive click on the forgot-password dialog must not change the stored temporary
        // password.
        MainScreenJobsTest.click(main, "SubmitPasswordDialogFragment", DialogInterface.BUTTON_NEUTRAL);
        type(main, "ForgotPasswordDialogFragment", "9800000099");
        MainScreenJobsTest.click(main, "ForgotPasswordDialogFragment", DialogInterface.BUTTON_POSITIVE);
        TestBackend.waitUntil(() -> "User not registered".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, settings.progressBar.getVisibility());
        assertEquals(temporary, prefs.getString("oep", null));

        settings.stop_sending_bt.performClick();
        MainScreenJobsTest.click(main, "SubmitPasswordDialogFragment", DialogInterface.BUTTON_NEGATIVE);
        // The reset dialog's fields are typed in order: old password, then new. "0000" plus the
        // four-digit temporary is eight digits, so it never equals the stored value and the reset
        // is refused. Typing the temporary itself succeeds and stores "5678".
        type(main, "ResetPasswordDialogFragment", "0000" + temporary, "5678");
        MainScreenJobsTest.click(main, "ResetPasswordDialogFragment", DialogInterface.BUTTON_POSITIVE);
        assertEquals(temporary, prefs.getString("oep", null));
        settings.stop_sending_bt.performClick();
        MainScreenJobsTest.click(main, "SubmitPasswordDialogFragment", DialogInterface.BUTTON_NEGATIVE);
        type(main, "ResetPasswordDialogFragment", temporary, "5678");
        MainScreenJobsTest.click(main, "ResetPasswordDialogFragment", DialogInterface.BUTTON_POSITIVE);
        assertEquals("5678", prefs.getString("oep", null));

        settings.share_app_bt.performClick();
        // Sharing the app starts a chooser, not a specific app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
    }

    /** Taps a bottom tab and returns the screen it shows. */
    private static Fragment open(MainActivity main, View tab) {
        tab.performClick();
        // Running the looper completes the navigation to the tapped tab. The container holds the
        // nav host, and the primary navigation fragment of its child manager is the current
        // screen.
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void refused(ProfileFragment profile, String message) {
        // A refused save must show the message as the latest toast and leave progressBar4
        // invisible.
        profile.save_bt.performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, profile.progressBar4.getVisibility());
    }

    /** Types the texts into the dialog's fields, in order. */
    private static void type(MainActivity main, String tag, String... texts) {
        // The looper runs first so the dialog opened by the previous click has been added and can
        // be found by tag.
        ShadowLooper.idleMainLooper();
        // Starting from the window's decor view covers every field in the dialog, including those
        // outside its content layout.
        View root = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
        java.util.List<EditText> fields = new java.util.ArrayList<>();
        collect(root, fields);
        // texts[i] goes into the i-th field found. Fewer texts than fields leave the rest
        // untouched; more texts than fields throw IndexOutOfBoundsException.
        for (int i = 0; i < texts.length; i++) {
            fields.get(i).setText(texts[i]);
        }
    }

    /**
     * The walk is depth-first with children in index order and does not look inside an EditText,
     * so the list keeps the on-screen tree order that type() relies on.
     */
    private static void collect(View view, java.util.List<EditText> fields) {
        if (view instanceof EditText) {
            fields.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }
}
