/*
 * Lists the people tracking this user. Each row shows a name, a countdown of the request time left
 * and an acceptance status, plus a cancel icon whose tap reports the session and its position to
 * onFollowerItemClick. Each bind looks up the tracker's number in the device contacts through
 * getContactName, falling back to the session's display name. It also turns the request timestamp
 * and timeout into time left through getTimeRemaining and convertSecondsToHMmSs. setFollowerList
 * and clearFollowerList replace or empty the rows and refresh the whole list.
 */
package com.ixnebex.satarkindia.adapter;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.model.TrackingSessionModel;
import com.ixnebex.satarkindia.utils.Constants;
import com.ixnebex.satarkindia.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class TrackMeFollowerRVAdapter extends RecyclerView.Adapter<TrackMeFollowerRVAdapter.CustomHolder> {
    List<TrackingSessionModel> followerList = new ArrayList<>();
    onFollowerItemClick onFollowerItemClick;
    Context ctx;
    public TrackMeFollowerRVAdapter(Context ctx, List<TrackingSessionModel> followerList, onFollowerItemClick onFollowerItemClick) {
        this.followerList = followerList;
        this.onFollowerItemClick = onFollowerItemClick;
        this.ctx = ctx;
    }

    @Override
    public TrackMeFollowerRVAdapter.CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trackactivity_follower_rv_item, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(TrackMeFollowerRVAdapter.CustomHolder holder, int position) {
        if(followerList != null) {
            if (position % 2 == 1) {
                holder.itemView.setBackgroundColor(Color.parseColor("#fafafa"));
            } else {
                holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
            }
            holder.cancel_session_iv.setVisibility(View.VISIBLE);
            // A contact name longer than 12 characters is cut to its first 12 plus "..", so a
            // 15-character name shows as 14 characters. With no permission, no match or an empty
            // name, the session's display_name_tracker is shown instead.
            String name = getContactName(ctx, followerList.get(position).getTracker_mobile_no());
            if (name != null && !name.isEmpty()) {
                if (name.length() > 12) {
                    holder.name_tv.setText(name.substring(0,12)+"..");
                }
                else {
                    holder.name_tv.setText(name);
                }
            } else {
                holder.name_tv.setText(followerList.get(position).getDisplay_name_tracker());
            }
            String request_time = followerList.get(position).getRequest_ts();
            // The parsed request time is turned back into a string because getTimeRemaining takes
            // both of its arguments as strings and parses them with Long.valueOf.
            long millis = Utils.getMillisFromDateTime(request_time,Constants.DATE_TIME_FORMAT_2);
            String request_time_str = String.valueOf(millis);
            String request_timeout = followerList.get(position).getRequest_timeout();
            String remaining = TrackMeFollowerRVAdapter.getTimeRemaining(request_time_str, request_timeout);
            String endTime = followerList.get(position).getEnd_ts();
            // The countdown is hidden for a timeout of "-1000" or "-1", an all-zero end time, or
            // any result containing "-". A parse failure returns "-", and a lapsed timeout gives a
            // negative field; for example, -30 seconds formats as "00:00:-30".
            if (request_timeout.equals("-1000") || endTime.equals("0000-00-00 00:00:00") || request_timeout.equals("-1") || remaining.contains("-")) {
                // No usable remaining time: hide the countdown.
                holder.time_tv.setVisibility(View.INVISIBLE);
                holder.time_tv.setText("00:00:00");
            } else {
                holder.time_tv.setVisibility(View.VISIBLE);
                holder.time_tv.setText(remaining);
            }
            String status = followerList.get(position).getTracker_accepted_status();
            // For status "0" or "1", the countdown is made visible again after the check above.
            // Where that check hid it, the "00:00:00" text set there is what shows.
            if (status.equals("0")) {
                holder.accepted_tv.setText("Tracking request not yet accepted");
                holder.accepted_tv.setTextColor(Color.parseColor("#e03877"));
                holder.time_tv.setVisibility(View.VISIBLE);
                holder.cancel_session_iv.setVisibility(View.VISIBLE);
            } else if (status.equals("1")) {
                holder.accepted_tv.setText("Started tracking");
                holder.accepted_tv.setTextColor(Color.parseColor("#e03877"));
                holder.time_tv.setVisibility(View.VISIBLE);
                holder.cancel_session_iv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if(followerList != null){
            return followerList.size();
        }
        return 0;
    }

    public class CustomHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView name_tv,accepted_tv,time_tv;
        ImageView cancel_session_iv;

        public CustomHolder(View view) {
            super(view);
            accepted_tv = view.findViewById(R.id.accepted_tv);
            name_tv = view.findViewById(R.id.name_tv);
            time_tv = view.findViewById(R.id.time_tv);
            cancel_session_iv = view.findViewById(R.id.cancel_session_iv);
            cancel_session_iv.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // A tap is ignored while the holder's position is NO_POSITION, which happens while a
            // layout pass is pending.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            onFollowerItemClick.onFollowerItemClick(followerList.get(getAdapterPosition()), getAdapterPosition());
        }
    }

    public interface onFollowerItemClick{
        void onFollowerItemClick(TrackingSessionModel trackingSessionModel, int position);
    }

    /**
     * Clears the old list object before switching to the new one. If the current list is null,
     * nothing changes and the new list is not stored.
     */
    public void setFollowerList(List<TrackingSessionModel> newFollowerList){
        if(followerList != null){
            followerList.clear();
            this.followerList = newFollowerList;
            notifyDataSetChanged();
        }
    }

    public void clearFollowerList(){
        if(followerList != null){
            followerList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the time left on the request as HH:MM:SS. session_start_ts is read as epoch
     * milliseconds and req_timeout_sec as seconds. For example, a timeout of "600" with 125
     * seconds elapsed leaves 475 seconds and gives "00:07:55". Any exception, such as a
     * non-numeric argument, leaves the result at "-".
     */
    public static String getTimeRemaining(String session_start_ts, String req_timeout_sec) {
        String timeRemaining = "-";
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long sessionStartMillis = Long.valueOf(session_start_ts);
            long elapsedTimeSec = (currentTimeMillis - sessionStartMillis) / 1000;
            long req_timeout_in_sec = Long.valueOf(req_timeout_sec);
            long remainingTimeSec  = req_timeout_in_sec - elapsedTimeSec;
            timeRemaining = TrackMeFollowerRVAdapter.convertSecondsToHMmSs(remainingTimeSec);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeRemaining;
    }

    /**
     * Splits seconds into hours, minutes within the hour and seconds. For example, 3725 gives h=1,
     * m=125/60=2 and s=5, which formats as "01:02:05". Hours are not capped, so 90000 gives
     * "25:00:00", and a negative input keeps its sign in the fields.
     */
    public static String convertSecondsToHMmSs(long seconds) {
        long s = seconds % 60;
        long h = seconds / (60 * 60);
        long m;
        if (h > 0) {
            m = (seconds % (h * 60 * 60)) / 60;
        } else {
            m = seconds / 60;
        }
        System.out.println("Mira : TimeTest : LocationUpdateService : convertSecondsToHMmSs : h :" + h);
        System.out.println("Mira : TimeTest : LocationUpdateService : convertSecondsToHMmSs : m :" + m);
        return String.format("%02d:%02d:%02d", h, m, s);
    }

    /**
     * Looks the number up through ContactsContract.PhoneLookup and returns the display name of the
     * first match. It returns null without the READ_CONTACTS permission, when the query gives no
     * cursor, or when nothing matches. The cursor is closed before the name is returned.
     */
    public static String getContactName(Context context, String phoneNumber) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        ContentResolver cr = context.getContentResolver();
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        Cursor cursor = cr.query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        if (cursor == null) {
            return null;
        }
        String contactName = null;
        if(cursor.moveToFirst()) {
            contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
        }

        if(cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return contactName;
    }
}
