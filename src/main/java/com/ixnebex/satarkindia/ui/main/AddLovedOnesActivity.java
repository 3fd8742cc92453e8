/*
 * Shows a screen with three tappable views, each opening a dialog. The medical and other-emergency
 * images open their respective DialogFragments, and the "add later" text opens a skip dialog. Each
 * show method removes any attached fragment with the same tag in the same transaction that shows
 * the new one, so these methods never leave two copies of one dialog. Opening either emergency
 * dialog also writes true under "hl" through the injected SharedPreferences.Editor; the skip
 * dialog does not. The layout must be inflated before initViews, and initViews must run before
 * setListeners, which dereferences the views.
 */
package com.ixnebex.satarkindia.ui.main;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.ui.main.dialog.MedicalDialogFragment;
import com.ixnebex.satarkindia.ui.main.dialog.OtherEmergencyDialogFragment;
import com.ixnebex.satarkindia.ui.main.dialog.SkipDialogFragment;

import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

public class AddLovedOnesActivity extends DaggerAppCompatActivity {


    ImageView medical_iv, other_emergency_iv;

    /**
     * Assigned by AddLovedOnesActivity_MembersInjector when the dagger-android base class injects
     * during onCreate, so it is set before any click handler can use it.
     */
    @Inject
    SharedPreferences.Editor editor;
    TextView add_later_tv;


    public AddLovedOnesActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_loved_ones);

        initViews();
        setListeners();


    }

    private void initViews() {

        // The view IDs differ from the field names; findViewById returns null if the layout lacks
        // an ID, and setListeners would then throw.
        medical_iv = findViewById(R.id.medical_a_iv);
        other_emergency_iv = findViewById(R.id.other_a_emergency_iv);
        add_later_tv=findViewById(R.id.add_later_tv);



    }

    private void setListeners() {

        medical_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showMedicalDialog();

            }
        });


        other_emergency_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOtherEmergencyDialog();
            }
        });

        add_later_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSkipDialogFragment();
            }
        });




    }

    private void showOtherEmergencyDialog() {

        // The removal of an earlier copy is committed with the new dialog.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("OtherEmergencyDialogFragment");
        if (prev != null) {
            ft.remove(prev);
        }

        DialogFragment dialogFragment = new OtherEmergencyDialogFragment();
        dialogFragment.show(ft, "OtherEmergencyDialogFragment");

        // Putting Boolean in SharedPreference
        editor.putBoolean("hl", true);
        // apply() writes asynchronously and reports no failure. Both emergency dialogs set the
        // same key, so it records that one of them was opened, not which one.
        editor.apply();

    }

    private void showMedicalDialog() {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("MedicalDialogFragment");
        if (prev != null) {
            ft.remove(prev);
        }

        DialogFragment dialogFragment = new MedicalDialogFragment();
        dialogFragment.show(ft, "MedicalDialogFragment");

        // Putting Boolean in SharedPreference
        editor.putBoolean("hl", true);
        editor.apply();

    }

    /**
     * Uses the same remove-then-show transaction as the other dialogs but leaves the "hl"
     * preference untouched.
     */
    private void showSkipDialogFragment() {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        Fragment prev = getSupportFragmentManager().findFragmentByTag("SkipDialogFragment");
        if (prev != null) {
            ft.remove(prev);
        }

        DialogFragment dialogFragment = new SkipDialogFragment();
        dialogFragment.show(ft, "SkipDialogFragment");

    }
}
