/*
 * Shows that a contact has no account and that an invitation went out. The name given at
 * construction is placed into a fixed sentence, and the only button, Okay, closes the dialog.
 */
package com.ixnebex.satarkindia.ui.track.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnebex.satarkindia.R;

/**
 * Tells that the contact has no account and was invited by SMS.
 */
public class NotRegisteredSMSDialogFragment extends DialogFragment {

    private String name;

    public NotRegisteredSMSDialogFragment() {
    }

    public NotRegisteredSMSDialogFragment(String name) {
        this.name = name;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog only reports the invitation; it sends nothing itself.
        return new MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogTheme)
                .setMessage(name + " is not registered with Satark India. An SMS invitation has been sent.")
                .setPositiveButton("Okay", null)
                .create();
    }
}
