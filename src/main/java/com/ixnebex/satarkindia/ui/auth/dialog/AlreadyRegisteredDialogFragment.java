/*
 * Dialog telling the user that the entered number is already registered. Tapping Okay calls back
 * to the listener supplied at construction, so the host can react, for example by moving to login.
 */
package com.ixnebex.satarkindia.ui.auth.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnebex.satarkindia.R;

public class AlreadyRegisteredDialogFragment extends DialogFragment {

    public interface AlreadyRegsisteredDialogClickListener {
        void onOkayClick();
    }

    private AlreadyRegsisteredDialogClickListener listener;

    /**
     * Used when the framework recreates the fragment, for example after rotation. That copy has a
     * null listener, so Okay only dismisses.
     */
    public AlreadyRegisteredDialogFragment() {
    }

    public AlreadyRegisteredDialogFragment(AlreadyRegsisteredDialogClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new MaterialAlertDialogBuilder(requireActivity(), R.style.MyDialogTheme)
                .setMessage("This number is already registered. Please login.")
                .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onOkayClick();
                        }
                    }
                })
                .create();
    }
}
