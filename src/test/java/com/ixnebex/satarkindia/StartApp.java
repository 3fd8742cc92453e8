/*
 * Launches the app in Robolectric against the stub server, in a saved state chosen by the "state"
 * system property, with "new" as the default. It first seeds the stub server and the shared
 * preferences, then starts SplashActivity and follows the activities it opens in turn. It prints
 * the final screen's class name and every visible text, then draws that screen into a PNG file.
 */
package com.ixnebex.satarkindia;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.ixnebex.satarkindia.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would, with Robolectric as the phone: the stub server up, the saved
 * state chosen by -Dstate (new, registered, logged_in, loved_ones), then SplashActivity. Prints
 * the screen the user lands on and writes it to target/screen.png. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Reading SERVER triggers TestBackend's static start, which points the app's URLs at the
        // stub server before any activity exists.
        System.out.println("Stub server on port " + TestBackend.SERVER.port());
        String state = System.getProperty("state", "new");
        // Every state except "new" registers the user on the server and saves the signup
        // preferences.
        if (!state.equals("new")) {
            TestBackend.signedUp("9876543210", "Asha", "female");
        }
        // For example, "registered" leaves both flags false, "logged_in" sets only has_loggedin,
        // and "loved_ones" sets both. commit writes these synchronously, so they are in place
        // before the splash screen reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("satark_india_prefs", Context.MODE_PRIVATE).edit()
                .putBoolean("has_loggedin", state.equals("logged_in") || state.equals("loved_ones"))
                .putBoolean("hl", state.equals("loved_ones"))
                .commit();

        // follow starts each activity the app asked for, one after another, so screen is the last
        // activity opened.
        Activity screen = TestBackend.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // With a condition that is already true, this only idles the main looper once to run the
        // pending work.
        TestBackend.waitUntil(() -> true);
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(root);
        // The bitmap takes the laid-out size of the decor view, so the picture matches what was
        // drawn on screen.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }

    /**
     * Walks the view tree depth first, printing texts in layout order; an invisible or gone view
     * is skipped along with all its children.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead, so blank inputs still show what they are
            // for.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
