/*
 * Shows a paged leaderboard list. Each page comes from getArtistSorting, and its
 * ContentDetailsPojo items are turned into BucketWiseContentObjectData rows and appended to
 * LeaderBoardAdapter. onCreate runs initViews and then setListeners, which wires the back button,
 * pull-to-refresh and a PaginationScrollListener, and finally fetches page one. loadFirstPage
 * resets to page one and replaces the list, while scrolling raises currentPage and calls
 * loadNextPage to append. Both paths share currentPage, isLoading and isLastPage with the scroll
 * listener. Tapping a row opens ActivityArtistProfile for that row's id.
 */
package com.zenvorix.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvorix.user.R;
import com.zenvorix.user.adapters.LeaderBoardAdapter;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.interfaces.PaginationAdapterCallback;
import com.zenvorix.user.models.ContentDetailsPojo;
import com.zenvorix.user.models.Contestant;
import com.zenvorix.user.models.Dashboard.HomePageResponse;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.retrofit.ApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.PaginationScrollListener;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.Utils;

import java.util.ArrayList;

import retrofit2.Response;

public class ActivityLeaderboard extends RazrActivity implements PaginationAdapterCallback, ClickItemPosition {


    /**
     * Page number that loadFirstPage resets currentPage to, so a refresh always asks for page 1
     * again.
     */
    private final int PAGE_START = 1;
    private Context context;
    private LeaderBoardAdapter leaderBoardAdapter;
    /**
     * Set true by loadMoreItems before a next-page request and back to false when that request
     * succeeds; isLoading() hands it to the scroll listener. A failed next-page request leaves it
     * true.
     */
    private boolean isLoading = false;
    /**
     * Becomes true once currentPage reaches the server's last page, and is reported through
     * isLastPage() to the scroll listener. loadFirstPage clears it only when the adapter already
     * held rows.
     */
    private boolean isLastPage = false;
    /**
     * Only returned from getTotalPageCount; whether more pages exist is decided by comparing
     * currentPage with the last page the server reports.
     */
    private int TOTAL_PAGES = 5;
    /**
     * Page that the next request asks for. loadMoreItems raises it before loadNextPage, and
     * retryPageLoad reuses it unchanged.
     */
    private int currentPage = PAGE_START;
    private LinearLayoutManager linearLayoutManager;
    private ImageView iv_back_arrow, iv_search;
    private RecyclerView rcv_list;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Button btn_error_retry;
    private LinearLayout layoutNoInternet;
    private TextView txt_toolbar_title;
    /**
     * Sent as the first argument of getArtistSorting on every page request, first or later.
     */
    private String sortBy = "bolly";
    /**
     * screenName labels the analytics events, the screen reported in onResume and the adapter's
     * rows. BUCKET_NAME comes from the intent extras and is used only as the toolbar title.
     */
    private String screenName = "BollyFame LeaderBoard", BUCKET_NAME;
    private ProgressBar errorProgressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);

        // Kept in a field so the anonymous network and listener callbacks can reach the activity
        // as a Context.
        this.context = this;

        // initViews must run first: setListeners attaches listeners to these views and ends by
        // calling loadFirstPage, which uses the adapter created here.
        initViews();

        setListeners();


    }

    /**
     * Looks up the views, sets the title from the intent extras, and attaches the layout manager
     * and adapter to the list.
     */
    private void initViews() {


        linearLayoutManager = new LinearLayoutManager(context);

        iv_back_arrow = findViewById(R.id.iv_back_arrow);

        iv_search = findViewById(R.id.iv_search);
        // This screen hides the search icon.
        iv_search.setVisibility(View.GONE);

        txt_toolbar_title = findViewById(R.id.txt_toolbar_title);

        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        rcv_list = findViewById(R.id.rcv_list);

        layoutNoInternet = findViewById(R.id.layoutNoInternet);

        // get the reference of LinearLayout, ProgressBar and Button like btn retry
        btn_error_retry = findViewById(R.id.btn_error_retry);

        errorProgressBar = findViewById(R.id.errorProgressBar);

        // Without extras BUCKET_NAME stays null, and the next line then shows an empty title.
        if (getIntent() != null && getIntent().getExtras() != null) {
            BUCKET_NAME = getIntent().getExtras().getString(Appconstants.BUCKET_NAME, "");
        }

        txt_toolbar_title.setText(BUCKET_NAME != null ? BUCKET_NAME : "");

        // Tells the RecyclerView that item changes do not alter its own size.
        rcv_list.setHasFixedSize(true);

        rcv_list.setLayoutManager(linearLayoutManager);

        // The activity implements both PaginationAdapterCallback and ClickItemPosition, and is
        // passed in twice alongside the context.
        leaderBoardAdapter = new LeaderBoardAdapter(context, ActivityLeaderboard.this, this);

        rcv_list.setAdapter(leaderBoardAdapter);

    }


    /**
     * Fetches page 1 and replaces whatever the adapter holds. The refresh spinner runs until the
     * call ends. When offline, the spinner stops at once and the no-internet layout is shown.
     */
    private void loadFirstPage() {

        mSwipeRefreshLayout.setRefreshing(true);


        if (Utils.isNetworkAvailable(context)) {
            // Going back to page 1 lets a pull-to-refresh start over after the user has paged
            // forward, for example from page 4.
            currentPage = PAGE_START;
            isLoading = false;


            // Each request sends the sort key, the page number, fixed platform and version
            // strings, and the user's language.
            ApiClient.get()
                    .getArtistSorting(sortBy, currentPage, "android", "1.0.1",
                            SingletonUserInfo.getInstance().getUserLanguage())
                    .enqueue(new RestCallBack<HomePageResponse>() {
                        @Override
                        public void onResponseSuccess(
                                Response<HomePageResponse> swipeList) {

                            // changing the refreshing value to false
                            mSwipeRefreshLayout.setRefreshing(false);
                            // A missing body, data or list is handled like a failed call: the
                            // no-internet layout is shown and an error event is logged.
                            if (swipeList.body() != null && swipeList.body().getData() != null &&
                                    swipeList.body().getData().getList() != null) {

                                layoutNoInternet.setVisibility(View.GONE);
                                // hide the error ProgressBar
                                errorProgressBar.setVisibility(View.GONE);

                                // An empty first page counts as no data. It reuses the no-internet
                                // layout as the empty state.
                                if (swipeList.body().getData().getList().size() > 0) {

                                    // Old rows are cleared only after a non-empty page arrives, so
                                    // a refresh that returns nothing keeps the current rows on
                                    // screen.
                                    if (leaderBoardAdapter.getItemCount() > 0) {
                                        leaderBoardAdapter.clear();
                                        leaderBoardAdapter.notifyDataSetChanged();
                                        isLastPage = false;
                                    }

                                    // Converts each item with getBucketWiseDataObject, passing
                                    // three empty strings alongside the pojo.
                                    ArrayList<BucketWiseContentObjectData> arrayList = new ArrayList<>();
                                    for (int i = 0; i < swipeList.body().getData().getList().size(); i++) {
                                        ContentDetailsPojo pojo = swipeList.body().getData().getList().get(i);
                                        BucketWiseContentObjectData bucketDataObject = Utils.
                                                getBucketWiseDataObject(context, "",
                                                        "", "",
                                                        pojo);
                                        arrayList.add(bucketDataObject);
                                    }


                                    if (arrayList.size() > 0) {
                                        leaderBoardAdapter.addAll(arrayList);
                                        leaderBoardAdapter.setScreenName(screenName);
                                    }

                                    // If the server's last page is 3 and currentPage is 1, a
                                    // loading footer is added so scrolling can fetch page 2. If
                                    // currentPage is 3, isLastPage becomes true and no footer is
                                    // added.
                                    if (currentPage < swipeList.body().getData().getPaginateData().getLastPage()) {
                                        leaderBoardAdapter.addLoadingFooter();
                                    } else {
                                        isLastPage = true;
                                    }

                                    // Each request logs an event named with its page number, for
                                    // example "API Pagination Number 1", and an outcome label.
                                    Utils.sendEventGA(screenName,
                                            "API Pagination Number " + currentPage, "Success");
                                } else {
                                    layoutNoInternet.setVisibility(View.VISIBLE);
                                    Utils.sendEventGA(screenName,
                                            "API Pagination Number " + currentPage, "No data found");
                                }
                            } else {
                                layoutNoInternet.setVisibility(View.VISIBLE);
                                Utils.sendEventGA(screenName,
                                        "API Pagination Number " + currentPage, "Error : Null or not 200");

                            }
                        }

                        // On failure the spinner stops and the no-internet layout appears. The
                        // adapter's rows are left unchanged.
                        @Override
                        public void onResponseFailure(int errorCode, String message) {
                            // changing the refreshing value to false
                            mSwipeRefreshLayout.setRefreshing(false);
                            layoutNoInternet.setVisibility(View.VISIBLE);
                            Utils.sendEventGA(screenName,
                                    "API Pagination Number " + currentPage, message);

                        }
                    });
        } else {
            // changing the refreshing value to false
            mSwipeRefreshLayout.setRefreshing(false);
            layoutNoInternet.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Appends the page in currentPage. That value was already raised by loadMoreItems, or kept the
     * same by retryPageLoad. The no-internet layout is hidden first, because problems on later
     * pages are shown in the list footer and by toasts.
     */
    private void loadNextPage() {
        layoutNoInternet.setVisibility(View.GONE);

        if (Utils.isNetworkAvailable(context)) {

            // Passes true to the adapter while the request runs. The failure and offline paths
            // pass false.
            leaderBoardAdapter.updateNoInternet(true);

            ApiClient.get()
                    .getArtistSorting(sortBy, currentPage, "android", "1.0.1",
                            SingletonUserInfo.getInstance().getUserLanguage())
                    .enqueue(new RestCallBack<HomePageResponse>() {

                        @Override
                        public void onResponseFailure(int errorCode, String message) {

                            // currentPage is not rolled back, so retryPageLoad asks for the same
                            // page again.
                            leaderBoardAdapter.updateNoInternet(false);

                            Utils.sendEventGA(screenName,
                                    "API Pagination Number " + currentPage, message);

                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponseSuccess(Response<HomePageResponse> response) {
                            // The footer is taken off before the new rows are appended, so rows
                            // never land after it. It is added back below only if more pages
                            // remain.
                            leaderBoardAdapter.removeLoadingFooter();
                            // Clearing the flag lets the scroll listener trigger the following
                            // page.
                            isLoading = false;
                            if (response.body() != null && response.body().getData() != null && response.body().getData().getList() != null) {
                                if (response.body().getData().getList().size() > 0) {
                                    ArrayList<BucketWiseContentObjectData> arrayList = new ArrayList<>();
                                    for (int i = 0; i < response.body().getData().getList().size(); i++) {
                                        ContentDetailsPojo pojo = response.body().getData().getList().get(i);
                                        BucketWiseContentObjectData bucketDataObject = Utils.
                                                getBucketWiseDataObject(context, "",
                                                        "", "",
                                                        pojo);
                                        arrayList.add(bucketDataObject);
                                    }

                                    if (arrayList.size() > 0) {
                                        leaderBoardAdapter.addAll(arrayList);
                                        leaderBoardAdapter.setScreenName(screenName);
                                    }

                                    // Same check as the first page: with a last page of 3,
                                    // fetching page 2 adds a footer, and fetching page 3 marks
                                    // isLastPage.
                                    if (currentPage < response.body().getData().getPaginateData().getLastPage()) {
                                        leaderBoardAdapter.addLoadingFooter();
                                    } else {
                                        isLastPage = true;
                                    }


                                    Utils.sendEventGA(screenName,
                                            "API Pagination Number " + currentPage, "Success");

                                } else {
                                    Utils.sendEventGA(screenName,
                                            "API Pagination Number " + currentPage, "No Data Found");
                                }
                            } else {
                                // A malformed response shows a one-button info dialog in addition
                                // to the analytics event.
                                Utils.DialogOneButton(context, getString(R.string.str_info),
                                        "Error : Null or not 200", true);
                                Utils.sendEventGA(screenName,
                                        "API Pagination Number " + currentPage, "Error : Null or not 200");
                            }

                        }


                    });
        } else {
            // isLoading stays set so scrolling does not advance currentPage again. The footer's
            // retry asks for the same currentPage once the connection is back.
            leaderBoardAdapter.updateNoInternet(false);
            isLoading = true;
            isLastPage = false;
            Toast.makeText(context, getString(R.string.msg_internet_connection), Toast.LENGTH_SHORT).show();


        }
    }

    /**
     * Method to Attach Listeners
     */
    private void setListeners() {

        // The toolbar back arrow behaves like the system back button.
        iv_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Pull-to-refresh reloads from page 1 when online. Offline it only stops the spinner and
        // does not show the no-internet layout.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (Utils.isNetworkAvailable(context)) {
                    loadFirstPage();

                } else {
                    // changing the refreshing value to false
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
        // The listener reads isLoading() and isLastPage() from the fields above and calls
        // loadMoreItems to fetch more.
        rcv_list.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public void loadMoreItems() {

                // isLoading is set before the page number is raised. After page 1, reaching the
                // end sets currentPage to 2 and requests it.
                isLoading = true;
                currentPage += 1;


                loadNextPage();

            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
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

        // The first page is requested only after every listener is attached.
        loadFirstPage();


    }//---setListeners---//

    /**
     * Each time the screen comes back to the foreground, the screen and the user's _id are
     * reported again.
     */
    @Override
    public void onResume() {
        super.onResume();
        RazrApplication.getInstance().actionActivity(screenName, SingletonUserInfo.getInstance().getUserDetails()._id);
        Utils.setFirebaseAndGA(screenName);

    }

    /**
     * Called through PaginationAdapterCallback. It asks again for the current page without raising
     * currentPage.
     */
    @Override
    public void retryPageLoad() {
        loadNextPage();


    }

    /**
     * position and action are ignored. Only a non-null row with a non-null _id opens a profile,
     * and the profile receives a Contestant whose id is that _id.
     */
    @Override
    public void clickOnItem(int position, int action, Object object) {

        if (object != null) {
            BucketWiseContentObjectData objectData = (BucketWiseContentObjectData) object;
            if (objectData._id != null) {
                Contestant contestant = new Contestant();
                contestant.id = objectData._id;

                Intent intent = new Intent(context, ActivityArtistProfile.class);
                intent.putExtra("Contestant", contestant);
                startActivity(intent);
            }
        }
    }
}//---Class ends here---//
