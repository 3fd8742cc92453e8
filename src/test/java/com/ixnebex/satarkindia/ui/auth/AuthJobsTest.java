/*
 * Every test starts from the splash screen, follows it into AuthActivity, and drives fields and
 * buttons by view id. It then waits on TestBackend until the stub server's answer has changed the
 * screen. setUp copies System.out into a buffer so otpFor can pull the code the server prints. It
 * also swaps RxJava's computation scheduler for a TestScheduler so the OTP countdown moves only
 * when a test advances it. It sets "pa" so the permission dialog stays away except in the test
 * that clears it, and tearDown undoes both swaps.
 */
package com.ixnebex.satarkindia.ui.auth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.TestBackend;
import com.ixnebex.satarkindia.ui.SplashActivity;
import com.ixnebex.satarkindia.ui.main.AddLovedOnesActivity;
import com.ixnebex.satarkindia.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs from the launcher: sign up, log in, the OTP countdown, no network and the
 * first-start permissions, against the stub server. The OTP is read where the server texts it.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest {

    /**
     * Everything printed during one test builds up here, and otpFor scans the whole of it; a new
     * test instance starts with an empty buffer.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final TestScheduler clock = new TestScheduler();
    /**
     * The real stdout, kept so output can still be echoed to it and restored after the test.
     */
    private PrintStream console;

    @Before
    public void setUp() {
        console = System.out;
        // Each byte goes both into the buffer and to the real console, so server output still
        // shows in test logs; autoflush is on.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                printed.write(b);
                console.write(b);
            }
        }, true));
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // With "pa" set the first-start permission dialog doesn't appear, so it can't block the
        // other flows.
        prefs().edit().putBoolean("pa", true).commit();
    }

    @After
    public void tearDown() {
        System.setOut(console);
        // Restores the real RxJava schedulers after stdout is put back.
        RxJavaPlugins.reset();
    }

    @Test
    public void newUserSignsUpAndLandsOnAddLovedOnes() {
        AuthActivity auth = launch();
        // A number with no account means the splash lands on the register screen.
        assertTrue(screen(auth) instanceof RegisterFragment);
        type(auth, R.id.name_et, "Ravi");
        type(auth, R.id.number_et, "9000000001");
        // A gender must be picked before register; the test then waits for the server's reply to
        // move it to the OTP screen.
        auth.findViewById(R.id.men_bt).performClick();
        auth.findViewById(R.id.register_bt).performClick();
        TestBackend.waitUntil(() -> screen(auth) instanceof OTPFragment);
        submitOtp(auth, otpFor("9000000001"));
        assertTrue(TestBackend.follow(auth) instanceof AddLovedOnesActivity);
        // A successful OTP stores "has_loggedin", and without "hl" the user goes on to add loved
        // ones.
        assertTrue(prefs().getBoolean("has_loggedin", false));
    }

    @Test
    public void signUpRefusesMissingFieldsAndRegisteredNumbers() throws Exception {
        TestBackend.signedUp("9000000002", "Asha", "women");
        AuthActivity auth = launch();
        // This user is registered, so the launch lands on login, and register_tv switches over;
        // idling lets that navigation finish.
        auth.findViewById(R.id.register_tv).performClick();
        ShadowLooper.idleMainLooper();
        // Fields are checked in the order name, number, gender, and each toast appears only once
        // the fields before it are filled.
        auth.findViewById(R.id.register_bt).performClick();
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.name_et, "Asha");
        auth.findViewById(R.id.register_bt).performClick();
        assertEquals("Please Enter Number", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.number_et, "9000000002");
        auth.findViewById(R.id.register_bt).performClick();
        assertEquals("Please Select Gender", ShadowToast.getTextOfLatestToast());
        auth.findViewById(R.id.women_bt).performClick();
        auth.findViewById(R.id.register_bt).performClick();
        // The server's check finds the number registered and shows a dialog, and its OK moves the
        // user to login.
        TestBackend.waitUntil(() -> dialog(auth, "AlreadyRegisteredDialogFragment") != null);
        okay(dialog(auth, "AlreadyRegisteredDialogFragment"));
        assertTrue(screen(auth) instanceof LoginFragment);
    }

    @Test
    public void aFailedRegistrationCheckLeavesRegisterUsable() {
        // The stub server's address is rebuilt from its port so the finally block can restore it
        // after the unreachable one is tried.
        String api = "http://127.0.0.1:" + TestBackend.SERVER.port() + "/api/";
        System.setProperty("satarkindia.api_url", "http://127.0.0.1:1/api/"); // nothing answers there
        try {
            // The launch comes after the property change, so this run of the app sees the
            // unreachable address.
            AuthActivity auth = launch();
            type(auth, R.id.name_et, "Ravi");
            type(auth, R.id.number_et, "9000000007");
            auth.findViewById(R.id.men_bt).performClick();
            auth.findViewById(R.id.register_bt).performClick();
            TestBackend.waitUntil(() -> "Sorry, your network seems to be having slow response. Please try again..!!".equals(ShadowToast.getTextOfLatestToast()));
            // After the failed check the register button is enabled again so the user can retry.
            assertTrue(auth.findViewById(R.id.register_bt).isEnabled());
        } finally {
            System.setProperty("satarkindia.api_url", api);
        }
    }

    @Test
    public void registeredUserLogsInAndLandsOnMain() throws Exception {
        TestBackend.signedUp("9000000003", "Asha", "women");
        // With "hl" set, a successful login skips add-loved-ones and goes to the main screen.
        prefs().edit().putBoolean("hl", true).commit();
        AuthActivity auth = launch();
        logInToOtp(auth, "9000000003");
        submitOtp(auth, otpFor("9000000003"));
        assertTrue(TestBackend.follow(auth) instanceof MainActivity);
    }

    @Test
    public void logInRefusesShortUnknownNumbersAndWrongOtp() throws Exception {
        TestBackend.signedUp("9000000004", "Asha", "women");
        AuthActivity auth = launch();
        type(auth, R.id.number_et, "90000");
        auth.findViewById(R.id.login_bt).performClick();
        // Five digits are refused locally with a toast, before any call to the server.
        assertEquals("Number should not be less than 10 digits", ShadowToast.getTextOfLatestToast());
        type(auth, R.id.number_et, "9000000099");
        auth.findViewById(R.id.login_bt).performClick();
        // A ten-digit number the server doesn't know brings up this dialog, and its OK moves the
        // user to register.
        TestBackend.waitUntil(() -> dialog(auth, "NotRegisteredDialogFragment") != null);
        okay(dialog(auth, "NotRegisteredDialogFragment"));
        assertTrue(screen(auth) instanceof RegisterFragment);
        auth.findViewById(R.id.member_login_tv).performClick();
        ShadowLooper.idleMainLooper();
        logInToOtp(auth, "9000000004");
        // A leading "9" makes the code one digit longer so it can't match; the invalid-details
        // dialog shows and the OTP screen stays.
        type(auth, R.id.otp_et, "9" + otpFor("9000000004"));
        auth.findViewById(R.id.submit_bt).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(dialog(auth, "InvalidDetailsDialogFragment"));
        assertTrue(screen(auth) instanceof OTPFragment);
    }

    @Test
    public void resendWaitsForTheCountdownThenSendsAnOtpThatWorks() throws Exception {
        TestBackend.signedUp("9000000005", "Asha", "women");
        AuthActivity auth = launch();
        logInToOtp(auth, "9000000005");
        // 59 seconds in, the timer reads 00:01, so the countdown lasts 60 seconds; resend is
        // refused with a toast and no timeout dialog yet.
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        assertEquals("00:01 Time Left", ((TextView) auth.findViewById(R.id.timer_tv)).getText().toString());
        auth.findViewById(R.id.resend_tv).performClick();
        assertEquals("Please wait for the timer to finish", ShadowToast.getTextOfLatestToast());
        assertNull(dialog(auth, "TimeoutDialogFragment"));
        // The last second ends the countdown and shows the timeout dialog. After its OK, resend
        // issues a new code, and otpFor picks it because it takes the latest match.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        okay(dialog(auth, "TimeoutDialogFragment"));
        auth.findViewById(R.id.resend_tv).performClick();
        TestBackend.waitUntil(() -> auth.findViewById(R.id.otp_et).getVisibility() == View.VISIBLE);
        submitOtp(auth, otpFor("9000000005"));
        assertTrue(TestBackend.follow(auth) instanceof AddLovedOnesActivity);
    }

    @Test
    public void noNetworkShowsNoInternetInsteadOfACall() {
        AuthActivity auth = launch();
        // A null active network counts as offline. Register then shows the no-internet dialog and
        // its progress bar stays invisible, so no call was started.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        type(auth, R.id.name_et, "Ravi");
        type(auth, R.id.number_et, "9000000006");
        auth.findViewById(R.id.men_bt).performClick();
        auth.findViewById(R.id.register_bt).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, auth.findViewById(R.id.progressBar3).getVisibility());
        okay(dialog(auth, "NoInternetDialogFragment"));
        // Switching to login leaves no stale dialog behind, and login offline shows the same
        // dialog with its own progress bar hidden.
        auth.findViewById(R.id.member_login_tv).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(dialog(auth, "NoInternetDialogFragment"));
        type(auth, R.id.number_et, "9000000006");
        auth.findViewById(R.id.login_bt).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, auth.findViewById(R.id.progressBar).getVisibility());
        assertNotNull(dialog(auth, "NoInternetDialogFragment"));
    }

    @Test
    public void permissionDialogAsksOnceThenNotAgain() {
        // Without "pa" the dialog shows on first start, and its OK requests the permissions with
        // request code 10001.
        prefs().edit().remove("pa").commit();
        AuthActivity auth = launch();
        okay(dialog(auth, "PermissionDialogFragment"));
        ShadowActivity.PermissionsRequest request = shadowOf(auth).getLastRequestedPermission();
        assertEquals(10001, request.requestCode);
        // This entry is removed from the started-activity queue so it doesn't sit ahead of what
        // the relaunch below starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the system's permission screen
        // Every permission is answered as denied, yet the relaunch shows no dialog, so the app
        // records asking once whatever the answer.
        int[] denied = new int[request.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        auth.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, denied);
        assertNull(dialog(launch(), "PermissionDialogFragment"));
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("satark_india_prefs", Context.MODE_PRIVATE);
    }

    private static AuthActivity launch() {
        // Casting to AuthActivity throws if the splash routes elsewhere; idling the looper lets
        // the auth screen's fragments settle.
        AuthActivity auth = (AuthActivity) TestBackend.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        ShadowLooper.idleMainLooper();
        return auth;
    }

    private static Fragment screen(AuthActivity auth) {
        // The nav host lives in R.id.container, and its primary navigation fragment is the
        // destination currently shown.
        return auth.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static DialogFragment dialog(AuthActivity auth, String tag) {
        // Looks a dialog up by its tag; null means it isn't showing.
        return (DialogFragment) auth.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Presses the dialog's positive button, then idles the looper so the navigation or request it
     * triggers has run.
     */
    private static void okay(DialogFragment dialog) {
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void type(AuthActivity auth, int id, String text) {
        ((TextView) auth.findViewById(id)).setText(text);
    }

    private static void logInToOtp(AuthActivity auth, String number) {
        type(auth, R.id.number_et, number);
        auth.findViewById(R.id.login_bt).performClick();
        // Waits for the server's reply to move the user on to the OTP screen.
        TestBackend.waitUntil(() -> screen(auth) instanceof OTPFragment);
    }

    private static void submitOtp(AuthActivity auth, String otp) {
        type(auth, R.id.otp_et, otp);
        auth.findViewById(R.id.submit_bt).performClick();
        // The auth activity finishes once the OTP is accepted and it hands off to the next screen,
        // so finishing marks success.
        TestBackend.waitUntil(auth::isFinishing);
    }

    /** The last OTP the server texted to the number, as the user reads it. */
    private String otpFor(String number) {
        // The number is placed into the pattern unescaped, which works because it is all digits,
        // and group 1 captures the code.
        Matcher matcher = Pattern.compile("OTP for " + number + ": (\\d+)").matcher(printed.toString());
        String otp = null;
        // Looping keeps the last match, so after a resend the newest code wins; it stays null if
        // nothing was printed for the number.
        while (matcher.find()) {
            otp = matcher.group(1);
        }
        return otp;
    }
}
