/*
 * Dialog explaining why the app needs location, contacts, SMS and phone access. Its Continue
 * button starts the system permission prompt for the whole Defines.permissions array at once.
 */
package com.ixnebex.satarkindia.ui.auth.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.utils.Constants;
import com.ixnebex.satarkindia.utils.Defines;

/**
 * Explains the permissions, then asks for all of them through the activity, whose
 * onRequestPermissionsResult handles REQUEST_ALL_PERMISSIONS.
 */
public class PermissionDialogFragment extends DialogFragment {

    public PermissionDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new MaterialAlertDialogBuilder(requireActivity(), R.style.MyDialogTheme)
                .setMessage("This app needs your location, contacts, SMS and phone permissions to send alerts and share your location with your loved ones.")
                .setPositiveButton("Continue", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only this button asks for the permissions; closing the dialog with back
                        // or an outside touch asks for nothing, so the host must not assume a
                        // result will arrive.
                        ActivityCompat.requestPermissions(requireActivity(), Defines.permissions, Constants.PermissionConstants.REQUEST_ALL_PERMISSIONS);
                    }
                })
                .create();
    }
}
