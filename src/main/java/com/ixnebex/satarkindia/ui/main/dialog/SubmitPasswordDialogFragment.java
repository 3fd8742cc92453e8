/*
 * Builds a Material alert dialog with one password field and three buttons, and hands each button
 * press to the listener given at construction. Submit passes the typed text. The neutral and
 * negative buttons each pass a fixed type string, so the listener tells forgot from reset by
 * comparing that string. A tap on any button closes the dialog after its click handler runs, as
 * alert dialog buttons do.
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
 * Asks for the password that stops the SMS being sent; also offers "forgot_password" and
 * "reset_password" through onResetorForgotClick.
 */
public class SubmitPasswordDialogFragment extends DialogFragment {

    /**
     * Receives every button result; only the one-argument constructor sets it.
     */
    private OnSubmitPassWordDialogListener listener;

    public SubmitPasswordDialogFragment() {
    }

    public SubmitPasswordDialogFragment(OnSubmitPassWordDialogListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The field is created anew each time the dialog is built, so what was typed lives only as
        // long as this dialog.
        final EditText password_et = new EditText(requireContext());
        password_et.setHint("Password");
        // The text class combined with the password variation masks the typed characters.
        password_et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return new MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogTheme)
                .setMessage("Enter your secret password to stop sending SMS")
                .setView(password_et)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The raw text goes out as typed, an empty string included; any check is
                        // left to the listener.
                        listener.onPasswordSubmitClick(password_et.getText().toString());
                    }
                })
                .setNeutralButton("Forgot Password", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The neutral and negative buttons share one callback and differ only in
                        // this string.
                        listener.onResetorForgotClick("forgot_password");
                    }
                })
                .setNegativeButton("Reset Password", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onResetorForgotClick("reset_password");
                    }
                })
                .create();
    }

    public interface OnSubmitPassWordDialogListener {
        void onPasswordSubmitClick(String password);

        void onResetorForgotClick(String type);
    }
}
