/*
 * Drives a RecyclerView grid of photo and video content cards, plus a trailing footer row for
 * paged loading. Each entry in contentsList is either a real item (non-null _id), bound through
 * initialiseViewHolder into a card with cover image, caption, web label, album badge and date, or
 * a footer entry (null _id) that shows a spinner or a retry layout depending on isInternet. Paid
 * items are checked against Utils.isContentPurchased and get a blurred cover with a price, or a
 * normal cover with an unlocked badge. Cover and lock taps report the item through
 * ClickItemPosition, and the footer's retry tap goes to PaginationAdapterCallback.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.common.ReadMoreOption;
import com.zenvorix.user.customviews.SquareRelativeLayout;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.interfaces.PaginationAdapterCallback;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.ViewHolder> {
    /**
     * Used only by the footer's retry tap, to ask the pager to load the failed page again.
     */
    private PaginationAdapterCallback mCallback;
    private String TOKEN;
    /**
     * Decides what a footer entry shows: true shows the loading spinner, false shows the retry
     * layout. updateNoInternet sets it.
     */
    private boolean isInternet = true;
    private Context context;
    /**
     * Entries with a null _id act as the loading footer. The show*Cover methods write a locked
     * flag back into these entries while binding, so the list is changed in place as rows are
     * shown.
     */
    public List<BucketWiseContentObjectData> contentsList;
    private ClickItemPosition clickItemPosition;
    public String screenName = "";
    private Integer likeCount;
    /**
     * One instance serves every row, and each caption bind attaches its read-more handling to that
     * row's caption view.
     */
    private ReadMoreOption readMoreOption;


    /**
     * Starts with a new empty list that the add helpers fill page by page.
     */
    public AlbumAdapter(PaginationAdapterCallback mCallback, Context context, ClickItemPosition clickItemPosition) {
        this.mCallback = mCallback;
        this.contentsList = new ArrayList<>();
        this.context = context;
        this.clickItemPosition = clickItemPosition;

        // Stable ids stay off: getItemId returns the position, which names a slot, not a
        // content item.
        setHasStableIds(false);
        readMoreOption = new ReadMoreOption.Builder(context)
                .build();

    }

    /**
     * Keeps the caller's list object itself, so add, remove and the locked flags written during
     * binding change that same list.
     */
    public AlbumAdapter(PaginationAdapterCallback mCallback, Context context, List<BucketWiseContentObjectData> contentsList, ClickItemPosition clickItemPosition) {
        this.mCallback = mCallback;
        this.context = context;
        this.contentsList = contentsList;
        this.clickItemPosition = clickItemPosition;
        setHasStableIds(false);
        readMoreOption = new ReadMoreOption.Builder(context)
                .build();


    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type. A holder is therefore only recycled for the same
     * position, and leftover visibility from another item's bind cannot appear on it.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null entry leaves the holder as it is: no card, no footer change.
        BucketWiseContentObjectData contentsPostObjectData = contentsList.get(position);
        if (contentsPostObjectData != null) {
            if (contentsPostObjectData._id != null) {
                // Real item: hide both footer views and show the card, which the ViewHolder
                // constructor starts out hiding.
                ViewHolder.getPbFooter(holder).setVisibility(View.GONE);
                ViewHolder.getLoadmoreErrorlayout(holder).setVisibility(View.GONE);
                ViewHolder.getCardView(holder).setVisibility(View.VISIBLE);
                initialiseViewHolder(holder, position, contentsPostObjectData);

            } else {
                // Footer entry. The spinner and the retry layout are mutually exclusive, and the
                // card stays hidden in both.
                if (isInternet) {
                    // do loading animation
                    ViewHolder.getPbFooter(holder).setVisibility(View.VISIBLE);
                    ViewHolder.getLoadmoreErrorlayout(holder).setVisibility(View.GONE);
                    ViewHolder.getCardView(holder).setVisibility(View.GONE);
                } else {
                    ViewHolder.getPbFooter(holder).setVisibility(View.GONE);
                    ViewHolder.getLoadmoreErrorlayout(holder).setVisibility(View.VISIBLE);
                    ViewHolder.getCardView(holder).setVisibility(View.GONE);
                    // The listener is set on every bind in offline mode. After
                    // updateNoInternet(true) it stays attached but the layout is hidden.
                    ViewHolder.getLoadmoreErrorlayout(holder).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mCallback.retryPageLoad();
                        }
                    });
                }
            }

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every position, footer included, inflates the same card layout
        // and footer views are toggled within it.
        View itemLayoutView = AppHelpers.inflateLayout(parent, R.layout.gallery_card_details_album, parent, false);
        RecyclerView.ViewHolder viewHolder = null;
        viewHolder = new ViewHolder(itemLayoutView);

        return (ViewHolder) viewHolder;

    }

    private void initialiseViewHolder(ViewHolder holder, int position, BucketWiseContentObjectData contentsPostObjectData) {
        try {

            // A null type skips the whole switch, so play, download and album icons and the cover
            // keep their layout defaults.
            if (contentsPostObjectData.type != null) {
                // Only "photo" and "video" load a cover. Any other type just hides the overlay
                // icons and the progress bar and loads no image.
                switch (contentsPostObjectData.type) {
                    default:
                        ViewHolder.getIvDownload(holder).setVisibility(View.GONE);
                        ViewHolder.getIvPlayVideo(holder).setVisibility(View.GONE);
                        ViewHolder.getMainProgress(holder).setVisibility(View.GONE);
                        ViewHolder.getIvIsAlbum(holder).setVisibility(View.GONE);
                        break;
                    case "video":
                        ViewHolder.getIvDownload(holder).setVisibility(View.GONE);
                        ViewHolder.getIvPlayVideo(holder).setVisibility(View.VISIBLE);
                        setVideoContent(contentsPostObjectData, holder);
                        break;
                    case "photo":
                        // The photo branch leaves the download icon's visibility unchanged, unlike
                        // the other two branches.
                        ViewHolder.getIvPlayVideo(holder).setVisibility(View.GONE);
                        setPhotoContent(contentsPostObjectData, holder);
                        break;
                }
            }
            // Set Content
            if (contentsPostObjectData.name != null && contentsPostObjectData.name.length() > 0) {
                ViewHolder.getTvCaption(holder).setVisibility(View.VISIBLE);
                ViewUtils.setText(ViewHolder.getTvCaption(holder), contentsPostObjectData.name);
                // Applied after setText, so read-more works on the full text already in the view.
                readMoreOption.addReadMoreTo(ViewHolder.getTvCaption(holder), contentsPostObjectData.name);
            } else if (contentsPostObjectData.caption != null && contentsPostObjectData.caption.length() > 0) {
                ViewHolder.getTvCaption(holder).setVisibility(View.VISIBLE);
                ViewUtils.setText(ViewHolder.getTvCaption(holder), contentsPostObjectData.caption);
                readMoreOption.addReadMoreTo(ViewHolder.getTvCaption(holder), contentsPostObjectData.caption);
            } else {
                ViewHolder.getTvCaption(holder).setVisibility(View.GONE);
            }

            // Set web link
            if (contentsPostObjectData.web_label != null && contentsPostObjectData.web_label.length() > 0) {
                ViewHolder.getTvWebLink(holder).setVisibility(View.VISIBLE);
                ViewHolder.getTvWebLink(holder).setText(contentsPostObjectData.web_label);
            } else {
                ViewHolder.getTvWebLink(holder).setVisibility(View.GONE);
            }
            // is_album must be non-null. A null value throws and lands in the catch below,
            // skipping the count text.
            if (contentsPostObjectData.is_album.equalsIgnoreCase("true")) {
                ViewHolder.getIvIsAlbum(holder).setVisibility(View.VISIBLE);
                ViewHolder.getTvAlbumCount(holder).setVisibility(View.VISIBLE);
            } else {
                ViewHolder.getIvIsAlbum(holder).setVisibility(View.GONE);
                ViewHolder.getTvAlbumCount(holder).setVisibility(View.GONE);
            }
            // The count text is set even when the album badge is hidden, and cleared to empty when
            // missing.
            if (contentsPostObjectData.count != null) {
                ViewHolder.getTvAlbumCount(holder).setText(contentsPostObjectData.count);
            } else {
                ViewHolder.getTvAlbumCount(holder).setText("");
            }

        } catch (Exception e) {
            // Any failure in the try, for example a null is_album or a coins value that
            // Integer.parseInt rejects, ends here and puts the placeholder drawable on the cover.
            e.printStackTrace();
            ViewHolder.getIvCountryPhoto(holder).setImageResource(R.drawable.ic_placeholder);
        }
        // Set Datetime
        ViewUtils.setText(ViewHolder.getTvDateTime(holder), contentsPostObjectData.date_diff_for_human != null ? contentsPostObjectData.date_diff_for_human : "");

        // Listeners are attached on every bind. They look the item up again at tap time rather
        // than capturing this one.
        setListener(holder, holder.getAdapterPosition());

    }

    /**
     * Cover for an item with no coin price: no lock overlay, normal image, with the main progress
     * bar passed to the loader.
     */
    private void loadFreeImageCover(BucketWiseContentObjectData contentsPostObjectData, ViewHolder holder) {
        // Free Content
        ViewHolder.getRelativeUnlocked(holder).setVisibility(View.INVISIBLE);
        ViewHolder.getRelativePaidLock(holder).setVisibility(View.GONE);

        // Load Image
        ImageUtils.loadImage2(ViewHolder.getIvCountryPhoto(holder), Utils.getPhotoFromContent(contentsPostObjectData), ViewHolder.getMainProgress(holder));
    }

    private void loadFreeVideoCover(BucketWiseContentObjectData contentsPostObjectData, ViewHolder holder) {
        // Free Content
        ViewHolder.getRelativeUnlocked(holder).setVisibility(View.INVISIBLE);

        // Load Video Image
        ImageUtils.loadYouTubeVideoImage(ViewHolder.getIvCountryPhoto(holder), contentsPostObjectData.player_type != null ? contentsPostObjectData.player_type : "internal", contentsPostObjectData.video_cover != null ? contentsPostObjectData.video_cover : "", contentsPostObjectData.embed_code != null ? contentsPostObjectData.embed_code : "");

        ViewHolder.getRelativePaidLock(holder).setVisibility(View.GONE);
        ViewHolder.getTvCost(holder).setVisibility(View.GONE);
    }

    /**
     * The position argument is not read. Both listeners use holder.getAdapterPosition() when
     * tapped.
     */
    private void setListener(final ViewHolder holder, int position) {

        // Item type passed on: 0 for photo, 1 for video
        ViewHolder.getIvCountryPhoto(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A position of -1 (no position, e.g. a row being removed) or a null type ignores
                // the tap. The first argument is 0 for photo and 1 for video, and any other type
                // does nothing.
                if (holder.getAdapterPosition() > -1 && contentsList.get(holder.getAdapterPosition()).type != null)
                    switch (contentsList.get(holder.getAdapterPosition()).type) {
                        case "photo":
                            clickItemPosition.clickOnItem(0, holder.getAdapterPosition(), contentsList);
                            break;
                        case "video":
                            clickItemPosition.clickOnItem(1, holder.getAdapterPosition(), contentsList);
                            break;
                    }


            }
        });
        // Set On Click Unlock Button
        ViewHolder.getRelativePaidLock(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                if (holder.getAdapterPosition() > -1 && contentsList.get(holder.getAdapterPosition()).type != null)
                    switch (contentsList.get(holder.getAdapterPosition()).type) {
                        case "photo":
                            clickItemPosition.clickOnItem(0, holder.getAdapterPosition(), contentsList);
                            break;
                        case "video":
                            clickItemPosition.clickOnItem(1, holder.getAdapterPosition(), contentsList);
                            break;
                    }


            }
        });

    }

    /**
     * Paid means coins parses to a value above 0. With coins "0" or null the free cover loads.
     * With "25" the item is checked with Utils.isContentPurchased(_id).
     */
    private void setPhotoContent(BucketWiseContentObjectData contentsPostObjectData,
                                 ViewHolder holder) {
        // Paid Content
        if (contentsPostObjectData.coins != null && Integer.parseInt(contentsPostObjectData.coins) > 0) {
            // Get is purchased
            if (Utils.isContentPurchased(contentsPostObjectData._id)) {
                // Content Unlocked
                showUnlockedImageCover(contentsPostObjectData, holder);
            } else {
                // Content Locked
                showLockedImageCover(contentsPostObjectData, holder);
            }
        } else {
            loadFreeImageCover(contentsPostObjectData, holder);
        }
    }

    /**
     * Same paid/free decision as setPhotoContent, but with video cover loaders.
     */
    private void setVideoContent(BucketWiseContentObjectData contentsPostObjectData,
                                 ViewHolder holder) {
        // Video Duration
        if (contentsPostObjectData.duration != null && contentsPostObjectData.duration.length() > 0) {
            ViewHolder.getTvDuration(holder).setVisibility(View.VISIBLE);
            ViewUtils.setText(ViewHolder.getTvDuration(holder), contentsPostObjectData.duration);
        } else if (contentsPostObjectData.caption != null && contentsPostObjectData.caption.length() > 0) {
            ViewHolder.getTvDuration(holder).setVisibility(View.GONE);
        }
        // Paid Content
        if (contentsPostObjectData.coins != null && Integer.parseInt(contentsPostObjectData.coins) > 0) {
            // Get is purchased
            if (Utils.isContentPurchased(contentsPostObjectData._id)) {
                // Content Unlocked
                showUnlockedVideoCover(contentsPostObjectData, holder);
            } else {
                // Content Locked
                showLockedVideoCover(contentsPostObjectData, holder);
            }
        } else {
            loadFreeVideoCover(contentsPostObjectData, holder);
        }
    }

    /**
     * Locked photo: lock overlay shown, unlocked badge hidden, and a blurred cover loaded.
     */
    private void showLockedImageCover(BucketWiseContentObjectData contentsPostObjectData,
                                      ViewHolder holder) {
        ViewHolder.getRelativeUnlocked(holder).setVisibility(View.INVISIBLE);
        ViewHolder.getRelativePaidLock(holder).setVisibility(View.VISIBLE);
        // For coins "25" the text reads "Unlock premium content for 25 coins.".
        ViewHolder.getTvCost(holder).setText(AppHelpers.newStringBuilder("Unlock premium content for ").append(contentsPostObjectData.coins).append(" coins.").toString());
        // Marks the entry at the holder's adapter position, not the passed object. That flag stays
        // on the list for whoever receives it through clickOnItem.
        contentsList.get(holder.getAdapterPosition()).locked = "true";
        ImageUtils.loadBlurImage2(ViewHolder.getIvCountryPhoto(holder), Utils.getPhotoFromContent(contentsPostObjectData), ViewHolder.getMainProgress(holder));
    }

    /**
     * Same as showLockedImageCover, but loads a blurred video cover through the same fallbacks as
     * the free video cover.
     */
    private void showLockedVideoCover(BucketWiseContentObjectData contentsPostObjectData,
                                      ViewHolder holder) {
        ViewHolder.getRelativeUnlocked(holder).setVisibility(View.INVISIBLE);
        contentsList.get(holder.getAdapterPosition()).locked = "true";

        // Load Video Image
        ImageUtils.loadYouTubeVideoBlurImage(ViewHolder.getIvCountryPhoto(holder), contentsPostObjectData.player_type != null ? contentsPostObjectData.player_type : "internal", contentsPostObjectData.video_cover != null ? contentsPostObjectData.video_cover : "", contentsPostObjectData.embed_code != null ? contentsPostObjectData.embed_code : "");
        ViewHolder.getRelativePaidLock(holder).setVisibility(View.VISIBLE);
        ViewHolder.getTvCost(holder).setText(AppHelpers.newStringBuilder("Unlock premium content for ").append(contentsPostObjectData.coins).append(" coins.").toString());
    }

    /**
     * Purchased photo: lock hidden, unlocked badge shown, locked flag cleared to "false", normal
     * cover loaded.
     */
    private void showUnlockedImageCover(BucketWiseContentObjectData contentsPostObjectData,
                                        ViewHolder holder) {
        ViewHolder.getRelativePaidLock(holder).setVisibility(View.GONE);
        ViewHolder.getRelativeUnlocked(holder).setVisibility(View.VISIBLE);
        contentsList.get(holder.getAdapterPosition()).locked = "false";

        // Load Image
        ImageUtils.loadImage2(ViewHolder.getIvCountryPhoto(holder), Utils.getPhotoFromContent(contentsPostObjectData), ViewHolder.getMainProgress(holder));
    }

    /**
     * Purchased video: unlocked badge shown, flag set to "false", and the normal video cover
     * loaded.
     */
    private void showUnlockedVideoCover(BucketWiseContentObjectData contentsPostObjectData,
                                        ViewHolder holder) {
        ViewHolder.getRelativeUnlocked(holder).setVisibility(View.VISIBLE);
        contentsList.get(holder.getAdapterPosition()).locked = "false";


        ImageUtils.loadYouTubeVideoImage(ViewHolder.getIvCountryPhoto(holder), contentsPostObjectData.player_type != null ? contentsPostObjectData.player_type : "internal", contentsPostObjectData.video_cover != null ? contentsPostObjectData.video_cover : "", contentsPostObjectData.embed_code != null ? contentsPostObjectData.embed_code : "");
        ViewHolder.getRelativePaidLock(holder).setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing, which covers the constructor that takes
        // a caller's list.
        return contentsList == null ? 0 : contentsList.size();
    }

    /*
        Helpers
        _________________________________________________________________________________________________
     */
    public void add(BucketWiseContentObjectData mc) {
        contentsList.add(mc);
        // Notifies only the appended slot, which is size - 1 after the add.
        notifyItemInserted(contentsList.size() - 1);
    }

    /**
     * Each element goes through add, so a page of n items sends n single-insert notifications.
     */
    public void addAll(List<BucketWiseContentObjectData> mcList) {
        for (BucketWiseContentObjectData mc : mcList) {
            add(mc);
        }
    }

    /**
     * The appended entry is only treated as a footer if its _id is null. onBindViewHolder and
     * removeLoadingFooter both test for that.
     */
    public void addLoadingFooter() {
        add(new BucketWiseContentObjectData());
    }


    /**
     * Removes the head until empty, one notification per removal. Because getItem(0) is itself at
     * index 0, each remove finds and drops that slot.
     */
    public void clear() {
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public BucketWiseContentObjectData getItem(int position) {
        return contentsList.get(position);
    }

    /**
     * Finds the entry with indexOf, so it uses the element type's equals. An entry not in the list
     * is ignored.
     */
    public void remove(BucketWiseContentObjectData r) {
        int position = contentsList.indexOf(r);
        if (position > -1) {
            contentsList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Looks only at the last entry and drops it only if it has a null _id. The list must not be
     * empty, since index -1 makes getItem throw.
     */
    public void removeLoadingFooter() {
        int position = contentsList.size() - 1;
        BucketWiseContentObjectData item = getItem(position);
        if (item != null && item._id == null) {
            contentsList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }


    /**
     * A full rebind is needed so an existing footer row switches between spinner and retry layout.
     */
    public void updateNoInternet(boolean isInternet) {
        this.isInternet = isInternet;
        notifyDataSetChanged();
    }

    /**
     * Holds the card's views. Only the bound views have static accessors below, and both footer
     * views sit in this same layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDuration;
        private ImageView iv_country_photo;
        private ImageView iv_is_album;
        private SquareRelativeLayout cardView;
        private ProgressBar pb_footer;
        private LinearLayout loadmore_errorlayout;
        private ProgressBar main_progress;
        private ImageView ivPlayVideo;
        private RelativeLayout relative_paid_lock;
        private SquareRelativeLayout relative_unlocked;
        private ImageView iv_unlocked;
        private TextView tvCost;
        private ImageView ivDownload;

        private LinearLayout ll_comment, linear_like_inner;
        private TextView tvDateTime, tv_caption, tvWebLink, tvLikeCount, tvTotalLikes, tvAlbumCount, tvCommentCount;
        private ImageView iv_like, iv_comment, iv_share;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            iv_unlocked = itemLayoutView.findViewById(R.id.iv_unlocked);
            relative_unlocked = itemLayoutView.findViewById(R.id.relative_unlocked);
            cardView = itemLayoutView.findViewById(R.id.card_view);
            pb_footer = itemLayoutView.findViewById(R.id.loadmore_progress);
            // Card and error layout start hidden, so a fresh holder shows nothing until
            // onBindViewHolder picks a state.
            cardView.setVisibility(View.GONE);
            loadmore_errorlayout = itemLayoutView.findViewById(R.id.loadmore_errorlayout);
            loadmore_errorlayout.setVisibility(View.GONE);

            tvDuration = itemLayoutView.findViewById(R.id.tv_duration);
            ll_comment = itemLayoutView.findViewById(R.id.ll_comment);
            linear_like_inner = itemLayoutView.findViewById(R.id.linear_like_inner);
            iv_like = itemLayoutView.findViewById(R.id.iv_like);
            iv_is_album = itemLayoutView.findViewById(R.id.iv_is_album);
            iv_comment = itemLayoutView.findViewById(R.id.iv_comment);
            iv_share = itemLayoutView.findViewById(R.id.iv_share);
            tvDateTime = itemLayoutView.findViewById(R.id.tvDateTime);
            tv_caption = itemLayoutView.findViewById(R.id.tv_caption);
            tvWebLink = itemLayoutView.findViewById(R.id.tv_web_link);
            tvLikeCount = itemLayoutView.findViewById(R.id.tvLikeCount);
            tvTotalLikes = itemLayoutView.findViewById(R.id.tv_total_likes);
            tvAlbumCount = itemLayoutView.findViewById(R.id.tv_album_count);
            tvCommentCount = itemLayoutView.findViewById(R.id.tv_comment_count);
            iv_country_photo = itemLayoutView.findViewById(R.id.iv_country_photo);
            main_progress = itemLayoutView.findViewById(R.id.main_progress);
            ivPlayVideo = itemLayoutView.findViewById(R.id.ivPlayVideo);
            // Lock
            relative_paid_lock = itemLayoutView.findViewById(R.id.relative_paid_lock);
            tvCost = itemLayoutView.findViewById(R.id.tv_content_cost);
            ivDownload = itemLayoutView.findViewById(R.id.iv_download);

        }

        /**
         * Static accessors each return one view field of the given holder, and the adapter reaches
         * the views only through them.
         */
        public static TextView getTvDuration(ViewHolder holder) {
            return holder.tvDuration;
        }

        public static SquareRelativeLayout getRelativeUnlocked(ViewHolder holder) {
            return holder.relative_unlocked;
        }

        public static TextView getTvCost(ViewHolder holder) {
            return holder.tvCost;
        }

        public static SquareRelativeLayout getCardView(ViewHolder holder) {
            return holder.cardView;
        }

        public static ImageView getIvPlayVideo(ViewHolder holder) {
            return holder.ivPlayVideo;
        }

        public static ImageView getIvDownload(ViewHolder holder) {
            return holder.ivDownload;
        }

        public static ProgressBar getMainProgress(ViewHolder holder) {
            return holder.main_progress;
        }

        public static ImageView getIvIsAlbum(ViewHolder holder) {
            return holder.iv_is_album;
        }

        public static TextView getTvCaption(ViewHolder holder) {
            return holder.tv_caption;
        }

        public static TextView getTvWebLink(ViewHolder holder) {
            return holder.tvWebLink;
        }

        public static ProgressBar getPbFooter(ViewHolder holder) {
            return holder.pb_footer;
        }

        public static LinearLayout getLoadmoreErrorlayout(ViewHolder holder) {
            return holder.loadmore_errorlayout;
        }

        public static TextView getTvAlbumCount(ViewHolder holder) {
            return holder.tvAlbumCount;
        }

        public static ImageView getIvCountryPhoto(ViewHolder holder) {
            return holder.iv_country_photo;
        }

        public static TextView getTvDateTime(ViewHolder holder) {
            return holder.tvDateTime;
        }

        public static RelativeLayout getRelativePaidLock(ViewHolder holder) {
            return holder.relative_paid_lock;
        }
    }

}
