/*
 * Binds a paginated list of photo and video content items to gallery cards, with a loading footer
 * at the end. An item whose _id is null stands for the footer: it shows a spinner while isInternet
 * is true, or a tappable error row that calls retryPageLoad otherwise. Real items go through
 * initialiseViewHolder, which branches on type into the photo or video path. Each path picks a
 * free, purchased or locked cover from the coin price and writes the resulting locked flag back
 * into contentsList. Taps on the cover or lock overlay report the item's kind, its position and
 * the whole list to the ClickItemPosition callback.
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

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.common.ReadMoreOption;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.interfaces.PaginationAdapterCallback;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class BollyGalleryAdapter extends RecyclerView.Adapter<BollyGalleryAdapter.ViewHolder> {

    /**
     * Read when binding a footer row; it starts true, so footers show the spinner until
     * updateNoInternet(false) rebinds everything.
     */
    private   boolean isInternet=true;
    public String screenName="";

    private Context context;
    /**
     * The second constructor keeps the caller's list itself, so add, remove and the locked flags
     * written during binding all change that same list.
     */
    public List<BucketWiseContentObjectData> contentsList;

    private PaginationAdapterCallback mCallback;
    private ClickItemPosition clickItemPosition;

    private String TOKEN;

    /**
     * One ReadMoreOption built from the context is reused for every caption this adapter binds.
     */
    private ReadMoreOption readMoreOption;

    private Integer likeCount;

    /**
     * Starts with its own empty list, which is filled later through add or addAll.
     */
    public BollyGalleryAdapter(PaginationAdapterCallback callback, Context context, ClickItemPosition clickItemPosition) {
        mCallback = callback;
        contentsList = new ArrayList<>();
        this.context = context;
        this.clickItemPosition = clickItemPosition;

        // Ids here equal positions, because getItemId returns the position unchanged, so stable
        // ids stay off.
        setHasStableIds(false);

        readMoreOption = new ReadMoreOption.Builder(context)
                .build();


    }

    /**
     * Uses the given list without copying it; a null list is tolerated by getItemCount, which
     * reports zero.
     */
    public BollyGalleryAdapter(PaginationAdapterCallback callback, Context context, List<BucketWiseContentObjectData> contents, ClickItemPosition clickItemPosition) {
        mCallback = callback;
        this.context = context;
        contentsList = contents;
        this.clickItemPosition = clickItemPosition;

        setHasStableIds(false);

        readMoreOption = new ReadMoreOption.Builder(context)
                .build();


    }

    @Override
    public BollyGalleryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same card layout, so the per-position view types from
        // getItemViewType only affect which holders get reused.
        View view= AppHelpers.inflateLayout(parent, R.layout.gallery_card_details, parent , false);
        BollyGalleryAdapter.ViewHolder vh = new BollyGalleryAdapter.ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final BollyGalleryAdapter.ViewHolder holder, int i) {

        // A null entry leaves the holder as it was created or last bound; an entry with a null _id
        // is the loading footer appended by addLoadingFooter.
        final BucketWiseContentObjectData item = contentsList.get(i);

        if (item !=null) {
            if (item._id != null) {

                holder.getPbFooter().setVisibility(View.GONE);
                holder.getLoadmoreErrorlayout().setVisibility(View.GONE);
                holder.getCardView().setVisibility(View.VISIBLE);
                initialiseViewHolder(holder, i, item);

            }else {


                // Footer branch: exactly one of the spinner or the error row is visible, and the
                // content card is hidden.
                if (isInternet) {
                    holder.getPbFooter().setVisibility(View.VISIBLE);
                    holder.getLoadmoreErrorlayout().setVisibility(View.GONE);
                    holder.getCardView().setVisibility(View.GONE);
                }else {

                    holder.getPbFooter().setVisibility(View.GONE);
                    holder.getLoadmoreErrorlayout().setVisibility(View.VISIBLE);
                    holder.getCardView().setVisibility(View.GONE);

                    // Registers the same retry action that the ViewHolder constructor already set
                    // on this row.
                    holder.getLoadmoreErrorlayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            mCallback.retryPageLoad();

                        }
                    });
                }
            }
        }

    }


    /**
     * The try covers type-specific cover loading and the text fields; anything thrown there is
     * logged and the placeholder cover is shown instead.
     */
    private void initialiseViewHolder(final ViewHolder holder, int i , BucketWiseContentObjectData content){

        try {

            if (content.type != null) {
                // Only the exact strings photo and video get a cover loaded. Any other type hides
                // the download, play, progress and album icons, though the album check below can
                // show the album icon again.
                switch (content.type) {
                    case "photo":
                        holder.getIvPlayVideo().setVisibility(View.GONE);
                        setPhotoContent(content, holder);
                        break;
                    case "video":
                        holder.getIvDownload().setVisibility(View.GONE);
                        holder.getIvPlayVideo().setVisibility(View.VISIBLE);
                        setVideoContent(content, holder);
                        break;
                    default:
                        holder.getIvDownload().setVisibility(View.GONE);
                        holder.getIvPlayVideo().setVisibility(View.GONE);
                        holder.getMainProgress().setVisibility(View.GONE);
                        holder.getIvIsAlbum().setVisibility(View.GONE);

                        break;
                }
            }

            // The name takes precedence over the caption: with name "A" and caption "B", only "A"
            // is shown. The read-more wrapper is applied to whichever text was set.
            if (content.name != null && content.name.length() > 0) {
                holder.getTvCaption().setVisibility(View.VISIBLE);
                ViewUtils.setText(holder.getTvCaption(), content.name);

                readMoreOption.addReadMoreTo(holder.getTvCaption(), content.name);
            }else if (content.caption != null && content.caption.length() > 0) {
                holder.getTvCaption().setVisibility(View.VISIBLE);
                ViewUtils.setText(holder.getTvCaption(), content.caption);

                readMoreOption.addReadMoreTo(holder.getTvCaption(), content.caption);
            }else {
                holder.getTvCaption().setVisibility(View.GONE);
            }

            if (content.web_label != null && content.web_label.length() > 0) {
                holder.getTvWebLink().setVisibility(View.VISIBLE);
                holder.getTvWebLink().setText(content.web_label);
            }else {
                holder.getTvWebLink().setVisibility(View.GONE);
            }

            // Matches true in any letter case, such as "TRUE"; the album icon and the count label
            // are always shown or hidden together.
            if (content.is_album.equalsIgnoreCase("true")){
                holder.getIvIsAlbum().setVisibility(View.VISIBLE);
                holder.getTvAlbumCount().setVisibility(View.VISIBLE);
            }else {
                holder.getIvIsAlbum().setVisibility(View.GONE);
                holder.getTvAlbumCount().setVisibility(View.GONE);
            }

            // A null count clears the label, so a reused holder does not keep an earlier item's
            // count.
            if (content.count!=null)
                holder.getTvAlbumCount().setText(content.count);
            else
                holder.getTvAlbumCount().setText("");

        }catch (Exception e){
            e.printStackTrace();
            // Any exception above lands here, for example a non-numeric coins string failing
            // Integer.parseInt. The placeholder drawable is put on the cover, and the remaining
            // steps inside the try are skipped.
            holder.getIvCountryPhoto().setImageResource(R.drawable.ic_placeholder);
        }

        // Runs outside the try, so the relative date is set even when binding above failed; a null
        // value becomes empty text.
        ViewUtils.setText(holder.getTvDateTime() , content.date_diff_for_human != null ? content.date_diff_for_human : "");



        // Listeners are attached after every bind, including a failed one, so the cover responds
        // to taps in either case.
        setListener(holder , holder.getAdapterPosition());

    }

    /**
     * Free photo: hides the lock overlay and loads the full image, passing mainProgress to the
     * loader.
     */
    private void loadFreeImageCover(final BucketWiseContentObjectData item, final ViewHolder holder ){

        holder.getRelativePaidLock().setVisibility(View.GONE);

        ImageUtils.loadImage2(holder.getIvCountryPhoto(), Utils.getPhotoFromContent(item),holder.getMainProgress());

    }

    /**
     * Free video: a null player_type defaults to internal, and a missing cover or embed code
     * becomes an empty string before the thumbnail is loaded.
     */
    private void loadFreeVideoCover(final BucketWiseContentObjectData item, final ViewHolder holder ){
        ImageUtils.loadYouTubeVideoImage(holder.getIvCountryPhoto(), item.player_type==null ? "internal" : item.player_type, item.video_cover==null ? "" : item.video_cover,  item.embed_code==null ? "" : item.embed_code);
        holder.getRelativePaidLock().setVisibility(View.GONE);
    }

    /**
     * The same handler goes on the cover image and on the lock overlay, so tapping either one
     * opens the item.
     */
    private void setListener(final ViewHolder holder, int i){

        holder.getIvCountryPhoto().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is read at tap time rather than bind time, so it follows later
                // inserts and removals. A value of -1 means the holder is no longer tied to an
                // item, and items of any other type ignore the tap.
                if (holder.getAdapterPosition()>-1 && contentsList.get(holder.getAdapterPosition()).type!=null){
                    switch (contentsList.get(holder.getAdapterPosition()).type){
                        case "photo":

                            // Code 0 marks a photo and 1 a video for the ClickItemPosition
                            // receiver.
                            clickItemPosition.clickOnItem(0, holder.getAdapterPosition(), contentsList);
                            break;
                        case "video":

                            clickItemPosition.clickOnItem(1, holder.getAdapterPosition(), contentsList);

                            break;
                    }
                }
            }
        });


        holder.getRelativePaidLock().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (holder.getAdapterPosition()>-1 && contentsList.get(holder.getAdapterPosition()).type!=null){
                    switch (contentsList.get(holder.getAdapterPosition()).type){
                        case "photo":

                            clickItemPosition.clickOnItem(0, holder.getAdapterPosition(), contentsList);
                            break;
                        case "video":

                            clickItemPosition.clickOnItem(1, holder.getAdapterPosition(), contentsList);

                            break;
                    }
                }
            }
        });
    }

    /**
     * An item counts as priced when coins parses to more than zero, such as "5"; "0" or null count
     * as free. A priced photo is shown unlocked only if Utils.isContentPurchased reports its _id
     * as bought; otherwise it is blurred behind the lock overlay.
     */
    private void setPhotoContent(BucketWiseContentObjectData item, ViewHolder holder ){

        if (item.coins!=null && Integer.parseInt(item.coins)>0){

            if (Utils.isContentPurchased(item._id)){

                holder.getIvLockIcon().setImageResource(R.drawable.ic_lock_open);

                showUnlockedImageCover(item,holder );

            }else {

                holder.getIvLockIcon().setImageResource(R.drawable.ic_lockicon);
                showLockedImageCover(item,holder );
            }
        }else{

            loadFreeImageCover(item, holder);
        }
    }

    /**
     * Marks the list entry at the holder's adapter position as locked false and loads the full
     * image. This path changes only the lock icon set by the caller, not the overlay's visibility.
     */
    private void showUnlockedImageCover(BucketWiseContentObjectData item, ViewHolder holder){

        contentsList.get(holder.getAdapterPosition()).locked="false";

        ImageUtils.loadImage2(holder.getIvCountryPhoto(), Utils.getPhotoFromContent(item),holder.getMainProgress());


    }

    /**
     * Shows the lock overlay, flags the entry locked true and loads a blurred version of the
     * photo.
     */
    private void showLockedImageCover(BucketWiseContentObjectData item, ViewHolder holder){

        holder.getRelativePaidLock().setVisibility(View.VISIBLE);
        contentsList.get(holder.getAdapterPosition()).locked="true";
        ImageUtils.loadBlurImage2(holder.getIvCountryPhoto(), Utils.getPhotoFromContent(item),holder.getMainProgress());

    }

    /**
     * Duration text is shown when present. When it is empty, the label is hidden only if the item
     * has a caption; otherwise its visibility stays as it was.
     */
    private void setVideoContent(BucketWiseContentObjectData item, ViewHolder holder ){


        if (item.duration != null && item.duration.length() > 0) {
            holder.getTvDuration().setVisibility(View.VISIBLE);
            ViewUtils.setText(holder.getTvDuration(), item.duration);
        }else {
            if (item.caption != null && item.caption.length() > 0) {
                holder.getTvDuration().setVisibility(View.GONE);
            }
        }
        // Same pricing rule as for photos: coins above zero and not purchased gives the blurred,
        // locked thumbnail.
        if (item.coins!=null && Integer.parseInt(item.coins)>0){

            if (Utils.isContentPurchased(item._id))
                showUnlockedVideoCover(item, holder);
            else
                showLockedVideoCover(item, holder);

        }else {
            loadFreeVideoCover(item, holder);
        }


    }
    /**
     * Locked video: uses the same null defaults as the free path, but with the blurred thumbnail
     * loader and the lock overlay shown.
     */
    private void showLockedVideoCover(BucketWiseContentObjectData item, ViewHolder holder){
        contentsList.get(holder.getAdapterPosition()).locked="true";
        ImageUtils.loadYouTubeVideoBlurImage(holder.getIvCountryPhoto(),item.player_type==null ? "internal" : item.player_type, item.video_cover==null ? "" : item.video_cover,  item.embed_code==null ? "" : item.embed_code);

        holder.getRelativePaidLock().setVisibility(View.VISIBLE);
    }
    /**
     * Purchased video: flags the entry unlocked and loads the normal thumbnail.
     */
    private void showUnlockedVideoCover(BucketWiseContentObjectData item, ViewHolder holder){

        contentsList.get(holder.getAdapterPosition()).locked="false";

        ImageUtils.loadYouTubeVideoImage(holder.getIvCountryPhoto(), item.player_type==null ? "internal" : item.player_type, item.video_cover==null ? "" : item.video_cover,  item.embed_code==null ? "" : item.embed_code);

    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as List.get does.
     */
    public BucketWiseContentObjectData getItem(int position) {
        return contentsList.get(position);
    }


    /**
     * Main list's content ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        private ImageView ivCountryPhoto;
        private ImageView iv_like;
        private ImageView iv_is_album;
        private TextView tvDuration;
        private TextView tvCaption;
        private TextView tvWebLink;
        private LinearLayout llComment;
        private LinearLayout linearLikeInner;
        private TextView tvAlbumCount;
        private TextView tvLikeCount;
        private TextView tvTotalLikes;
        private TextView tvCommentCount;
        private ProgressBar mainProgress;
        private ImageView ivPlayVideo;
        private ImageView ivDownload;
        private ImageView ivLockIcon;
        private RelativeLayout relativePaidLock;
        private ImageView iv_comment;
        private ImageView iv_share;
        private TextView tvDateTime;
        private ProgressBar pb_footer;
        private LinearLayout loadmore_errorlayout;


        private CardView cardView;

        /**
         * Looks up every child view once. The card and the error row start hidden, so nothing
         * shows until onBindViewHolder picks footer or content mode, and the error row's retry
         * listener is set here once per holder.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            ivLockIcon = (ImageView) itemView.findViewById(R.id.iv_lock_icon);


            cardView = (CardView) itemView.findViewById(R.id.card_view);
            pb_footer = itemView.findViewById(R.id.loadmore_progress);
            cardView.setVisibility(View.GONE);
            loadmore_errorlayout = itemView.findViewById(R.id.loadmore_errorlayout);
            loadmore_errorlayout.setVisibility(View.GONE);
            tvDuration = (TextView) itemView.findViewById(R.id.tv_duration);
            llComment = (LinearLayout) itemView.findViewById(R.id.ll_comment);
            linearLikeInner = (LinearLayout) itemView.findViewById(R.id.linear_like_inner);
            iv_like = (ImageView) itemView.findViewById(R.id.iv_like);
            iv_is_album = (ImageView) itemView.findViewById(R.id.iv_is_album);
            iv_comment = (ImageView) itemView.findViewById(R.id.iv_comment);
            iv_share = (ImageView) itemView.findViewById(R.id.iv_share);
            tvDateTime = (TextView) itemView.findViewById(R.id.tvDateTime);
            tvCaption = (TextView) itemView.findViewById(R.id.tv_caption);

            tvWebLink = (TextView) itemView.findViewById(R.id.tv_web_link);
            tvLikeCount = (TextView) itemView.findViewById(R.id.tvLikeCount);
            tvTotalLikes = (TextView) itemView.findViewById(R.id.tv_total_likes);
            tvAlbumCount = (TextView) itemView.findViewById(R.id.tv_album_count);
            tvCommentCount = (TextView) itemView.findViewById(R.id.tv_comment_count);
            ivCountryPhoto = (ImageView) itemView.findViewById(R.id.iv_country_photo);

            mainProgress = itemView.findViewById(R.id.main_progress);
            ivPlayVideo = itemView.findViewById(R.id.ivPlayVideo);
            relativePaidLock = itemView.findViewById(R.id.relative_paid_lock);
            ivDownload = itemView.findViewById(R.id.iv_download);

            loadmore_errorlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mCallback.retryPageLoad();

                }
            });

        }

        public TextView getTvDuration() {
            return tvDuration;
        }

        public ImageView getIvLockIcon() {
            return ivLockIcon;
        }

        public CardView getCardView() {
            return cardView;
        }

        public ImageView getIvPlayVideo() {
            return ivPlayVideo;
        }

        public ImageView getIvDownload() {
            return ivDownload;
        }

        public ProgressBar getMainProgress() {
            return mainProgress;
        }

        public ImageView getIvIsAlbum() {
            return iv_is_album;
        }

        public TextView getTvCaption() {
            return tvCaption;
        }

        public TextView getTvWebLink() {
            return tvWebLink;
        }


        public ProgressBar getPbFooter() {
            return pb_footer;
        }

        public LinearLayout getLoadmoreErrorlayout() {
            return loadmore_errorlayout;
        }

        public TextView getTvAlbumCount() {
            return tvAlbumCount;
        }



        public ImageView getIvCountryPhoto() {
            return ivCountryPhoto;
        }

        public TextView getTvDateTime() {
            return tvDateTime;
        }

        public RelativeLayout getRelativePaidLock() {
            return relativePaidLock;
        }


    }

    /*
        Add footer to list
     */

    public void addLoadingFooter() {

        // The footer is recognised later only by a null _id on this appended entry.
        BucketWiseContentObjectData bucketWiseContentObjectData = new BucketWiseContentObjectData();
        add(bucketWiseContentObjectData);

    }

    // Remove Footer from list
    public void removeLoadingFooter() {

        // Expects a non-empty list: with zero items, position is -1 and getItem throws.
        final int position = contentsList.size()-1;


        BucketWiseContentObjectData item = getItem(position);


        // Removes the last entry only when it is a footer with a null _id, so calling this when no
        // footer is present leaves real content untouched.
        if (item!=null && item._id==null ){
            contentsList.remove(position);
            notifyItemRemoved(position);
        }



    }

    @Override
    public int getItemViewType(int position) {

        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position, and bound views never carry over to a different item.
        return position;
    }

    /**
     * Appends the item and reports a single insert at the new last index, for example index 3 when
     * the list grows from 3 to 4 items.
     */
    public void add(BucketWiseContentObjectData bWCO) {
        contentsList.add(bWCO);
        notifyItemInserted(contentsList.size() - 1);
    }

    /**
     * Adds items one at a time, so the RecyclerView receives one insert notification per item.
     */
    public void addAll(List<BucketWiseContentObjectData> messageResults) {
        for (BucketWiseContentObjectData result : messageResults) {
            add(result);
        }
    }

    public void remove(BucketWiseContentObjectData bWCO) {
        // indexOf compares with equals, so only the first matching entry is removed; when nothing
        // matches, nothing happens.
        int position = contentsList.indexOf(bWCO);
        if (position > -1) {
            contentsList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        // Removes from the front one item at a time, each removal firing notifyItemRemoved(0),
        // until getItemCount reports zero.
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    @Override
    public int getItemCount() {
        return contentsList == null ? 0 : contentsList.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }


    public void setScreenName(String screenName){
        this.screenName=screenName;
    }

    /**
     * A full rebind lets every footer row switch between the spinner and the retry row.
     */
    public void updateNoInternet(boolean isInternet) {
        this.isInternet=isInternet;
        notifyDataSetChanged();

    }


}
