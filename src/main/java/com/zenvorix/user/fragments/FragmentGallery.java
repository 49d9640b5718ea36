/*
 * Shows one content bucket as a paged three-column grid, loaded from getBucketContents one page at
 * a time. onCreateView builds the views and wires the listeners. It then reads the bucket id from
 * the arguments and loads page 1. The scroll listener reads isLoading and isLastPage through its
 * callbacks. When it calls loadMoreItems, currentPage is advanced and loadNextPage appends that
 * page to the GalleryAdapter. A loading footer is kept at the end while currentPage is below the
 * server's paginate_data.last_page. Swipe refresh, the retry button and the filter popup all
 * reload from page 1 using the shared sortBy value. Tapping an item records the action and opens
 * ActivityImagePreview.
 */
package com.zenvorix.user.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.ActivityImagePreview;
import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.adapters.GalleryAdapter;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.interfaces.PaginationAdapterCallback;
import com.zenvorix.user.models.ContentDetailsPojo;
import com.zenvorix.user.models.MenuBucket;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.retrofit.ApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.PaginationScrollListener;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The fragment is passed to GalleryAdapter as both callbacks, so the adapter reaches retryPageLoad
 * and clickOnItem through it; the View.OnClickListener side serves the retry button.
 */
public class FragmentGallery extends Fragment implements PaginationAdapterCallback, ClickItemPosition, View.OnClickListener {
    /**
     * Set in onAttach, so it is ready when onCreateView builds the layout manager, adapter and
     * progress dialog from it.
     */
    private Context mContext;
    private TextView txt_filter_title;
    private ImageView iv_filter;
    private RecyclerView rcv_hot_contest;
    private SwipeRefreshLayout swipe_hot_contest;
    private GridLayoutManager gridLayoutManager;
    private GalleryAdapter allArtistAdapters;

    private View view;
    private CustomProgressBar customProgressBar;
    private LinearLayout linear_parent;
    private ProgressBar errorProgressBar;
    private LinearLayout layoutNoInternet;
    private Button btn_error_retry;
    private final int PAGE_START = 1;
    /**
     * Set by loadMoreItems before a next page is requested. It is cleared only by a successful
     * next-page response or by loadFirstPage, and the scroll listener reads it through
     * isLoading().
     */
    private boolean isLoading = false;
    /**
     * Becomes true once a response shows currentPage is not below last_page. It is reset by a
     * page-1 reload that replaces existing items, and by an offline next-page attempt.
     */
    private boolean isLastPage = false;
    /**
     * Returned by getTotalPageCount and also sent as the fifth argument of every getBucketContents
     * request.
     */
    private int TOTAL_PAGES = 5;


    /**
     * Page number sent with each request. loadFirstPage resets it to 1, and loadMoreItems adds one
     * before loadNextPage runs.
     */
    private int currentPage = PAGE_START;
    /**
     * Label given to the adapter and used as the screen name of every analytics event sent here.
     */
    private String screenName = "All Artist Activity";
    public int spanCount = 3;
    /**
     * Sent as the last request argument. The filter popup switches it between "name" and "".
     */
    private String sortBy = "name";

    /**
     * BUCKET_NAME is only shown as the title. The other two are replaced from the arguments in
     * onCreateView, and BUCKET_ID goes into every request.
     */
    private String BUCKET_NAME = "Gallery";
    private String BUCKET_ID = "";
    private String BUCKET_CODE = "";

    public FragmentGallery() {
    }

    /**
     * Stores both values in the fragment's arguments bundle; params is stored under the BUCKET_ID
     * key.
     */
    public static FragmentGallery getInstance(String params, String bucket_code) {
        FragmentGallery fragment = new FragmentGallery();
        Bundle args = new Bundle();
        args.putString(Appconstants.BUCKET_ID, params);
        args.putString(Appconstants.BUCKET_CODE, bucket_code);


        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initViews must run before setListeners, which attaches to the views and
        // gridLayoutManager it creates. The arguments are read before loadFirstPage because
        // BUCKET_ID goes into the request.
        view = inflater.inflate(R.layout.fragment_gallery, container, false);
        initViews(view);
        setListeners();

        // Without arguments, BUCKET_ID and BUCKET_CODE keep their "" defaults.
        if (getArguments() != null) {
            BUCKET_ID = getArguments().getString(Appconstants.BUCKET_ID);
            BUCKET_CODE = getArguments().getString(Appconstants.BUCKET_CODE);

        }

        txt_filter_title.setText(BUCKET_NAME);
        // A recreated view has a new, empty adapter, so page 1 is loaded again whatever page had
        // been reached.
        loadFirstPage();
        return view;
    }

    /**
     * Each view gets a new GalleryAdapter and a grid layout manager with spanCount columns;
     * spanCount is read only at this point.
     */
    private void initViews(View view) {

        txt_filter_title = (TextView) view.findViewById(R.id.txt_filter_title);
        iv_filter = (ImageView) view.findViewById(R.id.iv_filter);
        rcv_hot_contest = (RecyclerView) view.findViewById(R.id.rcv_contest);
        swipe_hot_contest = (SwipeRefreshLayout) view.findViewById(R.id.swipe_hot_contest);
        gridLayoutManager = new GridLayoutManager(mContext, spanCount);
        rcv_hot_contest.setLayoutManager(gridLayoutManager);
        linear_parent = (LinearLayout) view.findViewById(R.id.linear_parent);
        layoutNoInternet = (LinearLayout) view.findViewById(R.id.layoutNoInternet);
        errorProgressBar = (ProgressBar) view.findViewById(R.id.errorProgressBar);
        btn_error_retry = (Button) view.findViewById(R.id.btn_error_retry);
        allArtistAdapters = new GalleryAdapter(mContext, this, this);
        rcv_hot_contest.setAdapter(allArtistAdapters);
        // Modal progress dialog with an empty message, shown only while a page-1 load is running.
        customProgressBar = new CustomProgressBar(mContext, "");

    }


    /**
     * Resets paging, then requests page 1. On a non-empty result it replaces whatever the adapter
     * holds. Failures and empty results show the no-internet panel.
     */
    private void loadFirstPage() {
        // The spinner is turned on before the network check, so each path below turns it off
        // again.
        swipe_hot_contest.setRefreshing(true);
        if (Utils.isNetworkAvailable(mContext)) {
            // Resetting before the request means the last_page comparison in the response is made
            // against page 1. Clearing isLoading lets scrolling ask for page 2 afterwards.
            currentPage = PAGE_START;
            isLoading = false;
            customProgressBar.show();
            ((HomeActivity) getActivity()).getBucketDetails("gallery");
            // Arguments are a fixed id string, the platform "android", BUCKET_ID, the page,
            // TOTAL_PAGES, a fixed version string, the user's language and sortBy.
            Call<MenuBucket> call = ApiClient.get().getBucketContents("5d3ee748929d960e7d388ee2", "android", BUCKET_ID, currentPage, TOTAL_PAGES, "1.0.1", SingletonUserInfo.getInstance().getUserLanguage(), sortBy);
            call.enqueue(new RestCallBack<MenuBucket>() {
                @Override
                public void onResponseSuccess(Response<MenuBucket> response) {
                    // Dialog and spinner are cleared on every response before the body is checked.
                    customProgressBar.cancel();
                    swipe_hot_contest.setRefreshing(false);
                    if (response.body() != null && response.body().data != null && response.body().data.list != null) {
                        layoutNoInternet.setVisibility(View.GONE);
                        errorProgressBar.setVisibility(View.GONE);

                        ContentDetailsPojo productItem;
                        if (response.body().data.list.size() > 0) {
                            // Old items are cleared only when the new page has items, so a refresh
                            // returning zero items leaves the old grid in place with the
                            // no-internet panel over it.
                            if (allArtistAdapters.getItemCount() > 0) {
                                allArtistAdapters.clear();
                                allArtistAdapters.notifyDataSetChanged();
                                // On a first load the adapter is empty, so isLastPage keeps its
                                // value here; it starts false.
                                isLastPage = false;
                            }

                            ArrayList<BucketWiseContentObjectData> data_list = new ArrayList<>();
                            for (int i = 0; i < response.body().data.list.size(); i++) {
                                productItem = response.body().data.list.get(i);
                                // The item's _id is passed here, while loadNextPage passes "" in
                                // the same position.
                                BucketWiseContentObjectData data_object = Utils.getBucketWiseDataObject(mContext, "", "", productItem._id, productItem);
                                data_list.add(data_object);
                            }
                            if (data_list.size() > 0) {
                                allArtistAdapters.addAll(data_list);
                                allArtistAdapters.setScreenName(screenName);
                            }

                            // For example, currentPage 1 with last_page 3 adds the footer so
                            // scrolling can fetch page 2. With last_page 1, isLastPage becomes
                            // true and no footer is added.
                            if (currentPage < response.body().data.paginate_data.last_page)
                                allArtistAdapters.addLoadingFooter();
                            else
                                isLastPage = true;

                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Success");

                        } else {
                            // An empty list uses the same panel as a network failure, and its
                            // retry button reloads page 1.
                            layoutNoInternet.setVisibility(View.VISIBLE);
                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "No data found");
                        }

                    } else {
                        layoutNoInternet.setVisibility(View.VISIBLE);
                        Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Error : Null or not 200");
                    }
                }

                @Override
                public void onResponseFailure(int errorCode, String message) {
                    customProgressBar.cancel();
                    swipe_hot_contest.setRefreshing(false);
                    layoutNoInternet.setVisibility(View.VISIBLE);

                    Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, message);

                }
            });
        } else {
            // Offline: no request is made, and currentPage and the adapter keep their state.
            swipe_hot_contest.setRefreshing(false);
            layoutNoInternet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs after loadMoreItems has advanced currentPage, or from retryPageLoad with currentPage
     * unchanged. It appends results and never clears the adapter.
     */
    private void loadNextPage() {
        layoutNoInternet.setVisibility(View.GONE);
        if (Utils.isNetworkAvailable(mContext)) {
            // updateNoInternet is passed true while a request is under way, and false after a
            // failure or when offline.
            allArtistAdapters.updateNoInternet(true);
            ((HomeActivity) getActivity()).getBucketDetails("gallery");
            Call<MenuBucket> call = ApiClient.get().getBucketContents("5d3ee748929d960e7d388ee2", "android", BUCKET_ID, currentPage, TOTAL_PAGES, "1.0.1", SingletonUserInfo.getInstance().getUserLanguage(), sortBy);
            call.enqueue(new RestCallBack<MenuBucket>() {
                @Override
                public void onResponseSuccess(Response<MenuBucket> response) {
                    // The footer added by the previous response is removed first. It is re-added
                    // below the new items only if more pages remain.
                    allArtistAdapters.removeLoadingFooter();
                    // Cleared only on success. After a failure the scroll listener still sees a
                    // load in progress, so no further page is requested until retryPageLoad
                    // succeeds for the same page.
                    isLoading = false;

                    if (response.body() != null && response.body().data != null && response.body().data.list != null) {
                        ContentDetailsPojo productItem;
                        if (response.body().data.list.size() > 0) {
                            ArrayList<BucketWiseContentObjectData> data_list = new ArrayList<>();
                            for (int i = 0; i < response.body().data.list.size(); i++) {
                                productItem = response.body().data.list.get(i);
                                BucketWiseContentObjectData data_object = Utils.getBucketWiseDataObject(mContext, "", "", "", productItem);
                                data_list.add(data_object);
                            }

                            if (data_list.size() > 0) {
                                allArtistAdapters.addAll(data_list);
                                allArtistAdapters.setScreenName(screenName);
                            }

                            if (currentPage < response.body().data.paginate_data.last_page)
                                allArtistAdapters.addLoadingFooter();
                            else
                                isLastPage = true;
                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Success");
                        } else {
                            // An empty page adds nothing and leaves isLastPage unchanged; the
                            // footer is already removed.
                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "No Data Found");
                        }
                    } else {
                        // A missing body or list shows a one-button dialog instead of the panel
                        // used for page 1.
                        Utils.DialogOneButton(mContext, mContext.getString(R.string.str_info), "Error : Null or not 200", true);

                        Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Error : Null or not 200");
                    }
                }

                @Override
                public void onResponseFailure(int errorCode, String message) {
                    // On failure the footer is not removed and isLoading stays true.
                    allArtistAdapters.updateNoInternet(false);
                    Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, message);
                    Utils.displayErrorMessageToast(mContext, message, 0);
                }
            });
        } else {
            // isLoading stays set so scrolling does not advance currentPage again. currentPage
            // stays advanced, so retryPageLoad asks for the same page.
            allArtistAdapters.updateNoInternet(false);
            isLoading = true;
            isLastPage = false;
            Utils.displayErrorMessageToast(mContext, getString(R.string.msg_internet_connection), 0);
        }
    }

    private void setListeners() {
        // setListeners must run after initViews, because the scroll listener is built on
        // gridLayoutManager.
        rcv_hot_contest.addOnScrollListener(new PaginationScrollListener(gridLayoutManager) {
            @Override
            public void loadMoreItems() {
                // isLoading is set before the page is advanced and requested. Example: currentPage
                // 1 becomes 2 and page 2 is requested, with no second trigger while it loads.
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

        btn_error_retry.setOnClickListener(this);
        swipe_hot_contest.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // loadFirstPage repeats this check, so both paths end with the spinner off and the
                // panel shown when offline.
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
            public void onClick(View view) {
                // locations receives the filter icon's screen x and y. The popup opens at that x
                // and 25 pixels above that y, with a fixed width of 750 pixels.
                int[] locations = new int[2];
                iv_filter.getLocationOnScreen(locations);
                View popUpView = LayoutInflater.from(mContext).inflate(R.layout.layout_filter_wallet, null, false);
                LinearLayout linearWalletFilters = (LinearLayout) popUpView.findViewById(R.id.linear_wallet_filters);
                LinearLayout linearContestFilters = (LinearLayout) popUpView.findViewById(R.id.linear_contest_filters);
                RelativeLayout relativeDone = (RelativeLayout) popUpView.findViewById(R.id.relative_done);
                ImageView ivFilterDialog = (ImageView) popUpView.findViewById(R.id.iv_filter_dialog);
                CheckBox cbLikes = (CheckBox) popUpView.findViewById(R.id.cb_likes);
                CheckBox cbName = (CheckBox) popUpView.findViewById(R.id.cb_name);
                // The inflated layout also holds wallet filters; only its contest section is shown
                // here.
                linearWalletFilters.setVisibility(View.GONE);
                linearContestFilters.setVisibility(View.VISIBLE);

                final PopupWindow popupWindow = new PopupWindow(popUpView, 750, WindowManager.LayoutParams.WRAP_CONTENT, false);
                popupWindow.setTouchable(true);
                // Focusable and outside-touchable, so a touch outside the popup dismisses it, as
                // the close icon does.
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                final int OFFSET_Y = locations[1] - 25;
                ivFilterDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                relativeDone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Likes sets sortBy to "" and name sets it to "name". The reload sends it
                        // to getBucketContents as sort_by.
                        if (cbLikes.isChecked()) {
                            sortBy = "";
                            popupWindow.dismiss();
                        } else if (cbName.isChecked()) {
                            sortBy = "name";
                            popupWindow.dismiss();
                        } else {
                            Toast.makeText(mContext, "Select Filter", Toast.LENGTH_LONG).show();
                        }

                        // Runs after every branch, including the toast one. Page 1 is reloaded
                        // with whatever sortBy holds, and the popup stays open when neither box
                        // was checked.
                        swipe_hot_contest.setRefreshing(true);
                        loadFirstPage();
                    }
                });

                // Checking one box unchecks the other. Unchecking does not check the other, so
                // both can be off.
                cbLikes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (cbLikes.isChecked()) {
                            cbName.setChecked(false);
                        }
                    }
                });

                cbName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (cbName.isChecked()) {
                            cbLikes.setChecked(false);
                        }
                    }
                });

                // Pre-checks cbName when sortBy is "name".
                if (!sortBy.equals("")) {
                    if (sortBy.equals("name")) {
                        cbName.setChecked(true);
                    } else if (sortBy.equals("")) {
                        cbLikes.setChecked(true);
                    }
                }

                // Position is absolute on screen (NO_GRAVITY); linear_parent only supplies the
                // window to attach to.
                popupWindow.showAtLocation(linear_parent, Gravity.NO_GRAVITY, locations[0], OFFSET_Y);
            }
        });

    }

    /**
     * Called by the adapter. currentPage is not advanced here, so the page that failed is
     * requested again.
     */
    @Override
    public void retryPageLoad() {

        loadNextPage();
    }

    @Override
    public void clickOnItem(int position, int type, Object object) {
        // The adapter must pass a BucketWiseContentObjectData as object, or the cast throws;
        // position and type are not read.
        BucketWiseContentObjectData data_from_single_data = (BucketWiseContentObjectData) object;

        Utils.sendEventGA(screenName, "Gallery Item Clicked: " + data_from_single_data.name, "Success");
        // Records the tap with the item id, item name and the current user's id, so the user
        // details must not be null here.
        RazrApplication.getInstance().actionOnGalleryItem(data_from_single_data._id, data_from_single_data.name, SingletonUserInfo.getInstance().getUserDetails()._id);
        Intent intent = new Intent(mContext, ActivityImagePreview.class);
        // The whole item travels to ActivityImagePreview as the VIA_GALLERY extra.
        intent.putExtra("VIA_GALLERY", data_from_single_data);
        mContext.startActivity(intent);
    }

    /**
     * setRefreshing(true) only shows the spinner. SwipeRefreshLayout does not call onRefresh for
     * it, so the retry loads page 1 itself.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_error_retry) {

            swipe_hot_contest.setRefreshing(true);
            loadFirstPage();
        }
    }
}
