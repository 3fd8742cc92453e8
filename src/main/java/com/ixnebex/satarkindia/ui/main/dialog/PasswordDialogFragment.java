/*
 * Shows a masked password field and hands its raw text to a callback when Save is tapped.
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
 * Asks for the password that will stop other-emergency SMS; Save hands it to the listener.
 */
public class PasswordDialogFragment extends DialogFragment {

    /**
     * Null when built through the no-argument constructor, as happens on framework recreation.
     */
    private OnPassWordDialogListener listener;

    public PasswordDialogFragment() {
    }

    public PasswordDialogFragment(OnPassWordDialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText password_et = new EditText(requireContext());
        password_et.setHint("Password");
        // The password variation masks the typed characters.
        password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return new MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogTheme)
                .setMessage("Set a secret password to stop the emergency SMS")
                .setView(password_et)
                .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is passed untrimmed, so leading or trailing spaces count as
                        // part of the password, and an empty field passes "".
                        listener.onPasswordSaveClick(password_et.getText().toString());
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }

    /**
     * Called once per Save tap; Cancel calls nothing.
     */
    public interface OnPassWordDialogListener {
        void onPasswordSaveClick(String password);
    }
}
