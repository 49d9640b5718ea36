/*
 * Shows the children of one album as a vertical list that comes from a single request keyed by the
 * parent id in the launching intent, and opens a full-screen pager over that list when an item is
 * tapped. onCreate reads the intent extras into travelHash and the id fields, then wires listeners
 * and calls loadFirstPage. The request callback clears and refills the AlbumAdapter and deletes
 * the locally stored rows for this bucket code and parent id. Taps from the adapters arrive in
 * clickOnItem, which offers payment for locked items, opens the pager or a video, or saves a cover
 * image. Static accessors at the end expose internal state to code that holds an instance.
 */
package com.zenvorix.user.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.zenvorix.user.R;
import com.zenvorix.user.adapters.AlbumAdapter;
import com.zenvorix.user.adapters.FragmentSwipeAdapterCopy;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.common.SwadesSharedPreference;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.interfaces.ContentPurchaseResponse;
import com.zenvorix.user.interfaces.PaginationAdapterCallback;
import com.zenvorix.user.models.ContentDetailsPojo;
import com.zenvorix.user.models.Dashboard.HomePageResponse;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.retrofit.ApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.RunTimePermission;
import com.zenvorix.user.utils.SqliteDBHandler;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.utils.ViewUtils;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is the listener for several roles: AlbumAdapter receives it twice at construction,
 * the pager adapter receives it, and it is passed to the pay-now dialog, so list taps and purchase
 * results come back through the interface methods below.
 */
public class AlbumActivity extends FadeAnimActivity implements PaginationAdapterCallback, ClickItemPosition,
        ContentPurchaseResponse, View.OnClickListener {

    /**
     * First page number; callFirstPageData resets currentPage to it before every fetch, so
     * analytics labels read "API Pagination Number 1".
     */
    private final int PAGE_START = 1;
    private String TAG = "AlbumActivity";
    /**
     * Holds "bucket_id" and "parent_id" once initAlbumHash has run; loadFirstPage only starts a
     * fetch while this map is non-empty.
     */
    private HashMap<String, String> travelHash = new HashMap<>();

    private LinearLayout layoutNoInternet;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    private Button btnRetry;
    private ProgressBar errorProgressBar;
    private CustomProgressBar progressBar;
    private RecyclerView rcv_list;
    private Context context;

    private boolean isLoading = false;
    /**
     * Cleared when old rows are removed and set to true after a successful fill, because the whole
     * album arrives in one response.
     */
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 15;
    private int currentPage = PAGE_START;

    private LinearLayoutManager linearLayoutManager;
    private AlbumAdapter adapter;

    private LinearLayout ll_vp_album, ll_image_info, ll_like_album, ll_comment_album;
    private ViewPager vp_album;
    private TextView tvLikeCount, tvCommentCount, tvImageCaption, tvOption;
    private ImageView imgBack, iv_like, iv_comment;
    private FragmentSwipeAdapterCopy swipe_adapter;
    private String bucket_id, bucketCode, parent_id;
    private Call<HomePageResponse> bucketsCall;
    private String caption = "", TOKEN = "";
    private TextView tv_album_title;

    /**
     * screenName is computed from this default when the field is initialised and does not follow
     * later changes to albumName, which is why onCreate rebuilds it.
     */
    private String albumName = "No ALbum Name";
    /**
     * Label used for analytics events, the screen report in onResume and the adapter's own screen
     * name.
     */
    private String screenName = "Album Screen : " + albumName;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initView, which builds the progress dialog and the layout manager
        // with this context.
        context = this;

        Utils.setStatusBarColor(this);
        setContentView(R.layout.activity_album);

        // An absent token reads as an empty string.
        TOKEN = SwadesSharedPreference.getInstance().getSharedPreferences().getString("auth_token",
                "");

        // initView runs before the extras are parsed; it reads TITLE_ALBUM itself to set the
        // header text.
        initView();
        if (getIntent() != null) {
            // Each extra falls back to an empty string, so travelHash never holds a null id.
            String bucket_id = getIntent().getStringExtra("BUCKET_ID") != null ?
                    getIntent().getStringExtra("BUCKET_ID") :
                    "";
            String parent_id = getIntent().getStringExtra("PARENT_ID") != null ?
                    getIntent().getStringExtra("PARENT_ID") :
                    "";

            String album_type = getIntent().getStringExtra("BUCKET_CODE") != null ?
                    getIntent().getStringExtra("BUCKET_CODE") :
                    "";

            // Has to run before setListener and loadFirstPage, since loadFirstPage skips the fetch
            // while travelHash is empty.
            initAlbumHash(bucket_id, parent_id, album_type);

            // Without ALBUM_NAME the parent id stands in, e.g. PARENT_ID "p1" and BUCKET_CODE "c"
            // give "Album Screen : c : p1"; if both are empty the length check keeps the default
            // screen name.
            this.albumName = getIntent().getStringExtra("ALBUM_NAME") != null ?
                    getIntent().getStringExtra("ALBUM_NAME") :
                    travelHash.get("parent_id");
            if (albumName.length() > 0)
                this.screenName = "Album Screen : " + bucketCode + " : " + albumName;
        } else {
            // With no intent travelHash stays empty, so the loadFirstPage call below fetches
            // nothing even when online.
            Utils.DialogOneButton(context, getString(R.string.str_oops), getString(R.string.str_something_went_wrong), true);
        }
        setListener();
        loadFirstPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the screen on every return to the foreground, together with the current user's
        // id.
        Utils.setFirebaseAndGA(screenName);
        RazrApplication.getInstance().actionActivity(screenName,
                SingletonUserInfo.getInstance().getUserDetails()._id);
    }

    @Override
    public void onDestroy() {
        // bucketsCall is overwritten by each fetch, so only the latest request is cancelled here.
        if (bucketsCall != null) {
            bucketsCall.cancel();
        }
        super.onDestroy();
    }

    private void initAlbumHash(String bucket_id, String parent_id, String album_type) {
        // Clearing first means a repeated call replaces both ids instead of mixing old and new;
        // the fields mirror the map for database deletes and row building.
        travelHash.clear();
        travelHash.put("bucket_id", bucket_id);
        travelHash.put("parent_id", parent_id);
        this.bucket_id = bucket_id;
        this.bucketCode = album_type;
        this.parent_id = parent_id;
    }

    private void initView() {
        tv_album_title = findViewById(R.id.tv_album_title);
        if (getIntent() != null) {
            if (getIntent().getStringExtra("TITLE_ALBUM") != null) {
                // A trailing space is appended to the supplied title.
                tv_album_title.setText(getIntent().getStringExtra("TITLE_ALBUM") + " ");
            } else
                tv_album_title.setText(R.string.str_album);
        } else
            tv_album_title.setText(R.string.str_album);

        imgBack = findViewById(R.id.imgBack);
        ll_image_info = findViewById(R.id.ll_image_info);
        // Needs context already set by onCreate.
        progressBar = new CustomProgressBar(context, "");
        btnRetry = findViewById(R.id.btn_error_retry);
        errorProgressBar = findViewById(R.id.errorProgressBar);
        layoutNoInternet = findViewById(R.id.layoutNoInternet);
        // Stays hidden until a load fails or returns no children.
        layoutNoInternet.setVisibility(View.GONE);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.red_razr_color));
        rcv_list = findViewById(R.id.rcv_list);
        rcv_list.setHasFixedSize(true);
        rcv_list.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        rcv_list.setLayoutManager(linearLayoutManager);
        // The activity is passed as two separate arguments alongside the context.
        adapter = new AlbumAdapter(this, context, this);
        rcv_list.setAdapter(adapter);

        ll_vp_album = findViewById(R.id.ll_vp_album);
        iv_like = findViewById(R.id.iv_like_album);
        iv_comment = findViewById(R.id.iv_comment_album);
        ll_like_album = findViewById(R.id.ll_like_album);
        ll_comment_album = findViewById(R.id.ll_comment_album);
        vp_album = findViewById(R.id.vp_album);
        tvLikeCount = findViewById(R.id.tvHotCount);
        tvCommentCount = findViewById(R.id.tvColdCount);
        tvImageCaption = findViewById(R.id.tvImageCaption);
        tvOption = findViewById(R.id.tv_option);
    }

    private void setListener() {
        // A pull-to-refresh reruns the full first-page fetch; offline, the spinner is stopped here
        // because no request will stop it.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (Utils.isNetworkAvailable(context)) {
                    loadFirstPage();
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(context, "Please check your Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The same listener is also called by hand from showViewPager for the first page shown.
        vp_album.setOnPageChangeListener(pageChangeListener);
        btnRetry.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        tvImageCaption.setOnClickListener(this);
        ll_like_album.setOnClickListener(this);
        ll_comment_album.setOnClickListener(this);
        tvOption.setOnClickListener(this);
        findViewById(R.id.iv_back_album).setOnClickListener(this);
    }

    /**
     * Online, the fetch needs ids in travelHash. Offline, both indicators are stopped and, when
     * the local check reports nothing, the no-internet layout is shown.
     */
    private void loadFirstPage() {
        if (Utils.isNetworkAvailable(context)) {
            if (travelHash.size() > 0) {
                callFirstPageData();
            }
        } else {
            progressBar.dismiss();
            mSwipeRefreshLayout.setRefreshing(false);
            if (!addFromLocalDatabase()) {
                layoutNoInternet.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean addFromLocalDatabase() {
        // Local data is queried but never shown, so this always reports none
        if (SqliteDBHandler.getInstance().readAllData(5) != null && SqliteDBHandler.getInstance().getRowCount(5) > 0) {
        }
        return false;
    }


    private void callFirstPageData() {
        // Both indicators are shown; each response path below decides which of them to hide.
        progressBar.show();
        errorProgressBar.setVisibility(View.VISIBLE);
        currentPage = PAGE_START;
        // Requests the album by parent id and the user's language; the call is kept in bucketsCall
        // so onDestroy can cancel it.
        bucketsCall = ApiClient.get().getContentInfo(travelHash.get("parent_id"),
                SingletonUserInfo.getInstance().getUserLanguage());
        bucketsCall.enqueue(new RestCallBack<HomePageResponse>() {
            @Override
            public void onResponseSuccess(Response<HomePageResponse> response) {
                progressBar.dismiss();
                // A missing body or missing data counts as an error, logged as "Error : Null or
                // not 200".
                if (response.body() != null && response.body().data != null) {
                    layoutNoInternet.setVisibility(View.GONE);
                    errorProgressBar.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (response.body().data.children != null) {
                        if (response.body().data.children.size() > 0) {
                            // Existing rows are removed before refilling, so a refresh replaces
                            // the list rather than appending to it.
                            if (adapter.getItemCount() > 0) {
                                adapter.clear();
                                adapter.notifyDataSetChanged();
                                isLastPage = false;
                            }
                            // Stored rows for this bucket code and parent id are deleted before
                            // the list is rebuilt from the response.
                            SqliteDBHandler.getInstance().deleteDataByCodeAndParentId(bucketCode,
                                    parent_id);

                            for (ContentDetailsPojo dataobject : response.body().data.children) {
                                // Each child becomes one list row tagged with the bucket code,
                                // bucket id and the child's own id, in response order.
                                adapter.add(Utils.getBucketWiseDataObject(context, bucketCode, bucket_id, dataobject._id,
                                        dataobject));
                            }

                            if (adapter.getItemCount() > 0)
                                adapter.setScreenName(screenName);
                            // No further page is requested, since all children came in this single
                            // response.
                            isLastPage = true;
                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Success");
                        } else {
                            // An empty children list shows the no-data layout and logs "No data
                            // found".
                            layoutNoInternet.setVisibility(View.VISIBLE);
                            mSwipeRefreshLayout.setRefreshing(false);
                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "No data found");
                        }
                    } else {
                        // A missing children list is treated the same as an empty one.
                        layoutNoInternet.setVisibility(View.VISIBLE);
                        mSwipeRefreshLayout.setRefreshing(false);
                        Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "No data found");
                    }
                } else {
                    layoutNoInternet.setVisibility(View.VISIBLE);
                    errorProgressBar.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                    Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Error : Null or not 200");
                }

            }

            @Override
            public void onResponseFailure(int statuscode, String message) {
                // On failure both indicators stop; if the local check reports nothing, the server
                // message is shown as a toast and logged as the event label.
                progressBar.dismiss();
                errorProgressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setRefreshing(false);
                if (!addFromLocalDatabase()) {
                    layoutNoInternet.setVisibility(View.VISIBLE);
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, message);
                }
            }
        });
    }

    @Override
    public void retryPageLoad() {

    }

    @Override
    public void clickOnItem(int action, int openStatus, Object object) {
        // The payload is cast to the tapped list and openStatus is the tapped index. Actions: 0
        // opens the pager, 1 opens a video, 2 saves the cover image, 3 toggles the info overlay.
        final ArrayList<BucketWiseContentObjectData> list = (ArrayList<BucketWiseContentObjectData>) object;
        switch (action) {
            case 0:
                // Only action 0 is guarded against double taps.
                if (!Utils.isDoubleClick()) {
                    if (list != null && list.size() > openStatus && list.get(openStatus) != null &&
                            list.get(openStatus).locked != null) {
                        // Only the exact string "true" counts as locked; the index is handed to
                        // the pay dialog so contentPurchaseResponse can unlock the same row.
                        if (list.get(openStatus).locked.equals("true")) {
                            Utils.showDialogPayNow(context, this, list.get(openStatus), openStatus);
                        } else {
                            showViewPager(openStatus, list);
                        }
                    } else {
                        // Reached when the list is null, the index is out of range or locked is
                        // null; showViewPager does nothing for a null or empty list.
                        showViewPager(openStatus, list);
                    }
                }
                break;
            case 1:
                if (list != null && list.size() > openStatus && list.get(openStatus) != null &&
                        list.get(openStatus).locked != null) {
                    if (list.get(openStatus).locked.equals("true")) {
                        Utils.showDialogPayNow(context, this, list.get(openStatus), openStatus);
                    } else {
                        Utils.openifVideoCopy(context, list.get(openStatus));
                    }
                } else {
                    // A null locked value is treated as unlocked and the item opens directly.
                    Utils.openifVideoCopy(context, list.get(openStatus));
                }
                break;
            case 2:
                // Saving needs a non-empty auth token; without one a two-button alert is shown
                // instead.
                if (SwadesSharedPreference.getInstance().getSharedPreferences().getString("auth_token", "").length() > 0) {
                    // If the permission check returns false, nothing else happens for this tap.
                    if (RunTimePermission.askForPermission(this)) {
                        // A missing or empty cover path gives the generic error toast.
                        if (list != null && list.size() > openStatus && list.get(openStatus) != null &&
                                list.get(openStatus).photo_cover != null &&
                                list.get(openStatus).photo_cover.length() > 0) {
                            // Here too a null locked value counts as unlocked, so only "true"
                            // triggers the pay dialog.
                            if (list.get(openStatus).locked != null && list.get(openStatus).locked.equals("true")) {
                                Utils.showDialogPayNow(context, this, list.get(openStatus), openStatus);
                            } else {
                                Toast.makeText(context, "Saving...", Toast.LENGTH_SHORT).show();
                                Utils.saveImageLocally(this, list.get(openStatus).photo_cover);
                            }
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.str_something_wrong), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Utils.AlertDialogTwoButton(context);
                }
                break;
            case 3:
                // Alpha 1 means fully shown, so any other value, including mid-fade, fades the
                // overlay back in.
                if (ll_image_info.getAlpha() == 1) {
                    hideInfo();
                } else {
                    showInfo();
                }
                break;
        }
    }

    private void showViewPager(int openStatus, ArrayList<BucketWiseContentObjectData> list) {
        // A new pager adapter is built over the tapped list on every open, then the pager jumps to
        // the tapped index without animation and goes full screen.
        if (list != null && list.size() > 0) {
            swipe_adapter = new FragmentSwipeAdapterCopy(context, list, this);
            vp_album.setAdapter(swipe_adapter);
            vp_album.setCurrentItem(openStatus, false);
            ll_vp_album.setVisibility(View.VISIBLE);
            toggleFullScreen(true);
            final int pos = openStatus;
            // force trigger since we want it happen on initial setup
            vp_album.post(new Runnable() {
                @Override
                public void run() {
                    pageChangeListener.onPageSelected(pos);
                }
            });
        }
    }

    @Override
    public void contentPurchaseResponse(boolean success, int pos) {
        // On success the list row is marked unlocked and the pager is rebound at the same index so
        // the item shows unlocked.
        if (success) {
            adapter.getItem(pos).locked = "false";
            adapter.notifyDataSetChanged();
            vp_album.setAdapter(swipe_adapter);
            vp_album.setCurrentItem(pos);
        }
    }


    /**
     * Reads every value from swipe_adapter, so it relies on showViewPager having set that adapter
     * before any page is selected.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // The event names the item by name, or by _id when the name is null or empty, e.g.
            // type "image" with no name gives "View image : " plus the id.
            if (swipe_adapter.getItem(position).name != null && swipe_adapter.getItem(position).name.length() > 0) {
                Utils.sendEventGA(screenName, "View " + swipe_adapter.getItem(position).type + " : "
                        + swipe_adapter.getItem(position).name, "Viewed");
            } else {
                Utils.sendEventGA(screenName, "View " + swipe_adapter.getItem(position).type + " : "
                        + swipe_adapter.getItem(position)._id, "Viewed");
            }
            // A null like count clears the counter so a previous item's count is not left on
            // screen.
            if (swipe_adapter.getItem(position).normal_like_count != null) {
                Utils.setlikeCount(tvLikeCount, swipe_adapter.getItem(position).normal_like_count, "");
            } else {
                ViewUtils.setText(tvLikeCount, "");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    };

    /**
     * The info panel and the back control fade together so they stay in step.
     */
    private void hideInfo() {
        ViewUtils.FadeOut(ll_image_info);
        ViewUtils.FadeOut(imgBack);
    }

    private void showInfo() {
        ViewUtils.FadeIn(ll_image_info);
        ViewUtils.FadeIn(imgBack);
    }

    /**
     * Toggles the window's fullscreen flags for photo viewing
     */
    private void toggleFullScreen(boolean fullScreenMode) {

        // Each branch adds one flag and clears the opposite, so the two flags are never both set;
        // the shown code only calls it with true.
        if (fullScreenMode) {
            // Set the images to go full screen
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else {
            // Set the images to now be non-full screen
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the two back controls and the retry button react here. The other views registered
        // in setListener fall through and do nothing.
        switch (v.getId()) {
            case R.id.btn_error_retry:
                // Retry goes through loadFirstPage, so the network and travelHash checks apply
                // again.
                loadFirstPage();
                break;
            case R.id.iv_back_album:
            case R.id.imgBack:
                onBackPressed();
                break;
        }
    }

    // getter setters
    public static String getParentId(AlbumActivity albumActivity) {
        return albumActivity.parent_id;
    }

    public static Context getContext(AlbumActivity albumActivity) {
        return albumActivity.context;
    }

    public static String getBucketCode(AlbumActivity albumActivity) {
        return albumActivity.bucketCode;
    }

    public static String getBucketId(AlbumActivity albumActivity) {
        return albumActivity.bucket_id;
    }

    public static AlbumAdapter getAdapter(AlbumActivity albumActivity) {
        return albumActivity.adapter;
    }

    public static SwipeRefreshLayout getSwipeRefreshLayout(AlbumActivity albumActivity) {
        return albumActivity.mSwipeRefreshLayout;
    }

    public static ProgressBar getErrorProgressBar(AlbumActivity albumActivity) {
        return albumActivity.errorProgressBar;
    }

    public static boolean hasLocalData(AlbumActivity albumActivity) {
        // Runs the same local-database check that the offline and failure paths use.
        return albumActivity.addFromLocalDatabase();
    }

    public static void refreshFirstPage(AlbumActivity albumActivity) {
        // Goes through loadFirstPage, so nothing is fetched while offline or before the ids are
        // set.
        albumActivity.loadFirstPage();
    }

    public static int getTotalPages(AlbumActivity albumActivity) {
        return albumActivity.TOTAL_PAGES;
    }

    public static TextView getTvLikeCount(AlbumActivity albumActivity) {
        return albumActivity.tvLikeCount;
    }

    public static FragmentSwipeAdapterCopy getSwipeAdapter(AlbumActivity albumActivity) {
        return albumActivity.swipe_adapter;
    }

    public static LinearLayout getLayoutNoInternet(AlbumActivity albumActivity) {
        return albumActivity.layoutNoInternet;
    }

    public static CustomProgressBar getProgressBar(AlbumActivity albumActivity) {
        return albumActivity.progressBar;
    }

    public static String getScreenName(AlbumActivity albumActivity) {
        return albumActivity.screenName;
    }

    public static int getCurrentPage(AlbumActivity albumActivity) {
        // After any fetch this is PAGE_START, since callFirstPageData resets it and nothing in
        // this class advances it.
        return albumActivity.currentPage;
    }

    public static String getTag(AlbumActivity albumActivity) {
        return albumActivity.TAG;
    }

    public static boolean setLastPage(AlbumActivity albumActivity,boolean isLastPage) {
        // Returns the value it was given, not the previous flag.
        albumActivity.isLastPage = isLastPage;
        return isLastPage;
    }

}
