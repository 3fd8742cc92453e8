/*
 * Shows a prompt whose Add Contacts button replaces the current screen with a stack of two
 * screens.
 */
package com.ixnebex.satarkindia.ui.main.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.ui.ContactSelectActivity;
import com.ixnebex.satarkindia.ui.main.MainActivity;

/**
 * Opens ContactSelectActivity for the "medical_emergency" list, with MainActivity under it in place of the
 * current screen, so saving the contacts leads on to the main screen.
 */
public class MedicalDialogFragment extends DialogFragment {

    public MedicalDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancel has no listener and only dismisses.
        return new MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogTheme)
                .setMessage("Add the contacts who get an SMS when you tap MEDICAL EMERGENCY.")
                .setPositiveButton("Add Contacts", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // startActivities puts the last intent on top, so ContactSelectActivity
                        // shows first and back leads to MainActivity beneath it.
                        requireActivity().startActivities(new Intent[]{
                                new Intent(requireActivity(), MainActivity.class),
                                new Intent(requireActivity(), ContactSelectActivity.class).putExtra("parent_category", "medical_emergency")});
                        // Finishing after the launch takes the current screen off the stack, so
                        // back from MainActivity does not return to it; requireActivity throws if
                        // the fragment is no longer attached.
                        requireActivity().finish();
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }
}
