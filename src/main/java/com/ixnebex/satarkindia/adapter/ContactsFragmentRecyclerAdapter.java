/*
 * Shows contacts as rows with a name, a number and a delete icon, shading alternate rows. A tap on
 * the delete icon reports the model and its position to the OnItemClickListener given at
 * construction. The holder reads contactList when the tap happens, so the reported model is
 * whichever one sits at that adapter position then. setContactList swaps in another list, and
 * clearContactList empties the current one in place; each is followed by a full refresh.
 */
package com.ixnebex.satarkindia.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.model.ContactModel;

import java.util.ArrayList;
import java.util.List;

public class ContactsFragmentRecyclerAdapter extends RecyclerView.Adapter<ContactsFragmentRecyclerAdapter.CustomHolder> {

    /**
     * Holds the list object the caller passed in, since the constructor only assigns the
     * reference. A null list makes getItemCount report zero rows.
     */
    List<ContactModel> contactList = new ArrayList<>();
    OnItemClickListener onItemClickListener;
    public ContactsFragmentRecyclerAdapter(List<ContactModel> contactList, OnItemClickListener listener) {
        this.contactList = contactList;
        this.onItemClickListener = listener;
    }

    @Override
    public ContactsFragmentRecyclerAdapter.CustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_fragment_rv_item, parent, false);
        return new CustomHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContactsFragmentRecyclerAdapter.CustomHolder holder, int position) {
        // Both colours are set on every bind because holders are recycled; without the else branch
        // a reused holder would keep the odd-row shade. For example, position 3 gets #fafafa and
        // position 4 gets #ffffff.
        if(position % 2 == 1){
            holder.itemView.setBackgroundColor(Color.parseColor("#fafafa"));
        }
        else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder.name_tv.setText(contactList.get(position).getName());
        holder.number_tv.setText(contactList.get(position).getNumber());

        // Shows the pressed delete image on ACTION_DOWN and restores the normal one on ACTION_UP
        // or ACTION_MOVE. Returning false leaves the event unconsumed, so the view's own handling
        // still delivers the click to CustomHolder.onClick.
        holder.del_iv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() == android.view.MotionEvent.ACTION_DOWN)
                {
                    holder.del_iv.setImageResource(R.drawable.del_sel);
                }
                else if(motionEvent.getAction() == android.view.MotionEvent.ACTION_UP)
                {
                    holder.del_iv.setImageResource(R.drawable.del_unsel);
                }
                else if(motionEvent.getAction() == android.view.MotionEvent.ACTION_MOVE)
                {
                    holder.del_iv.setImageResource(R.drawable.del_unsel);
                }
                return false;

            }
        });
    }

    @Override
    public int getItemCount() {
        if(contactList != null){
            return contactList.size();
        }
        return 0;
    }

    public class CustomHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView name_tv, number_tv;
        public ImageView del_iv;
        public CustomHolder(View view) {
            super(view);
            name_tv = view.findViewById(R.id.name_tv);
            number_tv = view.findViewById(R.id.number_tv);
            del_iv = view.findViewById(R.id.del_iv);
            del_iv.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // getAdapterPosition is NO_POSITION (-1) while layout is pending; such a tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            onItemClickListener.onItemClick(contactList.get(getAdapterPosition()), getAdapterPosition());
        }
    }

    public interface OnItemClickListener{
        void onItemClick(ContactModel contactModel, int position);
    }

    public void setContactList(List<ContactModel> contactModelList){
        for(int i = 0;i < contactModelList.size();i++){
            System.out.println("Mira : ContactAdapter : "+contactModelList.get(i).getName());
        }
        this.contactList = contactModelList;
        notifyDataSetChanged();
    }

    /**
     * Clears the held list object itself, so a list handed in by the caller is emptied as well.
     * When the list is null it is left alone and no refresh is sent.
     */
    public void clearContactList(){
        if(contactList != null){
            contactList.clear();
            notifyDataSetChanged();
        }
    }
}
