/*
 * Shows at most the first ten gifts of a GridItemsCopy array as cells with a thumbnail and a coin
 * cost, and reports taps to an OnGiftSelectedTwo listener. Callers can block taps by clearing
 * isClickable. A tap records its position in isSelected, notifies the listener and then redraws
 * every cell.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.interfaces.OnGiftSelectedTwo;
import com.zenvorix.user.models.GridItemsCopy;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.ViewUtils;

import java.io.File;

public class EasyAccessGiftsAdapter extends RecyclerView.Adapter<EasyAccessGiftsAdapter.EasyAccessGiftsViewholder> {
    private Context context;
    private GridItemsCopy [] items;
    private LayoutInflater mInflater;
    private OnGiftSelectedTwo onGiftSelected;
    /**
     * Position of the last tapped gift; stays -1 until the first tap.
     */
    public int isSelected = -1;
    public boolean isClickable = true;

    public class EasyAccessGiftsViewholder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView textTitle;
        public TextView textCost;
        public LinearLayout linear_outline,parentView;
        public ProgressBar loadingPBar;

        public EasyAccessGiftsViewholder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.item_grid_image);
            textCost = itemView.findViewById(R.id.item_grid_cost);
            textTitle = itemView.findViewById(R.id.tv_name);
            linear_outline = itemView.findViewById(R.id.linear_outline);
            parentView = itemView.findViewById(R.id.parentView);
            loadingPBar = itemView.findViewById(R.id.loadingPBar);
        }
    }

    public EasyAccessGiftsAdapter(OnGiftSelectedTwo onGiftSelected,Context mcontext, GridItemsCopy [] items) {
        mInflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = mcontext;
        this.items = items;
        this.onGiftSelected = onGiftSelected;
        setHasStableIds(false);
    }

    @Override
    public int getItemCount() {
        // Caps the list at ten cells, so an array of 14 gifts shows only indices 0 to 9.
        return items.length > 10 ? 10 : items.length;
    }

    @Override
    public void onBindViewHolder(@NonNull EasyAccessGiftsViewholder holder, int position) {
        // Skips a cell whose entry is null or whose picture path has no file on disk. The holder
        // then keeps whatever it showed for its previous item, including that item's click
        // listener.
        if (items[position] == null || !new File(items[position].item.picture).exists()) return;
        if (items[position].item.thumb != null) {
            ImageUtils.loadImage(holder.imageView, holder.linear_outline, items[position].item.thumb != null ? items[position].item.thumb : "", holder.loadingPBar);
        }
        // The cost text is the coin count appended with an empty suffix; the string is built once
        // for the null check and again for display.
        ViewUtils.setText(holder.textCost,AppHelpers.appendIntAndText(new StringBuilder(), items[position].item.coins, "") != null ?
                AppHelpers.appendIntAndText(new StringBuilder(), items[position].item.coins, "") : "");

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one captured at bind time. Taps while isClickable is false do
                // nothing, and notifyDataSetChanged rebinds all cells only after the listener has
                // been told.
                if(!isClickable)
                    return;
                isSelected = position;
                onGiftSelected.onGiftSelected_quickAccess(items[position].item);
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public EasyAccessGiftsViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_easy_gifts_grid, parent, false);
        return new EasyAccessGiftsViewholder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are reused only for the same position.
        return position;
    }
}
