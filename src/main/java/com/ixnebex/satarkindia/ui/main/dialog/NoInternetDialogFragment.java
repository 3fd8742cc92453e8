package com.ixnebex.satarkindia.ui.main.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnebex.satarkindia.R;

/**
 * Tells the user there is no connection. Okay only closes the dialog, and nothing is retried here.
 */
public class NoInternetDialogFragment extends DialogFragment {

    public NoInternetDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached when the dialog is built.
        return new MaterialAlertDialogBuilder(requireActivity(), R.style.MyDialogTheme)
                .setMessage("No internet connection. Please check your network and try again.")
                .setPositiveButton("Okay", null)
                .create();
    }
}
