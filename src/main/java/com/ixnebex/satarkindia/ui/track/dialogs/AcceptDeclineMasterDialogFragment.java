/*
 * Shows a share request that also asks whether to share back, and reports the choice to the
 * listener as a status and a share flag, both as text. The stored name, number and token are
 * echoed back unchanged. The pronoun in the message comes from the gender given at construction.
 * Three buttons map to three fixed pairs, and closing the dialog without a button calls nothing.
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
 * A share request that also offers sharing back: Accept reports status "1", Decline "2"; the
 * share flag is "true" only when the user accepts and shares back.
 */
public class AcceptDeclineMasterDialogFragment extends DialogFragment {

    private OnAcceptDeclineDialogClick listener;
    /**
     * The gender is used only to pick the pronoun; it is not passed to the listener.
     */
    private String name, number, token, gender;

    public AcceptDeclineMasterDialogFragment() {
    }

    public AcceptDeclineMasterDialogFragment(OnAcceptDeclineDialogClick listener, String name, String number, String token, String gender) {
        this.listener = listener;
        this.name = name;
        this.number = number;
        this.token = token;
        this.gender = gender;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // For example, "women" gives "her", "men" gives "him", and any other value gives "them",
        // including null, because equals is called on the literal. The match is exact and
        // case-sensitive.
        String pronoun = "women".equals(gender) ? "her" : "men".equals(gender) ? "him" : "them";
        return new MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogTheme)
                .setMessage(name + " would like to share location with you. Do you want to share your location with " + pronoun + " too?")
                .setPositiveButton("Accept and share", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The pairs are: Accept and share gives ("1", "true"), Accept gives ("1",
                        // "false"), and Decline gives ("2", "false"). The flag is "true" on this
                        // button only.
                        listener.onAcceptOrDeclineClickMaster(name, number, token, "1", "true");
                    }
                })
                .setNeutralButton("Accept", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onAcceptOrDeclineClickMaster(name, number, token, "1", "false");
                    }
                })
                .setNegativeButton("Decline", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onAcceptOrDeclineClickMaster(name, number, token, "2", "false");
                    }
                })
                .create();
    }

    /**
     * The method name differs from the plain accept and decline dialog's method, so one class can
     * implement both listeners.
     */
    public interface OnAcceptDeclineDialogClick {
        void onAcceptOrDeclineClickMaster(String name, String number, String token, String status, String share_flag);
    }
}
