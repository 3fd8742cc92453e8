/*
 * Shows a fixed message that the user cannot share location with their own number, with an Okay
 * button that only closes the dialog. It holds no state, so only the default constructor exists.
 */
package com.ixnebex.satarkindia.ui.track.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnebex.satarkindia.R;

/**
 * Tells that the picked contact number is the user's own.
 */
public class OwnTrackerNumberSameDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogTheme)
                .setMessage("You cannot share location with your own number. Please select another contact.")
                .setPositiveButton("Okay", null)
                .create();
    }
}
