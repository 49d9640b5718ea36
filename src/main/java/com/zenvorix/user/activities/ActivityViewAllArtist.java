/*
 * Shows a three-column grid of artists from a sorted, paged artist endpoint, with pull-to-refresh,
 * a sort-order popup and retry paths for offline or failed loads. loadFirstPage resets to the
 * first page and replaces the adapter's contents. The scroll listener advances currentPage and
 * calls loadNextPage, which appends items and keeps a loading footer at the end while more pages
 * remain. The isLoading and isLastPage flags are shared by the scroll listener and both loaders
 * and gate further page requests; sortBy is shared by the popup and both requests. clickOnItem
 * opens the artist profile for a chosen item.
 */
package com.zenvorix.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvorix.user.R;
import com.zenvorix.user.adapters.AllArtistAdapters;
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
import java.util.List;

import retrofit2.Response;

/**
 * Serves as its own pagination callback (retryPageLoad), item-click callback (clickOnItem) and
 * click listener for the back and retry buttons.
 */
public class ActivityViewAllArtist extends RazrActivity implements PaginationAdapterCallback, ClickItemPosition, View.OnClickListener {
    private TextView txt_filter_title, txt_toolbar_title;
    private RecyclerView rcv_contest;
    private ImageView iv_search, iv_filter, iv_back_arrow;
    private AllArtistAdapters allArtistAdapters;
    private LinearLayout linear_parent, layoutNoInternet;
    //handle pagination
    private GridLayoutManager gridLayoutManager;
    private SwipeRefreshLayout swipe_hot_contest;
    private Context mContext;

    /**
     * Pages are numbered from 1, so the first scroll-triggered load asks for page 2.
     */
    private final int PAGE_START = 1;
    private boolean isLoading = false, isLastPage = false;
    /**
     * TOTAL_PAGES stays 5 and is only handed to the scroll listener; the end of the list is
     * tracked through isLastPage, which is set from the server's last-page value.
     */
    private int TOTAL_PAGES = 5, currentPage = PAGE_START;
    private String screenName = "All Artist Activity";
    private ProgressBar errorProgressBar;
    private Button btn_error_retry;
    /**
     * Number of grid columns given to the GridLayoutManager in initViews.
     */
    public int spanCount = 3;

    /**
     * Must run after setContentView and after mContext is assigned, because the layout manager and
     * adapter are built with mContext.
     */
    private void initViews() {

        txt_filter_title = findViewById(R.id.txt_filter_title);

        iv_search = findViewById(R.id.iv_search);
        iv_search.setVisibility(View.INVISIBLE);
        iv_filter = findViewById(R.id.iv_filter);
        rcv_contest = findViewById(R.id.rcv_contest);

        txt_toolbar_title = findViewById(R.id.txt_toolbar_title);
        iv_back_arrow = findViewById(R.id.iv_back_arrow);

        swipe_hot_contest = findViewById(R.id.swipe_hot_contest);

        gridLayoutManager = new GridLayoutManager(mContext, spanCount);
        rcv_contest.setLayoutManager(gridLayoutManager);

        linear_parent = findViewById(R.id.linear_parent);

        layoutNoInternet = findViewById(R.id.layoutNoInternet);
        errorProgressBar = findViewById(R.id.errorProgressBar);

        btn_error_retry = findViewById(R.id.btn_error_retry);

        allArtistAdapters = new AllArtistAdapters(mContext, this, this);
        rcv_contest.setAdapter(allArtistAdapters);

        Intent intent = getIntent();

        // With extras but no BUCKET_NAME key, the name becomes ""; with no extras it stays null,
        // which is why both titles below check for null.
        if (intent != null && getIntent().getExtras() != null) {
            BUCKET_NAME = getIntent().getExtras().getString(Appconstants.BUCKET_NAME, "");
        }
        txt_toolbar_title.setText(BUCKET_NAME == null ? "" : BUCKET_NAME);

        txt_filter_title.setText(BUCKET_NAME == null ? "" : BUCKET_NAME);

        setListeners();
    }

    /**
     * Called at the end of initViews, after every view it touches has been looked up.
     */
    private void setListeners() {
        btn_error_retry.setOnClickListener(this);

        iv_back_arrow.setOnClickListener(this);
        swipe_hot_contest.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline, the spinner is stopped at once and the no-internet layout is shown;
                // online, loadFirstPage drives the spinner itself.
                if (Utils.isNetworkAvailable(mContext)) {
                    loadFirstPage();
                } else {
                    swipe_hot_contest.setRefreshing(false);
                    layoutNoInternet.setVisibility(View.VISIBLE);
                }
            }
        });
        iv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Receives the icon's on-screen x and y, which anchor the popup shown at the end
                // of this handler.
                int[] location = new int[2];
                iv_filter.getLocationOnScreen(location);

                // The popup view is inflated anew on each tap, so checkbox state does not persist;
                // the selection survives only through sortBy.
                final View container = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_wallet, null, false);
                final LinearLayout linear_wallet_filters = container.findViewById(R.id.linear_wallet_filters);
                final LinearLayout linear_contest_filters = container.findViewById(R.id.linear_contest_filters);
                final RelativeLayout relative_done = container.findViewById(R.id.relative_done);
                ImageView iv_filter_dialog = container.findViewById(R.id.iv_filter_dialog);
                final CheckBox cb_likes = container.findViewById(R.id.cb_likes);
                final CheckBox cb_name = container.findViewById(R.id.cb_name);

                // The shared filter layout holds wallet and contest sections; only the contest
                // section with the two sort checkboxes is shown here.
                linear_wallet_filters.setVisibility(View.GONE);
                linear_contest_filters.setVisibility(View.VISIBLE);

                // The popup is 750 px wide and wraps its content vertically; it is made focusable
                // and touchable outside after construction.
                final PopupWindow popupWindow = new PopupWindow(container, 750, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                popupWindow.setTouchable(true);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                // Moves the popup 25 px above the icon's top edge.
                int OFFSET_Y = -25;
                iv_filter_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                    }
                });
                relative_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The likes box maps to an empty sortBy and the name box to "name". With
                        // neither checked, a toast is shown, the popup stays open and nothing is
                        // reloaded; otherwise the list reloads from page 1 with the new order.
                        if (cb_likes.isChecked()) {
                            sortBy = "";
                            popupWindow.dismiss();
                        } else if (cb_name.isChecked()) {
                            sortBy = "name";
                            popupWindow.dismiss();
                        } else {
                            Toast.makeText(mContext, "Select Filter", Toast.LENGTH_LONG).show();
                            return;
                        }
                        swipe_hot_contest.setRefreshing(true);
                        loadFirstPage();
                    }
                });
                // Checking likes unchecks name. Unchecking one box never checks the other, so both
                // can end up unchecked, a case the done handler rejects.
                cb_likes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (cb_likes.isChecked()) {
                            cb_name.setChecked(false);
                        }
                    }
                });
                cb_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (cb_name.isChecked()) {
                            cb_likes.setChecked(false);
                        }
                    }
                });
                // Preselects the box matching the current order. Any sortBy other than "name" or
                // "" leaves both boxes unchecked.
                if (sortBy.equals("name")) {
                    cb_name.setChecked(true);
                } else if (sortBy.equals("")) {
                    cb_likes.setChecked(true);
                }

                popupWindow.showAtLocation(linear_parent, Gravity.NO_GRAVITY, location[0], location[1] + OFFSET_Y);
            }
        });
    }

    /**
     * Defaults to "name", so the first load is sorted by name and the name box starts checked.
     */
    private String sortBy = "name";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_artist);
        mContext = this;
        //init the views
        initViews();
        // loadMoreItems sets isLoading before advancing currentPage, so later scroll events do not
        // start a second request for the same or a following page while one is pending.
        rcv_contest.addOnScrollListener(new PaginationScrollListener(gridLayoutManager) {
            @Override
            public void loadMoreItems() {
                isLoading = true;
                currentPage += 1;
                //get data from API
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
        // currentPage is always PAGE_START at this point in onCreate, so the first page is always
        // requested on creation.
        if (currentPage == PAGE_START) {
            loadFirstPage();
        }

    }

    private String BUCKET_NAME, BUCKET_ID, BUCKET_CODE;

    @Override
    public void onResume() {
        // Reports the screen view to analytics and records the activity against the logged-in
        // user's id.
        Utils.setFirebaseAndGA(screenName);
        RazrApplication.getInstance().actionActivity(screenName, SingletonUserInfo.getInstance().getUserDetails()._id);
        super.onResume();
    }

    @Override
    public void clickOnItem(int position, int viewId, Object data) {
        // The adapter's data is cast straight to BucketWiseContentObjectData; any other type would
        // throw ClassCastException.
        BucketWiseContentObjectData object = (BucketWiseContentObjectData) data;

        // Only the artist id is copied into the Contestant sent to the profile screen under the
        // "Contestant" extra.
        Contestant contestant = new Contestant();
        contestant.id = object._id;
        Utils.sendEventGA(screenName, "Artist Search For : " + object.first_name + " " + object.last_name, "Success");

        RazrApplication.getInstance().actionModelSearch(object._id, object.first_name, object.last_name, SingletonUserInfo.getInstance().getUserDetails()._id);

        Intent intent = new Intent(mContext, ActivityArtistProfile.class);
        intent.putExtra("Contestant", contestant);
        mContext.startActivity(intent);
    }

    /**
     * The spinner is switched on before the network check, so the offline branch below has to
     * switch it off again.
     */
    private void loadFirstPage() {
        swipe_hot_contest.setRefreshing(true);
        if (Utils.isNetworkAvailable(mContext)) {
            // Resetting currentPage and isLoading lets scrolling start paging from page 2 again
            // after a refresh or a sort change.
            currentPage = PAGE_START;
            isLoading = false;
            ApiClient.get().getArtistSorting(sortBy, currentPage, "android", "1.0.1", SingletonUserInfo.getInstance().getUserLanguage()).enqueue(new RestCallBack<HomePageResponse>() {
                @Override
                public void onResponseFailure(int code, String apiMessage) {
                    swipe_hot_contest.setRefreshing(false);
                    layoutNoInternet.setVisibility(View.VISIBLE);
                    Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, apiMessage);
                }

                @Override
                public void onResponseSuccess(Response<HomePageResponse> response) {
                    swipe_hot_contest.setRefreshing(false);
                    // A response counts as usable only if the body, its data and the list are all
                    // non-null; anything else shows the error layout and keeps the old items.
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getList() != null) {
                        layoutNoInternet.setVisibility(View.GONE);
                        errorProgressBar.setVisibility(View.GONE);
                        if (response.body().getData().getList().size() > 0) {
                            // Old items are cleared only once a non-empty list has arrived, so a
                            // failed or empty refresh leaves the previous grid on screen.
                            if (allArtistAdapters.getItemCount() > 0) {
                                allArtistAdapters.clear();
                                allArtistAdapters.notifyDataSetChanged();
                                isLastPage = false;
                            }
                            List<BucketWiseContentObjectData> _listBucketWiseObjects = new ArrayList<>();
                            for (int i = 0; i < response.body().getData().getList().size(); i++) {
                                ContentDetailsPojo homeContest = response.body().getData().getList().get(i);
                                BucketWiseContentObjectData model = Utils.getBucketWiseDataObject(mContext, "", "", "", homeContest);
                                _listBucketWiseObjects.add(model);
                            }

                            if (_listBucketWiseObjects.size() > 0) {
                                allArtistAdapters.addAll(_listBucketWiseObjects);
                                allArtistAdapters.setScreenName(screenName);
                            }
                            //Call add footer method if we have more Items
                            if (currentPage < response.body().getData().getPaginateData().getLastPage()) {
                                allArtistAdapters.addLoadingFooter();
                            } else {
                                isLastPage = true;
                            }
                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Success");
                        } else {
                            // An empty first page reuses the no-internet layout as its empty
                            // state.
                            layoutNoInternet.setVisibility(View.VISIBLE);
                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "No data found");
                        }
                    } else {
                        //Show error layout
                        layoutNoInternet.setVisibility(View.VISIBLE);

                        Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Error : Null or not 200");
                    }
                }
            });
        } else {
            swipe_hot_contest.setRefreshing(false);
            layoutNoInternet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the scroll listener after currentPage has been advanced, and by retryPageLoad with
     * currentPage unchanged, so it always requests the page currentPage already names.
     */
    private void loadNextPage() {
        layoutNoInternet.setVisibility(View.GONE);
        if (Utils.isNetworkAvailable(mContext)) {
            // The adapter's no-internet flag is set true while the request is in flight and false
            // on failure or when offline.
            allArtistAdapters.updateNoInternet(true);

            ApiClient.get().getArtistSorting(sortBy, currentPage, "android", "1.0.1", SingletonUserInfo.getInstance().getUserLanguage()).enqueue(new RestCallBack<HomePageResponse>() {
                @Override
                public void onResponseFailure(int code, String apiMessage) {
                    // isLoading is left set on failure, so scrolling cannot skip ahead; the page
                    // is requested again only through retryPageLoad.
                    allArtistAdapters.updateNoInternet(false);
                    Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, apiMessage);
                    Toast.makeText(mContext, apiMessage, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponseSuccess(Response<HomePageResponse> response) {
                    // The footer is removed before new items are appended and re-added afterwards
                    // if more pages remain, which keeps it in the last position.
                    allArtistAdapters.removeLoadingFooter();
                    // Cleared before the body is checked, so an empty or malformed page still lets
                    // scrolling request the next one.
                    isLoading = false;
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getList() != null) {
                        if (response.body().getData().getList().size() > 0) {
                            List<BucketWiseContentObjectData> _listBucketWiseObjects = new ArrayList<>();
                            for (int i = 0; i < response.body().getData().getList().size(); i++) {
                                ContentDetailsPojo homeContest = response.body().getData().getList().get(i);
                                BucketWiseContentObjectData model = Utils.getBucketWiseDataObject(mContext, "", "", "", homeContest);
                                _listBucketWiseObjects.add(model);
                            }

                            if (_listBucketWiseObjects.size() > 0) {
                                allArtistAdapters.addAll(_listBucketWiseObjects);
                                allArtistAdapters.setScreenName(screenName);
                            }
                            //Call add footer method if we have more Items
                            if (currentPage < response.body().getData().getPaginateData().getLastPage()) {
                                allArtistAdapters.addLoadingFooter();
                            } else {
                                isLastPage = true;
                            }
                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Success");
                        } else {
                            //No More Data
                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "No Data Found");
                        }
                    } else {
                        //Show Dialog here information Message
                        Utils.DialogOneButton(mContext, getString(R.string.str_info), "Error : Null or not 200", true);

                        Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Error : Null or not 200");
                    }
                }
            });
        } else {
            // isLoading stays set so scrolling does not advance currentPage again. The footer's
            // retry asks for the same currentPage once the connection is back.
            allArtistAdapters.updateNoInternet(false);
            isLoading = true;
            isLastPage = false;
            Toast.makeText(mContext, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }





    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_arrow:
                onBackPressed();
                break;
            case R.id.layoutNoInternet:
                swipe_hot_contest.setRefreshing(true);
                break;
            // Retry reloads from page 1 and replaces the list rather than re-requesting the page
            // that failed.
            case R.id.btn_error_retry:
                loadFirstPage();
                break;
        }
    }

    /**
     * currentPage is not advanced here because loadMoreItems already advanced it before the failed
     * attempt.
     */
    @Override
    public void retryPageLoad() {
        loadNextPage();
    }
}
