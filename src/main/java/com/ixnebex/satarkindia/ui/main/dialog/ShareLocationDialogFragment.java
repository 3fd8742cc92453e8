/*
 * Shows a two-button prompt and forwards the Share tap to a callback supplied through the
 * constructor.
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
 * Offered when nobody shares with the user and the user shares with nobody; Share lets the
 * listener go on to the tracking screen.
 */
public class ShareLocationDialogFragment extends DaggerDialogFragment {

    /**
     * Set by ShareLocationDialogFragment_MembersInjector, so it must stay non-private.
     */
    @Inject
    SharedPreferences preferences;
    /**
     * Set only by the one-argument constructor; recreation by the framework uses the empty one and
     * leaves it null.
     */
    private ShareLocationDialogClickListener listener;

    public ShareLocationDialogFragment() {
    }

    public ShareLocationDialogFragment(ShareLocationDialogClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancel has no listener and only dismisses.
        return new MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogTheme)
                .setMessage("You are not sharing your location with anyone. Share your live location with a contact?")
                .setPositiveButton("Share", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog closes on its own after this call returns.
                        listener.onShareClick();
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }

    /**
     * One call per Share tap; Cancel and the back key call nothing.
     */
    public interface ShareLocationDialogClickListener {
        void onShareClick();
    }
}
