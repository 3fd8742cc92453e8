/*
 * Shows a request naming the sender and reports the user's answer to the listener. The name,
 * number and token given at construction come back unchanged, together with a status string.
 * Accept gives "1" and Decline gives "2". Closing the dialog without pressing a button calls
 * nothing, since no cancel listener is set.
 */
package com.ixnebex.satarkindia.ui.track.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnebex.satarkindia.R;

/**
 * A share request from another user: Accept reports status "1", Decline "2".
 */
public class AcceptDeclineDialogFragment extends DialogFragment {

    private OnAcceptDeclineDialogClick listener;
    /**
     * Only the name is shown; the number and token are kept just to be echoed back to the
     * listener.
     */
    private String name, number, token;

    public AcceptDeclineDialogFragment() {
    }

    public AcceptDeclineDialogFragment(OnAcceptDeclineDialogClick listener, String name, String number, String token) {
        this.listener = listener;
        this.name = name;
        this.number = number;
        this.token = token;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogTheme)
                .setMessage(name + " would like to share location with you.")
                .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The status is passed as text, so the listener compares strings, not
                        // numbers.
                        listener.onAcceptOrDeclineClick(name, number, token, "1");
                    }
                })
                .setNegativeButton("Decline", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onAcceptOrDeclineClick(name, number, token, "2");
                    }
                })
                .create();
    }

    /**
     * Called once per button press with the stored values and the chosen status.
     */
    public interface OnAcceptDeclineDialogClick {
        void onAcceptOrDeclineClick(String name, String number, String token, String status);
    }
}
