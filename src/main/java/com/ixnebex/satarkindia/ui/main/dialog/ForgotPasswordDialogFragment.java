/*
 * Shows an input dialog for a mobile number and passes the trimmed text to a callback when Submit
 * is tapped.
 */
package com.ixnebex.satarkindia.ui.main.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnebex.satarkindia.R;

/**
 * Asks for the mobile number a temporary password is sent to; Submit hands it to the listener.
 */
public class ForgotPasswordDialogFragment extends DialogFragment {

    /**
     * Only the one-argument constructor sets it; the no-argument one, used on framework
     * recreation, leaves it null.
     */
    private OnSubmitPassWordDialogListener listener;

    public ForgotPasswordDialogFragment() {
    }

    public ForgotPasswordDialogFragment(OnSubmitPassWordDialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built in code rather than from a layout; TYPE_CLASS_PHONE brings up a phone keypad.
        final EditText number_et = new EditText(requireContext());
        number_et.setHint("Mobile number");
        number_et.setInputType(InputType.TYPE_CLASS_PHONE);
        return new MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogTheme)
                .setMessage("Enter your registered mobile number to get a temporary password")
                .setView(number_et)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // trim strips only the ends, so " 98765 43210 " arrives as "98765 43210"
                        // with its inner space kept, and an empty field arrives as "".
                        listener.onNumberSubmitClick(number_et.getText().toString().trim());
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }

    /**
     * Receives the number on Submit; Cancel calls nothing.
     */
    public interface OnSubmitPassWordDialogListener {
        void onNumberSubmitClick(String number);
    }
}
