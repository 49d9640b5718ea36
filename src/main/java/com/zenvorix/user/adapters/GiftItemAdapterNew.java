/*
 * Shows a fixed array of gift items in a grid and tracks one selected index. A cell is filled only
 * when the file at the item's picture path exists; the selected cell gets black text and a border
 * and the others white text. A tap stores the position in isSelected, passes the gift to the
 * OnGiftSelectedTwo listener and binds every cell again so the highlight moves.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.interfaces.OnGiftSelectedTwo;
import com.zenvorix.user.models.GridItemsCopy;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.ViewUtils;

import java.io.File;

public class GiftItemAdapterNew extends RecyclerView.Adapter<GiftItemAdapterNew.Viewholder> {

    private GridItemsCopy[] items;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * -1 means nothing is selected. The field is public, so outside code can set it, and the
     * change shows on the next bind.
     */
    public int isSelected = -1;
    private OnGiftSelectedTwo onGiftSelected;

    public GiftItemAdapterNew(OnGiftSelectedTwo listener, Context context, GridItemsCopy[] items) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.items = items;
        this.onGiftSelected = listener;
        // Ids equal positions, and the array never changes order.
        setHasStableIds(false);
    }


    @NonNull
    @Override
    public GiftItemAdapterNew.Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_grid_gift, parent, false);
        return new GiftItemAdapterNew.Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GiftItemAdapterNew.Viewholder holder, final int position) {
        // picture must not be null, since the File constructor throws on a null path. A cell whose
        // file is missing gets no text, image, colours or click listener from this bind.
        File file = new File(items[position].item.picture);
        if (file.exists()) {
            // The image comes from thumb, not from the picture file checked above, and is loaded
            // only when thumb is set.
            if (null != items[position].item.thumb)
                ImageUtils.loadImage(holder.imageView, items[position].item.thumb != null ? items[position].item.thumb : "", null);

            ViewUtils.setText(holder.textTitle, items[position].item.name != null ? items[position].item.name : "");
            // Falls back to an empty string when the helper returns null.
            ViewUtils.setText(holder.textCost, AppHelpers.appendIntAndText(new StringBuilder(), items[position].item.coins, "") != null ?
                    AppHelpers.appendIntAndText(new StringBuilder(), items[position].item.coins, "") : "");
            if (isSelected == position) {
                holder.textTitle.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                holder.textCost.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                holder.linear_outline.setBackground(ContextCompat.getDrawable(context, R.drawable.grid_border));
            } else {
                holder.textTitle.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                holder.textCost.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                holder.linear_outline.setBackground(null);
            }
            holder.parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The captured position stays valid because the array is fixed and never
                    // changes order.
                    isSelected = position;
                    onGiftSelected.onGiftSelected_sticker(items[position].item);
                    // A full refresh clears the old highlight as well as drawing the new one.
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so holders are reused only for the same position.
        return position;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textTitle;
        public TextView textCost;
        public LinearLayout linear_outline;
        public LinearLayout parentView;


        public Viewholder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.item_grid_image);

            textTitle = (TextView) view.findViewById(R.id.item_grid_title);
            textCost = (TextView) view.findViewById(R.id.item_grid_cost);
            linear_outline = view.findViewById(R.id.linear_outline);
            parentView = view.findViewById(R.id.parentView);
        }
    }
}
