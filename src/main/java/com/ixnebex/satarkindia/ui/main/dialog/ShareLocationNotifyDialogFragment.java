/*
 * Shows a single-button notice and forwards the Okay tap to a callback given at construction.
 */
package com.ixnebex.satarkindia.ui.main.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnebex.satarkindia.R;

import dagger.android.support.DaggerDialogFragment;

import javax.inject.Inject;

/**
 * One-time notice before the first location share; Okay lets the listener record it and go on.
 */
public class ShareLocationNotifyDialogFragment extends DaggerDialogFragment {

    /**
     * Set by ShareLocationNotifyDialogFragment_MembersInjector, so it must stay non-private.
     */
    @Inject
    SharedPreferences preferences;
    /**
     * Null when the framework recreates the fragment through the empty constructor.
     */
    private ShareLocationNotifyDialogFragmentListener listener;

    public ShareLocationNotifyDialogFragment() {
    }

    public ShareLocationNotifyDialogFragment(ShareLocationNotifyDialogFragmentListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // There is no Cancel button, but the dialog stays cancelable, so back or an outside tap
        // dismisses it without calling the listener.
        return new MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogTheme)
                .setMessage("Your live location is shared only with the contacts you choose, and only until the sharing ends.")
                .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs before the dialog closes itself.
                        listener.onNotifyDialogOkayClick();
                    }
                })
                .create();
    }

    /**
     * Called only for Okay, never when the dialog is dismissed another way.
     */
    public interface ShareLocationNotifyDialogFragmentListener {
        void onNotifyDialogOkayClick();
    }
}
