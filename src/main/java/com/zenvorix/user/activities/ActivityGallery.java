/*
 * Shows a bucket's content items in a three-column grid that pages in from the server, and mirrors
 * each loaded item into local table 17 so the bucket can still be shown offline. onCreate reads
 * the bucket extras and builds the views, then loadFirstPage either calls callShutterUpData or
 * falls back to addFromLocalDatabase. callShutterUpData resets to page 1 and replaces the grid and
 * this bucket's cached rows. Scrolling advances currentPage and sets isLoading, then posts
 * loadNextPage, which calls callNextPageData to append items. The fields currentPage, isLoading,
 * isLastPage and lastPageIndex are shared between the scroll listener and the response callbacks.
 * Item taps are routed by action id, and locked items go through a pay dialog whose result comes
 * back through contentPurchaseResponse.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvorix.user.R;
import com.zenvorix.user.adapters.BollyGalleryAdapter;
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

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the adapter's pagination retry callback, as its item click handler and as the receiver
 * of purchase results from the pay dialog.
 */
public class ActivityGallery extends RazrActivity implements PaginationAdapterCallback, ClickItemPosition, ContentPurchaseResponse {

    private final String TAG = "FragmentShutterUp";
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Context context;
    private RecyclerView rcv_list;
    private ImageView iv_back_arrow;
    private LinearLayout layoutNoInternet;
    private BollyGalleryAdapter adapter;
    private GridLayoutManager layoutManagerVideo;
    private ProgressBar errorProgressBar;
    private Button btnRetry;
    /**
     * The scroll listener reads isLoading and isLastPage to decide whether to ask for another
     * page. isLoading is set when a page is requested and cleared by a success response in
     * callNextPageData or by a full reload.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Replaced by paginate_data.last_page after the first successful response, so the listener
     * sees 5 until then.
     */
    private int lastPageIndex = 5;
    /**
     * Sent unchanged as the fifth argument of every getBucketContents request and never updated
     * from a response.
     */
    private int TOTAL_PAGES = 5;
    /**
     * Page number starting at 1. The scroll listener increments it before the request, and
     * callShutterUpData resets it to 1.
     */
    private int currentPage = 1;
    /**
     * Tied to the main looper so the delayed page load runs on the UI thread, where the adapter
     * and views are changed.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable, so every postDelayed schedules the same loadNextPage call.
     */
    private Runnable runnable = this::loadNextPage;
    private String BUCKET_ID, BUCKET_TYPE, BUCKET_NAME;
    private TextView txt_toolbar_title;
    /**
     * Overwritten in onCreate, for example BUCKET_TYPE "PHOTO" gives "Home PHOTO Screen". It
     * labels analytics events and is passed to the adapter.
     */
    private String screenName = "Home   Screen";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bolly_gallery);
        context = this;

        Intent intent = getIntent();
        // Any missing extra stays null. BUCKET_NAME falls back to an empty title in intializeView,
        // and BUCKET_ID is sent to the server as it is.
        if (intent != null) {
            BUCKET_ID = intent.getStringExtra(Appconstants.BUCKET_ID);
            BUCKET_TYPE = intent.getStringExtra(Appconstants.BUCKET_CODE);
            BUCKET_NAME = intent.getStringExtra(Appconstants.BUCKET_NAME);
        }
        // A missing BUCKET_TYPE extra yields "Home null Screen".
        screenName = "Home "+BUCKET_TYPE+" Screen";
        intializeView();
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
        layoutManagerVideo = new GridLayoutManager(context, 3);
        rcv_list.setLayoutManager(layoutManagerVideo);

        // The adapter is built only once, so a repeated call keeps the existing adapter and its
        // items.
        if (adapter == null) {
            adapter = new BollyGalleryAdapter(this, context, this);
        }
        rcv_list.setAdapter(adapter);

        setListener();

        // On a fresh instance currentPage is still 1, so the first page is loaded here.
        if (currentPage == 1) {
            loadFirstPage();
        }


        if ((Appconstants.Field_Id != "NA" || !Appconstants.Field_Id.equalsIgnoreCase("NA")) && Utils.isNetworkAvailable(context)) {
            Appconstants.Field_Id = "NA";
        }

    }

    /**
     * Online, this fetches page 1 from the server, which replaces the grid and the cached rows.
     * Offline, it stops the spinner and shows this bucket's cached rows, and shows the no-internet
     * layout only when there are none.
     */
    private void loadFirstPage() {
        if (Utils.isNetworkAvailable(context)) {
            callShutterUpData();
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
            boolean isDataFromLocalDb = addFromLocalDatabase();
            if (!isDataFromLocalDb)
                layoutNoInternet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs after the scroll listener has already advanced currentPage, so this requests that page.
     * Online, it tells the adapter the connection is back and hides the full-screen error before
     * the request.
     */
    private void loadNextPage() {

        if (Utils.isNetworkAvailable(context)) {
            adapter.updateNoInternet(true);
            layoutNoInternet.setVisibility(View.GONE);
            callNextPageData();
        } else {
            adapter.updateNoInternet(false);
            // isLoading stays set so scrolling does not advance currentPage again. The footer's
            // retry asks for the same currentPage once the connection is back.
            isLoading = true;
            // Keeps pagination from being treated as finished while offline.
            isLastPage = false;
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }

    private void setListener() {
        // Pull-to-refresh reloads from page 1 only when online. Offline it just stops the spinner,
        // leaving the current items in place.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (Utils.isNetworkAvailable(context)) {
                loadFirstPage();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        });

        // The retry button asks for currentPage again instead of restarting from the first page.
        btnRetry.setOnClickListener(v -> loadNextPage());

        rcv_list.addOnScrollListener(new PaginationScrollListener(layoutManagerVideo) {
            @Override
            public void loadMoreItems() {
                // isLoading is set before the page advances so that later scroll events see a load
                // in progress. The actual request runs 100 ms later through the handler.
                isLoading = true;
                currentPage += 1;
                handler.postDelayed(runnable, 100);
            }

            @Override
            public int getTotalPageCount() {
                // The server's last page once it is known, and 5 before the first response.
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

        iv_back_arrow.setOnClickListener(v -> {
            onBackPressed();
        });
    }


    /**
     * Full reload. It clears isLoading so the listener may page again, and the success callback
     * then clears the adapter, deletes this bucket's cached rows and inserts the new page.
     */
    private void callShutterUpData() {
        errorProgressBar.setVisibility(View.VISIBLE);
        mSwipeRefreshLayout.setRefreshing(true);
        // Reset before the request is built so page 1 is asked for even after the user has
        // scrolled further.
        currentPage = 1;
        isLoading = false;
        String APP_ID = "YOUR_APP_ID";
        String PLATFORM = "android";
        String VERSION_NAME = "1.0.1";

        Call<MenuBucket> call = ApiClient.get().getBucketContents(APP_ID, PLATFORM, BUCKET_ID, currentPage, TOTAL_PAGES, VERSION_NAME, SingletonUserInfo.getInstance().getUserLanguage(), null);
        call.enqueue(new RestCallBack<MenuBucket>() {
            @Override
            public void onResponseSuccess(Response<MenuBucket> response) {
                try {
                    if (response.body() != null) {

                        if (response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {

                            layoutNoInternet.setVisibility(View.GONE);
                            errorProgressBar.setVisibility(View.GONE);
                            mSwipeRefreshLayout.setRefreshing(false);

                            // Stored before the list is checked, so the page count the listener
                            // sees is updated even when the list is empty or null.
                            lastPageIndex = response.body().data.paginate_data.last_page;

                            if (response.body().data.list != null) {
                                if (response.body().data.list.size() > 0) {

                                    mSwipeRefreshLayout.setRefreshing(false);

                                    // Old items are cleared only when new ones have arrived, so
                                    // the previous grid stays visible during the request.
                                    // isLastPage is reset so that scrolling can page again.
                                    if (adapter.getItemCount() > 0) {
                                        adapter.clear();
                                        adapter.notifyDataSetChanged();
                                        isLastPage = false;
                                    }

                                    // This bucket's cached rows are dropped only after a non-empty
                                    // page arrives, so an empty or failed response leaves the old
                                    // cache available offline.
                                    SqliteDBHandler.getInstance().deleteContentListByBucketId(BUCKET_ID);

                                    for (ContentDetailsPojo bucket : response.body().data.list) {
                                        BucketWiseContentObjectData bucketWiseContentObjectData = Utils.getBucketWiseDataObject(context, BUCKET_TYPE, BUCKET_ID, bucket._id, bucket);
                                        adapter.add(bucketWiseContentObjectData);
                                        // Each item is written to table 17 as it is added, so the
                                        // cache matches what the grid shows.
                                        SqliteDBHandler.getInstance().insertData(17, bucketWiseContentObjectData);
                                    }

                                    if (adapter.getItemCount() > 0) {
                                        adapter.setScreenName(screenName);
                                    }
                                    // Example: with last_page 4 and currentPage 1, a footer is
                                    // added so the listener can request page 2. With last_page 1,
                                    // the list is marked complete and no footer is added.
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
                            // A non-success status shows the error layout but keeps whatever items
                            // the adapter already holds.
                            mSwipeRefreshLayout.setRefreshing(false);
                            errorProgressBar.setVisibility(View.GONE);
                            layoutNoInternet.setVisibility(View.VISIBLE);
                        }
                    }
                    else {
                        mSwipeRefreshLayout.setRefreshing(false);
                        layoutNoInternet.setVisibility(View.VISIBLE);
                        Toast.makeText(context, context.getString(R.string.str_something_wrong), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onResponseFailure(int status_code, String message) {
                mSwipeRefreshLayout.setRefreshing(false);
                errorProgressBar.setVisibility(View.GONE);

                // On failure this falls back to cached rows. The error layout and toast appear
                // only if this bucket has nothing cached.
                boolean isDataFromLocalDb = addFromLocalDatabase();
                if (!isDataFromLocalDb) {
                    layoutNoInternet.setVisibility(View.VISIBLE);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
                Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, message);
            }
        });
    }

    /**
     * Appends currentPage's items to the grid and the cache without clearing either one.
     * currentPage was already advanced by the scroll listener.
     */
    private void callNextPageData() {
        String APP_ID = "YOUR_APP_ID";
        String PLATFORM = "android";
        String VERSION_NAME = "1.0.1";

        Call<MenuBucket> call = ApiClient.get().getBucketContents(APP_ID, PLATFORM, BUCKET_ID, currentPage, TOTAL_PAGES, VERSION_NAME, SingletonUserInfo.getInstance().getUserLanguage(), null);
        call.enqueue(new RestCallBack<MenuBucket>() {
            @Override
            public void onResponseSuccess(Response<MenuBucket> response) {
                try {
                    // The footer is removed and isLoading cleared on every success callback, so
                    // the listener can request again even after an empty or error body.
                    adapter.removeLoadingFooter();
                    isLoading = false;

                    if (response.body() != null) {


                        if (response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {

                            if (response.body().data.list.size() > 0) {

                                for (ContentDetailsPojo bucket : response.body().data.list) {
                                    BucketWiseContentObjectData bucketWiseContentObjectData = Utils.getBucketWiseDataObject(context, BUCKET_TYPE, BUCKET_ID, bucket._id, bucket);
                                    adapter.add(bucketWiseContentObjectData);
                                    SqliteDBHandler.getInstance().insertData(17, bucketWiseContentObjectData);
                                }

                                if (adapter.getItemCount() > 0) {
                                    adapter.setScreenName(screenName);
                                }
                                // Same footer rule as the first page. For example, currentPage 3
                                // with last_page 3 sets isLastPage, which stops further loads.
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

                    }
                    else {
                        Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Error : Null or not 200");
                        Toast.makeText(context, context.getString(R.string.str_something_wrong), Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onResponseFailure(int status_code, String message) {
                // On failure isLoading stays true and currentPage keeps its value, so scrolling
                // does not move on. The footer's no-internet state lets the user retry the same
                // page through retryPageLoad.
                adapter.updateNoInternet(false);
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, message);

            }


        });
    }

    /**
     * Replaces the grid with this bucket's cached rows and returns true only when table 17 has
     * rows and at least one belongs to BUCKET_ID. Otherwise it leaves the adapter untouched and
     * returns false.
     */
    private boolean addFromLocalDatabase() {
        if (SqliteDBHandler.getInstance().readAllData(17) != null && SqliteDBHandler.getInstance().readAllData(17).size() > 0 && SqliteDBHandler.getInstance().getContentListByBucketId(BUCKET_ID).size() > 0) {
            adapter.clear();
            adapter.addAll(SqliteDBHandler.getInstance().getContentListByBucketId(BUCKET_ID));
            adapter.setScreenName(screenName);
            return true;
        }
        return false;
    }

    @Override
    public void retryPageLoad() {
        loadNextPage();
    }


    @Override
    public void clickOnItem(int id, int postion, Object object) {

        try {

            BucketWiseContentObjectData gridd = ((List<BucketWiseContentObjectData>) object).get(postion);
            switch (id) {
                case 0:
                    // A rapid second tap is ignored so the preview or album is not opened twice.
                    if (Utils.isDoubleClick()) return;
                    // Here locked is compared without regard to case, while cases 1 and 2 need the
                    // exact string "true" to show the pay dialog.
                    if (gridd.locked != null && gridd.locked.equalsIgnoreCase("true")) {
                        Utils.showDialogPayNow(context, this, gridd, postion);
                    } else {
                        // An album opens AlbumActivity with the item's id as PARENT_ID, and a
                        // single photo opens a preview in place.
                        if (gridd.is_album != null && gridd.is_album.equalsIgnoreCase("true")) {
                            Utils.prepareGAEvent(screenName, "View Album ", "Viewed", gridd);
                            Intent intent = new Intent(context, AlbumActivity.class);
                            intent.putExtra("TITLE_ALBUM", gridd.name);
                            intent.putExtra("BUCKET_ID", BUCKET_ID);
                            intent.putExtra("BUCKET_CODE", BUCKET_TYPE);
                            intent.putExtra("PARENT_ID", gridd._id);
                            startActivity(intent);
                        } else {
                            Utils.showImagePreview(context, gridd);
                            Utils.prepareGAEvent(screenName, "View Photo ", "Viewed", gridd);
                        }
                    }
                    break;

                case 1:   //  video click
                    if (gridd.locked != null && gridd.locked.equals("true")) {
                        Utils.showDialogPayNow(context, this, gridd, postion);
                    } else {
                        Utils.openifVideoCopy(context, gridd);
                    }
                    break;

                case 2:
                    // Saving needs a non-empty stored auth_token and a true result from
                    // RunTimePermission.askForPermission. Otherwise the tap does nothing.
                    if (SwadesSharedPreference.getInstance().getSharedPreferences().getString("auth_token", "").length() > 0) {
                        if (RunTimePermission.askForPermission(this)) {
                            // A missing or empty photo_cover shows the generic error toast instead
                            // of saving.
                            if (gridd != null && gridd.photo_cover != null && gridd.photo_cover.length() > 0) {

                                if (gridd.locked != null && gridd.locked.equals("true")) {
                                    Utils.showDialogPayNow(context, this, gridd, postion);
                                } else {
                                    Toast.makeText(context, "Saving...", Toast.LENGTH_SHORT).show();
                                    Utils.saveImageLocally(context, gridd.photo_cover);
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

    @Override
    public void onResume() {
        // Records the screen visit under the current user's id before the base class resumes.
        RazrApplication.getInstance().actionActivity(screenName, SingletonUserInfo.getInstance().getUserDetails()._id);
        Utils.setFirebaseAndGA(screenName);
        super.onResume();
    }

    @Override
    public void contentPurchaseResponse(boolean isVideo, int position) {
        if (isVideo) {
            adapter.getItem(position).locked = "false";
            adapter.notifyDataSetChanged();
        }
    }
}
