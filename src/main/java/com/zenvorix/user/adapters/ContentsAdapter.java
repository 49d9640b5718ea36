/*
 * Shows a fixed 20 rows of the video item layout, each with the placeholder drawable; the adapter
 * holds no data of its own.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;

public class ContentsAdapter extends RecyclerView.Adapter<ContentsAdapter.ViewHolder> {
    /**
     * Defers to the RecyclerView defaults, which give no item ids and a single view type.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateLayout(parent,R.layout.item_content_video,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // All three branches set the same placeholder, so the row looks the same whatever position
        // % 3 is.
        switch (position%3){
            case 0:
                holder.contentImage.setImageResource(R.drawable.ic_placeholder);
                break;
            case 1:
                holder.contentImage.setImageResource(R.drawable.ic_placeholder);
                break;
            case 2:
                holder.contentImage.setImageResource(R.drawable.ic_placeholder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on any list.
        return 20;
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        // init the item view's
        public ImageView contentImage;
        public ViewHolder(View itemView) {
            super(itemView);
            contentImage = itemView.findViewById(R.id.iv_content);
        }

    }
}
