/*
 * Shows a fixed grid of eleven dashboard labels from the dashboard array, one row per label, in
 * array order. Every row, whatever its label, starts HomeActivity when tapped.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.HomeActivity;

public class AlbumsFragmentRecycleAdapter extends RecyclerView.Adapter<AlbumsFragmentRecycleAdapter.ViewHolder> {
    private Context context;
    /**
     * The row count comes from this array's length, so adding a label adds a row.
     */
    private String[] dashboard = {"Photo", "Video", "Audio", "Live", "PublicPost", "Donate", "Profile", "Wallet", "Contact Us", "How to get there", "Rate Us"};
    private View layoutView;

    public AlbumsFragmentRecycleAdapter(Context context) {
        this.context = context;

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are never reused across positions.
        return position;
    }

    @Override
    @TargetApi(21)
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ViewHolder.getTvTitle(holder).setText(dashboard[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same Intent is sent for every position, so the label has no effect on where
                // the tap goes.
                context.startActivity(new Intent(context, HomeActivity.class));
            }
        });

    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stores the last inflated view in a field, overwritten by each onCreateViewHolder call.
        layoutView = AppHelpers.inflateLayout(parent, R.layout.item_rcv_list_dashboard, parent, false);

        return new ViewHolder(layoutView);
    }

    @Override
    public int getItemCount() {
        return dashboard.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private ProgressBar pb_item;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        public static TextView getTvTitle(ViewHolder holder) {
            return holder.tvTitle;
        }
    }


}
