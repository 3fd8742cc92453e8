/*
 * Shows a list of TrackingSessionModel entries in a RecyclerView as name chips, each with a
 * shortened display name over one of four backgrounds picked by row position. The adapter holds
 * the list, the context and a click listener from its constructor. setFollowingList swaps in a new
 * list and redraws every row. Each MyHolder sends taps on its name view back to the listener with
 * the session at that position.
 */
package com.ixnebex.satarkindia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.model.TrackingSessionModel;

import java.util.ArrayList;
import java.util.List;

public class TrackMeFollowingRVAdapter extends RecyclerView.Adapter<TrackMeFollowingRVAdapter.MyHolder>{
    Context ctx;
    OnFollowingItemClickListener onFollowingItemClickListener;
    /**
     * The constructor overwrites this empty list, and the null checks in getItemCount,
     * onBindViewHolder and setFollowingList cover a null list passed there.
     */
    List<TrackingSessionModel> followingList = new ArrayList<>();

    public TrackMeFollowingRVAdapter(List<TrackingSessionModel> followingList, Context ctx, OnFollowingItemClickListener onFollowingItemClickListener) {
        this.followingList = followingList;
        this.ctx = ctx;
        this.onFollowingItemClickListener = onFollowingItemClickListener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = inflater.inflate(R.layout.trackactivity_following_rv_item, viewGroup, false);
        TrackMeFollowingRVAdapter.MyHolder myHolder = new TrackMeFollowingRVAdapter.MyHolder(view);

        return myHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        if(followingList!=null){
            // The four backgrounds cycle by position modulo 4; for example, position 6 gives 6 % 4
            // = 2 and a red background, and position 7 a blue one.
            if(i%4 == 0) {
                myHolder.name_tv.setBackgroundResource(R.drawable.yellow_following);
            }
            else if(i%4 == 1) {
                myHolder.name_tv.setBackgroundResource(R.drawable.pink_following);
            }
            else if(i%4 == 2) {
                myHolder.name_tv.setBackgroundResource(R.drawable.red_following);
            }
            else {
                myHolder.name_tv.setBackgroundResource(R.drawable.blue_following);
            }

            String str = followingList.get(i).getDisplay_name_user();
            // Names longer than five characters are cut to their first three plus two dots, so
            // "Abcdefg" shows as "Abc..", while a five-character name is shown whole.
            if(str.length() > 5){
                str = str.substring(0,3) + "..";
            }

            myHolder.name_tv.setText(str);
        }
    }

    @Override
    public int getItemCount() {
        if(followingList != null) {
            return followingList.size();
        }
        return 0;
    }

    /**
     * Does nothing when no list is held; otherwise it clears the held list, adopts the new one and
     * rebinds every row.
     */
    public void setFollowingList(List<TrackingSessionModel> followingList) {
        if(this.followingList != null){
            this.followingList.clear();
            this.followingList = followingList;
            notifyDataSetChanged();
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name_tv;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            name_tv = itemView.findViewById(R.id.name_tv);
            name_tv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // While a row is being removed or rebound, its position reads NO_POSITION, so a tap
            // then is dropped instead of indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            onFollowingItemClickListener.onFollowingItemClick(followingList.get(getAdapterPosition()), getAdapterPosition());
        }
    }

    public interface OnFollowingItemClickListener{
        public void onFollowingItemClick(TrackingSessionModel trackingSessionModel, int position);
    }
}
