/*
 * Feeds the home dashboard's vertical list, where each ContentDetailsPojo row becomes a banner
 * pager, a horizontal row of artists or content, or a loading footer. The row's type string picks
 * the view type in getItemViewType, which decides the holder made in onCreateViewHolder, and
 * onBindViewHolder then casts that holder by the same string, so the two mappings must stay in
 * step. Callers page data in through add or addAll and bracket each load with addLoadingFooter and
 * removeLoadingFooter, while updateNoInternet flips the footer between spinner and retry view. Row
 * clicks open videos, photo previews, web views or HomeActivity's bucket screen.
 */
package com.zenvorix.user.adapters;

import app.helpers.AppHelpers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.activities.VideoViewAllActivity;
import com.zenvorix.user.customviews.pagerindicator.CirclePageIndicator;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.interfaces.PaginationAdapterCallback;
import com.zenvorix.user.models.BucketDetails;
import com.zenvorix.user.models.ContentDetailsPojo;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.utils.Utils;
import com.yarolegovich.discretescrollview.DSVOrientation;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one flat list, contents, shared by binding, paging and the click listeners, which look
 * items up in it later; change it only through the methods below that also notify RecyclerView.
 */
public class DashboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String screenName;
    /**
     * Read only by displayProgressView; starting at true makes a footer added before any network
     * report show the spinner.
     */
    private boolean isInternet = true;
    /**
     * View-type codes; getItemViewType returns 0, 3 or 4, matching BANNERS, RECENTLY_ADDED and
     * PROGRESS_LAYOUT.
     */
    private final int BANNERS = 0;
    private final int BOLLY_CONTEST = 1;
    private final int BOLLYFAME_ORIGINALS = 2;
    private final int RECENTLY_ADDED = 3;
    private final int PROGRESS_LAYOUT = 4;
    /**
     * Row type strings compared with ContentDetailsPojo.getType() by exact, case-sensitive
     * equality.
     */
    private final String CASE_ARTIST = "artist";
    private final String CASE_CONTENT = "content";
    private final String CASE_BANNER = "banner";
    /**
     * Passed unchanged to Utils.getBucketWiseDataObject for every child item built during binding.
     */
    public String userId;
    public String appId;
    private Context mContext;
    private List<ContentDetailsPojo> contents;
    /**
     * Used only by the footer's retry click.
     */
    private PaginationAdapterCallback mCallback;

    /**
     * The context is later cast to HomeActivity by the view-all clicks, so it must be that
     * activity for those clicks to work.
     */
    public DashboardAdapter(PaginationAdapterCallback callback, Context context, String appId, String userId) {
        mContext = context;
        contents = new ArrayList<>();
        this.mCallback = callback;
        this.userId = userId;
        this.appId = appId;
        // Ids here are the adapter positions (see getItemId), so an item's id changes when an
        // earlier item is removed; stable ids stay off.
        setHasStableIds(false);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v1;
        switch (viewType) {
            case BANNERS:
                v1 = AppHelpers.inflateLayout((ViewGroup) parent, R.layout.items_banner_view, parent, false);
                return new BannerViewHolder(v1);

            case BOLLY_CONTEST:
                v1 = AppHelpers.inflateLayout((ViewGroup) parent, R.layout.items_content_items, parent, false);
                return new ArtistViewHolder(v1);

            case PROGRESS_LAYOUT:
                v1 = AppHelpers.inflateLayout((ViewGroup) parent, R.layout.items_progress_layout, parent, false);
                return new progressViewHolder(v1);

            case RECENTLY_ADDED:
                v1 = AppHelpers.inflateLayout((ViewGroup) parent, R.layout.items_content_items, parent, false);
                return new ArtistViewHolder(v1);

            default:
                v1 = AppHelpers.inflateLayout((ViewGroup) parent, R.layout.items_content_items, parent, false);
                return new ArtistViewHolder(v1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (contents != null) {
            ContentDetailsPojo result = contents.get(position);
            if (result.getType() == null) {
                displayProgressView((progressViewHolder) holder, position);
            } else {
                switch (result.getType()) {
                    case CASE_ARTIST:
                        displayArtistViews((ArtistViewHolder) holder, position, CASE_ARTIST);
                        break;

                    case CASE_CONTENT:
                        displayArtistViews((ArtistViewHolder) holder, position, CASE_CONTENT);
                        break;

                    case CASE_BANNER:
                        displayBannerViews((BannerViewHolder) holder, position);
                        break;
                }
            }
        }
    }

    /**
     * Rebuilds the whole row on each bind: a fresh layout manager, a fresh child list converted
     * with Utils.getBucketWiseDataObject and a fresh child adapter, so nothing from a recycled
     * holder's previous row carries over. Artist rows use the DiscreteScrollView carousel and
     * content rows the horizontal RecyclerView; the other one is hidden each time because both
     * kinds share holders.
     */
    private void displayArtistViews(final ArtistViewHolder movieVH, int position, String mType) {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        movieVH.recycler_contest.setLayoutManager(mLayoutManager);
        movieVH.txt_title.setText(contents.get(position).getName());
        // Falls back to white when the row has no bucket or no color code, e.g. bucket null gives
        // "#FFFFFF"; a present but malformed code makes Color.parseColor throw
        // IllegalArgumentException.
        movieVH.txt_title.setTextColor(Color.parseColor(contents.get(position).bucket != null && contents.get(position).bucket.menu_color_code != null ? contents.get(position).bucket.menu_color_code : "#FFFFFF"));
        if (mType.equals(CASE_ARTIST)) {
            movieVH.txt_view_all.setVisibility(View.VISIBLE);
            movieVH.txt_view_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BucketDetails bucketObject = new BucketDetails();
                    // The artist row's view-all asks HomeActivity for the fixed "contest" bucket,
                    // not the row's own bucket.
                    bucketObject.code = "contest";
                    ((HomeActivity) mContext).clickOnItem(0, 0, bucketObject);
                }
            });
            ArrayList<BucketWiseContentObjectData> list = new ArrayList<>();
            for (ContentDetailsPojo data : contents.get(position).getArtists()) {
                list.add(Utils.getBucketWiseDataObject(mContext, userId, appId, data._id, data));
            }

            movieVH.discreteScrollView.setVisibility(View.VISIBLE);
            movieVH.discreteScrollView.setOrientation(DSVOrientation.HORIZONTAL);
            // InfiniteScrollAdapter wraps the artist adapter so the carousel keeps scrolling past
            // either end.
            InfiniteScrollAdapter infiniteAdapter = InfiniteScrollAdapter.wrap(new DashboardArtistAdapters(mContext, list));
            movieVH.discreteScrollView.setAdapter(infiniteAdapter);
            // A 200 ms snap animation; the ScaleTransformer shrinks items away from the centre
            // down to 60% of their size.
            movieVH.discreteScrollView.setItemTransitionTimeMillis(200);
            movieVH.discreteScrollView.setItemTransformer(new ScaleTransformer.Builder().setMinScale(0.6f).build());
            movieVH.recycler_contest.setVisibility(View.GONE);
            movieVH.mSpace.setVisibility(View.VISIBLE);
        } else {
            movieVH.discreteScrollView.setVisibility(View.GONE);
            movieVH.recycler_contest.setVisibility(View.VISIBLE);
            ArrayList<BucketWiseContentObjectData> list = new ArrayList<>();
            for (ContentDetailsPojo data : contents.get(position).getContents()) {
                list.add(Utils.getBucketWiseDataObject(mContext, userId, appId, data._id, data));
            }

            // View-all appears only when the row carries a bucket, because its click copies that
            // bucket's code, _id and name.
            if (contents.get(position).bucket != null) {
                movieVH.txt_view_all.setVisibility(View.VISIBLE);
                movieVH.txt_view_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BucketDetails bucketObject = new BucketDetails();
                        // Reads contents at click time with the holder's current adapter position.
                        int pos = movieVH.getAdapterPosition();
                        // A holder being removed reports NO_POSITION; returning here keeps the
                        // list from being indexed with -1.
                        if (pos == RecyclerView.NO_POSITION) return;
                        bucketObject.code = contents.get(pos).bucket.code;
                        bucketObject._id = contents.get(pos).bucket._id;
                        bucketObject.name = contents.get(pos).bucket.name;
                        ((HomeActivity) mContext).clickOnItem(0, 0, bucketObject);
                    }
                });
            } else {
                movieVH.txt_view_all.setVisibility(View.GONE);
            }

            // Child clicks arrive as BucketWiseContentObjectData; a null type or any type other
            // than video and photo does nothing.
            DashboardContentAdapter mAdapter = new DashboardContentAdapter(mContext, list, new ClickItemPosition() {
                @Override
                public void clickOnItem(int i, int pos, Object object) {
                    if (object != null) {
                        BucketWiseContentObjectData mObject = (BucketWiseContentObjectData) object;
                        if (mObject.type != null) {
                            switch (mObject.type) {
                                case "video":
                                    // The analytics label prefers the item's name and falls back
                                    // to _id when the name is null or empty.
                                    if (mObject.name != null && mObject.name.length() > 0) {
                                        AppHelpers.sendAnalyticsEvent(AppHelpers.newBuilder("View Video : "), mObject.name, screenName, "Viewed");
                                    } else {
                                        AppHelpers.sendAnalyticsEvent(AppHelpers.newBuilder("View Video : "), mObject._id, screenName, "Viewed");
                                    }
                                    Bundle bundle = new Bundle();
                                    // VideoViewAllActivity receives the whole item under the
                                    // CONTENT_OBJ key.
                                    bundle.putParcelable("CONTENT_OBJ", mObject);
                                    mContext.startActivity(new Intent(mContext, VideoViewAllActivity.class).putExtras(bundle));
                                    break;

                                case "photo":
                                    Utils.showImagePreview(mContext, mObject);
                                    if (mObject.name != null && mObject.name.length() > 0) {
                                        AppHelpers.sendAnalyticsEvent(AppHelpers.newBuilder("View Photo : "), mObject.name, screenName, "Viewed");
                                    } else {
                                        AppHelpers.sendAnalyticsEvent(AppHelpers.newBuilder("View Photo : "), mObject._id, screenName, "Viewed");
                                    }
                                    break;
                            }
                        }
                    }
                }
            });
            movieVH.recycler_contest.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Converts the row's banners into a fresh list for the ViewPager. A banner's value field holds
     * what it opens, so video and photo clicks copy value into _id before passing the item on, and
     * a null value makes the click do nothing.
     */
    private void displayBannerViews(BannerViewHolder bannerVH, int position) {
        ArrayList<BucketWiseContentObjectData> bannerList = new ArrayList<>();
        for (ContentDetailsPojo data : contents.get(position).getBanners()) {
            bannerList.add(Utils.getBucketWiseDataObject(mContext, userId, appId, data._id, data));
        }
        bannerVH.vp_multi_photo.setAdapter(new MultiPhotoAdapter(mContext, bannerList, new ClickItemPosition() {
            @Override
            public void clickOnItem(int i, int offset, Object object) {
                if (object != null) {
                    try {
                        BucketWiseContentObjectData mObject = (BucketWiseContentObjectData) object;
                        if (mObject.type != null) {
                            switch (mObject.type) {
                                case "video":
                                    if (mObject.value != null) {
                                        Utils.sendEventGA(screenName, "View Video: " + mObject.value, "Viewed");
                                        // Overwrites _id on the object the pager holds, so later
                                        // clicks on the same banner already see the copied id.
                                        mObject._id = mObject.value;
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable("CONTENT_OBJ", mObject);
                                        mContext.startActivity(new Intent(mContext, VideoViewAllActivity.class).putExtras(bundle));
                                    }
                                    break;

                                case "photo":
                                    if (mObject.value != null) {
                                        Utils.sendEventGA(screenName, "View Photo: " + mObject.value, "Viewed");
                                        mObject._id = mObject.value;
                                        Utils.showImagePreview(mContext, mObject);
                                    }
                                    break;

                                case "webview":
                                    // A web view needs both the address in value and a title from
                                    // name.
                                    if (mObject.value != null && mObject.name != null) {
                                        Utils.sendEventGA(screenName, "Webview : " + mObject.value, "Viewed");
                                        Utils.openWebView(mContext, mObject.value, mObject.name);
                                    }
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
        // Attaches the dot indicator to the pager, which now holds this row's banners.
        bannerVH.cpi_multi_photo.setViewPager(bannerVH.vp_multi_photo);
    }

    /**
     * Shows exactly one of the spinner or the retry layout, depending on isInternet; position is
     * not read.
     */
    private void displayProgressView(progressViewHolder loadingVH, int position) {
        if (isInternet) {
            loadingVH.loadmore_errorlayout.setVisibility(View.GONE);
            loadingVH.loadmore_progress.setVisibility(View.VISIBLE);
        } else {
            loadingVH.loadmore_progress.setVisibility(View.GONE);
            loadingVH.loadmore_errorlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (contents.get(position).getType() == null) {
            return 4;
        } else if (contents.get(position).getType().equals(CASE_BANNER)) {
            return 0;
        } else {
            return 3;
        }
    }

    /**
     * Appends and notifies only the new last index, e.g. a 3-item list reports an insert at 3.
     */
    public void add(ContentDetailsPojo r) {
        contents.add(r);
        notifyItemInserted(contents.size() - 1);
    }

    /**
     * Sends one insert notification per item rather than one range notification.
     */
    public void addAll(List<ContentDetailsPojo> moveResults) {
        for (ContentDetailsPojo result : moveResults) {
            add(result);
        }
    }

    /**
     * Finds the item with indexOf, so it removes the first element equal to r; an absent item is
     * ignored.
     */
    public void remove(ContentDetailsPojo r) {
        int position = contents.indexOf(r);
        if (position > -1) {
            contents.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes from the front one item at a time, sending a removal notification for each, until
     * the list is empty.
     */
    public void clear() {
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /**
     * The footer is a blank ContentDetailsPojo; its null type makes getItemViewType and
     * onBindViewHolder treat it as the progress row.
     */
    public void addLoadingFooter() {
        add(new ContentDetailsPojo());
    }

    /**
     * Removes the last item only when its _id is null, which is how it tells the footer from real
     * content; it reads index size minus one, so the list must not be empty.
     */
    public void removeLoadingFooter() {
        int position = contents.size() - 1;
        ContentDetailsPojo result = getItem(position);

        if (result != null && result._id == null) {
            contents.remove(position);
            notifyItemRemoved(position);
        }
    }

    public ContentDetailsPojo getItem(int position) {
        return contents.get(position);
    }

    /**
     * Rebinds every row, not just the footer, so displayProgressView picks up the new flag.
     */
    public void updateNoInternet(boolean value) {
        isInternet = value;
        notifyDataSetChanged();
    }

    /**
     * Pager plus dot indicator for a banner row.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        private ViewPager vp_multi_photo;
        private CirclePageIndicator cpi_multi_photo;

        public BannerViewHolder(View itemView) {
            super(itemView);
            vp_multi_photo = itemView.findViewById(R.id.vp_multi_photo);
            cpi_multi_photo = itemView.findViewById(R.id.cpi_multi_photo);
        }
    }

    /**
     * Shared by artist and content rows; binding switches which of recycler_contest and
     * discreteScrollView is visible.
     */
    public class ArtistViewHolder extends RecyclerView.ViewHolder {
        private TextView txt_title, txt_view_all;
        private RecyclerView recycler_contest;
        private DiscreteScrollView discreteScrollView;
        private CardView linear_row_parent;
        private View mSpace;

        public ArtistViewHolder(View v) {
            super(v);
            txt_title = v.findViewById(R.id.txt_title);
            txt_view_all = v.findViewById(R.id.txt_view_all);
            recycler_contest = v.findViewById(R.id.recycler_hotcontest);
            discreteScrollView = v.findViewById(R.id.item_picker);
            linear_row_parent = v.findViewById(R.id.linear_row_parent);
            mSpace = v.findViewById(R.id.mSpace);
        }
    }

    /**
     * Both footer views start hidden; displayProgressView reveals one of them on bind.
     */
    public class progressViewHolder extends RecyclerView.ViewHolder {
        private ProgressBar loadmore_progress;
        private LinearLayout loadmore_errorlayout;

        public progressViewHolder(View v) {
            super(v);
            loadmore_errorlayout = v.findViewById(R.id.loadmore_errorlayout);
            loadmore_errorlayout.setVisibility(View.GONE);
            loadmore_progress = v.findViewById(R.id.loadmore_progress);
            loadmore_progress.setVisibility(View.GONE);
            // Tapping the error layout asks the callback to retry the failed page.
            loadmore_errorlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.retryPageLoad();
                }
            });
        }
    }
}
