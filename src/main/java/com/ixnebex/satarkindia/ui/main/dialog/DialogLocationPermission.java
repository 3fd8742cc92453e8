/*
 * Shows a two-button notice and forwards only the Okay tap to a callback supplied by the caller.
 */
package com.ixnebex.satarkindia.ui.main.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnebex.satarkindia.R;

/**
 * Explains why location permission is needed; Okay lets the listener ask for it.
 */
public class DialogLocationPermission extends DialogFragment {

    /**
     * Set only by the one-argument constructor; the no-argument one, which the framework calls
     * when recreating the fragment, leaves it null.
     */
    private OnLocationDialogClickListener listener;

    public DialogLocationPermission() {
    }

    public DialogLocationPermission(OnLocationDialogClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancel has no listener, so it dismisses without any callback.
        return new MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogTheme)
                .setMessage("Location permission is needed to share your live location. Please allow it on the next screen.")
                .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Called before the dialog closes itself; the listener must be set for
                        // this tap.
                        listener.onLocationDialogOkayClick();
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }

    /**
     * Implemented by the caller, which gets one call per Okay tap and none on Cancel.
     */
    public interface OnLocationDialogClickListener {
        void onLocationDialogOkayClick();
    }
}
