/*
 * Shows a single-button message dialog about the mobile number.
 */
package com.ixnebex.satarkindia.ui.main.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnebex.satarkindia.R;

/**
 * Tells the user that the registered mobile number cannot be edited.
 */
public class CanNotChangeMobileNumberDialogFragment extends DialogFragment {

    /**
     * Empty public constructor, which the framework needs in order to recreate the fragment.
     */
    public CanNotChangeMobileNumberDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Okay has no listener, so tapping it only dismisses the dialog.
        return new MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogTheme)
                .setMessage("Your mobile number is linked to your account and cannot be changed.")
                .setPositiveButton("Okay", null)
                .create();
    }
}
