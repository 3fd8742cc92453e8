/*
 * Confirms that a share request was sent, putting the name given at construction into a fixed
 * sentence, with an Okay button that only closes the dialog.
 */
package com.ixnebex.satarkindia.ui.track.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnebex.satarkindia.R;

/**
 * Tells that the share request went to the contact.
 */
public class RequestSentDialogFragment extends DialogFragment {

    private String name;

    public RequestSentDialogFragment() {
    }

    public RequestSentDialogFragment(String name) {
        this.name = name;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The name is concatenated into the sentence as is.
        return new MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogTheme)
                .setMessage("Your request to share location has been sent to " + name + ".")
                .setPositiveButton("Okay", null)
                .create();
    }
}
