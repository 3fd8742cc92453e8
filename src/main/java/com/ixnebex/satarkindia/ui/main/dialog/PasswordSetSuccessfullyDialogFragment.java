/*
 * Shows a one-button confirmation that needs no callback.
 */
package com.ixnebex.satarkindia.ui.main.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnebex.satarkindia.R;

/**
 * Confirms that the other-emergency password was saved.
 */
public class PasswordSetSuccessfullyDialogFragment extends DialogFragment {

    /**
     * Required no-argument constructor for framework recreation.
     */
    public PasswordSetSuccessfullyDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Okay has no listener; it only dismisses.
        return new MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogTheme)
                .setMessage("Your password has been set successfully.")
                .setPositiveButton("Okay", null)
                .create();
    }
}
