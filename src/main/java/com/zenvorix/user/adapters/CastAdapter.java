/*
 * Shows cast members' first names as short labels, with a comma after each name and a period after
 * the last. Entries are appended through add or addAll and dropped through remove or clear, and
 * each change sends the matching RecyclerView notification.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.common.QuicksandMediumTextView;
import com.zenvorix.user.models.Cast;

import java.util.ArrayList;
import java.util.List;

public class CastAdapter extends RecyclerView.Adapter<CastAdapter.CastViewHolder> {

    private List<Cast> castList;

    private Context mContext;

    /**
     * Starts with an empty list that is filled through add or addAll; stable ids stay off because
     * getItemId returns the position.
     */
    public CastAdapter(final Context context) {

        mContext = context;
        castList = new ArrayList<>();
        setHasStableIds(false);

    }

    @Override
    public int getItemViewType(int position) {

        // Each position has its own view type, so a holder is reused only for the same position.
        return position;
    }

    /**
     * Main list's content ViewHolder
     */
    public class CastViewHolder extends RecyclerView.ViewHolder {

        private QuicksandMediumTextView txt_castName;

        public CastViewHolder(@NonNull View itemView) {
            super(itemView);

            txt_castName = (QuicksandMediumTextView) itemView.findViewById(R.id.txt_castName);
        }

        public QuicksandMediumTextView getTxtCastName() {
            return txt_castName;
        }
    }

    public void add(Cast postResult) {

        castList.add(postResult);
        notifyItemInserted(castList.size() - 1);

    }

    public void addAll(List<Cast> posts) {

        // Sends one insert notification per cast entry.
        for (Cast post : posts) {
            add(post);
        }
    }

    public void clear() {
        while (getItemCount() > 0) {
            // Removes from index 0 until the list is empty; remove matches by equals, so
            // duplicates go one first occurrence at a time.
            remove(getItem(0));
        }
    }

    public Cast getItem(int position) {
        return castList.get(position);
    }

    @Override
    public int getItemCount() {

        return castList.size();
    }

    public void remove(Cast postResult) {
        // Removes the first entry equal to postResult; when nothing matches, nothing happens.
        int position = castList.indexOf(postResult);
        if (position > -1) {
            castList.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final CastViewHolder holder, int i) {

        if (castList != null) {
            Cast cast = castList.get(i);

            // A null or empty first name leaves the label as it was created or last bound.
            if (cast.firstName != null && !cast.firstName.equals("")) {
                try {

                    // Punctuation depends on position: with names A, B and C, the labels read
                    // "A,", "B," and "C.", since only the last index gets a period.
                    if ((castList.size()-1)==i) {
                        holder.getTxtCastName().setText(cast.firstName + ".");
                    }else {
                        holder.getTxtCastName().setText(cast.firstName + ",");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    @NonNull
    @Override
    public CastViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same item_cast layout.
        View view = AppHelpers.inflateLayout(parent, R.layout.item_cast, parent, false);
        CastViewHolder vh = new CastViewHolder(view);

        return vh;
    }

}
