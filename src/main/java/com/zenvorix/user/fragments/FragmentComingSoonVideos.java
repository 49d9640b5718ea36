/*
 * Shows one bucket's videos in a three-column grid that loads more pages as the user scrolls,
 * fetching each page from the bucket-contents API and saving every fetched item to the local
 * SQLite store. loadFirstPage resets paging to page 1 and replaces both the adapter's items and
 * the bucket's cached rows; if the request fails, it shows the cached rows instead. After that,
 * the scroll listener advances currentPage and calls loadNextPage, which appends to the grid. The
 * scroll listener and both sets of response callbacks share the isLoading, isLastPage, currentPage
 * and lastPageIndex fields, and the listener reads them to decide whether to ask for another page.
 * Tapping an item opens the video screen, and a successful purchase callback unlocks the item in
 * place.
 */
package com.zenvorix.user.fragments;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.VideoViewAllActivity;
import com.zenvorix.user.adapters.VideosRecyclerAdapter;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.interfaces.ContentPurchaseResponse;
import com.zenvorix.user.interfaces.PaginationAdapterCallback;
import com.zenvorix.user.models.ContentDetailsPojo;
import com.zenvorix.user.models.MenuBucket;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.retrofit.ApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.GridSpacingItemDecoration;
import com.zenvorix.user.utils.PaginationGridScrollListener;
import com.zenvorix.user.utils.SqliteDBHandler;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Videos Fragment
 */
public class FragmentComingSoonVideos extends Fragment implements PaginationAdapterCallback, ClickItemPosition, ContentPurchaseResponse {
    /**
     * layoutNoInternet appears when the first page fails and no cached rows exist, or when the
     * response is not a success. layoutNoDataFound appears when a successful first page has an
     * empty list.
     */
    private LinearLayout layoutNoInternet,layoutNoDataFound;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private CustomProgressBar progressBar;
    private Context context;
    /**
     * The bucket id and code keep these defaults until onCreateView or setUserVisibleHint reads
     * them from the arguments. screenName is the analytics screen name and is also passed to the
     * adapter.
     */
    private String BUCKET_ID = "", BUCKET_CODE = "", screenName = "Videos Screen";
    private ProgressBar errorProgressBar;
    private GridLayoutManager layoutManagerVideo;
    private RecyclerView rcvVideos;
    private VideosRecyclerAdapter adapter;
    /**
     * These two flags gate the scroll listener. isLoading is set before a next-page request and
     * cleared on a successful response or when the first page is loaded again.
     */
    private boolean isLoading = false, isLastPage = false;
    /**
     * Starts at 5 and is replaced by paginate_data.last_page on each successful first-page load.
     * The scroll listener reports it as the total page count.
     */
    private int lastPageIndex = 5;
    private int ITEMS_PER_PAGE = 5;
    /**
     * Page numbers start at 1. loadFirstPage sets this to 1, and the scroll listener increments it
     * before calling loadNextPage, so a next-page request asks for the already advanced number.
     */
    private int currentPage = 1;
    private Button btnRetry;

    public FragmentComingSoonVideos() {

    }
    /**
     * Bucket id and code go into the fragment arguments, which the framework keeps when it
     * recreates the fragment. Both are read back before each first-page load.
     */
    public static FragmentComingSoonVideos getInstance(String bucketId, String bucketCode) {
        FragmentComingSoonVideos comingSoonVideos = new FragmentComingSoonVideos();
        Bundle bundle = new Bundle();
        bundle.putString(Appconstants.BUCKET_ID, bucketId);
        bundle.putString(Appconstants.BUCKET_CODE, bucketCode);
        comingSoonVideos.setArguments(bundle);
        return comingSoonVideos;
    }

    /**
     * Opens the selected video.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void clickOnItem(int position, int subPosition, Object item) {
        // A null item is ignored by the check below, but a non-null item of any other type throws
        // ClassCastException here.
        BucketWiseContentObjectData bucketWiseContentObjectData = (BucketWiseContentObjectData) item;
        if (bucketWiseContentObjectData != null) {
            Utils.sendEventGA(screenName, "View Video : " + bucketWiseContentObjectData._id, "Viewed");
            Bundle bundle = new Bundle();
            bundle.putParcelable("CONTENT_OBJ", bucketWiseContentObjectData);
            // Uses the context captured in onAttach and passes the whole item as a parcelable
            // extra under CONTENT_OBJ.
            context.startActivity(new Intent(context, VideoViewAllActivity.class).putExtras(bundle));
        }
    }

    /**
     * Unlocks the purchased item.
     */
    @Override
    public void contentPurchaseResponse(boolean contentStatus, int itemPosition) {
        // A false status leaves the list untouched. itemPosition indexes straight into the
        // adapter's items.
        if(contentStatus){
            adapter.getItem(itemPosition).locked = "false";
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The stored context is used for views, network checks, toasts and starting activities.
        // onAttach runs before onCreateView, so it is set before initViews needs it.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videos, viewGroup, false);
        // initViews must run before setListener and loadFirstPage, because both use the views and
        // adapter it creates.
        initViews(view);
        setListener();
        // The arguments are read before loadFirstPage so the request carries this bucket's id.
        if (getArguments() != null) {
            BUCKET_ID = getArguments().getString(Appconstants.BUCKET_ID);
            BUCKET_CODE = getArguments().getString(Appconstants.BUCKET_CODE);
        }
        loadFirstPage();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * init all views
     *
     * @param view
     */
    private void initViews(View view) {
        // The blocking progress dialog is shown right away and dismissed by either first-page
        // callback.
        progressBar = new CustomProgressBar(context, "");
        progressBar.show();
        btnRetry = (Button) view.findViewById(R.id.btn_error_retry);
        errorProgressBar = (ProgressBar) view.findViewById(R.id.errorProgressBar);
        layoutNoInternet = (LinearLayout) view.findViewById(R.id.layoutNoInternet);
        layoutNoDataFound = (LinearLayout) view.findViewById(R.id.layoutNoData);
        layoutNoDataFound.setVisibility(View.GONE);
        layoutNoInternet.setVisibility(View.GONE);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_layout_video);
        // The span count of 3 must match the 3 columns given to GridSpacingItemDecoration, or the
        // item spacing will not line up with the grid.
        layoutManagerVideo = new GridLayoutManager(context,3);
        rcvVideos = (RecyclerView) view.findViewById(R.id.rcv_videos);
        rcvVideos.setHasFixedSize(true);
        rcvVideos.setLayoutManager(layoutManagerVideo);
        rcvVideos.addItemDecoration(new GridSpacingItemDecoration(3, 20, true, 0));
        adapter = new VideosRecyclerAdapter(this, context, this, screenName);
        rcvVideos.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        Utils.setFirebaseAndGA(screenName);
        super.onResume();
    }

    /**
     * load first page
     */
    private void loadFirstPage() {
        // Resetting here restarts paging at page 2 for the next scroll and clears an isLoading
        // flag left set by an offline next-page attempt.
        currentPage = 1;
        isLoading = false;
        mSwipeRefreshLayout.setRefreshing(true);
        errorProgressBar.setVisibility(View.VISIBLE);
        ApiClient.get().getBucketContents("YOUR_API_KEY", "android", BUCKET_ID, currentPage, ITEMS_PER_PAGE, "1.0.1", SingletonUserInfo.getInstance().getUserLanguage(), null).enqueue(new RestCallBack<MenuBucket>() {
            @Override
            public void onResponseFailure(int errorFlag, String errorMsg) {
                errorProgressBar.setVisibility(View.GONE);
                if(progressBar != null && progressBar.isShowing()){
                    progressBar.dismiss();
                }
                mSwipeRefreshLayout.setRefreshing(false);
                Utils.displayErrorMessageToast(context, errorMsg, 0);
                // On failure, this falls back to the rows cached for this bucket. If there are
                // none, it shows the no-internet layout, whose retry button calls this method
                // again.
                if (SqliteDBHandler.getInstance().getContentListByBucketId(BUCKET_ID) != null && SqliteDBHandler.getInstance().getContentListByBucketId(BUCKET_ID).size() > 0) {
                    adapter.clear();
                    adapter.addAll(SqliteDBHandler.getInstance().getContentListByBucketId(BUCKET_ID));
                    adapter.setScreenName(screenName);
                } else {
                    layoutNoInternet.setVisibility(View.VISIBLE);
                }
                Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, errorMsg);
            }

            @Override
            public void onResponseSuccess(Response<MenuBucket> response) {
                progressBar.dismiss();
                mSwipeRefreshLayout.setRefreshing(false);
                if (response.body() != null && response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {
                    layoutNoInternet.setVisibility(View.GONE);
                    errorProgressBar.setVisibility(View.GONE);
                    layoutNoDataFound.setVisibility(View.GONE);
                    // The total page count is refreshed from every successful first page, so the
                    // scroll listener stops at the server's current last page.
                    lastPageIndex = response.body().data.paginate_data.last_page;
                    ArrayList<ContentDetailsPojo> videoList = response.body().data.list;
                    if (videoList.size() > 0) {
                        // Clearing only when the adapter already has items makes a refresh replace
                        // the list instead of appending to it. isLastPage is re-opened at the same
                        // point.
                        if (adapter.getItemCount() > 0) {
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                            isLastPage = false;
                        }
                        // The bucket's cached rows are deleted before re-inserting, so the cache
                        // holds this first page plus any later pages loaded afterwards.
                        SqliteDBHandler.getInstance().deleteContentListByBucketId(BUCKET_ID);
                        for (ContentDetailsPojo contentData : videoList) {
                            BucketWiseContentObjectData bucketWiseDataObject = Utils.getBucketWiseDataObject(context, BUCKET_CODE, BUCKET_ID, contentData._id, contentData);
                            adapter.add(bucketWiseDataObject);
                            //insert each video into local DB
                            SqliteDBHandler.getInstance().insertData(17, bucketWiseDataObject);
                        }
                        adapter.setScreenName(screenName);
                        //there is nextPage still, so add footer to show loading
                        if (currentPage < response.body().data.paginate_data.last_page) {
                            adapter.addLoadingFooter();
                        } else {
                            isLastPage = true;
                        }
                        Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Success");
                    } else {
                        layoutNoDataFound.setVisibility(View.VISIBLE);
                        Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "No Data Found");
                    }
                } else {
                    errorProgressBar.setVisibility(View.GONE);
                    layoutNoInternet.setVisibility(View.VISIBLE);
                    Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Error : Null or not 200");
                }
            }
        });
    }

    /**
     * load next page
     */
    private void loadNextPage() {
        // A next page is requested only when the network is available. Otherwise the else branch
        // leaves the footer showing retry.
        if (Utils.isNetworkAvailable(context)) {
            adapter.updateNoInternet(true);
            layoutNoInternet.setVisibility(View.GONE);
            // currentPage has already been advanced by loadMoreItems, so after the first page this
            // asks for page 2, then 3, and so on.
            ApiClient.get().getBucketContents("YOUR_API_KEY", "android", BUCKET_ID, currentPage, ITEMS_PER_PAGE, "1.0.1", SingletonUserInfo.getInstance().getUserLanguage(), null).enqueue(new RestCallBack<MenuBucket>() {
                @Override
                public void onResponseFailure(int errorFlag, String errorMsg) {
                    // isLoading stays true here, so further scrolling sends no new requests.
                    // retryPageLoad sends the same currentPage again.
                    adapter.updateNoInternet(false);
                    Utils.displayErrorMessageToast(context, errorMsg, 0);
                    Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, errorMsg);
                }

                @Override
                public void onResponseSuccess(Response<MenuBucket> response) {
                    // The footer is removed before appending so new items follow the last real
                    // item. It is added back below if more pages remain.
                    adapter.removeLoadingFooter();
                    // Clearing isLoading lets the scroll listener request the next page again.
                    isLoading = false;
                    if (response.body() != null && response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {
                        ArrayList<ContentDetailsPojo> videoList = response.body().data.list;
                        if (videoList.size() > 0) {
                            for (ContentDetailsPojo contentData : videoList) {
                                BucketWiseContentObjectData bucketWiseDataObject = Utils.getBucketWiseDataObject(context, BUCKET_CODE, BUCKET_ID, contentData._id, contentData);
                                adapter.add(bucketWiseDataObject);
                                //insert each video into local DB
                                SqliteDBHandler.getInstance().insertData(17, bucketWiseDataObject);
                            }
                            adapter.setScreenName(screenName);
                            //there is nextPage still, so add footer to show loading
                            if (currentPage < response.body().data.paginate_data.last_page) {
                                adapter.addLoadingFooter();
                            } else {
                                isLastPage = true;
                            }
                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Success");
                        } else {
                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "No Data Found");
                        }
                    } else {
                        Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Error : Null or not 200");
                    }
                }
            });
        } else {
            // Offline, isLoading stays set so scrolling does not advance currentPage again. The
            // footer's retry asks for the same currentPage once the connection is back.
            adapter.updateNoInternet(false);
            isLoading = true;
            isLastPage = false;
        }
    }

    /**
     * set all listeners
     */
    private void setListener() {
        // Swipe-to-refresh reloads only when online. Otherwise the refresh spinner is stopped at
        // once.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if(Utils.isNetworkAvailable(context)){
                loadFirstPage();
            }else{
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });
        btnRetry.setOnClickListener(v -> loadFirstPage());
        rcvVideos.addOnScrollListener(new PaginationGridScrollListener(layoutManagerVideo) {
            @Override
            public void loadMoreItems() {
                // isLoading is raised before the page is advanced and requested, so the listener
                // does not fire again while this request is pending.
                FragmentComingSoonVideos.this.isLoading = true;
                FragmentComingSoonVideos.this.currentPage += 1;
                loadNextPage();
            }

            @Override
            public int getTotalPageCount() {
                // Reports the last_page value from the most recent successful first-page response,
                // or 5 before one arrives.
                return lastPageIndex;
            }

            @Override
            public boolean isLastPage() {
                return FragmentComingSoonVideos.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return FragmentComingSoonVideos.this.isLoading;
            }
        });
    }

    @Override
    public void retryPageLoad() {
        // Re-requests the current page without incrementing it, matching the page that failed or
        // was skipped while offline.
        loadNextPage();
    }

    /**
     * Reloads the first page when the fragment becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // mSwipeRefreshLayout is null until onCreateView runs, so a visibility hint that
            // arrives earlier does not load anything. onCreateView then performs its own first
            // load.
            if(mSwipeRefreshLayout!=null){
                if (getArguments() != null) {
                    BUCKET_ID = getArguments().getString(Appconstants.BUCKET_ID);
                    BUCKET_CODE = getArguments().getString(Appconstants.BUCKET_CODE);
                }
                loadFirstPage();
            }
        }
    }


}
