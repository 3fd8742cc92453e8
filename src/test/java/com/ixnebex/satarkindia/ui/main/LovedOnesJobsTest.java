/*
 * Walks the loved-ones flow through real activities. After sign-up, a medical dialog or a skip
 * leads on, and a contact picker saves ticked phone contacts into the emergency tables. The
 * Contacts tab then lists those contacts and deletes them. Setup fills the phone's contacts and
 * grants READ_CONTACTS. Tests step from one started activity to the next with next and read saved
 * rows back through their own AppDatabase.
 */
package com.ixnebex.satarkindia.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.adapter.ContactsRecyclerAdapter;
import com.ixnebex.satarkindia.TestBackend;
import com.ixnebex.satarkindia.database.AppDatabase;
import com.ixnebex.satarkindia.database.entity.MedicalEmergencyEntity;
import com.ixnebex.satarkindia.di.AppModule;
import com.ixnebex.satarkindia.di.AppModule_ProvideAppDatabaseFactory;
import com.ixnebex.satarkindia.ui.ContactSelectActivity;
import com.ixnebex.satarkindia.ui.SplashActivity;
import com.ixnebex.satarkindia.ui.auth.AuthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loved ones picked from the phone's contacts after sign-up, and the
 * Contacts tab that shows, deletes and adds them.
 */
@RunWith(RobolectricTestRunner.class)
public class LovedOnesJobsTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("satark_india_prefs", Context.MODE_PRIVATE);
    /**
     * Made by the app's Dagger module factory; tests seed and read the emergency tables through it
     * and see the rows the screens wrote.
     */
    private final AppDatabase db = AppModule_ProvideAppDatabaseFactory.provideAppDatabase(new AppModule(), RuntimeEnvironment.getApplication());

    @Before
    public void phoneWithContacts() throws Exception {
        // Names and numbers alternate; the numbers carry spaces and a +91 prefix, so the saved
        // forms show how they are normalised.
        TestBackend.phoneContacts("Asha Rao", "98765 43210", "Meena", "+91 90000 00001", "Ravi Kumar", "91234 56780");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        TestBackend.signedUp("9876500001", "Asha", "female");
    }

    @Test
    public void afterSignUpMedicalContactsAreTickedSearchedAndSavedThenMainOpens() throws Exception {
        // Logged in without hl, so after AuthActivity the app goes on to the loved-ones screen.
        prefs.edit().putBoolean("has_loggedin", true).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        next(AuthActivity.class);
        AddLovedOnesActivity lovedOnes = next(AddLovedOnesActivity.class).get();

        lovedOnes.findViewById(R.id.medical_a_iv).performClick();
        // Accepting sets hl, finishes this screen and starts both the picker and MainActivity.
        clickDialog(lovedOnes, "MedicalDialogFragment", DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs.getBoolean("hl", false));
        assertTrue(lovedOnes.isFinishing());
        // Robolectric hands the started activities back last first: the picker, then Main under it.
        ContactSelectActivity select = next(ContactSelectActivity.class).get();
        next(MainActivity.class);

        RecyclerView list = select.findViewById(R.id.contacts_rv);
        // Rows appear in the order the phone contacts were added.
        TestBackend.waitUntil(() -> names(list).equals(Arrays.asList("Asha Rao", "Meena", "Ravi Kumar")));
        View asha = list.getChildAt(0);
        asha.performClick();
        asha.performClick(); // again before the list is laid out anew: ignored
        ((EditText) select.findViewById(R.id.search_et)).setText("RAVI");
        // The upper-case query still matches, so search ignores case; the first row stays ticked
        // while it is hidden.
        TestBackend.waitUntil(() -> names(list).equals(Arrays.asList("Ravi Kumar")));
        // The search itself runs on a worker thread; the rows keep their list until its result is published.
        Method filtering = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        filtering.setAccessible(true);
        // This computes an unfiltered result without publishing it, and the adapter still holding
        // one row shows that a filter run alone does not change the shown list.
        filtering.invoke(((ContactsRecyclerAdapter) list.getAdapter()).getFilter(), "");
        assertEquals(1, list.getAdapter().getItemCount());
        // Ticks the only shown row; with the first contact ticked before the search, two rows are
        // saved.
        list.getChildAt(0).performClick();
        select.findViewById(R.id.save_bt).performClick();

        assertTrue(select.isFinishing());
        // Saving strips spaces: 98765 43210 is stored as 9876543210, and 91234 56780 as
        // 9123456780.
        assertEquals(Arrays.asList("Asha Rao 9876543210", "Ravi Kumar 9123456780"), medicalRows());
        // A picker started from the medical dialog writes to the medical table only.
        assertEquals(0, db.otherEmergencyDao().getAllDataFromOtherEmergencyTable().size());

        // Picking one already saved adds nothing and names it.
        select = Robolectric.buildActivity(ContactSelectActivity.class,
                new Intent(select, ContactSelectActivity.class).putExtra("parent_category", "medical_emergency")).setup().get();
        // A fresh picker, started directly with the medical parent_category extra.
        RecyclerView again = select.findViewById(R.id.contacts_rv);
        TestBackend.waitUntil(() -> names(again).size() == 3);
        again.getChildAt(0).performClick();
        // Settling between taps, unlike the quick double tap above, lets the second tap count.
        TestBackend.waitUntil(() -> true);
        again.getChildAt(1).performClick();
        select.findViewById(R.id.save_bt).performClick();
        // Only the already saved contact is named; the new one is still appended, its +91 prefix
        // kept as +919000000001.
        assertEquals("[Asha Rao] already present in your MEDICAL CONTACTS", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Asha Rao 9876543210", "Ravi Kumar 9123456780", "Meena +919000000001"), medicalRows());
    }

    @Test
    public void skipSetsHlAndOpensMain() {
        prefs.edit().putBoolean("has_loggedin", true).commit();
        // follow walks the splash chain to its end, which with hl unset is the loved-ones screen.
        AddLovedOnesActivity lovedOnes = (AddLovedOnesActivity) TestBackend.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());

        lovedOnes.findViewById(R.id.add_later_tv).performClick();
        clickDialog(lovedOnes, "SkipDialogFragment", DialogInterface.BUTTON_POSITIVE);

        assertTrue(prefs.getBoolean("hl", false));
        assertTrue(lovedOnes.isFinishing());
        next(MainActivity.class);
    }

    @Test
    public void contactsTabShowsEachCategoryDeletesAndAddsMore() {
        prefs.edit().putBoolean("has_loggedin", true).putBoolean("hl", true).commit();
        db.medicalemergencyDao().insertIntoMedicalEmergencyTable(medical("Asha Rao", "9876543210"));
        db.medicalemergencyDao().insertIntoMedicalEmergencyTable(medical("Ravi Kumar", "9123456780"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        next(AuthActivity.class);
        ActivityController<MainActivity> main = next(MainActivity.class);

        main.get().findViewById(R.id.contacts_iv).performClick();
        TestBackend.waitUntil(() -> true);
        ContactsFragment contacts = (ContactsFragment) ((NavHostFragment) main.get().getSupportFragmentManager()
                .findFragmentById(R.id.container)).getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = contacts.contacts_rv;
        TextView empty = contacts.content_tv;
        // The tab opens on other emergencies, which has no rows, so the empty text shows.
        TestBackend.waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(empty.getText().toString().contains("Add Other Emergency Contacts"));
        assertEquals(0, names(list).size());

        contacts.medical_iv.performClick();
        TestBackend.waitUntil(() -> names(list).equals(Arrays.asList("Asha Rao", "Ravi Kumar")));
        assertEquals(View.INVISIBLE, empty.getVisibility());
        View delete = list.getChildAt(0).findViewById(R.id.del_iv);
        // Invalidating the adapter leaves the old row view waiting for a new layout, and a tap on
        // it deletes nothing.
        list.getAdapter().notifyDataSetChanged();
        delete.performClick(); // while the new layout is pending: ignored
        assertEquals(2, medicalRows().size());
        TestBackend.waitUntil(() -> true);
        // Once the layout settles, the same tap deletes the first row from both the table and the
        // list.
        list.getChildAt(0).findViewById(R.id.del_iv).performClick();
        TestBackend.waitUntil(() -> names(list).equals(Arrays.asList("Ravi Kumar")));
        assertEquals(Arrays.asList("Ravi Kumar 9123456780"), medicalRows());

        // Other emergencies is chosen before adding, so the picker saves into that table.
        contacts.other_iv.performClick();
        contacts.add_contact_iv.performClick();
        // Paused and resumed around the picker, as Android would while the picker covers the main
        // screen; the list is checked only after the resume.
        main.pause();
        ContactSelectActivity select = next(ContactSelectActivity.class).get();
        RecyclerView phone = select.findViewById(R.id.contacts_rv);
        TestBackend.waitUntil(() -> names(phone).size() == 3);
        // Row 1 is the contact with the +91 number, which keeps its plus in this table too.
        phone.getChildAt(1).performClick();
        select.findViewById(R.id.save_bt).performClick();
        assertTrue(select.isFinishing());
        main.resume();

        TestBackend.waitUntil(() -> names(list).equals(Arrays.asList("Meena")));
        assertEquals("+919000000001", db.otherEmergencyDao().getAllDataFromOtherEmergencyTable().get(0).getContact_number());
    }

    /** Starts the next activity the app asked for, as Android would, checking it is the one expected. */
    private static <T extends Activity> ActivityController<T> next(Class<T> type) {
        // Removes the most recent start request; if nothing was started, the null intent fails at
        // getComponent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup drives create, start and resume, using the intent the app built so its extras
        // arrive.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        TestBackend.waitUntil(() -> true);
        return controller;
    }

    private static void clickDialog(AppCompatActivity activity, String tag, int button) {
        // Settles first so the dialog fragment is attached; a missing tag fails as a null dialog.
        TestBackend.waitUntil(() -> true);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        TestBackend.waitUntil(() -> true);
    }

    /**
     * Reads only attached row views, so the result follows the last layout, which is why callers
     * poll it.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name_tv)).getText().toString());
        }
        return names;
    }

    /**
     * Each row as name, a space, then number, in the order the DAO returns them.
     */
    private List<String> medicalRows() {
        List<String> rows = new ArrayList<>();
        for (MedicalEmergencyEntity row : db.medicalemergencyDao().getAllDataFromMedicalEmergencyTable()) {
            rows.add(row.getContact_name() + " " + row.getContact_number());
        }
        return rows;
    }

    private static MedicalEmergencyEntity medical(String name, String number) {
        MedicalEmergencyEntity entity = new MedicalEmergencyEntity();
        entity.setContact_name(name);
        entity.setContact_number(number);
        return entity;
    }
}
