/*
 * Shows the text given at construction as the whole message, with a single Okay button whose null
 * listener means it only closes the dialog.
 */
package com.ixnebex.satarkindia.ui.track.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnebex.satarkindia.R;

/**
 * Shows the text of an accepted-request notice.
 */
public class AcceptedDialogFragment extends DialogFragment {

    /**
     * Shown as is; nothing is added before or after it.
     */
    private String text;

    public AcceptedDialogFragment() {
    }

    public AcceptedDialogFragment(String text) {
        this.text = text;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogTheme)
                .setMessage(text)
                .setPositiveButton("Okay", null)
                .create();
    }
}
