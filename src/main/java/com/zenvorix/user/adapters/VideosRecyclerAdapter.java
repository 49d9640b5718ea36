/*
 * Feeds a RecyclerView of video thumbnails from an in-memory list that callers grow with add or
 * addAll and shrink with remove or clear, each change sending the matching insert or remove
 * notification. Pagination works by appending an entry whose _id is null. onBindViewHolder draws
 * such an entry as a footer: a spinner while isInternet is true, otherwise a tappable retry layout
 * that calls the pagination callback. updateNoInternet rebinds every row to switch between the
 * two. Real entries get a thumbnail chosen by getPortraitImage and loaded through ImageUtils, plus
 * an album badge, and tapping the thumbnail hands the entry to the click callback.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.zenvorix.user.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class VideosRecyclerAdapter extends RecyclerView.Adapter<VideosRecyclerAdapter.ViewHolder> {
    private ArrayList<BucketWiseContentObjectData> contentsList;
    private Context context;
    /**
     * Only the value "Episodes" is tested; it makes getPortraitImage ignore the portrait fields
     * and use video_cover.
     */
    private String fromScreen;
    private String screenName = "Videos Screen";
    private boolean isLoadingAdded = false;
    private boolean retryPageLoad = false;
    /**
     * Chooses which footer state onBindViewHolder draws; it starts true, so the spinner shows
     * until updateNoInternet(false) is called.
     */
    private boolean isInternet = true;
    private ClickItemPosition clickItemPosition;
    private PaginationAdapterCallback mCallback;

    public VideosRecyclerAdapter(PaginationAdapterCallback callback, Context context,
                                 ClickItemPosition clickItemPosition, String fromScreen) {
        this.clickItemPosition = clickItemPosition;
        this.context = context;
        this.mCallback = callback;

        contentsList = new ArrayList<>();
        this.fromScreen = fromScreen;
        // Item ids are the positions, so an id follows the slot rather than the content in it;
        // stable ids stay off.
        setHasStableIds(false);
    }

    /**
     * Outside the "Episodes" screen it prefers a non-empty video_portait_m, then
     * video_portait_cover; if both are empty, or on that screen, it falls back to video_cover, and
     * to "" when that is null too. For example, with fromScreen "Episodes", both portrait fields
     * are skipped even when set. equals is called on the literal, so a null fromScreen counts as
     * not "Episodes".
     */
    private String getPortraitImage(BucketWiseContentObjectData movie) {
        String poster = "";

        if (!"Episodes".equals(fromScreen)) {
            if (movie.video_portait_m != null && movie.video_portait_m.length() > 0) {
                poster = movie.video_portait_m;
            } else {
                if (movie.video_portait_cover != null && movie.video_portait_cover.length() > 0) {
                    poster = movie.video_portait_cover;
                }
            }
        }
        if (poster.isEmpty()) {
            poster = movie.video_cover == null ? "" : movie.video_cover;
        }
        return poster;
    }

    /**
     * Resets the footer spinner, card and duration views first, because a holder may already carry
     * visibility from an earlier bind.
     */
    private void initialiseViewHolder(ViewHolder holder, int position, BucketWiseContentObjectData entry) {
        holder.getPbFooter().setVisibility(View.GONE);
        holder.getCardView().setVisibility(View.VISIBLE);
        holder.getTvVideoDuration().setVisibility(View.GONE);


        setVideoContent(entry, holder);

        // The badge and count show only when is_album reads "true" in any letter case; any other
        // value, an empty string or null hides both.
        if (entry.is_album != null && entry.is_album.length() > 0 && entry.is_album.equalsIgnoreCase("true")) {
            holder.getIvAlbum().setVisibility(View.VISIBLE);
            holder.getTvAlbumCount().setVisibility(View.VISIBLE);
        } else {
            holder.getIvAlbum().setVisibility(View.GONE);
            holder.getTvAlbumCount().setVisibility(View.GONE);
        }
        ViewUtils.setText(holder.getTvAlbumCount(), entry.childrens + "");
    }


    /**
     * The URL from getPortraitImage goes to ImageUtils with the player type, defaulted to
     * "internal" when null, and the embed code, defaulted to "" when null; the card's progress bar
     * is passed in as well.
     */
    private void loadFreeVideoCover(BucketWiseContentObjectData movie, ViewHolder holder) {
        String landscape = getPortraitImage(movie);
        ImageView target = holder.getIvContentThumb();

        String player_type = movie.player_type == null ? "internal" : movie.player_type;
        ImageUtils.loadYouTubeVideoImageCopy(target, player_type, landscape, movie.embed_code == null ? "" : movie.embed_code,
                holder.getMainProgress());
    }

    private void setVideoContent(BucketWiseContentObjectData contendData, ViewHolder holder) {
        loadFreeVideoCover(contendData, holder);
    }

    /**
     * Appends at the end and notifies that single index, e.g. a list of 5 grows to 6 with an
     * insertion reported at index 5.
     */
    public void add(BucketWiseContentObjectData r) {
        contentsList.add(r);
        notifyItemInserted(contentsList.size() - 1);
    }

    /**
     * Adds one item at a time, so n items trigger n separate insertion notifications rather than
     * one range notification.
     */
    public void addAll(List<BucketWiseContentObjectData> moveResults) {
        for (BucketWiseContentObjectData result : moveResults) {
            add(result);
        }
    }


    /**
     * Appends a blank entry to act as the footer row; onBindViewHolder and removeLoadingFooter
     * recognise it by its null _id.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new BucketWiseContentObjectData());
    }


    /**
     * Empties the list from the front, one removal notification per entry, re-reading getItemCount
     * on each pass so the loop stops at zero.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public BucketWiseContentObjectData getItem(int position) {
        return contentsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView only reuses a
     * holder for the position it was created for; onCreateViewHolder ignores the type and inflates
     * the same layout each time.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return contentsList.size();
    }

    /**
     * Finds the first entry equal to result; when none matches, indexOf gives -1 and nothing is
     * removed or notified.
     */
    public void remove(BucketWiseContentObjectData result) {
        int position = contentsList.indexOf(result);
        if (position > -1) {
            contentsList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes the last entry only when its _id is null, leaving a real item at the end alone; the
     * list must not be empty, since size 0 makes getItem(-1) throw.
     */
    public void removeLoadingFooter() {
        int position = contentsList.size() - 1;
        BucketWiseContentObjectData result = getItem(position);
        if (result != null && result._id == null) {
            contentsList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Rebinds every row because the footer's look depends on this flag rather than on any entry.
     */
    public void updateNoInternet(boolean isInternet) {
        this.isInternet = isInternet;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        BucketWiseContentObjectData contentObjectData = contentsList.get(position);
        // A null entry gets no visibility changes and keeps whatever the holder last showed.
        if (contentObjectData != null) {
            if (contentObjectData._id != null) {
                holder.getPbFooter().setVisibility(View.GONE);
                holder.getLoadmoreErrorlayout().setVisibility(View.GONE);
                holder.getCardView().setVisibility(View.VISIBLE);
                initialiseViewHolder(holder, position, contentObjectData);
            } else {
                // Footer row: a spinner while online, otherwise the retry layout, whose click asks
                // the callback to load the page again.
                if (isInternet) {
                    holder.getPbFooter().setVisibility(View.VISIBLE);
                    holder.getLoadmoreErrorlayout().setVisibility(View.GONE);
                    holder.getCardView().setVisibility(View.GONE);
                } else {
                    holder.getPbFooter().setVisibility(View.GONE);
                    holder.getLoadmoreErrorlayout().setVisibility(View.VISIBLE);
                    holder.getCardView().setVisibility(View.GONE);
                    holder.getLoadmoreErrorlayout().setOnClickListener(v -> mCallback.retryPageLoad());
                }
            }
        }

        // The position is read when the click happens, not captured at bind time, because later
        // inserts and removals shift entries without rebinding this row; -1 means the holder no
        // longer has an adapter position.
        holder.getIvContentThumb().setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() > -1)
                    clickItemPosition.clickOnItem(0, 0, contentsList.get(holder.getAdapterPosition()));
            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View itemView = AppHelpers.inflateLayout(parent, R.layout.item_video_contents, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvVideoDuration, tvVideoTitle, tvAlbumCount, tvEpisodeCount;
        private ImageView ivContentThumb, ivLockContent, ivAlbum;
        private ProgressBar main_progress, pb_footer;
        private LinearLayout cardView, loadmore_errorlayout;


        /**
         * Looks up each child view once; the card starts hidden, so a row shows nothing until
         * onBindViewHolder sets its state.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ivAlbum = itemView.findViewById(R.id.iv_item_album);
            tvAlbumCount = itemView.findViewById(R.id.tv_album_count);
            ivContentThumb = itemView.findViewById(R.id.iv_content_thumb);
            ivLockContent = itemView.findViewById(R.id.iv_lock_content);
            tvVideoTitle = itemView.findViewById(R.id.tv_video_title);
            tvVideoDuration = itemView.findViewById(R.id.tv_video_duration);
            main_progress = itemView.findViewById(R.id.progressBar);
            pb_footer = itemView.findViewById(R.id.loadmore_progress);
            cardView = itemView.findViewById(R.id.cardRootView);
            cardView.setVisibility(View.GONE);
            loadmore_errorlayout = itemView.findViewById(R.id.loadmore_errorlayout);

        }

        public TextView getTvAlbumCount() {
            return tvAlbumCount;
        }

        public ProgressBar getMainProgress() {
            return main_progress;
        }

        public ProgressBar getPbFooter() {
            return pb_footer;
        }

        public LinearLayout getLoadmoreErrorlayout() {
            return loadmore_errorlayout;
        }

        public LinearLayout getCardView() {
            return cardView;
        }

        public ImageView getIvContentThumb() {
            return ivContentThumb;
        }

        public TextView getTvVideoDuration() {
            return tvVideoDuration;
        }

        public ImageView getIvAlbum() {
            return ivAlbum;
        }
    }
}
