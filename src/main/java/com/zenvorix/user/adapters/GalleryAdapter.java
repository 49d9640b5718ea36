/*
 * Lists content items in a RecyclerView that loads more data in pages, using the items_contest
 * layout both for real items and for a loading footer. The footer is an empty
 * BucketWiseContentObjectData added by addLoadingFooter. Binding treats any item without
 * video_portait_m and video_portait_cover as the footer and shows a spinner, or, after
 * updateNoInternet(false), an error row whose tap asks the PaginationAdapterCallback to retry.
 * Real items show a cover, a like count and a name, and a tap passes the item to the
 * ClickItemPosition listener. add always appends at the end, so the footer has to be removed
 * before the next page is added.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.interfaces.PaginationAdapterCallback;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.RoundCornersImageView;
import com.zenvorix.user.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<BucketWiseContentObjectData> artistList;
    /**
     * Starts true so a footer first shows the spinner, and only updateNoInternet changes it.
     */
    private boolean isInternet = true;
    private PaginationAdapterCallback mCallback;
    private ClickItemPosition clickItemPosition;

    private String screenName;

    public GalleryAdapter(Context context, PaginationAdapterCallback paginationAdapterCallback, ClickItemPosition click) {
        mContext = context;
        mCallback = paginationAdapterCallback;
        clickItemPosition = click;
        artistList = new ArrayList<>();
        // Ids here are the positions themselves, so an id follows the slot, not the content item;
        // stable ids stay off.
        setHasStableIds(false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType is ignored: every position gets the same layout, and the bind step decides
        // which parts are shown.
        View v2 = AppHelpers.inflateLayout(parent, R.layout.items_contest, parent, false);
        viewHolder = new GalleryAdapter.ContestViewHolder(v2);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (artistList != null) {
            final BucketWiseContentObjectData item = artistList.get(position);
            GalleryAdapter.ContestViewHolder v2 = (GalleryAdapter.ContestViewHolder) holder;

            // Both portrait fields being null marks the footer placeholder.
            if (item.video_portait_m == null && item.video_portait_cover == null) {
                if (isInternet) {
                    v2.loadmore_errorlayout.setVisibility(View.GONE);
                    v2.loadmore_progress.setVisibility(View.VISIBLE);
                    v2.linear_parent.setVisibility(View.GONE);
                } else {
                    v2.loadmore_errorlayout.setVisibility(View.VISIBLE);
                    v2.loadmore_progress.setVisibility(View.GONE);
                    v2.linear_parent.setVisibility(View.GONE);
                }
            } else {
                // Prefers video_portait_m, then video_portait_cover, and an item holding only
                // empty strings gets the placeholder drawable.
                if (item.video_portait_m != null && !item.video_portait_m.isEmpty())
                    ImageUtils.loadImage(v2.image_title, item.video_portait_m);
                else if (item.video_portait_cover != null && !item.video_portait_cover.isEmpty())
                    ImageUtils.loadImage(v2.image_title, item.video_portait_cover);
                else
                    v2.image_title.setImageResource(R.drawable.ic_placeholder);

                // A null or empty like count is shown as 0.
                if (item.hot_like_count != null && !item.hot_like_count.equals(""))
                    Utils.setlikeCount(v2.txt_count, item.hot_like_count, "");
                else
                    Utils.setlikeCount(v2.txt_count, "0", "");


                v2.txt_artist_name.setText(item.name != null ? item.name : "");

                v2.linear_parent.setVisibility(View.VISIBLE);
                v2.loadmore_errorlayout.setVisibility(View.GONE);
                v2.loadmore_progress.setVisibility(View.GONE);
            }

            // Footer rows get this listener as well, but their linear_parent stays hidden. The two
            // zeros are fixed arguments, not the position.
            v2.linear_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickItemPosition.clickOnItem(0, 0, item);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return artistList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each position its own view type, so RecyclerView reuses a
        // holder only for that same position.
        return position;
    }

    public BucketWiseContentObjectData getItem(int position) {
        return artistList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Appends and announces only the new slot, so existing rows are not bound again.
     */
    public void add(BucketWiseContentObjectData b) {
        artistList.add(b);
        notifyItemInserted(artistList.size() - 1);
    }

    public void addAll(List<BucketWiseContentObjectData> lst) {
        for (BucketWiseContentObjectData result : lst) {
            add(result);
        }
    }

    /**
     * Removes the first equal item that indexOf finds, and ignores an item that is not in the
     * list.
     */
    public void remove(BucketWiseContentObjectData r) {
        int position = artistList.indexOf(r);
        if (position > -1) {
            artistList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes items from the front one at a time and sends a removal notice for each, so 10 items
     * cost 10 indexOf scans.
     */
    public void clear() {
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public void addLoadingFooter() {

        add(new BucketWiseContentObjectData());
    }

    /**
     * The list must not be empty, since get(-1) throws. The last item counts as the footer when
     * its first_name is null; otherwise nothing is removed.
     */
    public void removeLoadingFooter() {
        int position = artistList.size() - 1;
        BucketWiseContentObjectData item = getItem(position);
        if (item != null && item.first_name == null) {
            artistList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void updateNoInternet(boolean b) {
        isInternet = b;
        // Binds every row again so footer rows switch between the spinner and the error view.
        notifyDataSetChanged();
    }

    public void setScreenName(String name) {
        screenName = name;
    }


    public class ContestViewHolder extends RecyclerView.ViewHolder {

        private RoundCornersImageView image_title;
        private TextView txt_count, txt_artist_name;
        private LinearLayout loadmore_errorlayout, linear_parent;
        private ProgressBar loadmore_progress;

        private ContestViewHolder(final View itemView) {
            super(itemView);
            image_title = itemView.findViewById(R.id.image_title);
            txt_count = itemView.findViewById(R.id.txt_count);
            txt_artist_name = itemView.findViewById(R.id.txt_artist_name);
            loadmore_errorlayout = itemView.findViewById(R.id.loadmore_errorlayout);
            linear_parent = itemView.findViewById(R.id.linear_parent);
            loadmore_progress = itemView.findViewById(R.id.loadmore_progress);

            // Only the error layout retries, and it is visible only on the footer row while
            // offline.
            loadmore_errorlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.retryPageLoad();
                }
            });
        }
    }
}
