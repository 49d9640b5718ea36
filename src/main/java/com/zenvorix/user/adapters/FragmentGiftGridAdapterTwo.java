/*
 * Backs a grid of gift cells from a GridItemsCopy array, keeping each cell's child views in a
 * holder stored as the view's tag so reused cells skip the lookups. Each cell shows the gift's
 * thumbnail and coin cost, and gets a border when its gift is the one held in
 * GoLivePubNub.giftsPackItem. setItems swaps the array without redrawing, so callers follow it
 * with notifyDataSetChanged.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.GoLivePubNub;
import com.zenvorix.user.models.GridItemsCopy;
import com.zenvorix.user.models.sqlite.GoLiveGiftsItem;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.ViewUtils;

public class FragmentGiftGridAdapterTwo extends BaseAdapter {

    private Context context;
    private GridItemsCopy[] items;

    private LayoutInflater mInflater;

    public FragmentGiftGridAdapterTwo(Context context, GridItemsCopy[] i) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.items = i;
    }

    public class ViewHolder {

        public ImageView imageView;
        public TextView textTitle;
        public TextView textCost;
        public LinearLayout linear_outline;

    }

    /**
     * A null array counts as empty, so the grid asks getView for no positions while items is null.
     */
    @Override
    public int getCount() {
        if (items != null) {
            return items.length;
        }

        return 0;
    }

    /**
     * Returns the copy's own id for a valid position and 0 otherwise, for example for position -1
     * or for position equal to getCount().
     */
    @Override
    public long getItemId(int position) {
        if (items != null && position >= 0 && position < getCount()) {
            return items[position].id;
        }

        return 0;
    }

    public GridItemsCopy[] getItems() {
        return items;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Replaces the array without notifying, so the grid redraws only on the next
     * notifyDataSetChanged.
     */
    public void setItems(GridItemsCopy[] i) {
        this.items = i;
    }

    @Override
    public GoLiveGiftsItem getItem(int position) {
        if (items != null && position >= 0 && position < getCount()) {
            return items[position].item;
        }

        return null;
    }

    /**
     * Context.getDrawable(int) exists from API 21, which the TargetApi annotation declares for
     * this method.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Child views are looked up only for a newly inflated cell; a reused convertView brings
        // its holder back from the tag.
        if (convertView == null) {

            convertView = mInflater.inflate(R.layout.item_grid_gift, parent, false);

            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(R.id.item_grid_image);
            holder.textTitle = (TextView) convertView.findViewById(R.id.item_grid_title);
            holder.textCost = (TextView) convertView.findViewById(R.id.item_grid_cost);
            holder.linear_outline = convertView.findViewById(R.id.linear_outline);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (items[position].item.thumb != null) {
            ImageUtils.loadImage(holder.imageView, items[position].item.thumb != null ? items[position].item.thumb : "");
        } else {
            ImageUtils.loadImage(holder.imageView, "");
        }
        ViewUtils.setText(holder.textCost,
                AppHelpers.appendIntAndText(new StringBuilder(), items[position].item.coins, "") != null ?
                        AppHelpers.appendIntAndText(new StringBuilder(), items[position].item.coins, "") : "");

        // The gift currently selected for the live stream gets a border
        if (items[position].item == GoLivePubNub.giftsPackItem) {
            // Selection is compared by reference with the static field, so an equal but distinct
            // item object gets no border.
            holder.linear_outline.setBackground(context.getDrawable(R.drawable.grid_border));
        } else {
            // Clearing the background matters because a reused cell may still carry the border of
            // a previously selected gift.
            holder.linear_outline.setBackground(null);
        }

        return convertView;
    }

}
