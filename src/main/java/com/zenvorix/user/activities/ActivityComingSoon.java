/*
 * Shows a paginated, pull-to-refresh list of content items for one bucket whose id, code and title
 * come from the launching intent. A first-page load resets the paging state and the bucket's
 * cached rows, then fills the adapter and SQLite table 17 from the response. If the device is
 * offline or the request fails, it falls back to those cached rows and shows the error layout only
 * when there are none. Scrolling to the end bumps currentPage and posts a shared runnable that
 * fetches the next page. A generation counter makes next-page responses that arrive after a
 * refresh do nothing. Item taps, purchase results and adapter retries come back through the three
 * implemented callbacks.
 */
package com.zenvorix.user.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.zenvorix.user.adapters.ComingSoonAdapter;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.common.SwadesSharedPreference;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.interfaces.ContentPurchaseResponse;
import com.zenvorix.user.interfaces.PaginationAdapterCallback;
import com.zenvorix.user.models.ContentDetailsPojo;
import com.zenvorix.user.models.MenuBucket;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.retrofit.ApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.PaginationScrollListener;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.RunTimePermission;
import com.zenvorix.user.utils.SqliteDBHandler;
import com.zenvorix.user.utils.Utils;

import java.util.List;

import retrofit2.Response;

/**
 * Implements the adapter's retry callback (retryPageLoad), the item-click callback (clickOnItem)
 * and the purchase-result callback (contentPurchaseResponse).
 */
public class ActivityComingSoon extends RazrActivity implements PaginationAdapterCallback, ClickItemPosition, ContentPurchaseResponse {
    /**
     * Filled from intent extras in onCreate and null when an extra is absent. BUCKET_ID keys both
     * the request and the cached rows, and BUCKET_TYPE goes into the screen name and into each
     * built content object.
     */
    private String BUCKET_ID, BUCKET_TYPE, BUCKET_NAME;

    private final String TAG = "FragmentShutterUp";

    private ComingSoonAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    private ImageView iv_back_arrow;
    private TextView txt_toolbar_title;

    private RecyclerView rcv_list;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ProgressBar errorProgressBar;
    private LinearLayout layoutNoInternet;
    private Button btnRetry;

    private Context context;

    /**
     * isLoading and isLastPage are read by the scroll listener to decide whether it may request
     * another page.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Reported to the scroll listener as the total page count; it is 5 until a successful first
     * page replaces it with the server's last_page.
     */
    private int lastPageIndex = 5;
    /**
     * Sent unchanged as the argument after the page number in every request; responses never
     * update it.
     */
    private int TOTAL_PAGES = 5;
    private int currentPage = 1;
    /**
     * Incremented on each first-page request; a next-page call captures the value it started with
     * and ignores its response if the value has moved on since.
     */
    private int pageRequestGeneration = 0;

    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one shared instance so callShutterUpData can cancel a next-page load that the scroll
     * listener posted but has not run yet, using removeCallbacks.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loadNextPage();
        }
    };
    private String screenName = "Coming Soon";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coming_soon);

        context = ActivityComingSoon.this;

        Intent intent = getIntent();
        if (intent != null) {
            BUCKET_ID = intent.getStringExtra(Appconstants.BUCKET_ID);
            BUCKET_TYPE = intent.getStringExtra(Appconstants.BUCKET_CODE);
            BUCKET_NAME = intent.getStringExtra(Appconstants.BUCKET_NAME);
        }

        // Replaces the default name before any view or analytics call uses it; for a bucket code
        // of "X" it becomes "Home X Screen".
        screenName = "Home " + BUCKET_TYPE + " Screen";
        intializeView();
    }

    @Override
    public void onResume() {
        // Reads _id straight from the user details, so a user must already be set in
        // SingletonUserInfo when this screen resumes.
        RazrApplication.getInstance().actionActivity(screenName, SingletonUserInfo.getInstance().getUserDetails()._id);
        Utils.setFirebaseAndGA(screenName);
        super.onResume();
    }

    private void intializeView() {
        txt_toolbar_title = findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText(BUCKET_NAME == null ? "" : BUCKET_NAME);
        iv_back_arrow = findViewById(R.id.iv_back_arrow);

        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        btnRetry = findViewById(R.id.btn_error_retry);
        errorProgressBar = findViewById(R.id.errorProgressBar);
        layoutNoInternet = findViewById(R.id.layoutNoInternet);
        layoutNoInternet.setVisibility(View.GONE);

        rcv_list = findViewById(R.id.rcv_list);
        rcv_list.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        rcv_list.setLayoutManager(linearLayoutManager);

        // The adapter has to be attached before loadFirstPage below, because both the network path
        // and the cache fallback write into it.
        if (adapter == null) {
            adapter = new ComingSoonAdapter(this, context, this);
        }
        rcv_list.setAdapter(adapter);
        setListener();

        // currentPage starts at 1 in a new instance, so creating the activity always starts a
        // first-page load.
        if (currentPage == 1) {
            loadFirstPage();
        }

        if (Appconstants.Field_Id != "NA" || !Appconstants.Field_Id.equalsIgnoreCase("NA")) {
            // When online, the shared Appconstants.Field_Id is set back to "NA" after the first
            // load has been started.
            if (Utils.isNetworkAvailable(context)) {
                Appconstants.Field_Id = "NA";
            }
        }
    }

    /**
     * Returns true only when table 17 holds any rows at all and at least one of them belongs to
     * BUCKET_ID. In that case it replaces the adapter's items with the cached ones; otherwise the
     * adapter is left unchanged, so callers decide whether to show the error layout.
     */
    private boolean addFromLocalDatabase() {
        if (SqliteDBHandler.getInstance().readAllData(17) != null && SqliteDBHandler.getInstance().readAllData(17).size() > 0) {
            if (SqliteDBHandler.getInstance().getContentListByBucketId(BUCKET_ID).size() > 0) {
                adapter.clear();
                adapter.addAll(SqliteDBHandler.getInstance().getContentListByBucketId(BUCKET_ID));
                adapter.setScreenName(screenName);
                return true;
            }
        }
        return false;
    }

    /**
     * First-page request, used both on creation and on pull-to-refresh.
     */
    private void callShutterUpData() {
        errorProgressBar.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(true);
        // Resetting these before the request makes a refresh win over paging in progress. For
        // example, if page 3 is pending under generation 4, the counter moves to 5, so page 3's
        // callback returns early. A posted but unrun next-page load is also dropped, and clearing
        // isLoading lets scrolling trigger again.
        currentPage = 1;
        pageRequestGeneration++;
        handler.removeCallbacks(runnable);
        isLoading = false;
        // The same argument list as callNextPageData, except that currentPage here is always 1.
        ApiClient.get().getBucketContents("5d3ee748929d960e7d388ee2", "android", BUCKET_ID, currentPage, TOTAL_PAGES, "1.0.1", SingletonUserInfo.getInstance().getUserLanguage(), null)
                .enqueue(new RestCallBack<MenuBucket>() {
                    @Override
                    public void onResponseFailure(int errorCode, String strMessage) {
                        // A failed first page keeps any cached list on screen; the error layout
                        // and message appear only when the cache has nothing for this bucket.
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (!addFromLocalDatabase()) {
                            layoutNoInternet.setVisibility(View.VISIBLE);
                            Toast.makeText(context, strMessage, Toast.LENGTH_SHORT).show();
                        }
                        Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, strMessage);
                    }

                    @Override
                    public void onResponseSuccess(Response<MenuBucket> response) {
                        try {
                            if (response.body() != null) {
                                mSwipeRefreshLayout.setRefreshing(false);
                                if (response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {
                                    layoutNoInternet.setVisibility(View.GONE);
                                    errorProgressBar.setVisibility(View.GONE);
                                    // Stored for the scroll listener's total page count before the
                                    // list is checked, so it is updated even when the list turns
                                    // out to be empty.
                                    lastPageIndex = response.body().data.paginate_data.last_page;
                                    if (response.body().data.list != null) {
                                        if (response.body().data.list.size() > 0) {
                                            mSwipeRefreshLayout.setRefreshing(false);
                                            // Old items are removed only once a non-empty first
                                            // page has arrived, so an empty or failed refresh
                                            // leaves the current list in place.
                                            if (adapter.getItemCount() > 0) {
                                                adapter.clear();
                                                adapter.notifyDataSetChanged();
                                                isLastPage = false;
                                            }
                                            // The bucket's cached rows are deleted before the new
                                            // page is inserted, and later pages are appended. The
                                            // cache therefore holds exactly the pages loaded since
                                            // the last successful refresh.
                                            SqliteDBHandler.getInstance().deleteContentListByBucketId(BUCKET_ID);
                                            for (ContentDetailsPojo contentDetailsPojo : response.body().data.list) {
                                                final BucketWiseContentObjectData contentObject = Utils.getBucketWiseDataObject(context, BUCKET_TYPE, BUCKET_ID, contentDetailsPojo._id, contentDetailsPojo);
                                                adapter.add(contentObject);
                                                SqliteDBHandler.getInstance().insertData(17, contentObject);
                                            }

                                            if (adapter.getItemCount() > 0) {
                                                adapter.setScreenName(screenName);
                                            }

                                            // With last_page 3 and currentPage 1 a loading footer
                                            // is added for more pages. With last_page 1 the list
                                            // is marked finished, and the scroll listener stops
                                            // asking for pages.
                                            if (currentPage < response.body().data.paginate_data.last_page) {
                                                adapter.addLoadingFooter();
                                            } else {
                                                isLastPage = true;
                                            }
                                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Success");
                                        } else {
                                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Error : No Record Found");
                                            Toast.makeText(context, response.body().message, Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Error : Null or not 200");
                                        Toast.makeText(context, context.getString(R.string.str_something_wrong), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // A body whose status code is not the success code shows the
                                    // error layout but keeps the current items.
                                    errorProgressBar.setVisibility(View.GONE);
                                    layoutNoInternet.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mSwipeRefreshLayout.setRefreshing(false);
                                layoutNoInternet.setVisibility(View.VISIBLE);
                                Toast.makeText(context, context.getString(R.string.str_something_wrong), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void setListener() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (Utils.isNetworkAvailable(context)) {
                    loadFirstPage();
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reuses the next-page path with currentPage as it stands, so it re-requests
                // the page that last failed instead of restarting from page 1.
                loadNextPage();
            }
        });

        rcv_list.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public void loadMoreItems() {
                // isLoading blocks further triggers until the next-page response or a refresh
                // clears it.
                // currentPage is increased here, before the request that uses it.
                isLoading = true;
                currentPage += 1;
                // The request runs 100 ms later through the shared runnable, which a refresh can
                // cancel in that window.
                handler.postDelayed(runnable, 100);
            }

            @Override
            public int getTotalPageCount() {
                // Returns 5 until the first successful response supplies the real last page.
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

        iv_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Offline, nothing is requested; cached rows are shown if present, otherwise the error layout.
     */
    private void loadFirstPage() {
        if (Utils.isNetworkAvailable(context)) {
            callShutterUpData();
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            if (!addFromLocalDatabase()) {
                layoutNoInternet.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Online, it passes true to the adapter's updateNoInternet, hides the error layout and
     * requests currentPage.
     */
    private void loadNextPage() {
        if (Utils.isNetworkAvailable(context)) {
            adapter.updateNoInternet(true);
            layoutNoInternet.setVisibility(View.GONE);
            callNextPageData();
        } else {
            // When offline, the adapter is told. isLoading stays set so scrolling does not
            // advance currentPage again; the footer's retry asks for the same currentPage.
            adapter.updateNoInternet(false);
            isLoading = true;
            isLastPage = false;
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Does not change pageRequestGeneration; only first-page loads do, so several next-page calls
     * within one generation all keep their results.
     */
    private void callNextPageData() {
        final int requestGeneration = pageRequestGeneration;
        ApiClient.get().getBucketContents("5d3ee748929d960e7d388ee2", "android", BUCKET_ID, currentPage, TOTAL_PAGES, "1.0.1", SingletonUserInfo.getInstance().getUserLanguage(), null)
                .enqueue(new RestCallBack<MenuBucket>() {
                    @Override
                    public void onResponseFailure(int errorCode, String strMessage) {
                        // On failure of a current-generation call, isLoading stays true and the
                        // footer stays, so scrolling cannot skip ahead; loading resumes through
                        // the adapter's retry.
                        if (requestGeneration != pageRequestGeneration) {
                            return;
                        }
                        adapter.updateNoInternet(false);
                        Toast.makeText(context, strMessage, Toast.LENGTH_SHORT).show();
                        Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, strMessage);
                    }

                    @Override
                    public void onResponseSuccess(Response<MenuBucket> response) {
                        try {
                            if (requestGeneration != pageRequestGeneration) {
                                return;
                            }
                            // The footer is removed and isLoading cleared before the body is
                            // checked. After any current-generation response, even an error body,
                            // the scroll listener may trigger again.
                            adapter.removeLoadingFooter();
                            isLoading = false;
                            if (response.body() != null) {
                                if (response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {
                                    if (response.body().data.list.size() > 0) {
                                        for (ContentDetailsPojo pojo : response.body().data.list) {
                                            final BucketWiseContentObjectData contentObject = Utils.getBucketWiseDataObject(context, BUCKET_TYPE, BUCKET_ID, pojo._id, pojo);
                                            adapter.add(contentObject);
                                            // Each appended item is also written to table 17, so
                                            // an offline reopen shows every page loaded since the
                                            // last refresh.
                                            SqliteDBHandler.getInstance().insertData(17, contentObject);
                                        }

                                        if (adapter.getItemCount() > 0) {
                                            adapter.setScreenName(screenName);
                                        }

                                        if (currentPage < response.body().data.paginate_data.last_page) {
                                            adapter.addLoadingFooter();
                                        } else {
                                            isLastPage = true;
                                        }
                                        Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Success");
                                    } else {
                                        Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Error : No Record Found");
                                        Toast.makeText(context, response.body().message, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Error : Null or not 200");
                                    Toast.makeText(context, response.body().message, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Error : Null or not 200");
                                Toast.makeText(context, context.getString(R.string.str_something_wrong), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * objectList is cast to a list of content objects and pos indexes it. A wrong type or an
     * out-of-range pos throws, and the catch at the end prints and ignores it.
     */
    @Override
    public void clickOnItem(int action, int pos, Object objectList) {
        try {
            final BucketWiseContentObjectData data = ((List<BucketWiseContentObjectData>) objectList).get(pos);
            switch (action) {
                // Action 0 opens an item. Taps caught by the double-click check do nothing. A
                // locked item opens the pay dialog, an album starts AlbumActivity with the bucket
                // and the item id as parent, and anything else opens an image preview.
                case 0:
                    if (!Utils.isDoubleClick()) {
                        if (data.locked != null && data.locked.equalsIgnoreCase("true")) {
                            Utils.showDialogPayNow(context, ActivityComingSoon.this, data, pos);
                        } else {
                            if (data.is_album != null && data.is_album.equalsIgnoreCase("true")) {
                                Utils.prepareGAEvent(screenName, "View Album ", "Viewed", data);
                                Intent intent = new Intent(context, AlbumActivity.class);
                                intent.putExtra("TITLE_ALBUM", data.name);
                                intent.putExtra("BUCKET_ID", BUCKET_ID);
                                intent.putExtra("BUCKET_CODE", BUCKET_TYPE);
                                intent.putExtra("PARENT_ID", data._id);
                                startActivity(intent);
                            } else {
                                Utils.showImagePreview(context, data);
                                Utils.prepareGAEvent(screenName, "View Photo ", "Viewed", data);
                            }
                        }
                    }
                    break;
                case 1:
                    // Action 1 compares locked with case-sensitive equals, unlike action 0, so a
                    // value of "TRUE" opens the pay dialog on tap but not here.
                    if (data.locked != null && data.locked.equals("true")) {
                        Utils.showDialogPayNow(context, ActivityComingSoon.this, data, pos);
                    } else {
                        Utils.openifVideoCopy(context, data);
                    }
                    break;
                case 2:
                    // Action 2 saves the cover image. It does nothing without a non-empty stored
                    // auth_token or when askForPermission returns false. A missing or empty
                    // photo_cover shows the generic error message.
                    if (SwadesSharedPreference.getInstance().getSharedPreferences().getString("auth_token", "").length() > 0) {
                        if (RunTimePermission.askForPermission(ActivityComingSoon.this)) {
                            if (data != null && data.photo_cover != null && data.photo_cover.length() > 0) {
                                if (data.locked != null && data.locked.equals("true")) {
                                    Utils.showDialogPayNow(context, ActivityComingSoon.this, data, pos);
                                } else {
                                    Toast.makeText(context, "Saving...", Toast.LENGTH_SHORT).show();
                                    Utils.saveImageLocally(context, data.photo_cover);
                                }
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.str_something_wrong), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Position is used as an adapter index. On success it sets locked to "false", which every
     * branch of clickOnItem treats as unlocked; a failed purchase changes nothing.
     */
    @Override
    public void contentPurchaseResponse(boolean isSuccess, int Position) {
        if (isSuccess) {
            adapter.getItem(Position).locked = "false";
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called from the adapter's retry; it re-requests the current page without advancing
     * currentPage.
     */
    @Override
    public void retryPageLoad() {
        loadNextPage();
    }
}
