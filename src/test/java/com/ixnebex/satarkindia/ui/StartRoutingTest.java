/*
 * Checks where the splash screen sends a user in each of four states. No account leads to the
 * register fragment, and signed up but not logged in leads to login. "has_loggedin" without "hl"
 * leads to AddLovedOnesActivity, and both flags together lead to MainActivity. Each test launches
 * the splash and follows it to the activity it opened.
 */
package com.ixnebex.satarkindia.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import androidx.navigation.Navigation;

import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.TestBackend;
import com.ixnebex.satarkindia.ui.main.AddLovedOnesActivity;
import com.ixnebex.satarkindia.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartRoutingTest {

    @Test
    public void newUserLandsOnRegister() {
        // No signup and no flags, so the auth screen's starting destination must be register.
        assertEquals(R.id.registerFragment, authDestination(launch()));
    }

    @Test
    public void registeredUserLandsOnLogin() throws Exception {
        TestBackend.signedUp("9811111111", "Asha", "female");
        assertEquals(R.id.loginFragment, authDestination(launch()));
    }

    @Test
    public void loggedInUserWithoutLovedOnesLandsOnAddLovedOnes() throws Exception {
        TestBackend.signedUp("9822222222", "Ravi", "male");
        prefs().edit().putBoolean("has_loggedin", true).commit();
        // Without "hl" a logged-in user is sent to add loved ones before reaching the main screen.
        assertEquals(AddLovedOnesActivity.class, launch().getClass());
    }

    @Test
    public void loggedInUserWithLovedOnesLandsOnMain() throws Exception {
        TestBackend.signedUp("9833333333", "Meena", "female");
        prefs().edit().putBoolean("has_loggedin", true).putBoolean("hl", true).commit();
        assertEquals(MainActivity.class, launch().getClass());
    }

    private static Activity launch() {
        return TestBackend.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /**
     * Reads the destination from the nav controller hosted in R.id.container, so the check is on
     * the fragment shown and not just the activity.
     */
    private static int authDestination(Activity auth) {
        return Navigation.findNavController(auth, R.id.container).getCurrentDestination().getId();
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("satark_india_prefs", Context.MODE_PRIVATE);
    }
}
