/*
 * Binds a RecyclerView list of live broadcast entries. Each row shows the artist's picture, name,
 * follower count, coins and a featured marker. A row whose artist is null shows no artist data: it
 * shows a loading spinner when the adapter was built with isInternet true, and an error layout
 * otherwise. Tapping a row stores its entry in the static Appconstants.livelistdetails and starts
 * ModelBeforeLiveActivity, putting nothing on the intent. The nested ModelViewHolder looks up the
 * row's views once per inflated layout.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.ModelBeforeLiveActivity;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.QuicksandMediumTextView;
import com.zenvorix.user.interfaces.Live_Upcomming_ItemPosition;
import com.zenvorix.user.models.broadcastersModel.LiveBroadcastModel;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.Utils;

import java.util.List;

public class MultipleLiveAdapter extends RecyclerView.Adapter<MultipleLiveAdapter.ModelViewHolder> {

    /**
     * Holds the follower count of the most recently bound row. Each bind overwrites it, so it does
     * not belong to any one row.
     */
    public Long followers=0L;
    private Context mContext;
    private Live_Upcomming_ItemPosition clickItemPosition;
    /**
     * Set once at construction, it decides whether rows without an artist show the spinner or the
     * error layout.
     */
    private boolean isInternet = true;
    private List<LiveBroadcastModel.DataBean.ResultsBean.ListBean> artistList;

    public MultipleLiveAdapter(Context context, List<LiveBroadcastModel.DataBean.ResultsBean.ListBean> artistList, boolean isInternet) {
        this.mContext = context;
        this.artistList = artistList;
        this.isInternet = isInternet;
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including those with a null artist, which render as the spinner or
        // error row.
        return artistList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ModelViewHolder holder, final int position) {

        if (artistList != null) {
            final LiveBroadcastModel.DataBean.ResultsBean.ListBean artistData = artistList.get(position);

            if (artistData.getArtist() != null) {
                // A null or empty picture sets the placeholder explicitly, which also replaces any
                // image left from a recycled row.
                if (artistData.getArtist().getPicture() != null && !artistData.getArtist().getPicture().isEmpty()) {
                    ImageUtils.loadImage(holder.pictureView, artistData.getArtist().getPicture());
                }else {
                    holder.pictureView.setImageResource(R.drawable.ic_placeholder);
                }
                // getStats() is read without a null check, so every entry with an artist needs
                // stats; the count is widened to long for Utils.format.
                followers=(long)artistData.getArtist().getStats().getFollowers();
                // First and last name are joined with a space, and a null part prints as "null"
                // through string concatenation.
                holder.artistNameText.setText(artistData.getArtist().getFirst_name() + " " + artistData.getArtist().getLast_name());
                holder.watchingText.setText(Utils.format(followers));
                holder.coinsText.setText("" + artistData.getArtist().getCoins());
                if(artistData.isIs_featured()){
                    holder.featuredIcon.setVisibility(View.VISIBLE);
                }else {
                    holder.featuredIcon.setVisibility(View.GONE);
                }

                // Both paths set all three visibilities because rows are recycled; leaving one out
                // would keep the state of a previously bound row.
                holder.parentLayout.setVisibility(View.VISIBLE);
                holder.errorLayout.setVisibility(View.GONE);
                ModelViewHolder.getLoadmoreProgress(holder).setVisibility(View.GONE);
            } else {

                if (isInternet) {
                    holder.errorLayout.setVisibility(View.GONE);
                    ModelViewHolder.getLoadmoreProgress(holder).setVisibility(View.VISIBLE);
                    holder.parentLayout.setVisibility(View.GONE);
                } else {
                    holder.errorLayout.setVisibility(View.VISIBLE);
                    ModelViewHolder.getLoadmoreProgress(holder).setVisibility(View.GONE);
                    holder.parentLayout.setVisibility(View.GONE);
                }
            }
            // The listener is set on every bind, even for rows without an artist whose parent
            // layout is hidden. artistData is captured, so a tap passes the entry bound at that
            // time.
            holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Appconstants.livelistdetails = artistData;
                    getContext(MultipleLiveAdapter.this).startActivity(new Intent(getContext(MultipleLiveAdapter.this), ModelBeforeLiveActivity.class));
                }
            });
        }


    }

    @NonNull
    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates items_live, whatever viewType is.
        View view = AppHelpers.inflateLayout(parent, R.layout.items_live, parent, false);
        return new ModelViewHolder(view);
    }

    public class ModelViewHolder extends RecyclerView.ViewHolder {
        public TextView watchingText, coinsText;
        public QuicksandMediumTextView artistNameText;
        public LinearLayout errorLayout, parentLayout;
        public ImageView pictureView;
        public ImageView featuredIcon;

        private ProgressBar loadmore_progress;

        public ModelViewHolder(@NonNull View itemView) {
            super(itemView);
            watchingText = itemView.findViewById(R.id.txt_watching);
            coinsText = itemView.findViewById(R.id.txt_coins);
            artistNameText = itemView.findViewById(R.id.txt_artist_name);
            pictureView = itemView.findViewById(R.id.image_title);
            featuredIcon=itemView.findViewById(R.id.iv_isfeatured);


            LinearLayout scheduleDateTimeLayout = itemView.findViewById(R.id.lnr_schedatetime);
            LinearLayout viewersGroupLayout = itemView.findViewById(R.id.lnr_viwers);
            errorLayout = itemView.findViewById(R.id.loadmore_errorlayout);
            parentLayout = itemView.findViewById(R.id.linear_parent);
            loadmore_progress = itemView.findViewById(R.id.loadmore_progress);

        }

        /**
         * Exposes the private progress bar so the outer adapter's bind can toggle it.
         */
        public static ProgressBar getLoadmoreProgress(MultipleLiveAdapter.ModelViewHolder holder) {
            return holder.loadmore_progress;
        }
    }
    /**
     * Exposes the adapter's context so the row click can build and start the Intent.
     */
    public static Context getContext(MultipleLiveAdapter liveAdapter) {
        return liveAdapter.mContext;
    }
}
