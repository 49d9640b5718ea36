/*
 * Lists search results, each row showing a Content item's name and extra-small photo. A tap on a
 * row is reported to clickItemPosition with code 0, the row's position and that Content. The list
 * is the caller's own and is read directly on every bind.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.models.Dashboard.Content;
import com.zenvorix.user.utils.ImageUtils;

import java.util.List;

public class ContentSearchAdapter extends RecyclerView.Adapter<ContentSearchAdapter.ModelViewHolder> {
    private Context mContext;
    private List<Content> modelList;
    private ClickItemPosition clickItemPosition;

    public ContentSearchAdapter(Context mContext, List<Content> modelList, ClickItemPosition clickItemPosition) {
        this.mContext = mContext;
        this.modelList = modelList;
        this.clickItemPosition=clickItemPosition;
        // Ids equal positions, so an id tracks the slot, not the content; stable ids stay off.
        setHasStableIds(false);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only at the same position.
        return position;
    }


    @NonNull
    @Override
    public ModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateLayout(parent,R.layout.items_content_search,parent,false);
        return new ModelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder holder, int position) {
        if (modelList!=null) {
            final Content content = modelList.get(position);
            // A null name shows empty text. A null photo shows the placeholder, while a photo with
            // no xsmall URL passes an empty string to loadImage.
            holder.getTxtModelName().setText(content.getName()!=null?content.getName():"");
            if (content.getPhoto() != null)
                ImageUtils.loadImage(holder.getIvModelImage(), content.getPhoto().xsmall != null ? content.getPhoto().xsmall : "");
            else
                holder.getIvModelImage().setImageResource(R.drawable.ic_placeholder);
            // The listener captures position and content at bind time, so a row that moves without
            // being rebound still reports its old values.
            holder.getLinearSearchParent().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItemPosition.clickOnItem(0,position,content);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts straight from modelList, which this method does not check for null.
        return modelList.size();
    }

    public class ModelViewHolder extends RecyclerView.ViewHolder{
        // init the item view's
        private ImageView iv_model_image;
        private LinearLayout linear_search_parent;
        private TextView txt_model_name;
        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_model_image = itemView.findViewById(R.id.iv_model_image);
            txt_model_name = itemView.findViewById(R.id.txt_model_name);
            linear_search_parent = itemView.findViewById(R.id.linear_search_parent);
        }


        private TextView getTxtModelName() {
            return txt_model_name;
        }


        private ImageView getIvModelImage() {
            return iv_model_image;
        }
        private LinearLayout getLinearSearchParent() {
            return linear_search_parent;
        }
    }
}
