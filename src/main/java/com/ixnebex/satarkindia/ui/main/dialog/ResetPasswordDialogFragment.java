/*
 * Builds a dialog with old and new password fields and checks the old one against
 * SharedPreferences when Reset is tapped. On a match it writes the new password under the same key
 * and confirms with a toast; otherwise it only shows a toast. Either way the positive button then
 * closes the dialog.
 */
package com.ixnebex.satarkindia.ui.main.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnebex.satarkindia.R;

import dagger.android.support.DaggerDialogFragment;

import javax.inject.Inject;

/**
 * Replaces the other-emergency password ("oep") once the old one is entered correctly.
 */
public class ResetPasswordDialogFragment extends DaggerDialogFragment {

    /**
     * Both set by ResetPasswordDialogFragment_MembersInjector, so they must stay non-private.
     */
    @Inject
    SharedPreferences preferences;
    @Inject
    SharedPreferences.Editor editor;

    /**
     * No-argument constructor; the injected fields are filled later through DaggerDialogFragment,
     * not here.
     */
    public ResetPasswordDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText old_password_et = new EditText(requireContext());
        old_password_et.setHint("Old password");
        old_password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        final EditText new_password_et = new EditText(requireContext());
        new_password_et.setHint("New password");
        new_password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // setView takes a single view, so the two fields are stacked in a vertical LinearLayout,
        // old above new.
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(old_password_et);
        layout.addView(new_password_et);

        return new MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogTheme)
                .setMessage("Reset your password")
                .setView(layout)
                .setPositiveButton("Reset", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The stored value is read at tap time, and equals compares exactly: case
                        // and spaces must match, so "abc " does not match "abc".
                        if (!old_password_et.getText().toString().equals(preferences.getString("oep", "NA"))) {
                            // The dialog still closes after this tap, so a wrong old password
                            // means reopening it to try again.
                            Toast.makeText(getActivity(), "Incorrect old password", Toast.LENGTH_SHORT).show();
                        } else {
                            // apply updates the in-memory values at once and writes to disk in the
                            // background; the new password is stored as typed, even if empty.
                            editor.putString("oep", new_password_et.getText().toString());
                            editor.apply();
                            Toast.makeText(getActivity(), "Password Reset Successfully", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }
}
