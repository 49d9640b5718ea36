/*
 * Lists Contestant search results, each row showing a name and a circular picture from one item
 * layout. The list passed to the constructor is kept by reference, not copied, so the caller must
 * notify the adapter after changing it. A tap on a row reports the position and contestant to the
 * ClickItemPosition callback.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.models.Contestant;
import com.zenvorix.user.utils.CircleImageView;
import com.zenvorix.user.utils.ImageUtils;

import java.util.List;

public class ModelSearchAdapter extends RecyclerView.Adapter<ModelSearchAdapter.ModelViewHolder> {

    private Context mContext;
    private List<Contestant> modelList;
    private ClickItemPosition clickItemPosition;

    public ModelSearchAdapter(Context mContext, List<Contestant> modelList, ClickItemPosition clickItemPosition) {
        this.mContext = mContext;
        this.modelList = modelList;
        this.clickItemPosition = clickItemPosition;
        setHasStableIds(false);
    }

    @Override
    public long getItemId(int position) {
        // Ids are not stable, and each one is just the position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the position; onCreateViewHolder ignores it, so all rows use the same
        // layout and a holder is only reused for its own position.
        return position;
    }

    @NonNull
    @Override
    public ModelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateLayout(parent, R.layout.items_model_search, parent, false);
        return new ModelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder holder, final int position) {
        if (modelList != null) {
            final Contestant contestant = modelList.get(position);

            holder.txt_model_name.setText(contestant.firstName != null ? contestant.firstName : AppHelpers.newStringBuilder(" ").append(contestant.lastName).toString() != null ? contestant.lastName : "");
            // A null picture is passed on as an empty string to ImageUtils.loadImage.
            ImageUtils.loadImage(holder.iv_model_image, contestant.picture != null ? contestant.picture : "");
            holder.linear_search_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback receives 0 as its first argument, then the position and
                    // contestant captured at bind time.
                    clickItemPosition.clickOnItem(0, position, contestant);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    public class ModelViewHolder extends RecyclerView.ViewHolder {

        private TextView txt_model_name;
        private CircleImageView iv_model_image;
        private LinearLayout linear_search_parent;

        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_model_image = (CircleImageView) itemView.findViewById(R.id.iv_model_image);
            txt_model_name = (TextView) itemView.findViewById(R.id.txt_model_name);
            linear_search_parent = (LinearLayout) itemView.findViewById(R.id.linear_search_parent);
        }
    }
}
