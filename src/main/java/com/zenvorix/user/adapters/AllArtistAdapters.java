/*
 * A RecyclerView adapter for a paged list of artist items, each drawn from the items_contest
 * layout with a thumbnail, like count and full name. The backing list also holds pagination state:
 * addLoadingFooter appends an empty BucketWiseContentObjectData. onBindViewHolder treats any item
 * without a photo as that footer and shows a progress bar or a retry layout, chosen by the
 * isInternet flag that updateNoInternet sets. Tapping a normal row passes its item to
 * ClickItemPosition, and tapping the retry layout calls PaginationAdapterCallback.retryPageLoad.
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

public class AllArtistAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<BucketWiseContentObjectData> artistList;
    private PaginationAdapterCallback mCallback;
    private ClickItemPosition clickItemPosition;
    private String screenName;

    private boolean isInternet = true;

    public AllArtistAdapters(Context context, PaginationAdapterCallback callback, ClickItemPosition clickItemPosition) {
        this.mContext = context;
        this.mCallback = callback;
        this.clickItemPosition = clickItemPosition;
        artistList = new ArrayList<>();
        setHasStableIds(false);
    }


    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever rows are inserted or removed, which
        // matches stable ids being turned off.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never hands a holder from one
        // position to another. onCreateViewHolder ignores viewType and always inflates the same
        // layout.
        return position;
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateLayout(parent, R.layout.items_contest, parent, false);
        return new ContestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (artistList != null) {
            final BucketWiseContentObjectData artistItem = artistList.get(position);
            final ContestViewHolder contestViewHolder = (ContestViewHolder) holder;
            // A null photo_thumb_m is what marks a row as the loading footer here; a real item
            // without a photo would also render as a footer.
            if (artistItem.photo_thumb_m != null) {
                ImageUtils.loadImage(contestViewHolder.image_title, artistItem.photo_thumb_m);
                // A null or empty like count is shown as "0".
                if (artistItem.hot_like_count == null || artistItem.hot_like_count.equals(""))
                    Utils.setlikeCount(contestViewHolder.txt_count, "0", "");
                else
                    Utils.setlikeCount(contestViewHolder.txt_count, artistItem.hot_like_count, "");
                // Missing names become empty strings, so an item with only a first name shows that
                // name followed by a trailing space.
                String Name1 = "", Name2 = "";
                if (artistItem.first_name != null)
                    Name1 = artistItem.first_name;
                if (artistItem.last_name != null)
                    Name2 = artistItem.last_name;
                contestViewHolder.txt_artist_name.setText(Name1 + " " + Name2);
                // All three visibilities are set on every bind, because the same view switches
                // between content and footer modes.
                contestViewHolder.linear_parent.setVisibility(View.VISIBLE);
                contestViewHolder.loadmore_errorlayout.setVisibility(View.GONE);
                contestViewHolder.loadmore_progress.setVisibility(View.GONE);

            } else {
                // Items without a photo are loading footers: show progress or the retry layout
                if (isInternet) {

                    contestViewHolder.loadmore_errorlayout.setVisibility(View.GONE);
                    contestViewHolder.loadmore_progress.setVisibility(View.VISIBLE);
                    contestViewHolder.linear_parent.setVisibility(View.GONE);
                } else {
                    contestViewHolder.loadmore_errorlayout.setVisibility(View.VISIBLE);
                    contestViewHolder.loadmore_progress.setVisibility(View.GONE);
                    contestViewHolder.linear_parent.setVisibility(View.GONE);
                }
            }
            // The listener is attached for footer rows too, but there linear_parent is hidden, so
            // only content rows receive the click.
            contestViewHolder.linear_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The two leading arguments are always 0; only the item varies.
                    clickItemPosition.clickOnItem(0, 0, artistItem);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return artistList.size();
    }

    public void add(BucketWiseContentObjectData mc) {
        artistList.add(mc);
        // The appended item is always last, so its index is size - 1.
        notifyItemInserted(artistList.size() - 1);
    }

    public void addAll(List<BucketWiseContentObjectData> mcList) {
        // Each item goes through add, giving one insert notification per item instead of a range
        // notification.
        for (BucketWiseContentObjectData bucketList : mcList) {
            add(bucketList);
        }
    }

    public void remove(BucketWiseContentObjectData city) {
        // indexOf matches by equals and finds the first match only; an item not in the list is
        // ignored.
        int position = artistList.indexOf(city);
        if (position > -1) {
            artistList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void addLoadingFooter() {
        add(new BucketWiseContentObjectData());
    }

    public void removeLoadingFooter() {
        int position = artistList.size() - 1;
        BucketWiseContentObjectData item = getItem(position);

        // The footer is recognised by a null first_name here, unlike onBindViewHolder, which
        // checks the photo. Only the last row is checked, so a footer that is no longer last is
        // left in place.
        if (item != null && item.first_name == null) {
            artistList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public BucketWiseContentObjectData getItem(int position) {
        return artistList.get(position);
    }

    public void clear() {
        // Rows are removed one at a time from the front, each with its own removal notification.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public class ContestViewHolder extends RecyclerView.ViewHolder {
        private RoundCornersImageView image_title;
        private TextView txt_count, txt_artist_name;
        private LinearLayout loadmore_errorlayout, linear_parent;
        private ProgressBar loadmore_progress;

        private ContestViewHolder(View view) {
            super(view);
            image_title = view.findViewById(R.id.image_title);
            txt_count = view.findViewById(R.id.txt_count);
            txt_artist_name = view.findViewById(R.id.txt_artist_name);
            loadmore_errorlayout = view.findViewById(R.id.loadmore_errorlayout);
            linear_parent = view.findViewById(R.id.linear_parent);
            loadmore_progress = view.findViewById(R.id.loadmore_progress);
            // The retry listener is set once when the holder is created and works only while the
            // error layout is visible.
            loadmore_errorlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.retryPageLoad();
                }
            });
        }
    }

    public void updateNoInternet(boolean isInet) {
        isInternet = isInet;
        // A full rebind lets an existing footer switch between the progress and retry views.
        notifyDataSetChanged();
    }
}
