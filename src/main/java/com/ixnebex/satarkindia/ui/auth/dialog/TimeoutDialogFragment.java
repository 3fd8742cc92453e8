/*
 * Dialog telling the user that the OTP has expired; its single button only closes it.
 */
package com.ixnebex.satarkindia.ui.auth.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnebex.satarkindia.R;

public class TimeoutDialogFragment extends DialogFragment {

    public TimeoutDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Passing a null click listener means tapping Okay just dismisses the dialog.
        return new MaterialAlertDialogBuilder(requireActivity(), R.style.MyDialogTheme)
                .setMessage("The OTP has timed out. Tap RESEND to get a new one.")
                .setPositiveButton("Okay", null)
                .create();
    }
}
