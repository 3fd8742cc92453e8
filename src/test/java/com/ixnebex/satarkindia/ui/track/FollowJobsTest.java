/*
 * Plays several phones in one Robolectric process: TestBackend.usePhone chooses which number the
 * app acts as, LocationUpdateForegroundService uploads GPS fixes, and TrackMeActivity shows
 * followed users as map markers and list rows. device() points RxJava's computation scheduler at a
 * TestScheduler that moves only when tick() advances it, and io work runs at once on the calling
 * thread. As a result, uploads and refreshes happen only inside a tick, and clockBack() resets the
 * schedulers after each test. StreetGeocoder makes each shown address follow from its coordinates.
 * The helpers sign phones up, accept sharing directly through the app's Retrofit APIs, and read
 * map markers and RecyclerView rows once they are laid out.
 */
package com.ixnebex.satarkindia.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.TestBackend;
import com.ixnebex.satarkindia.adapter.TrackMeFollowingRVAdapter;
import com.ixnebex.satarkindia.di.AppModule;
import com.ixnebex.satarkindia.di.AppModule_ProvidesOkHttpClientFactory;
import com.ixnebex.satarkindia.di.AppModule_ProvidesRetrofitFactory;
import com.ixnebex.satarkindia.network.UpdateMSTUsersAPI;
import com.ixnebex.satarkindia.network.UpdateTrackingSessionsAPI;
import com.ixnebex.satarkindia.services.LocationUpdateForegroundService;
import com.ixnebex.satarkindia.ui.auth.AuthActivity;
import com.ixnebex.satarkindia.utils.Constants;
import com.ixnebex.satarkindia.utils.Utils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

/**
 * B follows A (and C) on the map, A stops sharing, and an expired session on
 * the tracking calls. The app's timers (RxJava intervals) run on a test clock moved by tick().
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FollowJobsTest.StreetGeocoder.class)
public class FollowJobsTest {

    /** The host has no geocoder data: every place gets a street named after its position. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "Street at " + lat + "," + lng);
            return Collections.singletonList(address);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Virtual time stays still until advanceTimeBy is called, so interval timers fire only on
     * tick().
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void device() {
        // Every test starts with these permissions granted; one test later denies READ_PHONE_STATE
        // on purpose.
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        // Every request for a computation scheduler gets this same clock, so all the app's
        // intervals share one virtual time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // Trampoline runs io work right away on the subscribing thread, so a network call started
        // by a tick finishes within that tick.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void clockBack() {
        // Without the reset, later test classes in the same JVM would keep the test clock and
        // never see their timers fire.
        RxJavaPlugins.reset();
    }

    @Test
    public void bFollowsAAndCAndTheSelectedOneLeadsTheMapAndTheMapsLink() throws Exception {
        String a = "7000000301", b = "7000000302", c = "7000000303";
        TestBackend.phone(b, "Bina", "women");
        TestBackend.phone(c, "Chitra", "women");
        TestBackend.phone(a, "Asha", "women");
        // A and C both share with B and are accepted, so B follows two users.
        shares(a, b);
        shares(c, b);
        // C's place is written straight into the master users table under C's session, with lat
        // 13.0, lng 80.0 and battery "50", so C has a place without running a second location
        // service.
        Map<String, Object> place = new HashMap<>();
        place.put("lat", 13.0);
        place.put("lng", 80.0);
        place.put("battery_level", "50");
        Map<String, Object> at = new HashMap<>();
        at.put("mobile_no", c);
        at.put("cols_to_be_updated", place);
        TestBackend.usePhone(c);
        api().create(UpdateMSTUsersAPI.class).makeAPICallToUpdateMasterUsers("application/json", session(), Utils.encodeToBase64String(c), at).execute();
        uploads(a, 12.5, 77.25);

        TestBackend.usePhone(b);
        TrackMeActivity screen = Robolectric.buildActivity(TrackMeActivity.class).setup().get();
        // Each evaluation of the condition first moves the clock by 5 seconds. The wait ends when
        // both markers stand at their places, written as Double strings such as "13.0,80.0".
        TestBackend.waitUntil(() -> tick(5) && marked(screen, a, "12.5,77.25") && marked(screen, c, "13.0,80.0"));
        RecyclerView strip = screen.findViewById(R.id.following_rv);
        assertEquals(2, strip.getAdapter().getItemCount());

        // A's row is found by A's index in user_list, and tapping its name makes A the selected
        // user.
        row(strip, screen.user_list.indexOf(a)).findViewById(R.id.name_tv).performClick();
        assertEquals(a, screen.name_following_tv.getText().toString());
        // The address text fills in only after a tick, from the geocoder, while the camera centres
        // on A.
        TestBackend.waitUntil(() -> tick(5) && screen.address_tv.getText().toString().equals("Street at 12.5,77.25"));
        assertEquals("12.5,77.25", where(TrackMeActivity.mMap.getCameraPosition().target));
        // Tapping the same user again leaves the camera on A.
        row(strip, screen.user_list.indexOf(a)).findViewById(R.id.name_tv).performClick();
        assertEquals("12.5,77.25", where(TrackMeActivity.mMap.getCameraPosition().target));
        screen.gmap_iv.performClick();
        // The maps link is built from the selected user's "lat,lng".
        assertEquals("http://www.google.com/maps/place/12.5,77.25", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aStopsSharingAndBothSidesAndTheUploadStop() throws Exception {
        String a = "7000000401", b = "7000000402";
        // A's location service has made its first upload at 12.5,77.25 and B follows A.
        LocationUpdateForegroundService upload = sharing(a, b);

        TestBackend.usePhone(b);
        TrackMeActivity follower = Robolectric.buildActivity(TrackMeActivity.class).setup().get();
        TestBackend.waitUntil(() -> tick(5) && marked(follower, a, "12.5,77.25"));
        // B's objects are kept before A's TrackMe opens in this process and overwrites the
        // screen's statics.
        Marker shown = follower.marker_array_totrack[0];
        GoogleMap followerMap = TrackMeActivity.mMap;
        TrackMeViewModel followerModel = TrackMeActivity.trackMeViewModel;
        TrackMeFollowingRVAdapter followerStrip = TrackMeActivity.trackMeFollowingRVAdapter;
        // While A is sharing, the upload service has not stopped itself.
        assertFalse(shadowOf(upload).isStoppedBySelf());

        TestBackend.usePhone(a);
        ActivityController<TrackMeActivity> sharer = Robolectric.buildActivity(TrackMeActivity.class).setup();
        RecyclerView followers = sharer.get().findViewById(R.id.follower_rv);
        // From A's side, the cancel icon on the first follower row is tapped and the confirmation
        // dialog's positive button is pressed.
        row(followers, 0).findViewById(R.id.cancel_session_iv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestBackend.waitUntil(() -> followers.getAdapter().getItemCount() == 0);
        sharer.pause().stop().destroy();

        // One process plays both phones: B's TrackMe, still open, takes back the screen's statics.
        TrackMeActivity.trackMeViewModel = followerModel;
        TrackMeActivity.trackMeFollowingRVAdapter = followerStrip;
        // After further ticks, all three effects must hold. A's upload service has stopped itself,
        // B's map no longer holds the marker it showed, and B's following list is empty.
        TestBackend.waitUntil(() -> tick(5) && shadowOf(upload).isStoppedBySelf() && !markers(followerMap).contains(shown)
                && ((RecyclerView) follower.findViewById(R.id.following_rv)).getAdapter().getItemCount() == 0);
    }

    @Test
    public void anExpiredSessionOnTheTrackingCallsGoesBackToLogin() throws Exception {
        TestBackend.phone("7000000501", "Bina", "women");
        // A session id of "expired" is stored, so both the upload service and TrackMe call the
        // server with it.
        prefs().edit().putString("auth_id", "expired").commit();
        LocationUpdateForegroundService upload = uploads("7000000501", 12.5, 77.25);
        TrackMeActivity screen = Robolectric.buildActivity(TrackMeActivity.class).setup().get();
        TestBackend.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The first dialog is kept, so the wait below can tell when a different one replaces it.
        AlertDialog sessions = (AlertDialog) ShadowDialog.getLatestDialog();
        TestBackend.waitUntil(() -> tick(5) && ShadowDialog.getLatestDialog() != sessions && shadowOf(upload).isStoppedBySelf());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("hasRegistered", false));
        assertTrue(screen.isFinishing());
        assertFalse(prefs().getBoolean("has_loggedin", true));
        assertEquals(" ", prefs().getString("auth_id", null));
        // Then the earlier dialog is answered. The screen that follows, through
        // TestBackend.follow, must show loginFragment in its container.
        sessions.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.loginFragment, Navigation.findNavController(TestBackend.follow(screen), R.id.container).getCurrentDestination().getId());
    }

    @Test
    public void aStoppedLocationServiceReadsNoMoreAndTheMapComesOnceItsPermissionsAreGranted() throws Exception {
        String a = "7000000601", b = "7000000602";
        LocationUpdateForegroundService upload = sharing(a, b);
        // Stopped from outside (by the system), the service no longer reads the location.
        upload.onDestroy();
        // The GPS fix moves and 10 virtual seconds pass. LAST_LAT staying at 12.5 shows that no
        // reading happened after onDestroy.
        gpsAt(13.5, 78.25);
        tick(10);
        assertEquals(12.5, Constants.LAST_LAT, 0);

        // B opens the map without all its permissions, picks A before and after A's place arrives.
        TestBackend.usePhone(b);
        // The static map is cleared so a map left over from an earlier test cannot pass the checks
        // below.
        TrackMeActivity.mMap = null;
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        TrackMeActivity screen = Robolectric.buildActivity(TrackMeActivity.class).setup().get();
        RecyclerView strip = screen.findViewById(R.id.following_rv);
        row(strip, 0).findViewById(R.id.name_tv).performClick();
        TestBackend.waitUntil(() -> tick(5) && screen.address_tv.getText().toString().equals("Street at 12.5,77.25"));
        row(strip, 0).findViewById(R.id.name_tv).performClick();
        // Without READ_PHONE_STATE the map is never created, even though A's address was shown.
        assertNull(TrackMeActivity.mMap);

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The screen's permission callback is called directly with a grant. After that the map is
        // created and A's marker appears.
        screen.onRequestPermissionsResult(2001, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        TestBackend.waitUntil(() -> tick(5) && marked(screen, a, "12.5,77.25"));
    }

    /** Moves the app's timers on by some seconds and runs what they posted; true, for use in conditions. */
    private boolean tick(int seconds) {
        // Each call moves virtual time and then runs what the timers posted to the main thread.
        // Returning true lets a call sit at the front of an && chain in a wait condition, moving
        // time at each poll.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        return true;
    }

    /** The sharer's phone asks to share with the tracker, and the tracker's phone accepts, as TrackMe's calls do. */
    private static void shares(String sharer, String tracker) throws Exception {
        // The request itself comes from TestBackend.asks. The acceptance is then sent as the
        // tracker: tracker_accepted_status is set to "1" under the tracker's session, with the
        // tracker's number Base64-encoded. execute() runs the call synchronously.
        TestBackend.asks(sharer, tracker);
        TestBackend.usePhone(tracker);
        Map<String, Object> accept = new HashMap<>();
        accept.put("user_mobile_no", sharer);
        accept.put("tracker_mobile_no", tracker);
        accept.put("cols_to_be_updated", Collections.singletonMap("tracker_accepted_status", "1"));
        api().create(UpdateTrackingSessionsAPI.class).makeAPICallUpdateTrackingSession("application/json", session(), Utils.encodeToBase64String(tracker), accept).execute();
    }

    /** A shares with B, both signed up, and A's location service has sent its first place. */
    private LocationUpdateForegroundService sharing(String a, String b) throws Exception {
        TestBackend.phone(b, "Bina", "women");
        TestBackend.phone(a, "Asha", "women");
        shares(a, b);
        // A's first place is always 12.5,77.25, which the tests then look for on B's map.
        return uploads(a, 12.5, 77.25);
    }

    /** The phone's location service, started where GPS puts the phone, after its first upload. */
    private LocationUpdateForegroundService uploads(String number, double lat, double lng) {
        // The phone is switched before the fix and the service are set up, so the service uploads
        // as that number. One virtual second is enough for its first upload.
        TestBackend.usePhone(number);
        gpsAt(lat, lng);
        LocationUpdateForegroundService service = Robolectric.buildService(LocationUpdateForegroundService.class).create().get();
        tick(1);
        return service;
    }

    private void gpsAt(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The fix becomes the GPS provider's last known location; nothing is delivered to
        // listeners.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static Retrofit api() {
        AppModule module = new AppModule();
        // Retrofit is built through the app's generated DI factories, so the test's direct calls
        // use the same client and base address as the app.
        return AppModule_ProvidesRetrofitFactory.providesRetrofit(module, AppModule_ProvidesOkHttpClientFactory.providesOkHttpClient(module));
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("satark_india_prefs", Context.MODE_PRIVATE);
    }

    private static String session() {
        // The signed-in phone's auth_id, or null when none is stored.
        return prefs().getString("auth_id", null);
    }

    /** Whether the screen's marker for a followed number stands at the place. */
    private static boolean marked(TrackMeActivity screen, String number, String place) {
        // The bounds and null checks turn a list and marker array that are not yet in step into
        // false, so a waiting condition keeps polling instead of throwing.
        int i = screen.user_list.indexOf(number);
        return i >= 0 && i < screen.marker_array_totrack.length && screen.marker_array_totrack[i] != null
                && where(screen.marker_array_totrack[i].getPosition()).equals(place);
    }

    private static String where(LatLng position) {
        // The result is a pair of Double strings, for example LatLng(12.5, 77.25) gives
        // "12.5,77.25".
        return position.latitude + "," + position.longitude;
    }

    /** The markers the stand-in map holds. */
    @SuppressWarnings("unchecked")
    private static List<Marker> markers(GoogleMap map) {
        try {
            // GoogleMap's private markers field is read by reflection, and the list that comes
            // back is the one the map holds. A reflective failure becomes IllegalStateException,
            // so the test fails rather than returning an empty list.
            Field markers = GoogleMap.class.getDeclaredField("markers");
            markers.setAccessible(true);
            return (List<Marker>) markers.get(map);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View row(RecyclerView list, int position) {
        TestBackend.waitUntil(() -> {
            // With no real window, the list is measured and laid out at 1000 by 1000 on each poll
            // so RecyclerView binds holders for its rows. A position past the adapter's end never
            // gets a holder.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
