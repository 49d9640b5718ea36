/*
 * Shows a paged feed of content cards in a RecyclerView; each card is built from a
 * ContentDetailsPojo, and its paid content decides between a single image and a swipeable photo
 * pager. Entries whose _id is null act as placeholder footers, drawn as a spinner, or as a retry
 * row after updateNoInternet(false). Callers append pages with addAll and bracket each load with
 * addLoadingFooter and removeLoadingFooter, and each insert or removal notifies its own position.
 * Paid items stay blurred under a lock overlay until Utils reports them purchased, and taps on
 * them open the pay dialog with the ContentPurchaseResponse given at construction.
 */
package com.zenvorix.user.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.ActivityAlbumViewPager;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.OneTimeSharedPreference;
import com.zenvorix.user.common.ReadMoreOption;
import com.zenvorix.user.customviews.pagerindicator.CirclePageIndicator;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.interfaces.ContentPurchaseResponse;
import com.zenvorix.user.interfaces.PaginationAdapterCallback;
import com.zenvorix.user.models.ContentDetailsPojo;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.models.sqlite.Likes;
import com.zenvorix.user.utils.CircleImageView;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.SqliteDBHandler;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.utils.ViewUtils;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds each position to the same card layout; which parts of a card show depends on whether the
 * entry is a placeholder and on how many paid-content items it carries.
 */
public class ModelsContentsAdapter extends RecyclerView.Adapter<ModelsContentsAdapter.BollyFameContentList> {
    private Context mContext;
    /**
     * Holds real entries plus any placeholder entries with a null _id; positions in this list are
     * the adapter positions used by getItemId and getItemViewType.
     */
    private ArrayList<ContentDetailsPojo> contentsList;
    /**
     * Receives retryPageLoad when the user taps the error row of a placeholder.
     */
    private PaginationAdapterCallback mCallback;
    /**
     * Chooses how placeholders look: true shows the load-more spinner, false shows the tappable
     * error row.
     */
    private boolean isInternet = true;
    private ReadMoreOption readMoreOption;
    private String screenName = "Videos Screen";
    private boolean isLoadingAdded = false;
    /**
     * One shared progress dialog, shown when a share starts and dismissed from the share-link
     * callback.
     */
    private CustomProgressBar customProgressBar;
    /**
     * Receives taps on a free or purchased single image, always called as clickOnItem(0, 0,
     * contentData).
     */
    private ClickItemPosition clickItemPosition;
    /**
     * Handed to Utils.showDialogPayNow whenever a locked item is tapped.
     */
    private ContentPurchaseResponse contentPurchaseResponse;
    public static boolean LOCKFLAG = true;

    /**
     * Starts with an empty list, so getItemCount is 0 until add, addAll or addLoadingFooter is
     * called.
     */
    public ModelsContentsAdapter(Context mContext, ClickItemPosition clickItemPosition, PaginationAdapterCallback callback, ContentPurchaseResponse contentPurchaseResponse) {
        this.contentPurchaseResponse = contentPurchaseResponse;
        this.clickItemPosition = clickItemPosition;
        this.mContext = mContext;
        this.mCallback = callback;
        contentsList = new ArrayList<>();
        customProgressBar = new CustomProgressBar(mContext, "");
        // Ids here are the adapter positions, so an entry's id changes whenever an entry before
        // it is inserted or removed; stable ids stay off.
        setHasStableIds(false);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position its own view type means RecyclerView only reuses a holder for the
        // same position; onCreateViewHolder ignores the type and always inflates the same layout.
        return position;
    }


    @NonNull
    @Override
    public BollyFameContentList onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_model_items, parent, false);
        return new BollyFameContentList(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BollyFameContentList holder, int position) {
        // A null entry is skipped entirely, so its holder keeps whatever visibility it had before.
        ContentDetailsPojo contentDetailsPojo = contentsList.get(position);
        if (contentDetailsPojo != null) {
            // The lock overlay is hidden first so a recycled holder never keeps the lock of a
            // previous bind; initialiseViewHolder shows it again only for unpurchased paid items.
            showHideLockView(holder, View.GONE);
            if (contentDetailsPojo._id != null) {
                holder.getLoadmoreProgress().setVisibility(View.GONE);
                holder.getLoadmoreErrorLayout().setVisibility(View.GONE);
                holder.getCardView().setVisibility(View.VISIBLE);
                initialiseViewHolder(holder, position, contentDetailsPojo);
            } else {
                // Placeholder rows only: the card is hidden and either the spinner or the error
                // row shows, depending on the last updateNoInternet value.
                if (isInternet) {
                    holder.getLoadmoreProgress().setVisibility(View.VISIBLE);
                    holder.getLoadmoreErrorLayout().setVisibility(View.GONE);
                    holder.getCardView().setVisibility(View.GONE);
                } else {
                    holder.getLoadmoreProgress().setVisibility(View.GONE);
                    holder.getLoadmoreErrorLayout().setVisibility(View.VISIBLE);
                    holder.getCardView().setVisibility(View.GONE);
                    // The retry listener is attached only in this branch; with the spinner branch
                    // the error row is hidden, so a stale listener cannot be tapped.
                    holder.getLoadmoreErrorLayout().setOnClickListener(view -> mCallback.retryPageLoad());
                }
            }
        }
    }

    /**
     * Wires the share, report and avatar actions, then fills the media area from the first or all
     * paid-content items, and finally sets name, hot and cold counts, avatar and the read-more
     * text from the entry itself.
     */
    private void initialiseViewHolder(BollyFameContentList holder, int position, ContentDetailsPojo contentDetailsPojo) {
        if (contentDetailsPojo == null)
            return;
        holder.getIvWhatsapp().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays up until Utils.shareLongDynamicLink calls back, which then
                // dismisses it.
                customProgressBar.show();
                BucketWiseContentObjectData item = Utils.getBucketWiseDataObject(mContext, "", "", "", contentDetailsPojo);
                Utils.shareLongDynamicLink(mContext, item.type, item._id, item.artist_id, generated -> customProgressBar.dismiss());
            }
        });
        holder.getIvReport().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report button opens a bottom sheet offering report and share; both options
                // dismiss the sheet before acting.
                final BottomSheetDialog dialog = new BottomSheetDialog(mContext);
                View sheetView = LayoutInflater.from(mContext).inflate(R.layout.layout_bottom_dialog_report, null);
                TextView tvReport = sheetView.findViewById(R.id.tvReport);
                TextView tvShare = sheetView.findViewById(R.id.tvShare);
                // A transparent window background lets the sheet layout's own shape show instead
                // of the default dialog background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setContentView(sheetView);
                dialog.show();
                tvReport.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Utils.reportDialog(mContext, Utils.getBucketWiseDataObject(mContext, "", "", "", contentDetailsPojo), contentDetailsPojo);
                    }
                });
                tvShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        customProgressBar.show();
                        BucketWiseContentObjectData item = Utils.getBucketWiseDataObject(mContext, "", "", "", contentDetailsPojo);
                        Utils.shareLongDynamicLink(mContext, item.type, item._id, item.artist_id, generated -> customProgressBar.dismiss());
                    }
                });
            }
        });

        holder.getImgUser().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BucketWiseContentObjectData contentData = Utils.getBucketWiseDataObject(mContext, "", "", "", contentDetailsPojo);
                Utils.showImagePreview(mContext, contentData);
            }
        });

        // A null or empty paid-content list leaves the media area as it is: no image, pager, likes
        // state or image listener is set for this card.
        if (contentsList.get(position).getPaidContent() != null && contentsList.get(position).getPaidContent().size() != 0) {
            // In the single-item case only this first item is shown; in the multi-item case every
            // item becomes a pager page.
            ContentDetailsPojo paidContentPojo = contentsList.get(position).getPaidContent().get(0);
            BucketWiseContentObjectData contentData = Utils.getBucketWiseDataObject(mContext, "", "", "", paidContentPojo);
            // Exactly one item: show the plain image view and hide the pager and its indicator.
            if (contentsList.get(position).getPaidContent().size() == 1) {
                holder.getIvFeedsImage().setVisibility(View.VISIBLE);
                holder.getVpMultiPhoto().setVisibility(View.GONE);
                holder.getCpiMultiPhoto().setVisibility(View.GONE);

                // A null type skips image loading but still runs updateLikesView and setListeners
                // below.
                if (contentData.type != null) {
                    switch (contentData.type) {
                        case "photo":
                            holder.getPlayVideoIcon().setVisibility(View.GONE);
                            // coins must parse as an integer here, so a non-numeric or empty
                            // string throws NumberFormatException from the bind. Example: coins
                            // "50" and not purchased gives locked "true", a blurred image and the
                            // lock overlay; coins "0" or null loads the sharp image with no lock.
                            if (contentData.coins != null && Integer.parseInt(contentData.coins) > 0) {
                                if (Utils.isContentPurchased(contentData._id)) {
                                    showHideLockView(holder, View.GONE);
                                    contentData.locked = "false";
                                    ImageUtils.loadImage2(holder.getIvFeedsImage(), Utils.getPhotoFromContent(contentData), holder.getFeedProgress());
                                    // Purchased photos may show the one-time hot/cold vote
                                    // coachmark on the likes area.
                                    addShowCaseToHotColdView(holder.getConstraintLikes());
                                } else {
                                    showHideLockView(holder, View.VISIBLE);
                                    contentData.locked = "true";
                                    ImageUtils.loadBlurImage2(holder.getIvFeedsImage(), Utils.getPhotoFromContent(contentData), holder.getFeedProgress());
                                    // The unlock coachmark is only offered on the first card, and
                                    // addShowCaseToLockedView shows it at most once overall.
                                    if (position == 0)
                                        addShowCaseToLockedView(holder.getLayoutUnlock(), "photo");
                                }
                            } else {
                                showHideLockView(holder, View.GONE);
                                ImageUtils.loadImage2(holder.getIvFeedsImage(), Utils.getPhotoFromContent(contentData), holder.getFeedProgress());
                            }
                            break;
                        case "video":
                            holder.getPlayVideoIcon().setVisibility(View.VISIBLE);
                            // Same coins rule as photos; the video cover falls back to player type
                            // "internal" and empty cover and embed strings when those fields are
                            // null.
                            if (contentData.coins != null && Integer.parseInt(contentData.coins) > 0) {
                                if (Utils.isContentPurchased(contentData._id)) {
                                    contentData.locked = "false";
                                    ImageUtils.loadYouTubeVideoImage(holder.getIvFeedsImage(),
                                            contentData.player_type != null ? contentData.player_type : "internal",
                                            contentData.video_cover != null ? contentData.video_cover : "", contentData.embed_code != null ? contentData.embed_code : "");
                                    showHideLockView(holder, View.GONE);
                                } else {
                                    contentData.locked = "true";
                                    ImageUtils.loadYouTubeVideoBlurImage(holder.getIvFeedsImage(),
                                            contentData.player_type != null ? contentData.player_type : "internal",
                                            contentData.video_cover != null ? contentData.video_cover : "", contentData.embed_code != null ? contentData.embed_code : "");
                                    showHideLockView(holder, View.VISIBLE);
                                    if (position == 0)
                                        addShowCaseToLockedView(holder.getLayoutUnlock(), "video");
                                }
                            } else {
                                ImageUtils.loadYouTubeVideoImage(holder.getIvFeedsImage(),
                                        contentData.player_type != null ? contentData.player_type : "internal",
                                        contentData.video_cover != null ? contentData.video_cover : "", contentData.embed_code != null ? contentData.embed_code : "");
                                showHideLockView(holder, View.GONE);
                            }
                            break;
                        // Any other type loads no image and hides both the play icon and the image
                        // progress bar.
                        default:
                            holder.getPlayVideoIcon().setVisibility(View.GONE);
                            holder.getFeedProgress().setVisibility(View.GONE);
                            break;
                    }
                }
                // Likes state and the image tap action follow the single item's coins and purchase
                // state.
                updateLikesView(holder, contentData);
                setListeners(holder, contentData);

            } else if (contentsList.get(position).getPaidContent().size() > 1) {
                holder.getIvFeedsImage().setVisibility(View.GONE);
                holder.getVpMultiPhoto().setVisibility(View.VISIBLE);
                holder.getCpiMultiPhoto().setVisibility(View.VISIBLE);
                // Each paid item is converted to a BucketWiseContentObjectData page so the pager,
                // the page listener and the album screen share one list.
                ArrayList<BucketWiseContentObjectData> dataList = new ArrayList<>();
                for (int i = 0; i < contentsList.get(position).getPaidContent().size(); i++) {
                    ContentDetailsPojo pojo = contentsList.get(position).getPaidContent().get(i);
                    dataList.add(Utils.getBucketWiseDataObject(mContext, "", "", "", pojo));
                }

                // Removing the listener kept from the previous bind stops listeners from stacking
                // on a recycled pager, which would otherwise run old pages' handlers too.
                if (holder.pageChangeListener != null)
                    holder.getVpMultiPhoto().removeOnPageChangeListener(holder.pageChangeListener);
                holder.pageChangeListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Swiping to a page re-applies likes visibility and the image tap action
                        // for that page's own coins and purchase state.
                        BucketWiseContentObjectData contentData = dataList.get(position);
                        updateLikesView(holder, contentData);
                        setListeners(holder, contentData);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                holder.getVpMultiPhoto().addOnPageChangeListener(holder.pageChangeListener);
                // The pager adapter passes the whole page list as obj and the tapped index as
                // imgPosition.
                holder.getVpMultiPhoto().setAdapter(new MultiPhotoAdapterTwo(mContext, dataList, new ClickItemPosition() {
                    @Override
                    public void clickOnItem(int position, int imgPosition, Object obj) {
                        if (obj != null) {
                            BucketWiseContentObjectData dataObj = (BucketWiseContentObjectData) ((List) obj).get(imgPosition);
                            // Free or purchased pages open the album screen at the tapped index
                            // with all pages; others open the pay dialog. Example: coins "0" at
                            // index 2 starts ActivityAlbumViewPager with POSITION 2.
                            if (dataObj.coins == null || dataObj.coins.equals("") || dataObj.coins.equals("0") || Utils.isContentPurchased(dataObj._id)) {
                                Intent intent = new Intent(mContext, ActivityAlbumViewPager.class);
                                intent.putParcelableArrayListExtra("OBJ_DATA", dataList);
                                intent.putExtra("POSITION", imgPosition);
                                mContext.startActivity(intent);
                                ((Activity) mContext).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                            } else {
                                Utils.showDialogPayNow(mContext, contentPurchaseResponse, dataObj);
                            }
                        }
                    }
                }));
                holder.getCpiMultiPhoto().setViewPager(holder.getVpMultiPhoto());
                // The pager starts on the first page and its likes state and listeners are applied
                // directly, without waiting for a page change.
                holder.getVpMultiPhoto().setCurrentItem(0);
                updateLikesView(holder, dataList.get(0));
                setListeners(holder, dataList.get(0));
            }
        }
        // A null name is shown as an empty string rather than left as the recycled holder's text.
        holder.getTvName().setText(contentDetailsPojo.full_name != null ? contentDetailsPojo.full_name : "");
        // The hot count has no label while the cold count gets the str_cold label; a missing stats
        // object or count shows "0".
        if (contentDetailsPojo.stats != null)
            Utils.setlikeCount(holder.getTvHotCount(),
                    contentDetailsPojo.stats.hotLikes != null ? contentDetailsPojo.stats.hotLikes + "" : "0", "");
        else
            Utils.setlikeCount(holder.getTvHotCount(), "0", "");

        if (contentDetailsPojo.stats != null)
            Utils.setlikeCount(holder.getTvColdCount(),
                    contentDetailsPojo.stats.coldLikes != null ? contentDetailsPojo.stats.coldLikes + "" : "0",
                    mContext.getString(R.string.str_cold));
        else
            Utils.setlikeCount(holder.getTvColdCount(), "0", mContext.getString(R.string.str_cold));

        // The avatar is only loaded when a small photo exists, so a recycled holder can keep the
        // previous card's avatar.
        if (contentDetailsPojo.photo != null && contentDetailsPojo.photo.getSmall() != null)
            ImageUtils.loadImage(holder.getImgUser(), contentDetailsPojo.photo.getSmall(), null);

        ViewUtils.setText(holder.getTvContent(),
                contentDetailsPojo.about_us != null ? contentDetailsPojo.about_us : "");
        // readMoreOption is the adapter-wide instance. It is rebuilt here against this holder's
        // card view so read-more acts on the card being bound.
        readMoreOption = new ReadMoreOption.Builder(mContext, holder.getCardView()).build();
        readMoreOption.addReadMoreTo(holder.getTvContent(),
                contentDetailsPojo.about_us != null ? contentDetailsPojo.about_us : "");
    }

    /**
     * Hides the hot/cold likes area; setListeners uses this for paid items that are not purchased.
     */
    private void setLikesButtonInvisible(BollyFameContentList holder) {
        holder.getConstraintLikes().setVisibility(View.GONE);
    }

    private void setLikesButtonVisible(BollyFameContentList holder) {
        holder.getConstraintLikes().setVisibility(View.VISIBLE);
    }

    /**
     * Shows the vote coachmark only while the "showcase_profile" preference is still true (its
     * default), then stores false, so it appears once per install of the preferences.
     */
    private void addShowCaseToHotColdView(View likeView) {
        if (OneTimeSharedPreference.getInstance().getSharedPreferences().getBoolean("showcase_profile", true)) {
            Utils.setCoachmarkView(mContext, likeView, mContext.getResources().getString(R.string.str_vote), "",
                    null);
            OneTimeSharedPreference.getInstance().getSharedPreferences().edit().putBoolean("showcase_profile", false).apply();
        }
    }

    /**
     * An item counts as free when coins is null, "" or "0", or when Utils.isContentPurchased
     * reports it bought. Free items get a visible likes area and an image tap forwarded to
     * clickItemPosition; the rest get a hidden likes area and a tap that opens the pay dialog.
     */
    private void setListeners(BollyFameContentList holder, BucketWiseContentObjectData contentData) {
        // The listener captures this contentData, so each bind or page change replaces the
        // previous page's tap action.
        holder.getIvFeedsImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (contentData.coins == null || contentData.coins.equals("") || contentData.coins.equals("0") || Utils.isContentPurchased(contentData._id))
                    clickItemPosition.clickOnItem(0, 0, contentData);
                else
                    Utils.showDialogPayNow(mContext, contentPurchaseResponse, contentData);
            }
        });

        if (contentData.coins == null || contentData.coins.equals("") || contentData.coins.equals("0") || Utils.isContentPurchased(contentData._id)) {
            setLikesButtonVisible(holder);
        } else {
            setLikesButtonInvisible(holder);
        }
    }

    /**
     * Shows the unlock coachmark at most once, guarded by the "showcase_profile_unlock"
     * preference; videofeed "video" picks the video wording and any other value the image wording.
     */
    private void addShowCaseToLockedView(View lockView, String videofeed) {
        if (OneTimeSharedPreference.getInstance().getSharedPreferences().getBoolean("showcase_profile_unlock", true)) {
            if (videofeed.trim().equals("video"))
                Utils.setCoachmarkView(mContext, lockView, mContext.getResources().getString(R.string.str_unlock),
                        mContext.getResources().getString(R.string.str_unlock_video), null);
            else
                Utils.setCoachmarkView(mContext, lockView, mContext.getResources().getString(R.string.str_unlock),
                        mContext.getResources().getString(R.string.str_unlock_image), null);

            // Stored as false only after showing, so later calls skip the coachmark even for a
            // different card.
            OneTimeSharedPreference.getInstance().getSharedPreferences().edit().putBoolean("showcase_profile_unlock", false).apply();
        }

    }

    /**
     * Cost text, lock icon and lock pad always share one visibility, so the overlay is shown or
     * hidden as a whole.
     */
    private void showHideLockView(BollyFameContentList holder, int value) {
        holder.getTvContentCost().setVisibility(value);
        holder.getIvLock().setVisibility(value);
        holder.getRlLockpad().setVisibility(value);
    }

    /**
     * Looks up the item's like record by _id in SQLite and starts a delayed transition on the
     * card. A hot or cold like passes the disable value to setEnableDisable, and any other type or
     * no record passes the enable value. An item with a null _id is skipped.
     */
    private void updateLikesView(BollyFameContentList holder, BucketWiseContentObjectData contentObjectData) {
        Boolean disableButton = false;
        Boolean enableButton = true;
        BucketWiseContentObjectData objectData = contentObjectData;
        if (objectData._id != null) {
            Likes likes = SqliteDBHandler.getInstance().isContentLiked(objectData._id);
            Utils.beingDelayTransition(holder.getCardView());
            if (likes != null && likes.type != null) {
                if (likes.type.equals(Appconstants.HOT_LIKE)) {
                    setEnableDisable(holder, disableButton);
                } else if (likes.type.equals(Appconstants.COLD_LIKE)) {
                    setEnableDisable(holder, disableButton);
                } else {
                    setEnableDisable(holder, enableButton);
                }
            } else {
                setEnableDisable(holder, enableButton);
            }
        }
    }

    private void setEnableDisable(BollyFameContentList holder, Boolean aFalse) {
    }

    /**
     * Appends one entry and notifies only the new last position, so existing rows are not rebound.
     */
    public void add(ContentDetailsPojo view) {
        contentsList.add(view);
        notifyItemInserted(contentsList.size() - 1);
    }

    /**
     * Calls add per element, so a page of n entries sends n single-item insert notifications.
     */
    public void addAll(List<ContentDetailsPojo> moveResults) {
        for (ContentDetailsPojo result : moveResults) {
            add(result);
        }
    }

    /**
     * The placeholder is a fresh ContentDetailsPojo whose _id is null, which is what
     * onBindViewHolder and removeLoadingFooter use to recognise it.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new ContentDetailsPojo());
    }

    /**
     * Removes entries one at a time from the front, each with its own removal notification, until
     * the list is empty.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public ContentDetailsPojo getItem(int position) {
        return contentsList.get(position);
    }

    @Override
    public int getItemCount() {
        return contentsList.size();
    }

    /**
     * Uses indexOf, so only the first entry equal to the argument is removed; an entry that is not
     * in the list is ignored without a notification.
     */
    public void remove(ContentDetailsPojo city) {
        int position = contentsList.indexOf(city);
        if (position > -1) {
            contentsList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Only removes the last entry when it is a placeholder (null _id), so calling this after a
     * page was already appended leaves real data in place. The list must be non-empty, since
     * get(-1) throws IndexOutOfBoundsException.
     */
    public void removeLoadingFooter() {
        int position = contentsList.size() - 1;
        ContentDetailsPojo result = getItem(position);
        if (result != null && result._id == null) {
            contentsList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Rebinds every row because each placeholder's look depends on isInternet.
     */
    public void updateNoInternet(boolean isInternet) {
        this.isInternet = isInternet;
        notifyDataSetChanged();
    }

    /**
     * Caches the card's child views once per inflated layout and keeps the page listener attached
     * to this holder's pager.
     */
    public class BollyFameContentList extends RecyclerView.ViewHolder {

        private ViewPager vp_multi_photo;
        private CirclePageIndicator cpi_multi_photo;
        private RelativeLayout linear_banner_feed;
        private ProgressBar pb_share;
        private CircleImageView imgUser;
        private TextView tv_content_cost, tv_name, tv_hot_count, tv_cold_count;
        private RelativeLayout rl_lockpad;
        private ImageView iv_lockpad_feedsimage, iv_feedsimage, iv_whatsapp, iv_report, iv_lock;
        private ProgressBar loadmore_progress, feed_progress;
        private LinearLayout loadmore_errorlayout;
        private TextView tv_content, tvHttpLink;
        private CardView cv_feeds, card_view;
        private ConstraintLayout constraint_likes;
        private LinearLayout layout_unlock;
        private ImageView iv_play_video;
        /**
         * Kept per holder so the next bind can remove exactly the listener it added before.
         */
        private ViewPager.OnPageChangeListener pageChangeListener;

        public BollyFameContentList(View itemView) {
            super(itemView);
            vp_multi_photo = itemView.findViewById(R.id.vp_multi_photo);
            cpi_multi_photo = itemView.findViewById(R.id.cpi_multi_photo);
            linear_banner_feed = itemView.findViewById(R.id.linear_banner_feed);
            pb_share = itemView.findViewById(R.id.pb_share);
            imgUser = itemView.findViewById(R.id.imgUser);
            tv_hot_count = itemView.findViewById(R.id.tv_hot_count);
            tv_cold_count = itemView.findViewById(R.id.tv_cold_count);
            feed_progress = itemView.findViewById(R.id.feed_progress);
            rl_lockpad = itemView.findViewById(R.id.rl_lockpad);
            iv_play_video = itemView.findViewById(R.id.iv_play_video);
            loadmore_errorlayout = itemView.findViewById(R.id.loadmore_errorlayout);
            tv_name = itemView.findViewById(R.id.tv_name);
            loadmore_progress = itemView.findViewById(R.id.loadmore_progress);
            iv_lockpad_feedsimage = itemView.findViewById(R.id.iv_lockpad_feedsimage);
            iv_feedsimage = itemView.findViewById(R.id.iv_feedsimage);
            iv_whatsapp = itemView.findViewById(R.id.iv_whatsapp);
            iv_report = itemView.findViewById(R.id.iv_report);
            tv_content_cost = itemView.findViewById(R.id.tv_content_cost);
            iv_lock = itemView.findViewById(R.id.iv_lock);
            tv_content = itemView.findViewById(R.id.tv_content);
            constraint_likes = itemView.findViewById(R.id.constraint_likes);
            card_view = itemView.findViewById(R.id.card_view);
            layout_unlock = itemView.findViewById(R.id.layout_unlock);
            // Writes the enclosing adapter's shared readMoreOption; initialiseViewHolder rebuilds
            // it for the card being bound each time.
            readMoreOption = new ReadMoreOption.Builder(mContext, card_view).build();
        }

        public ImageView getPlayVideoIcon() {
            return iv_play_video;
        }

        public ProgressBar getFeedProgress() {
            return feed_progress;
        }

        public ConstraintLayout getConstraintLikes() {
            return constraint_likes;
        }

        public LinearLayout getLayoutUnlock() {
            return layout_unlock;
        }

        public CardView getCardView() {
            return card_view;
        }

        public TextView getTvName() {
            return tv_name;
        }

        public TextView getTvHotCount() {
            return tv_hot_count;
        }

        public TextView getTvColdCount() {
            return tv_cold_count;
        }

        public TextView getTvContent() {
            return tv_content;
        }

        public TextView getTvContentCost() {
            return tv_content_cost;
        }

        public ImageView getIvLock() {
            return iv_lock;
        }

        public RelativeLayout getRlLockpad() {
            return rl_lockpad;
        }

        public ImageView getIvWhatsapp() {
            return iv_whatsapp;
        }

        public ImageView getIvReport() {
            return iv_report;
        }

        public ProgressBar getLoadmoreProgress() {
            return loadmore_progress;
        }

        public LinearLayout getLoadmoreErrorLayout() {
            return loadmore_errorlayout;
        }

        public CircleImageView getImgUser() {
            return imgUser;
        }

        public ImageView getIvFeedsImage() {
            return iv_feedsimage;
        }

        public ViewPager getVpMultiPhoto() {
            return vp_multi_photo;
        }

        public CirclePageIndicator getCpiMultiPhoto() {
            return cpi_multi_photo;
        }

    }
}
