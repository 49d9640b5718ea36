/*
 * Shows an artist's profile as a header row, followed by that artist's content loaded page by page
 * into one RecyclerView. onCreate reads the artist from the intent, builds the views and starts
 * loadFirstPage. That call fetches the artist info and then calls loadNextPage for content page 1;
 * later pages are requested by the scroll listener, which advances currentPage. The callbacks, the
 * scroll listener, refresh and retry all share currentPage, isLoading and isLastPage, and both
 * refresh and retry reset currentPage to 1 before reloading the header. A broadcast receiver and a
 * purchase callback redraw the rows after a purchase; the receiver is registered in setListener
 * and removed in onDestroy.
 */
package com.zenvorix.user.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.zenvorix.user.adapters.ModelsContentsAdapter;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.interfaces.ContentPurchaseResponse;
import com.zenvorix.user.interfaces.PaginationAdapterCallback;
import com.zenvorix.user.models.ArtistInfoModel;
import com.zenvorix.user.models.ContentDetailsPojo;
import com.zenvorix.user.models.Contestant;
import com.zenvorix.user.models.Dashboard.HomePageResponse;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.retrofit.ApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.PaginationScrollListener;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;

import java.util.ArrayList;

import retrofit2.Response;
import com.zenvorix.user.common.Appconstants;

/**
 * The activity is its own item-click, pagination-retry and purchase-result callback, so passing
 * this three times to the adapter wires all of them.
 */
public class ActivityArtistProfile extends RazrActivity implements ClickItemPosition, PaginationAdapterCallback, ContentPurchaseResponse {
    /**
     * Only set once setListener has run, which is why onDestroy checks it for null before
     * unregistering.
     */
    private BroadcastReceiver purchaseBroadCast;
    private static final String TAG = "ActivityArtist_Screen";
    /**
     * Action string the purchase receiver filters on; any broadcast with it makes the whole list
     * redraw.
     */
    public static String ACTION = "ContentPurchase";
    private LinearLayout layoutNoInternet;

    private ImageView iv_back_arrow;
    private TextView txt_toolbar_title;
    private Contestant contestant;
    private RecyclerView rcv_model_contents;
    private ModelsContentsAdapter modelsContentsAdapter;

    private Context mContext;
    private String screenName = "Activity Artist Profile Screen";
    private CustomProgressBar progressBar;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The scroll listener reads both flags through its overrides. loadMoreItems sets isLoading and
     * a successful next-page response clears it.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int lastPageIndex = 5;
    /**
     * Page size sent with every content request.
     */
    private int ITEMS_PER_PAGE = 5;
    private final int PAGE_START = 1;
    /**
     * Decides only whether the first response adds a footer, and serves as the listener's total
     * page count. The real end of paging comes from the server's last page.
     */
    private int TOTAL_PAGES = 5;
    private LinearLayoutManager linearLayoutManager;
    private Button btnRetry;
    private ProgressBar errorProgressBar;
    private boolean firstCall = true;
    /**
     * Content page to request. It is 1 for the first content call and after any refresh or retry,
     * and only loadMoreItems increments it.
     */
    private int currentPage = PAGE_START;
    private ImageView iv_search;
    private String title = "";


    /**
     * Reads the artist passed under the "Contestant" extra. If it is absent, contestant stays null
     * and loadFirstPage only shows a toast.
     */
    private void init() {
        if (getIntent() != null &&
                getIntent().getExtras() != null) {
            contestant = getIntent().getExtras().getParcelable("Contestant");

        }
        // initViews already starts the first request, so the listeners are attached after that
        // request is queued.
        initViews();
        setListener();
    }

    private void initViews() {
        rcv_model_contents = findViewById(R.id.rcv_model_contents);
        linearLayoutManager = new LinearLayoutManager(mContext);
        rcv_model_contents.setLayoutManager(linearLayoutManager);
        iv_search = findViewById(R.id.iv_search);
        iv_search.setVisibility(View.INVISIBLE);
        iv_back_arrow = findViewById(R.id.iv_back_arrow);
        mSwipeRefreshLayout = findViewById(R.id.swipRefreshLayout);
        txt_toolbar_title = findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setVisibility(View.VISIBLE);
        txt_toolbar_title.setText(title);
        rcv_model_contents.setHasFixedSize(true);
        modelsContentsAdapter = new ModelsContentsAdapter(mContext, ActivityArtistProfile.this, ActivityArtistProfile.this, ActivityArtistProfile.this);
        rcv_model_contents.setAdapter(modelsContentsAdapter);
        // Blocking progress dialog that stays up until either callback of the first request
        // dismisses it.
        progressBar = new CustomProgressBar(mContext, "");
        progressBar.show();
        btnRetry = findViewById(R.id.btn_error_retry);
        errorProgressBar = findViewById(R.id.errorProgressBar);
        layoutNoInternet = findViewById(R.id.layoutNoInternet);
        layoutNoInternet.setVisibility(View.GONE);
        loadFirstPage();
    }

    /**
     * Requests artist info for contestant.id in the user's language and turns it into the list's
     * header item. On success it chains straight into loadNextPage for the content pages.
     */
    private void loadFirstPage() {

        if (contestant != null) {
            if (contestant.id != null && contestant.id.length() > 0) {
                mSwipeRefreshLayout.setRefreshing(true);
                errorProgressBar.setVisibility(View.VISIBLE);
                ApiClient.get().getArtistInfo(contestant.id, SingletonUserInfo.getInstance().getUserLanguage()).enqueue(new RestCallBack<ArtistInfoModel>() {
                    @Override
                    public void onResponseFailure(int statusCode, String statusMsg) {
                        if (progressBar != null && progressBar.isShowing()) {
                            progressBar.dismiss();
                        }
                        // A failure hides the list and shows the no-internet layout with its retry
                        // button, whatever the status code.
                        mSwipeRefreshLayout.setRefreshing(false);
                        layoutNoInternet.setVisibility(View.VISIBLE);
                        rcv_model_contents.setVisibility(View.GONE);
                        Toast.makeText(mContext, statusMsg, Toast.LENGTH_SHORT).show();
                        Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Failed");
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onResponseSuccess(Response<ArtistInfoModel> response) {
                        progressBar.dismiss();
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (response.body() != null && response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE) {
                            rcv_model_contents.setVisibility(View.VISIBLE);
                            layoutNoInternet.setVisibility(View.GONE);
                            errorProgressBar.setVisibility(View.GONE);
                            // The header is a new ContentDetailsPojo that carries only these nine
                            // fields copied from the response's contestant.
                            ContentDetailsPojo _body = response.body().data.contestant;
                            ContentDetailsPojo ac_contestant = new ContentDetailsPojo();
                            ac_contestant._id = _body._id;
                            ac_contestant.first_name = _body.first_name;
                            ac_contestant.last_name = _body.last_name;
                            ac_contestant.photo = _body.photo;
                            ac_contestant.full_name = _body.full_name;
                            ac_contestant.stats = _body.stats;
                            ac_contestant.paid_content = _body.paid_content;
                            ac_contestant.video = _body.video;
                            ac_contestant.about_us = _body.about_us;
                            // On a refresh the adapter already holds rows, so they are cleared and
                            // isLastPage is reset before the new header goes in. The very first
                            // load skips this step.
                            if (modelsContentsAdapter.getItemCount() > 0) {
                                modelsContentsAdapter.clear();
                                modelsContentsAdapter.notifyDataSetChanged();
                                isLastPage = false;
                            }
                            modelsContentsAdapter.add(ac_contestant);
                            modelsContentsAdapter.setScreenName(screenName);
                            firstCall = false;
                            // With currentPage 1 and TOTAL_PAGES 5, this branch runs on every
                            // fresh load. Because firstCall was cleared just above, loadNextPage
                            // always follows and asks for content page 1 while the footer is
                            // shown.
                            if (currentPage < TOTAL_PAGES) {
                                modelsContentsAdapter.addLoadingFooter();
                                if (!firstCall)
                                    loadNextPage();
                            } else {
                                isLastPage = true;
                            }
                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Success");
                        } else {
                            // A null body or a non-success status code gets the same layout as a
                            // failure, but the spinner and dialog were already stopped above.
                            layoutNoInternet.setVisibility(View.VISIBLE);
                            rcv_model_contents.setVisibility(View.GONE);

                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Error : Null or not 200");
                        }
                    }
                });
            } else {
                Toast.makeText(mContext, getString(R.string.txt_something_wrong), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(mContext, getString(R.string.txt_something_wrong), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Fetches content page currentPage, ITEMS_PER_PAGE items long, for the artist and appends it
     * after the header and earlier pages, replacing the loading footer.
     */
    private void loadNextPage() {
        layoutNoInternet.setVisibility(View.GONE);
        if (Utils.isNetworkAvailable(mContext)) {
            // The adapter is told the connection is up before the request is sent, and the failure
            // callback sets this back to false.
            modelsContentsAdapter.updateNoInternet(true);
            ApiClient.get().getOtherContestantContents(contestant.id, "android", currentPage, ITEMS_PER_PAGE,
                    SingletonUserInfo.getInstance().getUserLanguage()).enqueue(new RestCallBack<HomePageResponse>() {
                @Override
                public void onResponseFailure(int statusCode, String statusMsg) {
                    modelsContentsAdapter.updateNoInternet(false);
                    Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, statusMsg);
                    Utils.displayErrorMessageToast(mContext, statusMsg, Toast.LENGTH_SHORT);
                }

                @Override
                public void onResponseSuccess(Response<HomePageResponse> response) {
                    modelsContentsAdapter.removeLoadingFooter();
                    // Clearing isLoading here lets the scroll listener request the next page. The
                    // failure callback leaves it set.
                    isLoading = false;
                    if (response.isSuccessful() && response.body() != null && response.body().getStatusCode() == Appconstants.SUCCESS_STATUS_CODE) {
                        if (response.body().getData().getList() != null && response.body().getData().getList().size() > 0) {
                            // The returned list is copied into a new ArrayList before it is
                            // appended.
                            ArrayList results = new ArrayList<>(response.body().getData().getList());
                            if (results.size() > 0) {
                                modelsContentsAdapter.addAll(results);
                                modelsContentsAdapter.setScreenName(screenName);
                            }
                            // Example: if the server's last page is 3, then after page 2 the check
                            // 2 < 3 re-adds the footer. After page 3 the check fails and
                            // isLastPage becomes true, which ends paging.
                            if (currentPage < response.body().getData().getPaginateData().getLastPage()) {
                                modelsContentsAdapter.addLoadingFooter();
                            } else {
                                isLastPage = true;
                            }
                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Success");
                        } else {
                            // An empty page has already had its footer removed and gets none back,
                            // and isLastPage keeps its value.
                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "No Data Found");
                        }
                    } else {
                        // A null body or non-success status shows a one-button info dialog and
                        // does not add the footer back.
                        Utils.DialogOneButton(mContext, getString(R.string.str_info), "Error : Null or not 200", true);
                        Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Error : Null or not 200");
                    }
                }
            });
        } else {
            // isLoading stays set so scrolling does not advance currentPage again. The footer's
            // retry asks for the same currentPage once the connection is back.
            modelsContentsAdapter.updateNoInternet(false);
            isLoading = true;
            isLastPage = false;
            Utils.displayErrorMessageToast(mContext, getString(R.string.msg_internet_connection), Toast.LENGTH_SHORT);
        }

    }

    private void setListener() {
        iv_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Pull-to-refresh restarts from the header request only when the network is available.
        // Otherwise it stops the spinner and swaps the list for the no-internet layout.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (Utils.isNetworkAvailable(mContext)) {
                currentPage = PAGE_START;
                loadFirstPage();
            } else {
                mSwipeRefreshLayout.setRefreshing(false);
                rcv_model_contents.setVisibility(View.GONE);
                layoutNoInternet.setVisibility(View.VISIBLE);
            }
        });
        // Retry skips the network check and always restarts from page 1 through the header
        // request.
        btnRetry.setOnClickListener(view -> {
            mSwipeRefreshLayout.setRefreshing(true);
            currentPage = PAGE_START;
            loadFirstPage();
        });
        rcv_model_contents.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public void loadMoreItems() {
                // isLoading is set before the page advances. Example: after page 1 has loaded,
                // currentPage becomes 2 and loadNextPage asks for page 2.
                isLoading = true;
                currentPage++;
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

        /*Purchase Content Broadcaster*/
        IntentFilter intentFilter = new IntentFilter(ACTION);
        // A purchase broadcast only redraws the existing rows; no data is fetched again.
        purchaseBroadCast = new BroadcastReceiver() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onReceive(Context context, Intent intent) {
                modelsContentsAdapter.notifyDataSetChanged();
            }
        };
        // Registration here is paired with the unregister in onDestroy.
        registerReceiver(purchaseBroadCast, intentFilter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_artist_profile);
        mContext = ActivityArtistProfile.this;
        init();
    }

    /*Click Events*/
    @Override
    public void clickOnItem(int Pos, int SubPos, Object mObject) {
        // Items are cast to BucketWiseContentObjectData. Only the "video" and "photo" types do
        // anything; other types or a null type are ignored. The analytics label uses name, or _id
        // when name is null or empty.
        if (mObject != null) {
            BucketWiseContentObjectData mContentObjectData = (BucketWiseContentObjectData) mObject;
            if (mContentObjectData.getType() != null) {
                switch (mContentObjectData.getType()) {
                    case "video":
                        if (mContentObjectData.name != null && mContentObjectData.name.length() > 0) {
                            Utils.sendEventGA(screenName, "View Video : " + mContentObjectData.name, "Viewed");
                        } else {
                            Utils.sendEventGA(screenName, "View Video : " + mContentObjectData._id, "Viewed");
                        }
                        Utils.openifVideoCopy(mContext, mContentObjectData);
                        break;
                    case "photo":
                        if (mContentObjectData.name != null && mContentObjectData.name.length() > 0) {
                            Utils.sendEventGA(screenName, "View Photo : " + mContentObjectData.name, "Viewed");
                        } else {
                            Utils.sendEventGA(screenName, "View Photo : " + mContentObjectData._id, "Viewed");
                        }
                        Utils.showImagePreview(mContext, mContentObjectData);
                        break;
                }
            }
        }

    }

    @Override
    public void onResume() {
        // Records this screen against the current user's id, then sends the analytics screen
        // event, before the superclass resume runs.
        RazrApplication.getInstance().actionActivity(screenName, SingletonUserInfo.getInstance().getUserDetails()._id);
        Utils.setFirebaseAndGA(screenName);
        super.onResume();
    }

    /*Purchase Content*/
    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void contentPurchaseResponse(boolean isContentPurchased, int Pos) {
        // A false result changes nothing, while a successful purchase redraws every row so they
        // can reflect the purchase.
        if (isContentPurchased) {
            modelsContentsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void retryPageLoad() {
        // Retries the same currentPage, because only loadMoreItems advances it.
        loadNextPage();
    }

    @Override
    public void onDestroy() {
        // Removes the purchase receiver so later broadcasts no longer reach this destroyed
        // activity's adapter.
        if (purchaseBroadCast != null) {
            unregisterReceiver(purchaseBroadCast);
        }
        super.onDestroy();
    }
}
