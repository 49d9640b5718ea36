/*
 * Binds Dashboard Content items to cards inflated from items_exclusive_category, filling only the
 * title and the image; there is no click handling. The list is used as passed, so any change to it
 * must be followed by a notify call from its owner.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.models.Dashboard.Content;
import com.zenvorix.user.utils.ImageUtils;

import java.util.List;

public class ExclusiveCategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Content> contentList;

    public ExclusiveCategoriesAdapter(Context mContext, List<Content> contentList) {
        this.mContext = mContext;
        this.contentList = contentList;
        setHasStableIds(false);
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {

        private ImageView image_title;
        private TextView txt_title, txt_length;
        private ProgressBar pb_imageLoader;

        public ContentViewHolder(View itemView) {
            super(itemView);

            image_title = itemView.findViewById(R.id.image_title);
            txt_title = itemView.findViewById(R.id.txt_title);
            txt_length = itemView.findViewById(R.id.txt_length);
            pb_imageLoader = itemView.findViewById(R.id.pb_imageLoader);
        }
    }

    @Override
    public int getItemCount() {
        // Requires contentList to be non-null.
        return contentList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(contentList != null) {
            Content content = contentList.get(position);
            ContentViewHolder item = (ContentViewHolder) holder;
            item.txt_title.setText(content.getName());
            // With no small photo nothing is loaded, and the image view is cleared.
            if (content.getPhoto().getSmall() != null) {
                ImageUtils.loadImage(item.image_title, content.getPhoto().getSmall(), item.pb_imageLoader);
            } else {
                ImageUtils.loadImage(item.image_title, "", item.pb_imageLoader);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateLayout(parent, R.layout.items_exclusive_category, parent, false);
        return new ContentViewHolder(view);
    }
}
