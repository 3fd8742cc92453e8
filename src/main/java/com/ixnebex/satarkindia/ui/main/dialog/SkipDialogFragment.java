package com.ixnebex.satarkindia.ui.main.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.ui.main.MainActivity;

import dagger.android.support.DaggerDialogFragment;

import javax.inject.Inject;

/**
 * Confirms adding loved ones later: sets "hl" so the next start goes straight to MainActivity,
 * then opens it in place of the current screen.
 */
public class SkipDialogFragment extends DaggerDialogFragment {

    /**
     * Set by SkipDialogFragment_MembersInjector, so it must stay non-private.
     */
    @Inject
    SharedPreferences.Editor editor;

    public SkipDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogTheme)
                .setMessage("You can add your loved ones later from the Contacts tab.")
                .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // apply makes "hl" readable from memory at once, so MainActivity sees it
                        // even before the write reaches disk.
                        editor.putBoolean("hl", true);
                        editor.apply();
                        startActivity(new Intent(requireActivity(), MainActivity.class));
                        // Finishing removes this screen, so Back from MainActivity does not return
                        // to it.
                        requireActivity().finish();
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }
}
