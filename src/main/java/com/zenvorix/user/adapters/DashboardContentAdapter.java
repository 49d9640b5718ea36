/*
 * Binds a list of BucketWiseContentObjectData items to cards inflated from items_recently_added,
 * each showing the item's name and an image chosen from several optional URL fields.
 * onCreateViewHolder inflates a card and onBindViewHolder fills it. Binding picks the image
 * through getPortraitImage, sets the card margins by position and attaches a click listener that
 * hands the bound item to the ClickItemPosition callback. The list is stored as passed, so whoever
 * changes it must also notify the adapter.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.utils.ImageUtils;

import java.util.List;

public class DashboardContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<BucketWiseContentObjectData> contentList;
    private ClickItemPosition clickItemPosition;

    public DashboardContentAdapter(Context mContext, List<BucketWiseContentObjectData> contentList, ClickItemPosition clickItemPosition) {
        this.mContext = mContext;
        this.contentList = contentList;
        // Ids are positions, which change when items are inserted, removed or moved, so stable
        // ids stay off.
        setHasStableIds(false);
        this.clickItemPosition = clickItemPosition;
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        private ImageView image_title;
        private TextView txt_title, txt_length;
        private ProgressBar pb_imageLoader;
        private CardView card_view;

        public ContentViewHolder(View itemView) {
            super(itemView);

            image_title = itemView.findViewById(R.id.image_title);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_length = itemView.findViewById(R.id.txt_length);
            pb_imageLoader = itemView.findViewById(R.id.pb_imageLoader);
            card_view = itemView.findViewById(R.id.card_view);

        }
    }

    /**
     * Falls back through the fields in order. video_portait_cover and then video_portait_m are
     * used only when non-empty, and video_cover is used whenever it is non-null, even if it is
     * empty. Returns an empty string when none applies, which onBindViewHolder treats as no image.
     * Example: cover "" and m "p.jpg" gives "p.jpg".
     */
    private String getPortraitImage(BucketWiseContentObjectData obj) {
        if (obj.video_portait_cover != null && obj.video_portait_cover.length() > 0) {
            return obj.video_portait_cover;
        } else if (obj.video_portait_m != null && obj.video_portait_m.length() > 0) {
            return obj.video_portait_m;
        } else {
            if (obj.video_cover != null)
                return obj.video_cover;
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    /**
     * A fresh listener replaces the one from the holder's previous item on every bind, so a reused
     * card reports the item it now shows. The callback always receives 0, 0 and the item.
     */
    private void setListeners(ContentViewHolder holder, BucketWiseContentObjectData obj) {
        holder.image_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemPosition.clickOnItem(0, 0, obj);
            }
        });
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(contentList != null) {
            BucketWiseContentObjectData content = contentList.get(position);
            ContentViewHolder item = (ContentViewHolder) holder;
            item.txt_title.setText(content.getName());
            // photo_thumb_s wins whenever it is non-null, even if empty. Only when it is null is
            // the portrait chain consulted, and the placeholder is drawn when that chain yields an
            // empty string.
            if (content.photo_thumb_s != null) {
                ImageUtils.loadImage(item.image_title, content.photo_thumb_s, item.pb_imageLoader);
            } else if (!getPortraitImage(content).isEmpty()) {
                ImageUtils.loadImage(item.image_title, getPortraitImage(content), item.pb_imageLoader);
            } else {
                item.image_title.setImageResource(R.drawable.ic_placeholder);
            }
            // The first card gets a wider left margin, 25 against 12, and setMargins takes pixels,
            // not dp. The cast requires the card's parent to be a LinearLayout, and both branches
            // set all four margins so no value from an earlier bind survives.
            if(position == 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.card_view.getLayoutParams();
                params.setMargins(25, 10, 12, 10);
                item.card_view.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.card_view.getLayoutParams();
                params.setMargins(12, 10, 12, 10);
                item.card_view.setLayoutParams(params);
            }
            setListeners(item, content);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateLayout(parent, R.layout.items_recently_added, parent, false);
        return new ContentViewHolder(view);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, so the recycler pool reuses a holder only for the
     * position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
