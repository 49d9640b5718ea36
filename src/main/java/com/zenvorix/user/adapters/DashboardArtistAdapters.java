/*
 * Binds the artist cards in the carousel that DashboardAdapter builds for "artist" rows, showing
 * each BucketWiseContentObjectData's cover, like count and name. Every card uses one view type and
 * one holder, and tapping a card logs an analytics event and opens ActivityArtistProfile with a
 * Contestant carrying only the artist_id.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.ActivityArtistProfile;
import com.zenvorix.user.models.Contestant;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.utils.CircleImageView;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.Utils;

import java.util.List;

public class DashboardArtistAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed screen label used for every analytics event sent from this adapter.
     */
    private String screenName = "ContestantAdapter";
    private Context mContext;
    /**
     * Stored as the reference passed in; getItemCount reads its size directly, so it must not be
     * null.
     */
    private List<BucketWiseContentObjectData> contentList;

    public DashboardArtistAdapters(Context mContext, List<BucketWiseContentObjectData> contestantArrayList) {
        this.mContext = mContext;
        this.contentList = contestantArrayList;
        setHasStableIds(false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v1 = AppHelpers.inflateLayout(parent, R.layout.items_bollyfame_views, parent, false);
        return new BollyContentViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (contentList != null) {
            final BucketWiseContentObjectData media = contentList.get(position);
            BollyContentViewHolder bollyContentVH = (BollyContentViewHolder) holder;
            // A null cover skips loading and clears any image the view already had.
            if (media.photo_cover != null)
                ImageUtils.loadImage(bollyContentVH.iv_bollyfame, media.photo_cover);
            else
                ImageUtils.loadImage(bollyContentVH.iv_bollyfame, "");

            // A missing like count shows as "0" instead of leaving the previous card's count on a
            // recycled view.
            if (media.hot_like_count != null) {
                Utils.setlikeCount(bollyContentVH.txt_count, media.hot_like_count, "");
            } else {
                Utils.setlikeCount(bollyContentVH.txt_count, "0", "");
            }

            // Null name parts become empty strings, so a first name of "Ann" alone shows as "Ann "
            // with a trailing space, and both missing show a single space.
            String fName = media.first_name == null ? "" : media.first_name;
            String lName = media.last_name == null ? "" : media.last_name;
            bollyContentVH.txt_artist_name.setText(fName + " " + lName);

            // The listener is replaced on every bind and captures this position's media, so a
            // recycled holder opens the artist it currently shows.
            bollyContentVH.artistParentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.sendEventGA(screenName, AppHelpers.newBuilder("View Contestant : ").append(media.artist_id).toString(), "Opened");
                    // The profile screen receives only the id; the other Contestant fields keep
                    // their defaults.
                    Contestant mObject = new Contestant();
                    mObject.id = media.artist_id;
                    Intent intent = new Intent(mContext, ActivityArtistProfile.class);
                    intent.putExtra("Contestant", mObject);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return contentList.size();
    }

    public class BollyContentViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView iv_bollyfame;
        private TextView txt_count, txt_artist_name;
        private RelativeLayout artistParentView;

        public BollyContentViewHolder(View v) {
            super(v);
            iv_bollyfame = v.findViewById(R.id.iv_bollyfame);
            txt_count = v.findViewById(R.id.txt_count);
            txt_artist_name = v.findViewById(R.id.txt_artist_name);
            artistParentView = v.findViewById(R.id.artistParentView);
        }
    }
}
