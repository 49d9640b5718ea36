/*
 * Shows a paged home feed in a RecyclerView, with pull-to-refresh, a retry button and a
 * no-internet panel. onCreateView sets the context, builds the views and adapter in initViews,
 * requests page 1 through loadFirstPage, and attaches a scroll listener. As the user scrolls, the
 * listener bumps currentPage and calls loadNextPage, which appends results and adds a loading
 * footer while more server pages remain. The fields currentPage, isLoading and isLastPage are
 * shared by both loaders and the listener, and decide when another page may be requested. Each
 * request outcome is logged through Utils.sendEventGA with the page number.
 */
package com.zenvorix.user.fragments;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.PaginationScrollDemo;
import com.zenvorix.user.adapters.DashboardAdapter;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.interfaces.PaginationAdapterCallback;
import com.zenvorix.user.models.ContentDetailsPojo;
import com.zenvorix.user.models.Dashboard.HomePageResponse;
import com.zenvorix.user.retrofit.ApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import com.zenvorix.user.common.Appconstants;

/**
 * Implements PaginationAdapterCallback so the adapter can call back into retryPageLoad for a
 * failed next-page request.
 */
public class FragmentDashboard extends Fragment implements PaginationAdapterCallback {
    private View view;
    private String TAG = "DashboardActivity";
    private Button btn_error_retry;
    private TextView tv_marquee, tvVideo, tv_video_title, tv_photo_title, tv_audio_title, tvMusic, tvImage;
    private ProgressBar errorProgressBar;
    private LinearLayout layoutNoInternet;
    private RecyclerView recycler_dashboard;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private float heightX = 0;
    private Animation animFadein;
    private Context context;
    /**
     * The first page number; loadFirstPage resets currentPage to this value before each request.
     */
    private final int PAGE_START = 1;
    /**
     * Set by the scroll listener before a next-page request and cleared when that request
     * succeeds; while it is true, the listener's isLoading() reports a load in progress.
     */
    private boolean isLoading = false;
    /**
     * Becomes true once currentPage reaches the server's last page, so the listener stops asking
     * for more pages.
     */
    private boolean isLastPage = false;
    /**
     * Fixed count handed to the scroll listener through getTotalPageCount; it is separate from the
     * last page the server reports.
     */
    private int TOTAL_PAGES = 5;
    private int currentPage = PAGE_START;
    private DashboardAdapter adapter;
    private String screenName = "Home Social Screen";
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Both bucket values go only to the DashboardAdapter constructor in initViews.
     */
    private String BUCKET_ID = "home";
    private String BUCKET_CODE = "home";

    public FragmentDashboard() {
    }


    /**
     * initialize layout views
     */
    private void initViews(View view) {
        btn_error_retry = view.findViewById(R.id.btn_error_retry);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_dashboard);
        recycler_dashboard = view.findViewById(R.id.recycler_dashboard);

        linearLayoutManager = new LinearLayoutManager(context);

        recycler_dashboard.setLayoutManager(linearLayoutManager);
        recycler_dashboard.setHasFixedSize(true);
        recycler_dashboard.setNestedScrollingEnabled(true);

        recycler_dashboard.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

        // The adapter gets this fragment both as its callback and as its host, along with the
        // bucket id and code.
        adapter = new DashboardAdapter(FragmentDashboard.this, context, BUCKET_ID, BUCKET_CODE);
        recycler_dashboard.setAdapter(adapter);

        layoutNoInternet = view.findViewById(R.id.layoutNoInternet);
        layoutNoInternet.setVisibility(View.GONE);

        animFadein = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.blink);

        recycler_dashboard.setAdapter(adapter);
        setListeners();
    }

    /**
     * Reloads the feed from page 1 and replaces whatever the adapter holds, so both the retry
     * button and pull-to-refresh land here.
     */
    private void loadFirstPage() {
        mSwipeRefreshLayout.setRefreshing(true);
        if (Utils.isNetworkAvailable(context)) {
            errorProgressBar.setVisibility(View.VISIBLE);
            // The page and loading flag are reset before the request, so a refresh after deep
            // scrolling starts again from page 1.
            currentPage = PAGE_START;
            isLoading = false;
            ApiClient.get().getHomePageContent(currentPage, "android", "1.0.1", SingletonUserInfo.getInstance().getUserLanguage()).enqueue(new RestCallBack<HomePageResponse>() {

                @Override
                public void onResponseFailure(int errorCode, String errorMessage) {
                    // Any failure hides the list and shows the no-internet panel, whose retry
                    // button calls this method again.
                    errorProgressBar.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);

                    layoutNoInternet.setVisibility(View.VISIBLE);
                    recycler_dashboard.setVisibility(View.GONE);

                    Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, errorMessage);
                }

                @Override
                public void onResponseSuccess(Response<HomePageResponse> response) {
                    mSwipeRefreshLayout.setRefreshing(false);

                    // The response, its body and the status code are all checked. The server
                    // message is toasted only when a body exists to read it from.
                    if (response == null || response.body() == null || response.body().getStatusCode() != Appconstants.SUCCESS_STATUS_CODE) {
                        recycler_dashboard.setVisibility(View.GONE);
                        layoutNoInternet.setVisibility(View.VISIBLE);
                        errorProgressBar.setVisibility(View.GONE);
                        if (response != null && response.body() != null) {
                            Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                        Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Error : Null or not 200");
                    } else {
                        recycler_dashboard.setVisibility(View.VISIBLE);
                        layoutNoInternet.setVisibility(View.GONE);
                        errorProgressBar.setVisibility(View.GONE);

                        if (response.body().getData().getList() != null && response.body().getData().getList().size() > 0) {
                            // Old items are cleared only when the adapter has some, and only then
                            // is isLastPage reset for the new run of pages.
                            if (adapter.getItemCount() > 0) {
                                adapter.clear();
                                adapter.notifyDataSetChanged();
                                isLastPage = false;
                            }

                            List<ContentDetailsPojo> results = new ArrayList<>();
                            results = response.body().getData().getList();
                            if (results.size() > 0) {
                                adapter.addAll(results);
                                adapter.setScreenName(screenName);
                            }

                            // For example, with currentPage 1 and a server last page of 3, a
                            // loading footer is added. With a last page of 1, isLastPage becomes
                            // true and scrolling stops requesting pages.
                            if (currentPage < response.body().getData().getPaginateData().getLastPage()) adapter.addLoadingFooter();
                            else isLastPage = true;

                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Success");
                        } else {
                            // A successful status with an empty or missing list is shown the same
                            // way as an error: list hidden, no-internet panel shown.
                            recycler_dashboard.setVisibility(View.GONE);
                            layoutNoInternet.setVisibility(View.VISIBLE);

                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "No data found");
                        }
                    }
                }
            });
        } else {
            recycler_dashboard.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            layoutNoInternet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests currentPage as already advanced by the scroll listener, or the same page again when
     * called from retryPageLoad.
     */
    private void loadNextPage() {
        layoutNoInternet.setVisibility(View.GONE);
        if (Utils.isNetworkAvailable(context)) {
            // The adapter's no-internet state is switched on before the request and off again on
            // failure or when offline.
            adapter.updateNoInternet(true);
            ApiClient.get().getHomePageContent(currentPage, "android", "1.0.1", SingletonUserInfo.getInstance().getUserLanguage()).enqueue(new RestCallBack<HomePageResponse>() {

                @Override
                public void onResponseFailure(int errorCode, String errorMessage) {
                    // isLoading stays as the scroll listener set it, so scrolling does not request
                    // a further page. The adapter's retry path, retryPageLoad, asks for the same
                    // currentPage.
                    adapter.updateNoInternet(false);
                    Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, errorMessage);
                    Utils.displayErrorMessageToast(context, errorMessage, Toast.LENGTH_SHORT);
                }

                @Override
                public void onResponseSuccess(Response<HomePageResponse> response) {
                    // The footer is removed and isLoading cleared before the body is checked, so
                    // even an error reply lets a later scroll try again.
                    adapter.removeLoadingFooter();
                    isLoading = false;

                    if (response.body() == null || response.body().getStatusCode() != Appconstants.SUCCESS_STATUS_CODE) {
                        Utils.DialogOneButton(context, FragmentDashboard.this.getString(R.string.str_info), "Error : Null or not 200", true);
                        Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Error : Null or not 200");
                    } else {
                        if (response.body().getData().getList() != null && response.body().getData().getList().size() > 0) {
                            // Results are copied into a new list before being appended after the
                            // items already shown.
                            List<ContentDetailsPojo> results = new ArrayList<>(response.body().getData().getList());
                            if (results.size() > 0) {
                                adapter.addAll(results);
                                adapter.setScreenName(screenName);
                            }

                            // The same footer rule as the first page. For example, at currentPage
                            // 3 with a last page of 3, no footer is added and isLastPage turns
                            // true.
                            if (currentPage < response.body().getData().getPaginateData().getLastPage()) adapter.addLoadingFooter();
                            else isLastPage = true;
                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Success");
                        } else {
                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "No Data Found");
                        }
                    }
                }
            });
        } else {
            // Offline, isLoading stays set so scrolling does not advance currentPage again. The
            // footer's retry asks for the same currentPage once the connection is back.
            adapter.updateNoInternet(false);
            isLoading = true;
            isLastPage = false;
            Toast.makeText(context, getString(R.string.msg_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    private void setListeners() {
        btn_error_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFirstPage();
            }
        });

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline, the spinner is simply stopped and the panels are left as they are.
                // Online, the full reload runs.
                if (Utils.isNetworkAvailable(context)) {
                    loadFirstPage();
                } else {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // The hosting activity serves as context for every view, toast and network check in this
        // fragment, so it must be set before initViews runs.
        context = getActivity();

        initViews(view);

        // The first page is requested each time the view is created, since the adapter is new.
        loadFirstPage();

        tvImage = view.findViewById(R.id.tv_image);
        tv_photo_title = view.findViewById(R.id.tv_photo_title);
        tvVideo = view.findViewById(R.id.tv_video);
        tv_video_title = view.findViewById(R.id.tv_video_title);
        tvMusic = view.findViewById(R.id.tv_music);
        tv_audio_title = view.findViewById(R.id.tv_audio_title);

        // Shares linearLayoutManager with the RecyclerView, so the listener reads scroll positions
        // from the same manager that lays out the items.
        recycler_dashboard.addOnScrollListener(new PaginationScrollDemo(linearLayoutManager) {
            @Override
            public void loadMoreItems() {
                // The flag is raised before the page is advanced. For example, currentPage 1
                // becomes 2 and loadNextPage then requests page 2.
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

            @Override
            public void showView() {

            }

            @Override
            public void hideView() {

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        // Reports the screen name through Utils.setFirebaseAndGA each time the fragment resumes.
        Utils.setFirebaseAndGA(screenName);
        super.onResume();
    }

    @Override
    public void retryPageLoad() {
        loadNextPage();
    }

    /**
     * Gives each item a bottom gap of spacing pixels by setting only the bottom of its offset
     * rectangle.
     */
    public class VerticalSpacingDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public VerticalSpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.bottom = spacing;
        }
    }


}
