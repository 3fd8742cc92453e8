/*
 * Shows selectable contacts with a name, a number and a check icon, and narrows the rows by a
 * search string. contactModels keeps the full list and filteredContactModels holds the rows on
 * screen; both start as the same list. The Filter from getFilter computes a subset off the main
 * thread, and publishResults swaps it in. A row tap flips the model's checked flag, reports the
 * new state to OnContactClick and rebinds all rows so the icon follows the flag.
 */
package com.ixnebex.satarkindia.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnebex.satarkindia.R;
import com.ixnebex.satarkindia.model.ContactModel;

import java.util.ArrayList;
import java.util.List;

public class ContactsRecyclerAdapter extends RecyclerView.Adapter<ContactsRecyclerAdapter.ContactsCustomHolder> implements Filterable {

    /**
     * This is the full list the filter searches. The constructor points both this field and
     * filteredContactModels at the same object, so until a filter runs the rows read the caller's
     * list directly.
     */
    ArrayList<ContactModel> contactModels = new ArrayList<>();
    ArrayList<ContactModel> filteredContactModels = new ArrayList<>();
    OnContactClick onContactClick;
    public ContactsRecyclerAdapter(ArrayList<ContactModel> contactModels, OnContactClick onContactClick) {
        this.contactModels = contactModels;
        this.filteredContactModels = contactModels;
        this.onContactClick = onContactClick;
    }

    @Override
    public ContactsRecyclerAdapter.ContactsCustomHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contact_rv_item, parent, false);
        return new ContactsCustomHolder(view);
    }

    @Override
    public void onBindViewHolder(final ContactsRecyclerAdapter.ContactsCustomHolder holder, int position) {
        // Odd positions get #fafafa and even ones #ffffff. Both branches are needed because a
        // recycled holder keeps the colour of the row it last showed.
        if(position % 2 == 1){
            holder.itemView.setBackgroundColor(Color.parseColor("#fafafa"));
        }
        else {
            holder.itemView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder.name_tv.setText(filteredContactModels.get(position).getName());
        holder.number_tv.setText(filteredContactModels.get(position).getNumber());

        // The icon is chosen from the model's flag on each bind, so after a tap it is the
        // notifyDataSetChanged in onClick that updates it.
        if(filteredContactModels.get(position).isChecked()){
            holder.check_iv.setImageResource(R.drawable.contacts_check);
        }
        else {
            holder.check_iv.setImageResource(R.drawable.contacts_uncheck);
        }
    }

    @Override
    public int getItemCount() {
        if(filteredContactModels != null){
            return filteredContactModels.size();
        }
        return 0;
    }

    public class ContactsCustomHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public TextView name_tv, number_tv;
        public ImageView check_iv;
        public ContactsCustomHolder(View view) {
            super(view);
            name_tv = view.findViewById(R.id.name_tv);
            number_tv = view.findViewById(R.id.number_tv);
            check_iv = view.findViewById(R.id.check_iv);
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // Toggles the checked flag on the model itself, so the state survives filtering and
            // rebinding. A tap while the position is pending is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The callback receives the value the flag was just set to: a checked contact becomes
            // unchecked and is reported with false, and an unchecked one is reported with true.
            if(filteredContactModels.get(getAdapterPosition()).isChecked()){
                filteredContactModels.get(getAdapterPosition()).setChecked(false);
                onContactClick.onContactClick(filteredContactModels.get(getAdapterPosition()), false);
            }
            else {
                filteredContactModels.get(getAdapterPosition()).setChecked(true);
                onContactClick.onContactClick(filteredContactModels.get(getAdapterPosition()), true);
            }
            notifyDataSetChanged();
        }
    }

    public interface OnContactClick{
        void onContactClick(ContactModel contactModel, boolean checked);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Runs on a worker thread: the result goes only into FilterResults, and the list
                // the rows read changes in publishResults.
                List<ContactModel> result;
                // An empty query yields the full contactModels object itself rather than a new
                // list, which brings back every row.
                if (charString.isEmpty()) {
                    result = contactModels;
                }
                else {
                    List<ContactModel> filteredList = new ArrayList<>();
                    for (ContactModel row : contactModels) {
                        // The name test lowercases both sides, so the query "ra" matches "Ravi".
                        // The number test uses the query as typed, so "98" matches any number
                        // containing "98". A row matching on either test is added once.
                        if (row.getName().toLowerCase().contains(charString.toLowerCase()) || row.getNumber().contains(charString)) {
                            System.out.println("Data Added  "+ row.getName());
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            // Both branches of performFiltering store an ArrayList, so the cast to ArrayList
            // holds. notifyDataSetChanged then rebinds every row from the new list.
            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Applies the result on the main thread.
                filteredContactModels = (ArrayList<ContactModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
