/*
 * Shows a one-button error message that needs no callback.
 */
package com.ixnebex.satarkindia.ui.main.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnebex.satarkindia.R;

/**
 * Tells the user that the password entered does not match the saved one.
 */
public class IncorrectPasswordDialogFragment extends DialogFragment {

    /**
     * No-argument constructor the framework uses to recreate the fragment.
     */
    public IncorrectPasswordDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With a null listener, Okay just closes the dialog.
        return new MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogTheme)
                .setMessage("Incorrect password. Please try again.")
                .setPositiveButton("Okay", null)
                .create();
    }
}
