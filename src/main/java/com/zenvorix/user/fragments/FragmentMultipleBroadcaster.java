/*
 * Shows broadcasters as a grid under two tabs, "Live" and "Upcoming", loading each list from a
 * REST call and showing only the matching RecyclerView. onCreateView binds the views, styles the
 * default tab, wires the listeners and loads the live list at once. It also opens an Ably realtime
 * connection, and each "getLiveEventList" message rebuilds the live grid on the UI thread. The
 * shared field isActiveTab decides whether swipe-to-refresh and retry reload the live list or the
 * upcoming one. The realtime connection lives from onCreateView until onDestroyView.
 */
package com.zenvorix.user.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.ModelBeforeLiveActivity;
import com.zenvorix.user.adapters.MultipleLiveAdapter;
import com.zenvorix.user.adapters.MultipleLiveBroadcasterAdapter;
import com.zenvorix.user.adapters.MultipleUpcomingAdapter;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.common.SwadesSharedPreference;
import com.zenvorix.user.interfaces.Live_Upcomming_ItemPosition;
import com.zenvorix.user.interfaces.PaginationAdapterCallback;
import com.zenvorix.user.models.broadcastersModel.LiveBroadcastModel;
import com.zenvorix.user.models.broadcastersModel.UpcomingEventModel;
import com.zenvorix.user.retrofit.PostApi;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.MiscUtils;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.Channel;
import io.ably.lib.types.Message;

import retrofit2.Response;

public class FragmentMultipleBroadcaster extends Fragment implements PaginationAdapterCallback, Live_Upcomming_ItemPosition, View.OnClickListener {

    /**
     * Column count for both grid layout managers. It is read only in initViews, so changing it
     * later does not reshape grids that already exist.
     */
    public int spanCount = 3;

    private String screenName = "Live Broadcasters";

    /**
     * Holds "Live" or "Upcoming". Refresh and retry compare it by exact string, and any value
     * other than "Live" loads the upcoming list.
     */
    public String isActiveTab = "Live";

    private TextView txt_live, txt_upcoming;

    private TextView tv_noLive;

    public MultipleLiveAdapter liveAdapter;

    public MultipleUpcomingAdapter upcomingAdapter;

    private LinearLayout linear_parent;

    private GridLayoutManager gridLayoutManager_live, gridLayoutManager_upcoming;

    private RecyclerView rcv_live, rcv_upcomming;

    private SwipeRefreshLayout swipe_hot_contest;

    private final int PAGE_START = 1;

    private boolean isLoading = false;

    private boolean isLastPage = false;

    private int TOTAL_PAGES = 5;

    /**
     * Reset to PAGE_START on each live load and never advanced, so it only appears as page 1 in
     * analytics labels.
     */
    private int currentPage = PAGE_START;

    private LinearLayout layoutNoInternet;

    private ProgressBar errorProgressBar;

    private Button btn_error_retry;

    private CustomProgressBar customProgressBar;

    /**
     * Both models start as empty objects so they are non-null before any response arrives; a
     * successful load with items replaces them.
     */
    public UpcomingEventModel upcomingData = new UpcomingEventModel();

    public LiveBroadcastModel liveData = new LiveBroadcastModel();

    private View view;

    private Context mContext;

    private MultipleLiveBroadcasterAdapter live_data_Adapters;

    /**
     * Created in onCreateView and closed in onDestroyView, so each new view opens a fresh
     * connection.
     */
    private AblyRealtime ably;

    public FragmentMultipleBroadcaster() {
    }

    /**
     * Gives the chosen tab the rounded highlight and white text and turns the other grey. Any
     * string other than "Live" or "Upcoming" changes nothing.
     */
    private void changeBackground(String currentTab) {
        if (currentTab.equals("Live")) {
            txt_live.setBackground(getResources().getDrawable(R.drawable.back_redish_pink_corner_30dp));
            txt_live.setTextColor(getResources().getColor(R.color.white));
            txt_upcoming.setBackgroundResource(0);
            txt_upcoming.setTextColor(getResources().getColor(R.color.grey_color));
            // Only txt_live's left icon changes: the white live icon when Live is selected, the
            // grey play icon when Upcoming is. txt_upcoming's icon is never set here.
            txt_live.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_white_live, 0, 0, 0);
        } else if (currentTab.equals("Upcoming")) {
            txt_live.setBackgroundResource(0);
            txt_live.setTextColor(getResources().getColor(R.color.grey_color));
            txt_upcoming.setBackground(getResources().getDrawable(R.drawable.back_redish_pink_corner_30dp));
            txt_upcoming.setTextColor(getResources().getColor(R.color.white));
            txt_live.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_play_grey, 0, 0, 0);
        }
    }

    /**
     * Must run before setListeners and before any load, since those use the fields set here. It
     * also relies on mContext from onAttach, because the progress bar and both grid managers are
     * built with it.
     */
    private void initViews(View view) {
        txt_live = view.findViewById(R.id.txt_live);
        txt_upcoming = view.findViewById(R.id.txt_upcoming);
        tv_noLive = view.findViewById(R.id.tv_noLive);
        swipe_hot_contest = view.findViewById(R.id.swipe_hot_contest);
        rcv_live = view.findViewById(R.id.rcv_live);
        rcv_upcomming = view.findViewById(R.id.rcv_upcomming);
        linear_parent = view.findViewById(R.id.linear_parent);
        layoutNoInternet = view.findViewById(R.id.layoutNoInternet);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        btn_error_retry = view.findViewById(R.id.btn_error_retry);
        customProgressBar = new CustomProgressBar(mContext, "");
        gridLayoutManager_live = new GridLayoutManager(mContext, spanCount);
        rcv_live.setLayoutManager(gridLayoutManager_live);
        gridLayoutManager_upcoming = new GridLayoutManager(mContext, spanCount);
        rcv_upcomming.setLayoutManager(gridLayoutManager_upcoming);
    }

    /**
     * Stops the swipe spinner, checks connectivity, then fetches the live list. A non-empty list
     * gets a new adapter and the live grid is shown. An empty list shows the "no live" text. A
     * null body or data, a call failure or no network shows the no-internet layout.
     */
    private void loadFirstPage() {
        swipe_hot_contest.setRefreshing(false);
        if (Utils.isNetworkAvailable(mContext)) {
            currentPage = PAGE_START;
            customProgressBar.show();
            PostApi.get().getLiveBroadcasterList().enqueue(new RestCallBack<LiveBroadcastModel>() {
                @Override
                public void onResponseSuccess(Response<LiveBroadcastModel> response) {
                    customProgressBar.cancel();
                    swipe_hot_contest.setRefreshing(false);
                    if (response.body() != null && response.body().getData() != null) {
                        layoutNoInternet.setVisibility(View.GONE);
                        errorProgressBar.setVisibility(View.GONE);
                        if (response.body().getData().getResults().getList() != null && response.body().getData().getResults().getList().size() > 0) {
                            liveData = response.body();
                            // Each load with items builds a new adapter on the new list and keeps
                            // the full response in liveData.
                            liveAdapter = new MultipleLiveAdapter(mContext, liveData.getData().getResults().getList(), true);
                            rcv_live.setAdapter(liveAdapter);
                            liveAdapter.notifyDataSetChanged();
                            tv_noLive.setVisibility(View.GONE);
                            rcv_upcomming.setVisibility(View.GONE);
                            rcv_live.setVisibility(View.VISIBLE);
                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Success");
                        } else {
                            tv_noLive.setText("No Live Artists right now.");
                            tv_noLive.setVisibility(View.VISIBLE);
                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "No data found");
                        }
                    } else {
                        // A null body or null data is handled like a connection problem.
                        layoutNoInternet.setVisibility(View.VISIBLE);
                        Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Error : Null or not 200");
                    }
                }

                @Override
                public void onResponseFailure(int type, String message) {
                    customProgressBar.cancel();
                    swipe_hot_contest.setRefreshing(false);
                    layoutNoInternet.setVisibility(View.VISIBLE);
                    Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, message);
                }
            });
        } else {
            swipe_hot_contest.setRefreshing(false);
            layoutNoInternet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as loadFirstPage, but for the upcoming list through PostApiClient. It does not
     * reset currentPage, and its failure path sends no analytics event.
     */
    private void loadUpcomingData() {
        swipe_hot_contest.setRefreshing(false);
        if (Utils.isNetworkAvailable(mContext)) {
            customProgressBar.show();
            PostApiClient.get().getUpcomingBroadcasterList().enqueue(new RestCallBack<UpcomingEventModel>() {
                @Override
                public void onResponseSuccess(Response<UpcomingEventModel> response) {
                    customProgressBar.cancel();
                    swipe_hot_contest.setRefreshing(false);
                    if (response.body() != null && response.body().getData() != null) {
                        layoutNoInternet.setVisibility(View.GONE);
                        errorProgressBar.setVisibility(View.GONE);
                        // When the list has items, the upcoming grid is shown and the live grid
                        // hidden, the reverse of the live load.
                        if (response.body().getData().getResults().getList() != null && response.body().getData().getResults().getList().size() > 0) {
                            upcomingData = response.body();
                            upcomingAdapter = new MultipleUpcomingAdapter(mContext, upcomingData.getData().getResults().getList(), true);
                            rcv_upcomming.setAdapter(upcomingAdapter);
                            upcomingAdapter.notifyDataSetChanged();
                            tv_noLive.setVisibility(View.GONE);
                            rcv_upcomming.setVisibility(View.VISIBLE);
                            rcv_live.setVisibility(View.GONE);
                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Success");
                        } else {
                            tv_noLive.setText("No upcoming Live Artists right now.");
                            tv_noLive.setVisibility(View.VISIBLE);
                            Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "No data found");
                        }
                    } else {
                        layoutNoInternet.setVisibility(View.VISIBLE);
                        Utils.sendEventGA(screenName, "API Pagination Number " + currentPage, "Error : Null or not 200");
                    }
                }

                @Override
                public void onResponseFailure(int type, String message) {
                    customProgressBar.cancel();
                    swipe_hot_contest.setRefreshing(false);
                    layoutNoInternet.setVisibility(View.VISIBLE);
                }
            });
        } else {
            swipe_hot_contest.setRefreshing(false);
            layoutNoInternet.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The retry button and both tabs go through onClick. Swipe-to-refresh reloads whichever tab
     * isActiveTab names; when offline it only stops the spinner and shows the no-internet layout.
     */
    private void setListeners() {
        btn_error_retry.setOnClickListener(this);
        txt_live.setOnClickListener(this);
        txt_upcoming.setOnClickListener(this);
        swipe_hot_contest.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (Utils.isNetworkAvailable(mContext)) {
                    if (isActiveTab.equals("Live")) {
                        loadFirstPage();
                    } else {
                        loadUpcomingData();
                    }
                } else {
                    swipe_hot_contest.setRefreshing(false);
                    layoutNoInternet.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Pagination callback that reloads the active tab. It does no connectivity check of its own
     * because both loaders check first.
     */
    @Override
    public void retryPageLoad() {
        if (isActiveTab.equals("Live")) {
            loadFirstPage();
        } else {
            loadUpcomingData();
        }
    }

    /**
     * Expects dataItem to be a live list item; any other type throws ClassCastException.
     * cat_position and position are not used.
     */
    @Override
    public void clickOnItem(int cat_position, int position, Object dataItem) {
        LiveBroadcastModel.DataBean.ResultsBean.ListBean data = (LiveBroadcastModel.DataBean.ResultsBean.ListBean) dataItem;
        Utils.sendEventGA(screenName, "Live Item Clicked: " + data.getName(), "Success");
        RazrApplication.getInstance().actionOnGalleryItem(data.get_id(), data.getName(), SingletonUserInfo.getInstance().getUserDetails()._id);
        // The selected item reaches ModelBeforeLiveActivity through the static
        // Appconstants.livelistdetails, not through intent extras, so it must be set before
        // startActivity.
        Appconstants.livelistdetails = data;
        startActivity(new Intent(mContext, ModelBeforeLiveActivity.class));
    }

    /**
     * Tab clicks set isActiveTab first so that later refreshes and retries target that tab, then
     * restyle, swap the visible grid and reload. The refresh spinner that retry turns on is
     * cleared again at the start of either loader, and the custom progress bar shows during the
     * call.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_error_retry:
                swipe_hot_contest.setRefreshing(true);
                retryPageLoad();
                break;
            case R.id.txt_live:
                isActiveTab = "Live";
                changeBackground("Live");
                rcv_live.setVisibility(View.VISIBLE);
                rcv_upcomming.setVisibility(View.GONE);
                loadFirstPage();
                break;
            case R.id.txt_upcoming:
                isActiveTab = "Upcoming";
                changeBackground("Upcoming");
                rcv_live.setVisibility(View.GONE);
                rcv_upcomming.setVisibility(View.VISIBLE);
                loadUpcomingData();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // initViews must come before changeBackground, setListeners and loadFirstPage, which all
        // use the views it binds.
        view = inflater.inflate(R.layout.fragment_multiple_broadcaster, container, false);
        initViews(view);
        changeBackground(isActiveTab);
        setListeners();
        SharedPreferences preferences = SwadesSharedPreference.getInstance().getSharedPreferences();

        preferences.getString("auth_token", "");

        // Live is the default tab, so every new view starts by loading the live list.
        loadFirstPage();

        // Any exception from creating the client or subscribing is caught and logged, and the view
        // is still returned without realtime updates.
        try {

            ably = new AblyRealtime("YOUR_ABLY_API_KEY");

            // Live list pushed in real time replaces the current one
            Channel channel = ably.channels.get("liveEventChannel");


            // Messages arrive on the Ably library's thread, not the main thread, so parsing
            // happens here and view changes are posted through runOnUiThread.
            channel.subscribe("getLiveEventList", new io.ably.lib.realtime.Channel.MessageListener() {
                public void onMessage(io.ably.lib.types.Message message) {

                    // The payload is parsed from its string form and replaces liveData before the
                    // activity check, so the field changes even when no view update follows.
                    liveData = MiscUtils.getGsonInstance().fromJson(message.data.toString(), LiveBroadcastModel.class);

                    System.out.print(message.data);
                    FragmentActivity activity = getActivity();
                    // getActivity returns null once the fragment is detached, so the update is
                    // dropped.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Unlike the REST path, every level is null-checked. An empty push
                            // only shows tv_noLive, keeping whatever text it last had.
                            if (liveData != null && liveData.getData() != null && liveData.getData().getResults() != null
                                    && liveData.getData().getResults().getList() != null
                                    && liveData.getData().getResults().getList().size() > 0) {

                                liveAdapter = new MultipleLiveAdapter(mContext, liveData.getData().getResults().getList(), true);
                                rcv_live.setAdapter(liveAdapter);
                                liveAdapter.notifyDataSetChanged();
                                tv_noLive.setVisibility(View.GONE);

                            } else {
                                tv_noLive.setVisibility(View.VISIBLE);

                            }
                        }
                    });
                }
            });

        } catch (Exception e) {
            String s = e.getMessage();
            Log.e("Error", s);

        }
        return view;
    }

    /**
     * Closing the connection stops further messages from updating views that are being destroyed,
     * and clearing the field makes a repeated call skip the close.
     */
    @Override
    public void onDestroyView() {
        if (ably != null) {
            ably.close();
            ably = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for later use: initViews and both loaders build views, adapters and connectivity
        // checks from this context.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
