/*
 * Holds the full name list and a filtered view of it, which at first is the same list object.
 * getFilter returns a new Filter whose performFiltering builds the matching names, by the Filter
 * contract off the UI thread, and whose publishResults swaps in that list and redraws. Rows and
 * taps always read the filtered list, while filtering always starts from the full one.
 */
package com.zenvorix.user.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentSearch's list of names, narrowed by getFilter() to those containing the typed text
 * (ignoring case). A tap reports the name to the listener.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> implements Filterable {

    private final Context context;
    private final List<String> contactList;
    private List<String> contactListFiltered;
    private final ContactsAdapterListener listener;

    public ContactsAdapter(Context context, ArrayList<String> contactList, ContactsAdapterListener listener) {
        this.context = context;
        this.contactList = contactList;
        // Both fields share one list until the first filter; the full list is never changed here,
        // so later filters always start from all names.
        this.contactListFiltered = contactList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The platform's simple_list_item_1 row holds the text1 view that ViewHolder looks up.
        return new ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.name.setText(contactListFiltered.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than bind time, so after a filter the
                // tap reports the name now in that row; NO_POSITION, during layout changes, is
                // skipped.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    listener.onContactSelected(contactListFiltered.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return contactListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Null becomes "", which every name contains, so clearing the text restores all
                // names; typing "AN" becomes "an" and keeps "Banner" and "Anchor".
                String text = constraint == null ? "" : constraint.toString().toLowerCase();
                List<String> filtered = new ArrayList<>();
                // Each pass scans the full list, so both narrowing and widening the text work;
                // duplicate names are kept.
                for (String contact : contactList) {
                    if (contact.toLowerCase().contains(text)) {
                        filtered.add(contact);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The whole list is replaced, so every row is redrawn rather than only the changed
                // ones.
                contactListFiltered = (List<String>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public interface ContactsAdapterListener {
        void onContactSelected(String contact);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }
}
