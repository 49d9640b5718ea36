/*
 * Shows one content bucket as a paged, three-column grid, and keeps a per-bucket SQLite copy of
 * what it loads so it can fall back to it when a request fails. onAttach stores the context, then
 * onCreateView builds the views, wires the listeners, reads the bucket arguments and requests page
 * 1. The scroll listener moves on to later pages through loadNextPage. The two loaders and the
 * listener share currentPage, isLoading, isLastPage and lastPageIndex: the listener reads them to
 * decide when to ask for more, and the response callbacks update them.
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

public class FragmentVideos extends Fragment implements PaginationAdapterCallback, ClickItemPosition, ContentPurchaseResponse {

    /**
     * Passed to the adapter and used as the screen label in every analytics event and in the
     * onResume report.
     */
    private String screenName = "Videos Screen";
    private Context context;
    private GridLayoutManager layoutManagerVideo;
    private RecyclerView rcvVideos;
    private LinearLayout layoutNoDataFound;
    private VideosRecyclerAdapter adapter;

    /**
     * Set true by loadMoreItems before a next-page request and cleared when that request succeeds,
     * so the scroll listener does not fire twice for one page.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Overwritten with the server's paginate_data.last_page on each successful first-page load;
     * the scroll listener reads it as the total page count.
     */
    private int lastPageIndex = 5;
    private int ITEMS_PER_PAGE = 5;
    /**
     * Page number sent with each request; loadFirstPage resets it to 1, and loadMoreItems
     * increments it before calling loadNextPage.
     */
    private int currentPage = 1;
    private String BUCKET_CODE = "";
    private String BUCKET_ID = "";

    private CustomProgressBar progressBar;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayout layoutNoInternet;
    private ProgressBar errorProgressBar;
    private Button btnRetry;

    /**
     * Puts the bucket id and code into the argument bundle, so they are read again in onCreateView
     * and setUserVisibleHint rather than passed directly.
     */
    public static FragmentVideos getInstance(String bucketId, String bucketCode) {

        Bundle args = new Bundle();
        FragmentVideos fragmentVideos = new FragmentVideos();
        args.putString(Appconstants.BUCKET_ID, bucketId);
        args.putString(Appconstants.BUCKET_CODE, bucketCode);
        fragmentVideos.setArguments(args);
        return fragmentVideos;
    }

    private void initViews(View view) {

        // Shown at once and dismissed only in loadFirstPage's callbacks, so it covers the first
        // load.
        progressBar = new CustomProgressBar(context, "");
        progressBar.show();

        btnRetry = view.findViewById(R.id.btn_error_retry);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        layoutNoInternet = view.findViewById(R.id.layoutNoInternet);
        layoutNoDataFound = view.findViewById(R.id.layoutNoData);
        layoutNoDataFound.setVisibility(View.GONE);
        layoutNoInternet.setVisibility(View.GONE);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_layout_video);

        // The span of 3 here must match the span given to GridSpacingItemDecoration below, or the
        // spacing will not line up with the columns.
        layoutManagerVideo = new GridLayoutManager(context, 3);
        rcvVideos = view.findViewById(R.id.rcv_videos);
        rcvVideos.setHasFixedSize(true);
        rcvVideos.setLayoutManager(layoutManagerVideo);
        rcvVideos.addItemDecoration(new GridSpacingItemDecoration(3, 20, true, 0));
        // The fragment is passed twice, so the adapter can call back into it for item clicks and
        // for retrying a page.
        adapter = new VideosRecyclerAdapter(FragmentVideos.this, context, this, screenName);
        rcvVideos.setAdapter(adapter);

    }

    /**
     * Reloads from page 1 and replaces both the grid and the cached rows for this bucket. It is
     * used for the initial load, for swipe-to-refresh, for the retry button and whenever the page
     * becomes visible.
     */
    private void loadFirstPage() {
        currentPage = 1;
        isLoading = false;

        mSwipeRefreshLayout.setRefreshing(true);
        errorProgressBar.setVisibility(View.VISIBLE);
        ApiClient.get().getBucketContents("YOUR_API_KEY", "android", BUCKET_ID, currentPage, ITEMS_PER_PAGE, "1.0.1", SingletonUserInfo.getInstance().getUserLanguage(), null).enqueue(new RestCallBack<MenuBucket>() {
            @Override
            public void onResponseSuccess(Response<MenuBucket> response) {
                progressBar.dismiss();
                mSwipeRefreshLayout.setRefreshing(false);
                if (response.body() != null && response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {
                    layoutNoInternet.setVisibility(View.GONE);
                    errorProgressBar.setVisibility(View.GONE);
                    layoutNoDataFound.setVisibility(View.GONE);

                    // Stored so the scroll listener knows how many pages exist.
                    lastPageIndex = response.body().data.paginate_data.last_page;

                    ArrayList<ContentDetailsPojo> contentDetailsPojos = response.body().data.list;
                    if (contentDetailsPojos.size() > 0) {
                        // Clears any earlier contents so a refresh does not append page 1 after
                        // the existing items; isLastPage is reset so paging can start again.
                        if (adapter.getItemCount() > 0) {
                            adapter.clear();
                            adapter.notifyDataSetChanged();
                            isLastPage = false;
                        }

                        // The cached rows are deleted before the fresh items are inserted, so the
                        // cache starts over from page 1; later pages are appended to it by
                        // loadNextPage.
                        SqliteDBHandler.getInstance().deleteContentListByBucketId(BUCKET_ID);
                        for (ContentDetailsPojo contentDetailsPojo : contentDetailsPojos) {
                            BucketWiseContentObjectData objDetails = Utils.getBucketWiseDataObject(context, BUCKET_CODE, BUCKET_ID, contentDetailsPojo._id, contentDetailsPojo);
                            adapter.add(objDetails);
                            SqliteDBHandler.getInstance().insertData(17, objDetails);
                        }

                        adapter.setScreenName(screenName);

                        // For example, with last_page 3 and currentPage 1, a loading footer is
                        // added and paging goes on; with last_page 1, isLastPage becomes true and
                        // the listener stops.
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
                    // Both a null body and a non-success status code show the no-internet layout;
                    // its retry button calls loadFirstPage.
                    layoutNoInternet.setVisibility(View.VISIBLE);
                    Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Error : Null or not 200");
                }
            }

            @Override
            public void onResponseFailure(int statusCode, String header) {

                errorProgressBar.setVisibility(View.GONE);
                if (progressBar != null && progressBar.isShowing()) {
                    progressBar.dismiss();
                }

                mSwipeRefreshLayout.setRefreshing(false);
                Utils.displayErrorMessageToast(context, header, 0);
                // On failure, the grid is refilled from the cached rows for this bucket if there
                // are any; otherwise the no-internet layout is shown.
                if (SqliteDBHandler.getInstance().getContentListByBucketId(BUCKET_ID) != null
                        && SqliteDBHandler.getInstance().getContentListByBucketId(BUCKET_ID).size() > 0) {

                    adapter.clear();
                    adapter.addAll(SqliteDBHandler.getInstance().getContentListByBucketId(BUCKET_ID));
                    adapter.setScreenName(screenName);

                } else {
                    layoutNoInternet.setVisibility(View.VISIBLE);
                }


                Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, header);
            }
        });

    }

    /**
     * Requests currentPage, which the scroll listener or retryPageLoad has already set, and
     * appends the results to the grid and the cache.
     */
    private void loadNextPage() {

        if (Utils.isNetworkAvailable(context)) {
            // The flag passed to updateNoInternet is true while online and false when offline or
            // when the request fails.
            adapter.updateNoInternet(true);
            layoutNoInternet.setVisibility(View.GONE);
            ApiClient.get().getBucketContents("YOUR_API_KEY", "android", BUCKET_ID, currentPage, ITEMS_PER_PAGE, "1.0.1", SingletonUserInfo.getInstance().getUserLanguage(), null).enqueue(new RestCallBack<MenuBucket>() {
                @Override
                public void onResponseSuccess(Response<MenuBucket> response) {

                    // The footer is removed before any new items are added, so it does not end up
                    // in the middle of the list.
                    adapter.removeLoadingFooter();
                    isLoading = false;

                    if (response.body() != null && response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {

                        ArrayList<ContentDetailsPojo> contentDetailsPojos = response.body().data.list;
                        if (contentDetailsPojos.size() > 0) {

                            for (ContentDetailsPojo contentDetailsPojo : contentDetailsPojos) {
                                BucketWiseContentObjectData objDetails = Utils.getBucketWiseDataObject(context, BUCKET_CODE, BUCKET_ID, contentDetailsPojo._id, contentDetailsPojo);
                                adapter.add(objDetails);
                                SqliteDBHandler.getInstance().insertData(17, objDetails);
                            }

                            adapter.setScreenName(screenName);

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

                @Override
                public void onResponseFailure(int statusCode, String header) {
                    adapter.updateNoInternet(false);
                    Utils.displayErrorMessageToast(context, header, 0);
                    Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, header);
                }
            });
        } else {
            // Offline, isLoading is left true so scrolling does not keep requesting pages;
            // retryPageLoad asks for the same currentPage again.
            adapter.updateNoInternet(false);
            isLoading = true;
            isLastPage = false;
        }

    }

    private void setListener() {

        mSwipeRefreshLayout.setOnRefreshListener(() -> {

            // Refresh runs only when the network is available; otherwise the spinner is just
            // stopped and the current items stay.
            if (Utils.isNetworkAvailable(context)) {
                loadFirstPage();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }

        });

        btnRetry.setOnClickListener(view -> loadFirstPage());

        rcvVideos.addOnScrollListener(new PaginationGridScrollListener(layoutManagerVideo) {
            @Override
            public void loadMoreItems() {
                // The order matters: the flag is set and the page advanced before the request, and
                // loadNextPage sends currentPage as it then stands.
                isLoading = true;
                currentPage += 1;
                loadNextPage();
            }

            @Override
            public int getTotalPageCount() {
                return lastPageIndex;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });

    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void clickOnItem(int operation, int position, Object obj) {


        // The clicked object is cast to BucketWiseContentObjectData; a null object opens nothing.
        BucketWiseContentObjectData objDetails = ((BucketWiseContentObjectData) obj);

        if (objDetails != null) {

            Utils.sendEventGA(screenName, "View Video : " + objDetails._id, "Viewed");

            Bundle bundle = new Bundle();
            // The item goes to VideoViewAllActivity as a parcelable under the key "CONTENT_OBJ".
            bundle.putParcelable("CONTENT_OBJ", objDetails);
            context.startActivity(new Intent(context, VideoViewAllActivity.class)
                    .putExtras(bundle));

        }


    }

    @Override
    public void contentPurchaseResponse(boolean success, int position) {

        // After a successful purchase, the item at that position is marked unlocked and the whole
        // list is redrawn.
        if (success) {
            adapter.getItem(position).locked = "false";
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        // This context is used by all view setup, requests, database helpers and activity
        // launches, so those need onAttach to have run first.
        context = c;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_videos, container, false);

        initViews(view);
        setListener();


        // The arguments are read after setListener but before loadFirstPage, because the request
        // sends BUCKET_ID.
        if (getArguments() != null) {
            BUCKET_ID = getArguments().getString(Appconstants.BUCKET_ID);
            BUCKET_CODE = getArguments().getString(Appconstants.BUCKET_CODE);
        }

        loadFirstPage();

        return view;
    }

    @Override
    public void onResume() {
        Utils.setFirebaseAndGA(screenName);
        super.onResume();
    }

    @Override
    public void retryPageLoad() {
        loadNextPage();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check skips the reload when the visibility hint arrives before onCreateView has
        // built the views.
        if (isVisibleToUser && mSwipeRefreshLayout != null) {

            if (getArguments() != null) {
                BUCKET_ID = getArguments().getString(Appconstants.BUCKET_ID);
                BUCKET_CODE = getArguments().getString(Appconstants.BUCKET_CODE);
            }

            loadFirstPage();

        }
    }
}
