/*
 * Lists the duration choices under a title naming the contact, and sends the tapped choice to one
 * of two listener methods. The first row calls the no-end method with "-1000". Any other row calls
 * the until method with the row's hours turned into seconds. Both methods also get the caller's
 * own number, name and push id, the contact's name and number, and the share flag, all unchanged.
 * Cancel and dismissal call nothing.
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
 * Asks how long to share the live location with a contact. The first choice shares with no end
 * time ("-1000"); the others share until the chosen number of hours, passed on in seconds.
 */
public class ShareLiveLocationDialogFragment extends DialogFragment {

    /**
     * CHOICES and HOURS are parallel arrays: the row index picks the hours, so the two must keep
     * the same length and order.
     */
    private static final String[] CHOICES = {"Until I stop", "For 1 hour", "For 2 hours", "For 4 hours", "For 8 hours"};
    /**
     * The 0 at index 0 is never read, because row 0 takes the no-end branch.
     */
    private static final int[] HOURS = {0, 1, 2, 4, 8};

    private ShareLiveLocationDialogClickInterface listener;
    /**
     * None of these are shown except name; they are kept only to be passed on to the listener.
     */
    private String myName, myFcmId, myNumber, name, number, shareFlag;

    public ShareLiveLocationDialogFragment() {
    }

    public ShareLiveLocationDialogFragment(ShareLiveLocationDialogClickInterface listener, String myName, String myFcmId,
                                           String myNumber, String name, String number, String shareFlag) {
        this.listener = listener;
        this.myName = myName;
        this.myFcmId = myFcmId;
        this.myNumber = myNumber;
        this.name = name;
        this.number = number;
        this.shareFlag = shareFlag;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new MaterialAlertDialogBuilder(requireContext(), R.style.MyDialogTheme)
                .setTitle("Share your live location with " + name)
                .setItems(CHOICES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's position in CHOICES.
                        if (which == 0) {
                            listener.onShareLiveLocationShareButtonClick(myNumber, myName, myFcmId, name, number, "-1000", shareFlag);
                        } else {
                            // For example, "For 4 hours" is row 3, which gives HOURS[3] = 4, then
                            // 4 * 3600 = 14400, sent as "14400". The largest value, 28800, fits
                            // easily in an int.
                            listener.onShareLiveLocationShareUntilButtonClick(myNumber, myName, myFcmId, name, number,
                                    String.valueOf(HOURS[which] * 3600), shareFlag);
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .create();
    }

    public interface ShareLiveLocationDialogClickInterface {
        void onShareLiveLocationShareButtonClick(String myNumber, String myName, String myFcmId, String contactName,
                                                 String contactNumber, String master_timeout, String share_flag);

        void onShareLiveLocationShareUntilButtonClick(String myNumber, String myName, String myFcmId, String contactName,
                                                      String contactNumber, String master_timeout, String share_flag);
    }
}
