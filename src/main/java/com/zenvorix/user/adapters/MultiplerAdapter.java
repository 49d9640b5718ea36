/*
 * Shows a row of multiplier choices, one per entry of an int array, each drawn as "x" followed by
 * the number, with one entry highlighted as selected. Tapping an entry records it as selected,
 * passes its number as text with the gift item to the OnGiftSelectedTwo listener, and redraws all
 * rows so only the new choice is highlighted.
 */
package com.zenvorix.user.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.interfaces.OnGiftSelectedTwo;
import com.zenvorix.user.models.sqlite.GoLiveGiftsItem;

public class MultiplerAdapter extends RecyclerView.Adapter<MultiplerAdapter.Viewholder> {


    private LayoutInflater mInflater;

    private Context context;

    /**
     * Its length is the row count; the values are only shown and reported, never changed.
     */
    private int[] items;

    private OnGiftSelectedTwo onGiftSelected;

    /**
     * Position of the highlighted entry; starts at 0, so the first entry is highlighted before any
     * tap, and it is public so the owner can read or preset it.
     */
    public int isSelected=0;

    public GoLiveGiftsItem giftItem;

    public MultiplerAdapter(OnGiftSelectedTwo onGiftSelected, Context context, int[] items,GoLiveGiftsItem giftItem) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.items = items;
        this.onGiftSelected = onGiftSelected;
        this.giftItem = giftItem;
        setHasStableIds(false);
    }


    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, but setHasStableIds(false) in the constructor means RecyclerView
        // does not use them.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only at the same
        // position; every type inflates the same layout.
        return position;
    }

    @Override
    @NonNull
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_x_select, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {

        // For an entry of 5 the text reads x5.
        holder.tvQuantity.setText("x"+items[position]);

        // Both branches set text color and background, so a reused holder never keeps the other
        // state.
        if (isSelected == position){
            holder.tvQuantity.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.rlParent.setBackground(ContextCompat.getDrawable(context,R.drawable.sharp_black));
        }else {
            holder.tvQuantity.setTextColor(ContextCompat.getColor(context, R.color.grey_color));
            holder.rlParent.setBackground(ContextCompat.getDrawable(context,R.drawable.linear_border));
        }

        //after the updated UI now onclick perform action
        holder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For items {1, 5, 10}, tapping the second row sets isSelected to 1 and sends "5";
                // notifyDataSetChanged then rebinds every row, clearing the old highlight and
                // drawing the new one.
                isSelected = position;
                onGiftSelected.onGiftSelected_Multiple("" + items[position],giftItem);
                notifyDataSetChanged();
            }
        });

    }

    public class Viewholder extends RecyclerView.ViewHolder {

        public TextView tvQuantity;

        public RelativeLayout rlParent;


        /*
         * Constructor
         * */
        public Viewholder(View view) {
            super(view);
            tvQuantity = view.findViewById(R.id.tv_quantity);
            rlParent = view.findViewById(R.id.rl_parent);

        }
    }
}
