/*
 * Shows the signed-in user's wallet transaction history as a paged list, along with the wallet
 * balance, a type filter, pull-to-refresh and a one-time coachmark. loadFirstPage chooses between
 * a fresh page-one request (callPurchaseHistoryApi) and, when offline, the rows cached through
 * SqliteDBHandler. After that, the scroll listener drives loadNextPage and callNextPageData for
 * later pages. Both request paths share currentPage, isLoading, isLastPage, transType and the
 * adapter. getLedgerInnerObjectData converts server rows and also writes each kept row into the
 * cache, which a successful first page empties beforehand. The filter's Done button, swipe
 * refresh, the adapter's retry callback and the "com.update_ledger" broadcast all restart from
 * page one.
 */
package com.zenvorix.user.activities;

import app.helpers.AppHelpers;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvorix.user.R;
import com.zenvorix.user.adapters.LedgerHistoryAdapter;
import com.zenvorix.user.common.OneTimeSharedPreference;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.interfaces.PaginationAdapterCallback;
import com.zenvorix.user.models.ledger.Ledger;
import com.zenvorix.user.models.ledger.LedgerInnerObject;
import com.zenvorix.user.models.sqlite.LedgerInnerObjectData;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.PaginationScrollListener;
import com.zenvorix.user.utils.SqliteDBHandler;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.utils.ViewUtils;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;

import java.util.ArrayList;

import retrofit2.Response;
import com.zenvorix.user.common.Appconstants;

/**
 * Implements PaginationAdapterCallback so that every LedgerHistoryAdapter built here can call
 * retryPageLoad on this activity.
 */
public class ActivityLedger extends AppCompatActivity implements PaginationAdapterCallback {

    /**
     * Holds only the most recently converted page and is replaced by each response, while the
     * adapter accumulates every page loaded since the last first-page reset.
     */
    private ArrayList<LedgerInnerObjectData> ledgerHistoryList = new ArrayList<>();
    /**
     * TOKEN is read once in onCreate and sent with every request; when it is empty, loadFirstPage
     * shows the empty-history text instead of calling the server.
     */
    private String TOKEN,coins;
    private String TAG = ActivityLedger.class.getSimpleName();

    private Context mContext;

    //Widget...
    private LinearLayout layoutNoInternet;

    private TextView tvEmptyHistory;
    private RecyclerView rvPurchaseCoins;
    private CustomProgressBar customProgressBar;
    private SwipeRefreshLayout swipe_history;
    private LedgerHistoryAdapter ledgerHistoryAdapter;
    private ImageView iv_back_arrow,iv_filter,iv_info;
    private RelativeLayout relative_recharge_now;
    private ProgressBar pBCoins;
    private TextView tvXpCount;
    private TextView txt_toolbar_title;
    private LinearLayoutManager linearLayout;
    private LinearLayout parentLayout;

    /**
     * currentPage starts at PAGE_START. loadMoreItems increments it before each next-page request,
     * a next-page attempt that fails or is made offline steps it back by one, so the next scroll
     * asks for the same page, and callPurchaseHistoryApi sets it back to 1.
     */
    private final int PAGE_START = 1;
    /**
     * Set in loadMoreItems before the delayed request is posted and cleared when that request
     * finishes or is skipped offline, so the scroll listener sees a load in progress throughout.
     */
    private boolean isLoading = false;
    /**
     * Reset to false by a successful non-empty first page. Set to true when the server's last page
     * arrives or a later page comes back empty.
     */
    private boolean isLastPage = false;
    /**
     * Only the scroll listener and the first-page footer check read this. On the first page
     * currentPage is 1, so with 5 here the footer is always added there. The real last page is
     * found from paginate_data.last_page in callNextPageData.
     */
    private int TOTAL_PAGES = 5;
    private int currentPage = PAGE_START;
    /**
     * Always this activity. It is passed to every adapter built here, including those rebuilt by
     * the filter popup.
     */
    private PaginationAdapterCallback paginationAdapterCallback;
    /**
     * Bound to the main looper so the delayed next-page runnable touches views on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One of "All", "added" or "paid", sent as the filter with every request. The filter popup
     * changes it and the update broadcast resets it to "All".
     */
    private String transType = "All";
    /**
     * Label attached to every analytics event this screen sends.
     */
    private String screenName = "Wallet History Screen";
    private Boolean changeFlag = true;

    /**
     * Shows the wallet coachmark on relative_recharge_now at most once. The "showcase_ledger"
     * preference defaults to true and is set to false right after showing, so later onResume calls
     * skip it. Logged-out users never see it.
     */
    private void addShowCaseTo() {
        if (SingletonUserInfo.getInstance().isUserLoggedIn() &&
                OneTimeSharedPreference.getInstance().getSharedPreferences().getBoolean("showcase_ledger", true)) {

            Utils.setCoachmarkView(mContext, relative_recharge_now,
                    getResources().getString(R.string.str_wallet),
                    getResources().getString(R.string.str_wallet_description), null);
            OneTimeSharedPreference.getInstance().getSharedPreferences().edit().putBoolean("showcase_ledger", false).apply();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below matters: the views must exist before listeners are attached and before
        // loadFirstPage reads or hides them, and the receiver is registered last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger);

        mContext = this;
        paginationAdapterCallback = this;

        // An empty default means "not signed in" to loadFirstPage, which checks this length before
        // any request.
        TOKEN = AppHelpers.getPreferenceString("auth_token", "");

        initViews();
        setListener();
        loadFirstPage();
        registerBroadcastToUpdateLedger();
    }

    /**
     * Finds the views, attaches a vertical LinearLayoutManager and an empty adapter, and leaves
     * the refresh spinner running until the first load ends.
     */
    private void initViews() {
        customProgressBar = new CustomProgressBar(mContext, "");

        iv_back_arrow = findViewById(R.id.iv_back_arrow);
        parentLayout = findViewById(R.id.parentLayout);
        iv_filter = findViewById(R.id.iv_filter);
        iv_info = findViewById(R.id.iv_info);
        relative_recharge_now = findViewById(R.id.relative_recharge_now);
        pBCoins = findViewById(R.id.progressBarCoins);
        tvXpCount = findViewById(R.id.tvXpCount);
        tvEmptyHistory = findViewById(R.id.tv_empty_history);
        layoutNoInternet = findViewById(R.id.layoutNoInternet);
        layoutNoInternet.setVisibility(View.GONE);
        tvEmptyHistory.setVisibility(View.GONE);
        rvPurchaseCoins = findViewById(R.id.rvPurchaseCoins);
        swipe_history = findViewById(R.id.swipe_history);
        swipe_history.setColorSchemeColors(getResources().getColor(R.color.colorBlack));
        // Item changes do not resize the RecyclerView itself, which lets it skip relayout when
        // rows are added or removed.
        rvPurchaseCoins.setHasFixedSize(true);
        linearLayout = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        rvPurchaseCoins.setLayoutManager(linearLayout);
        txt_toolbar_title = findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText(getString(R.string.str_wallet));
        ledgerHistoryAdapter = new LedgerHistoryAdapter(paginationAdapterCallback, mContext);
        rvPurchaseCoins.setAdapter(ledgerHistoryAdapter);
        // The spinner is stopped by whichever branch of loadFirstPage or its callbacks runs,
        // including the offline and no-token branches.
        swipe_history.setRefreshing(true);
    }

    /**
     * Wires back, info, filter, recharge, swipe refresh and pagination. It must run after
     * initViews because every listener uses the views found there.
     */
    private void setListener() {

        iv_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        iv_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWalletInfo();
            }
        });

        // Builds a fresh popup on every tap, so checkbox state comes only from transType and never
        // from an earlier popup.
        iv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Screen coordinates of the filter icon: index 0 is x and index 1 is y. They
                // position the popup below.
                int[] location = new int[2];
                iv_filter.getLocationOnScreen(location);

                View layout = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_wallet, null, false);

                LinearLayout walletFilter = layout.findViewById(R.id.linear_wallet_filters);
                LinearLayout linearContnestFilter = layout.findViewById(R.id.linear_contest_filters);
                RelativeLayout relative_done = layout.findViewById(R.id.relative_done);
                ImageView iv_filter_dialog = layout.findViewById(R.id.iv_filter_dialog);

                CheckBox cb_all = layout.findViewById(R.id.cb_all);
                CheckBox cb_purchase = layout.findViewById(R.id.cb_purchase);
                CheckBox cb_spending = layout.findViewById(R.id.cb_spending);
                walletFilter.setVisibility(View.VISIBLE);
                linearContnestFilter.setVisibility(View.GONE);

                // Width is fixed at 500 pixels and height wraps the content.
                PopupWindow popup = new PopupWindow(layout, 500, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                popup.setTouchable(true);
                // Being focusable and outside-touchable lets a tap outside the popup, or the back
                // key, dismiss it.
                popup.setFocusable(true);
                popup.setOutsideTouchable(true);

                // Places the popup 25 pixels above the icon's top edge; for example, an icon at y
                // = 120 puts the popup's top at 95.
                int tempHeight = location[1] - 25;

                iv_filter_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popup.dismiss();
                    }
                });

                // These three listeners make the checkboxes act like radio buttons: checking one
                // clears the other two. Unchecking leaves none selected, which Done rejects with a
                // toast.
                cb_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (cb_all.isChecked()) {
                            cb_purchase.setChecked(false);
                            cb_spending.setChecked(false);
                        }

                    }
                });

                cb_purchase.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (cb_purchase.isChecked()) {
                            cb_all.setChecked(false);
                            cb_spending.setChecked(false);
                        }

                    }
                });

                cb_spending.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (cb_spending.isChecked()) {
                            cb_all.setChecked(false);
                            cb_purchase.setChecked(false);
                        }

                    }
                });

                // Each accepted choice replaces the adapter with a new one, so the old filter's
                // rows and footer are dropped before loadFirstPage requests page one of the new
                // type.
                relative_done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (cb_all.isChecked()) {
                            ledgerHistoryAdapter = new LedgerHistoryAdapter(paginationAdapterCallback, mContext);
                            rvPurchaseCoins.setAdapter(ledgerHistoryAdapter);

                            transType = "All";
                            loadFirstPage();
                            popup.dismiss();
                        } else if (cb_purchase.isChecked()) {
                            ledgerHistoryAdapter = new LedgerHistoryAdapter(paginationAdapterCallback, mContext);
                            rvPurchaseCoins.setAdapter(ledgerHistoryAdapter);

                            transType = "added";
                            loadFirstPage();
                            popup.dismiss();
                        } else if (cb_spending.isChecked()) {
                            ledgerHistoryAdapter = new LedgerHistoryAdapter(paginationAdapterCallback, mContext);
                            rvPurchaseCoins.setAdapter(ledgerHistoryAdapter);

                            transType = "paid";
                            loadFirstPage();
                            popup.dismiss();
                        } else {
                            // With no box checked, the popup stays open and transType is
                            // unchanged.
                            Toast.makeText(mContext, getString(R.string.str_select_filter), Toast.LENGTH_LONG).show();
                        }
                    }
                });


                // Preselects the box matching the current filter. The listeners are already
                // attached, so this also clears the other two, which are unchecked anyway in a
                // freshly inflated layout.
                if (transType.equals("All")){
                    cb_all.setChecked(true);
                }else if (transType.equals("added")){
                    cb_purchase.setChecked(true);
                }
                else if (transType.equals("paid")){
                    cb_spending.setChecked(true);
                }

                // NO_GRAVITY makes the x and y values absolute screen positions, anchored to
                // parentLayout's window.
                popup.showAtLocation(parentLayout, Gravity.NO_GRAVITY, location[0], tempHeight);

            }
        });

        relative_recharge_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityWalletRechargePackeges.class);
                mContext.startActivity(intent);
            }
        });

        // When offline, a pull only stops the spinner and leaves the list as it is; when online,
        // it reloads page one with the current filter.
        swipe_history.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (Utils.isNetworkAvailable(mContext)) {
                    loadFirstPage();
                } else {
                    swipe_history.setRefreshing(false);
                }
            }
        });


        // The overrides below give PaginationScrollListener the page count, the last-page state
        // and the loading state it reads.
        rvPurchaseCoins.addOnScrollListener(new PaginationScrollListener(linearLayout) {
            @Override
            public void loadMoreItems() {
                // Set before posting so isLoading() already reports true during the 100 ms delay.
                isLoading = true;
                // Advanced here. callNextPageData's failure branch and loadNextPage's offline
                // branch each step it back by one.
                currentPage++;
                // The request starts through runnable, which calls loadNextPage 100 ms later on
                // the main thread.
                handler.postDelayed(runnable, 100);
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
    }

    /**
     * Shows a static info layout in an alert dialog whose only button cancels it.
     */
    private void showWalletInfo() {
        View view = View.inflate(mContext, R.layout.layout_google_wallet, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DialogeTheme);
        builder.setView(view);

        builder.setPositiveButton(getString(R.string.str_ok), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Posted by loadMoreItems; it goes through loadNextPage so the network check happens at run
     * time, not at scroll time.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            loadNextPage();
        }
    };

    /**
     * Shows the balance held by SingletonUserInfo, with null or empty shown as "0".
     */
    private void setData() {
        if (SingletonUserInfo.getInstance().getWalletBalance() != null && SingletonUserInfo.getInstance().getWalletBalance().length() > 0) {
            tvXpCount.setText("");
            ViewUtils.setText(tvXpCount, SingletonUserInfo.getInstance().getWalletBalance());
        } else {
            ViewUtils.setText(tvXpCount, "0");
        }
    }

    @Override
    public void onResume() {
        // Runs on every resume, so returning from the recharge screen shows whatever balance the
        // singleton holds at that moment.
        if (SingletonUserInfo.getInstance().isUserLoggedIn()) {
            setData();
        }

        // Screen-view analytics are sent on each resume, not only on creation.
        Utils.setFirebaseAndGA(screenName);

        addShowCaseTo();
        super.onResume();
    }

    private BroadcastReceiver profileBroadcast;

    /**
     * Static setter that writes changeFlag on the given instance and returns the value passed in.
     * LedgerChangeFlagRunnable calls it with true.
     */
    public static Boolean setChangeFlag(ActivityLedger ledger, Boolean changeFlag) {
        ledger.changeFlag = changeFlag;
        return changeFlag;
    }


    /**
     * Listens for the "com.update_ledger" action. Each broadcast resets the filter to "All" and
     * reloads page one, even if another filter was selected.
     */
    private void registerBroadcastToUpdateLedger() {
        IntentFilter verifyProfileIntent = new IntentFilter("com.update_ledger");
        this.profileBroadcast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                transType = "All";
                loadFirstPage();

            }
        };
        // Registered against this activity, so it has to be unregistered in onDestroy to avoid
        // leaking the receiver.
        registerReceiver(this.profileBroadcast, verifyProfileIntent);
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver registered in onCreate before the activity goes away.
        if (this.profileBroadcast != null) {
            unregisterReceiver(this.profileBroadcast);
        }
        super.onDestroy();
    }

    /**
     * Requests currentPage, already advanced by loadMoreItems, for the current transType. On
     * success it appends to the adapter; it never clears it.
     */
    private void callNextPageData() {

        PostApiClient.get().getLedgerPassbook(TOKEN, "5d3ee748929d960e7d388ee2", currentPage, "android", "1.0.1", transType).enqueue(new RestCallBack<Ledger>() {
            @Override
            public void onResponseFailure(int code, String errorMessage) {
                // Tells the adapter the page failed, as loadNextPage's offline branch does, so the
                // footer can show that state.
                ledgerHistoryAdapter.updateNoInternet(false);
                swipe_history.setRefreshing(false);
                isLoading = false;
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();

                Utils.sendEventGA(screenName,AppHelpers.newStringBuilder("API Pagination Number ")
                                .append(currentPage).append("TransType = ").append(transType).toString()
                        , errorMessage);
                // Stepped back after the analytics event, so the event records the failed page
                // number. For example, if page 3 fails, 3 is logged and currentPage returns to 2.
                currentPage--;
            }

            @Override
            public void onResponseSuccess(Response<Ledger> response) {
                // The footer is removed before new rows are appended, so they land above it and a
                // footer is only re-added below them when more pages remain.
                ledgerHistoryAdapter.removeLoadingFooter();
                swipe_history.setRefreshing(false);
                isLoading = false;
                if (response.body() != null) {
                    if (response.body().status_code == Appconstants.SUCCESS_STATUS_CODE && response.body().data != null) {
                        // An empty page ends paging through the isLastPage branch further down.
                        if (response.body().data.list.size() > 0) {
                            tvEmptyHistory.setVisibility(View.GONE);
                            // Only the local list is replaced here; rows from earlier pages stay
                            // in the adapter because addAll appends.
                            ledgerHistoryList.clear();
                            ledgerHistoryList = getLedgerInnerObjectData(response.body().data.list);
                            if (ledgerHistoryList.size() > 0) {
                            ledgerHistoryAdapter.addAll(ledgerHistoryList);

                            }
                            // The footer stays while currentPage differs from the server's last page.
                            // For example, with last_page 3, page 3 sets isLastPage.
                            if (currentPage != response.body().data.paginate_data.last_page)

                                ledgerHistoryAdapter.addLoadingFooter();

                            else
                                isLastPage = true;

                            Utils.sendEventGA(screenName,AppHelpers.newStringBuilder("API Pagination Number ")
                                            .append(currentPage).append("TransType = ").append(transType).toString(),
                                    "Success" );
                        } else {
                            // An empty later page is treated as the end even if the server's
                            // last_page is higher.
                            isLastPage = true;
                            Utils.sendEventGA(screenName,AppHelpers.newStringBuilder("API Pagination Number ")
                                            .append(currentPage).append("TransType = ").append(transType).toString(),
                                    "No data found");
                        }
                    }else {
                        // Covers a non-success status or null data. isLoading was already cleared
                        // and the footer removed above, so the screen just shows what it already
                        // had.
                        Utils.sendEventGA(screenName,AppHelpers.newStringBuilder("API Pagination Number ")
                                        .append(currentPage).append("TransType = ").append(transType).toString(),
                                "Error : Null or not 200");
                    }

                } else {
                    Utils.sendEventGA(screenName,AppHelpers.newStringBuilder("API Pagination Number ")
                                    .append(currentPage).append("TransType = ").append(transType).toString(),
                          "Error : Null or not 200");
                    // Reached when Retrofit returns no body, as it does for non-2xx responses; the
                    // HTTP status message is shown.
                    Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Has three outcomes: online with a token requests page one; online without a token shows the
     * empty text; offline shows cached rows, or the no-internet layout when the cache is empty.
     */
    private void loadFirstPage() {
        if (Utils.isNetworkAvailable(mContext)) {
            layoutNoInternet.setVisibility(View.GONE);
            if (TOKEN.length() > 0) {
                callPurchaseHistoryApi();
            } else {
                rvPurchaseCoins.setVisibility(View.GONE);
                tvEmptyHistory.setVisibility(View.VISIBLE);
                swipe_history.setRefreshing(false);
            }
        } else {
            swipe_history.setRefreshing(false);

            // readAllData(15) is the cache that getLedgerInnerObjectData fills. Rows are added
            // only when the adapter's count differs from the cache size, so with 10 cached and 10
            // shown nothing is added, while with 0 shown all 10 are.
            if (SqliteDBHandler.getInstance().readAllData(15) != null && SqliteDBHandler.getInstance().readAllData(15).size() > 0) {
                if (ledgerHistoryAdapter.getItemCount() != SqliteDBHandler.getInstance().readAllData(15).size()) {
                    ledgerHistoryAdapter.addAll(SqliteDBHandler.getInstance().readAllData(15));
                }

            } else {
                // Without a network and without cached rows, the no-internet layout and a toast
                // are the only output.
                layoutNoInternet.setVisibility(View.VISIBLE);
                Toast.makeText(mContext, getString(R.string.msg_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Fetches page one for the current filter behind a blocking progress dialog. Every branch of
     * both callbacks cancels the dialog and stops the refresh spinner.
     */
    private void callPurchaseHistoryApi() {

        customProgressBar.show();
        // Reset before the request so paging restarts after a filter change, refresh or broadcast,
        // whatever page was reached before.
        currentPage = 1;
        PostApiClient.get().getLedgerPassbook(TOKEN, "5d3ee748929d960e7d388ee2", currentPage, "android", "1.0.1", transType).enqueue(new RestCallBack<Ledger>() {
            @Override
            public void onResponseFailure(int code, String errorMessage) {

                swipe_history.setRefreshing(false);
                customProgressBar.cancel();
                Utils.sendEventGA(screenName,
                        AppHelpers.newStringBuilder("API Pagination Number ")
                                .append(currentPage)
                                .append("TransType = ")
                                .append(transType).toString()
                        , errorMessage);

                // A failed first page falls back to the cache, using the same count comparison as
                // loadFirstPage's offline branch.
                if (SqliteDBHandler.getInstance().readAllData(15) != null && SqliteDBHandler.getInstance().readAllData(15).size() > 0) {
                    if (ledgerHistoryAdapter.getItemCount() != SqliteDBHandler.getInstance().readAllData(15).size()) {
                        ledgerHistoryAdapter.addAll(SqliteDBHandler.getInstance().readAllData(15));
                    }

                } else {
                    layoutNoInternet.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onResponseSuccess(Response<Ledger> response) {
                customProgressBar.cancel();
                swipe_history.setRefreshing(false);

                if (response.body() != null) {
                    // Compared with Appconstants.SUCCESS_STATUS_CODE from the body, separately
                    // from the HTTP status.
                    if (response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {

                        if (response.body().data != null) {
                            if (response.body().data.list.size() > 0) {
                                tvEmptyHistory.setVisibility(View.GONE);
                                customProgressBar.cancel();
                                rvPurchaseCoins.setVisibility(View.VISIBLE);

                                // Cleared so scrolling can load further pages again after an
                                // earlier filter reached its end.
                                isLastPage = false;
                                // Existing rows are cleared so a refresh replaces the list instead
                                // of appending page one again.
                                if (ledgerHistoryAdapter.getItemCount() > 0) {
                                    ledgerHistoryList.clear();
                                    ledgerHistoryAdapter.clear();
                                }

                                // The cache is emptied before conversion because
                                // getLedgerInnerObjectData inserts every row it keeps. The cache
                                // then holds this page one plus any later pages loaded afterwards.
                                SqliteDBHandler.getInstance().deleteAllData(15);
                                ledgerHistoryList = getLedgerInnerObjectData(response.body().data.list);
                                if (ledgerHistoryList.size() > 0) {
                                    ledgerHistoryAdapter.addAll(ledgerHistoryList);
                                }
                                if (currentPage <= TOTAL_PAGES) {
                                    ledgerHistoryAdapter.addLoadingFooter();
                                } else {
                                    isLastPage = true;
                                }

                                Utils.sendEventGA(screenName,AppHelpers.newStringBuilder("API Pagination Number ")
                                                .append(currentPage).append("TransType = ").append(transType).toString()
                                        , "Success" );

                            } else {

                                // An empty first page clears any rows shown before and shows the
                                // empty-history text.
                                if (ledgerHistoryAdapter.getItemCount() > 0) {
                                    ledgerHistoryList.clear();
                                    ledgerHistoryAdapter.clear();
                                    ledgerHistoryAdapter.notifyDataSetChanged();
                                    isLastPage = false;
                                }
                                if (currentPage > TOTAL_PAGES)
                                    isLastPage = true;

                                customProgressBar.cancel();
                                tvEmptyHistory.setVisibility(View.VISIBLE);
                                Utils.sendEventGA(screenName,AppHelpers.newStringBuilder("API Pagination Number ")
                                                .append(currentPage).append("TransType = ").append(transType).toString()
                                        , "No data found" );
                            }
                        } else {
                            // A success status with null data is shown as the no-internet layout
                            // together with the server's message.
                            customProgressBar.cancel();
                            layoutNoInternet.setVisibility(View.VISIBLE);
                            Utils.sendEventGA(screenName,AppHelpers.newStringBuilder("API Pagination Number ")
                                            .append(currentPage).append("TransType = ").append(transType).toString(),
                                    "No data found" );
                            Toast.makeText(mContext, response.body().message, Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        customProgressBar.cancel();
                        layoutNoInternet.setVisibility(View.VISIBLE);
                        Utils.sendEventGA(screenName,AppHelpers.newStringBuilder("API Pagination Number ")
                                        .append(currentPage).append("TransType = ").append(transType).toString(),
                             "Error : Null or not 200");
                    }

                } else {
                    customProgressBar.cancel();
                    layoutNoInternet.setVisibility(View.VISIBLE);
                    Utils.sendEventGA(screenName,AppHelpers.newStringBuilder("API Pagination Number ")
                                    .append(currentPage).append("TransType = ").append(transType).toString(),
                          "Error : Null or not 200");
                    Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The adapter's retry always restarts from page one, discarding the page position reached so
     * far.
     */
    @Override
    public void retryPageLoad() {
        loadFirstPage();
    }

    /**
     * Online, it marks the adapter and fetches currentPage. Offline, it undoes loadMoreItems'
     * increment and clears the loading flag, so the next scroll asks for the same page; for
     * example, a failed attempt at page 4 leaves currentPage at 3.
     */
    private void loadNextPage() {
        if (Utils.isNetworkAvailable(mContext)) {
            ledgerHistoryAdapter.updateNoInternet(true);
            callNextPageData();
        } else {
            ledgerHistoryAdapter.updateNoInternet(false);
            currentPage--;
            isLoading = false;
            isLastPage = false;
        }
    }

    /**
     * Copies each server row into a flat LedgerInnerObjectData. The meta_info and artist fields
     * are copied only when those objects are present; otherwise they keep the data class's
     * defaults.
     */
    private ArrayList<LedgerInnerObjectData> getLedgerInnerObjectData(ArrayList<LedgerInnerObject> list) {
        // Capacity is sized to the input, although rows dropped below can make the result smaller.
        ArrayList<LedgerInnerObjectData> ledgerInnerObjectList = new ArrayList<>(list.size());
        for (LedgerInnerObject dir : list) {
            LedgerInnerObjectData ledgerInnerObjectData = new LedgerInnerObjectData();
            ledgerInnerObjectData.set_id(dir._id);
            ledgerInnerObjectData.setEntity_type(dir.entity);
            ledgerInnerObjectData.setEntity_id(dir.entity_id);
            ledgerInnerObjectData.setPlatform(dir.platform);
            ledgerInnerObjectData.setPlatform_version(dir.platform_version);
            ledgerInnerObjectData.setXp(dir.xp);
            ledgerInnerObjectData.setCoins(dir.coins);
            ledgerInnerObjectData.setTotal_coins(dir.total_coins);
            ledgerInnerObjectData.setQuantity(dir.quantity);
            ledgerInnerObjectData.setAmount(dir.amount);
            ledgerInnerObjectData.setCoins_before_txn(dir.coins_before_txn);
            ledgerInnerObjectData.setCoins_after_txn(dir.coins_after_txn);
            ledgerInnerObjectData.setTxn_type(dir.txn_type);
            ledgerInnerObjectData.setStatus(dir.status);
            ledgerInnerObjectData.setCreated_at(dir.created_at);
            ledgerInnerObjectData.setUpdated_at(dir.updated_at);
            ledgerInnerObjectData.setPassbook_applied(dir.passbook_applied);
            // A row without meta_info is still kept; only its meta fields stay unset.
            if (dir.meta_info != null) {
                ledgerInnerObjectData.setMeta_info_type(dir.meta_info.type);
                ledgerInnerObjectData.setMeta_info_name(dir.meta_info.name);
                ledgerInnerObjectData.setMeta_info_caption(dir.meta_info.caption);
                ledgerInnerObjectData.setMeta_info_thumb(dir.meta_info.thumb);
                ledgerInnerObjectData.setMeta_info_video(dir.meta_info.video);
                ledgerInnerObjectData.setMeta_info_audio(dir.meta_info.audio);
                ledgerInnerObjectData.setMeta_info_description(dir.meta_info.description);
                ledgerInnerObjectData.setMeta_info_remark(dir.meta_info.remark);
                ledgerInnerObjectData.setMeta_info_vendor(dir.meta_info.vendor);
                ledgerInnerObjectData.setMeta_info_vendor_txn_id(dir.meta_info.vendor_txn_id);
                ledgerInnerObjectData.setMeta_info_currency_code(dir.meta_info.currency_code);
                ledgerInnerObjectData.setMeta_info_transaction_price(dir.meta_info.transaction_price);
            }
            if (dir.artist != null) {
                ledgerInnerObjectData.setArtist_info_id(dir.artist._id);
                ledgerInnerObjectData.setArtist_info_first_name(dir.artist.first_name);
                ledgerInnerObjectData.setArtist_info_last_name(dir.artist.last_name);
                ledgerInnerObjectData.setArtist_info_email(dir.artist.email);
            }

            // Rows lacking _id or coins are dropped from both the result and the cache. For
            // example, 10 server rows with 2 missing coins yield 8 shown and 8 cached.
            if (ledgerInnerObjectData.get_id() != null && ledgerInnerObjectData.getCoins() != null) {
                ledgerInnerObjectList.add(ledgerInnerObjectData);
                // Inserted one row at a time as each is converted, so the cache grows with every
                // page loaded, whether first or later.
                SqliteDBHandler.getInstance().insertData(15, ledgerInnerObjectData);
            }
        }
        return ledgerInnerObjectList;
    }
}
