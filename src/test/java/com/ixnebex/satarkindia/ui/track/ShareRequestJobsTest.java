/*
 * Runs share requests between phones through TestBackend's server and FCM pushes. One phone picks
 * a contact in ContactSelectActivity, TrackMeActivity sends the request, and the other phone
 * receives it. With TrackMe closed, it arrives as a notification plus a request that is asked on
 * opening; with TrackMe open, it arrives as a dialog. pick() and next() move between activities by
 * replaying the next started intent and destroying the old screen. dialog(), fragment() and text()
 * read the screen's dialog fragments by tag, and receive() hands a message straight to FCMService.
 */
package com.ixnebex.satarkindia.ui.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.TestBackend;
import com.ixnebex.satarkindia.services.FCMService;
import com.ixnebex.satarkindia.services.LocationUpdateForegroundService;
import com.ixnebex.satarkindia.ui.ContactSelectActivity;
import com.ixnebex.satarkindia.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A share request from A's phone to B's, and B's answer back, through the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ShareRequestJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void device() throws Exception {
        // Screens left open by earlier tests in this JVM stay registered with the process-wide LocalBroadcastManager.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        // Clearing the static instance makes the next getInstance build a fresh manager with no
        // receivers from earlier screens, and TrackMe starts counted as not visible.
        broadcasts.set(null, null);
        Constants.isTrackMeActivityVisible = false;
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_CONTACTS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        TestBackend.smsService();
    }

    @Test
    public void aSharesWithBAndTheCodeCatchesOwnAndUnregisteredNumbers() throws Exception {
        String tokenB = TestBackend.phone("9800000102", "Bina", "women");
        String tokenA = TestBackend.phone("9800000101", "Asha", "women");
        // The contacts are stored in different formats: with "+91" and spaces, with a leading 0,
        // and plain. The checks below expect each to match its ten-digit account.
        TestBackend.phoneContacts("Asha", "+91 98000 00101", "Bina", "098000 00102", "Chandra", "9800000103");
        ActivityController<TrackMeActivity> track = Robolectric.buildActivity(TrackMeActivity.class).setup();

        // Picking one's own number brings up OwnTrackerNumberSameDialogFragment and never reaches
        // the share dialog.
        track = pick(track, "Asha");
        assertNotNull(fragment(track, "OwnTrackerNumberSameDialogFragment"));
        assertNull(fragment(track, "ShareLiveLocationDialogFragment"));

        // The unregistered contact gets a dialog naming it and an SMS sent to the plain ten-digit
        // number.
        track = pick(track, "Chandra");
        choose(track, 0);
        assertTrue(text(dialog(track, "NotRegisteredSMSDialogFragment")).contains("Chandra"));
        assertEquals("9800000103", shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getDestinationAddress());

        track = pick(track, "Bina");
        // Started services are drained, so the next one read belongs to the request sent below.
        while (shadowOf(app).getNextStartedService() != null) {
            // the service starts so far (each TrackMe screen asks for one)
        }
        // Sending the request starts LocationUpdateForegroundService and adds a follower row
        // marked not yet accepted.
        choose(track, 1);
        assertTrue(text(dialog(track, "RequestSentDialogFragment")).contains("Bina"));
        assertEquals(LocationUpdateForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        RecyclerView.ViewHolder row = row(track.get(), R.id.follower_rv, 0);
        assertEquals("Bina", ((TextView) row.itemView.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("Tracking request not yet accepted", ((TextView) row.itemView.findViewById(R.id.accepted_tv)).getText().toString());
        // The time shown is close to one hour: either 01:00:00 or 00:59:ss once a second has
        // passed.
        assertTrue(((TextView) row.itemView.findViewById(R.id.time_tv)).getText().toString().matches("00:59:\\d\\d|01:00:00"));

        // Exactly one push reaches B. Data holds the sender's number, Data1 the sender's token and
        // Data3 the master flag "true".
        List<Map<String, String>> pushes = TestBackend.SERVER.takeMessages(tokenB);
        assertEquals(1, pushes.size());
        assertEquals("Asha would like to share location with you", pushes.get(0).get("body"));
        assertEquals("9800000101", pushes.get(0).get("Data"));
        assertEquals(tokenA, pushes.get(0).get("Data1"));
        assertEquals("true", pushes.get(0).get("Data3"));
        track.pause().stop().destroy();
    }

    @Test
    public void bAcceptsAndSharesBackWhichADeclinesAndEachSideIsTold() throws Exception {
        String tokenB = TestBackend.phone("9800000202", "Bina", "women");
        String tokenA = TestBackend.phone("9800000201", "Asha", "women");
        TestBackend.phoneContacts("Bina", "9800000202");
        ActivityController<TrackMeActivity> a = pick(Robolectric.buildActivity(TrackMeActivity.class).setup(), "Bina");
        choose(a, 0);
        dialog(a, "RequestSentDialogFragment");
        a.pause().stop().destroy();

        // B's phone, TrackMe not showing: a notification and the stored request, asked on opening TrackMe.
        TestBackend.usePhone("9800000202");
        TestBackend.phoneContacts("Asha", "9800000201");
        // The request comes in as the latest notification on B's phone. Opening TrackMe then asks
        // it as a master dialog.
        TestBackend.deliverPushes(tokenB);
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals("Asha would like to share location with you",
                shown.get(shown.size() - 1).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        ActivityController<TrackMeActivity> b = Robolectric.buildActivity(TrackMeActivity.class).setup();
        // Accepting adds the sender to B's following list and offers, through the share dialog, to
        // share back.
        dialog(b, "AcceptDeclineMasterDialogFragment").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(text(dialog(b, "ShareLiveLocationDialogFragment")).contains("Asha"));
        assertEquals("Asha", ((TextView) row(b.get(), R.id.following_rv, 0).itemView.findViewById(R.id.name_tv)).getText().toString());
        choose(b, 0);
        dialog(b, "RequestSentDialogFragment");
        b.pause().stop().destroy();

        // A's phone with TrackMe showing: the answer and B's own request arrive as dialogs.
        TestBackend.usePhone("9800000201");
        TestBackend.phoneContacts("Bina", "9800000202");
        a = Robolectric.buildActivity(TrackMeActivity.class).setup();
        // With TrackMe open on A's phone, B's acceptance arrives as a dialog and A's follower row
        // changes to "Started tracking".
        TestBackend.deliverPushes(tokenA);
        assertEquals("Bina started tracking you", text(dialog(a, "AcceptedDialogFragment")));
        ActivityController<TrackMeActivity> shownA = a;
        TestBackend.waitUntil(() -> "Started tracking".equals(
                ((TextView) row(shownA.get(), R.id.follower_rv, 0).itemView.findViewById(R.id.accepted_tv)).getText().toString()));
        // A declines B's request. The wait ends once the progress bar is no longer visible.
        dialog(a, "AcceptDeclineDialogFragment").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        TestBackend.waitUntil(() -> shownA.get().findViewById(R.id.pb).getVisibility() != View.VISIBLE);
        a.pause().stop().destroy();

        // B's phone again, TrackMe showing: A's answer.
        TestBackend.usePhone("9800000202");
        TestBackend.phoneContacts("Asha", "9800000201");
        b = Robolectric.buildActivity(TrackMeActivity.class).setup();
        TestBackend.deliverPushes(tokenB);
        // B is told of the decline. B's request to A leaves the follower list, while A stays in
        // the following list.
        assertEquals("Asha declined your request", text(dialog(b, "DeclinedDialogFragment")));
        ActivityController<TrackMeActivity> shownB = b;
        TestBackend.waitUntil(() -> ((RecyclerView) shownB.get().findViewById(R.id.follower_rv)).getAdapter().getItemCount() == 0
                && ((RecyclerView) shownB.get().findViewById(R.id.following_rv)).getAdapter().getItemCount() == 1);
        b.pause().stop().destroy();
    }

    @Test
    public void eachAnswerGoesToItsOwnRequesterAndARequestOpensOneDialog() throws Exception {
        String a = "9800000401", b = "9800000402", c = "9800000403";
        String tokenA = TestBackend.phone(a, "Asha", "women");
        String tokenC = TestBackend.phone(c, "Chitra", "women");
        TestBackend.phone(b, "Bina", "women");
        // Both requests already exist on the server before the pushes are delivered on B's phone.
        TestBackend.asks(a, b);
        TestBackend.asks(c, b);
        TestBackend.usePhone(b);
        TestBackend.phoneContacts("Asha", a, "Chitra", c);

        // Two requests while TrackMe is closed are kept and asked on opening; Asha's is answered.
        receive(request(a, "Asha", tokenA));
        receive(request(c, "Chitra", tokenC));
        ActivityController<TrackMeActivity> track = Robolectric.buildActivity(TrackMeActivity.class).setup();
        List<Fragment> asked = shown(track, "AcceptDeclineMasterDialogFragment");
        // Each stored request gets its own master dialog, the first one for A.
        assertEquals(2, asked.size());
        AlertDialog asha = (AlertDialog) ((DialogFragment) asked.get(0)).getDialog();
        assertTrue(text(asha).startsWith("Asha"));
        asha.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        List<Map<String, String>> toA = new ArrayList<>();
        // addAll returns true only when something was added, so the wait goes on until at least
        // one message for A arrives.
        TestBackend.waitUntil(() -> toA.addAll(TestBackend.SERVER.takeMessages(tokenA)));
        assertEquals("Bina started tracking you", toA.get(0).get("body"));
        // C receives nothing, so the acceptance went only to the requester whose dialog was
        // answered.
        assertTrue(TestBackend.SERVER.takeMessages(tokenC).isEmpty());

        // Paused and resumed (a permission prompt), then a request without the master flag.
        track.pause().resume();
        Map<String, String> plain = request(c, "Chitra", tokenC);
        // Without Data3 the request is shown as a plain AcceptDeclineDialogFragment, and exactly
        // one must appear after the pause and resume.
        plain.remove("Data3");
        receive(plain);
        assertEquals(1, shown(track, "AcceptDeclineDialogFragment").size());
        track.pause().stop().destroy();
    }

    /** A share request as TrackMe sends it, with the master flag. */
    private static Map<String, String> request(String number, String name, String token) {
        Map<String, String> data = new HashMap<>();
        data.put("body", name + " would like to share location with you");
        data.put("title", "Satark India");
        data.put("Data", number);
        data.put("Data1", token);
        data.put("Data2", name);
        data.put("Data3", "true");
        data.put("Data4", "women");
        return data;
    }

    private static void receive(Map<String, String> message) {
        // Each message goes to a freshly created service; the looper then runs the UI work it
        // posted.
        Robolectric.buildService(FCMService.class).create().get().onMessageReceived(new RemoteMessage(message));
        ShadowLooper.idleMainLooper();
    }

    private static List<Fragment> shown(ActivityController<TrackMeActivity> track, String tag) {
        ShadowLooper.idleMainLooper();
        List<Fragment> shown = new ArrayList<>();
        // All fragments carrying the tag are collected. findFragmentByTag returns just one, which
        // could not show duplicates.
        for (Fragment fragment : track.get().getSupportFragmentManager().getFragments()) {
            if (tag.equals(fragment.getTag())) {
                shown.add(fragment);
            }
        }
        return shown;
    }

    /** Taps the contact icon, picks the named contact and lands on the new TrackMe screen. */
    private ActivityController<TrackMeActivity> pick(ActivityController<TrackMeActivity> track, String name) {
        track.get().findViewById(R.id.contact_iv).performClick();
        ActivityController<ContactSelectActivity> picker = next(track, ContactSelectActivity.class);
        RecyclerView list = picker.get().findViewById(R.id.contacts_rv);
        TestBackend.waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // The loop has no upper bound and ends only when a row's name matches. For a missing name,
        // row() keeps waiting on a position past the list's end.
        for (int i = 0; ; i++) {
            RecyclerView.ViewHolder row = row(picker.get(), R.id.contacts_rv, i);
            if (((TextView) row.itemView.findViewById(R.id.name_tv)).getText().toString().equals(name)) {
                row.itemView.performClick();
                return next(picker, TrackMeActivity.class);
            }
        }
    }

    /** The screen the app started, as Android would: the one that finished goes. */
    private <T extends Activity> ActivityController<T> next(ActivityController<?> from, Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The started intent must name the expected screen. The old screen is destroyed, and the
        // new one is built from the same intent so its extras arrive.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        from.pause().stop().destroy();
        ActivityController<T> to = Robolectric.buildActivity(type, intent).setup();
        ShadowLooper.idleMainLooper();
        return to;
    }

    private static void choose(ActivityController<TrackMeActivity> track, int item) {
        // The list item at that position is clicked, with the position also passed as the row id.
        dialog(track, "ShareLiveLocationDialogFragment").getListView().performItemClick(null, item, item);
    }

    private static DialogFragment fragment(ActivityController<TrackMeActivity> track, String tag) {
        ShadowLooper.idleMainLooper();
        return (DialogFragment) track.get().getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static AlertDialog dialog(ActivityController<TrackMeActivity> track, String tag) {
        // The dialog is read only once the fragment exists.
        TestBackend.waitUntil(() -> fragment(track, tag) != null);
        return (AlertDialog) fragment(track, tag).getDialog();
    }

    private static String text(AlertDialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        // The message text is used when present and non-empty; otherwise the title is, for dialogs
        // that show their text only as a title.
        return message != null && message.getText().length() > 0 ? message.getText().toString()
                : ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private static RecyclerView.ViewHolder row(Activity screen, int list, int position) {
        RecyclerView rv = screen.findViewById(list);
        // No layout is forced here; the holder is expected to appear once the activity's own
        // layout binds the row.
        TestBackend.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position);
    }
}
