/*
 * Runs the app's home screen: a single container that swaps tab fragments, a navigation drawer
 * built from server menu buckets, a wallet coin display and routing for pending deep links.
 * onCreate builds the views, listeners and tab fragments and shows the dashboard. Each onStart
 * calls callApi, which either fetches the config (callConfig, then callBucketAPI, then menuApiCall
 * or the cached menu, then setAdapter and screenNavigation) or reuses the static config from an
 * earlier instance. State is shared through static fields here and through SingletonUserInfo,
 * SwadesSharedPreference and Appconstants globals. A "live" deep link runs a chain of calls:
 * getUpComingEvents, getCurrentTimestamp, LiveStatusAsyncWithProgress, mLiveStatusHandler, and
 * then either openBoughtEvent or a preview dialog.
 */
package com.zenvorix.user.activities;

import app.helpers.AppHelpers;
import app.listeners.DrawerOpenClickListener;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;
import com.zenvorix.user.adapters.NavigationMenuAdapter;
import com.zenvorix.user.asynctask.LiveStatusAsyncWithProgress;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.OneTimeSharedPreference;
import com.zenvorix.user.common.ParameterFirebase;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.common.SwadesSharedPreference;
import com.zenvorix.user.fragments.FragmentComingSoonVideos;
import com.zenvorix.user.fragments.FragmentDashboard;
import com.zenvorix.user.fragments.FragmentGallery;
import com.zenvorix.user.fragments.FragmentMultipleBroadcaster;
import com.zenvorix.user.fragments.FragmentUserProfile;
import com.zenvorix.user.fragments.FragmentVideos;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.interfaces.ContentPurchaseResponse;
import com.zenvorix.user.models.ArtistConfig;
import com.zenvorix.user.models.BucketDetails;
import com.zenvorix.user.models.ContentDetailsPojo;
import com.zenvorix.user.models.Contestant;
import com.zenvorix.user.models.Dashboard.Content;
import com.zenvorix.user.models.Dashboard.HomePageResponse;
import com.zenvorix.user.models.Likes;
import com.zenvorix.user.models.Login;
import com.zenvorix.user.models.MenuBucket2;
import com.zenvorix.user.models.UserData;
import com.zenvorix.user.models.agoramodel.AgoraMain;
import com.zenvorix.user.models.broadcastersModel.LiveBroadcastModel;
import com.zenvorix.user.models.coinpackages.Coins;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.retrofit.ApiClient;
import com.zenvorix.user.retrofit.PostApi;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.CircleImageView;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.NoLivePreviewScreenDialog;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.SqliteDBHandler;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.utils.ViewUtils;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Implements three callback interfaces. View.OnClickListener handles the bottom bar and the header
 * back arrow through onClick. ClickItemPosition receives drawer menu clicks, since the menu
 * adapter is given this activity. ContentPurchaseResponse re-runs the live-status check after a
 * purchase result.
 */
public class HomeActivity extends RazrActivity implements View.OnClickListener, ClickItemPosition, ContentPurchaseResponse {

    private final String TAG = "HomeScreen";
    public static final int FRAGMENT_DASHBOARD = 1;
    public static final int FRAGMENT_WALLET = 2;
    public static final int FRAGMENT_VIDEOS = 3;
    public static final int FRAGMENT_PROFILE = 4;
    public static final int    DISPLAY_FRAGMENT =2;
    private RecyclerView                recycle_view;
    public DrawerLayout                 drawerLayout;
    /**
     * Static and public, so it is replaced on every onCreate and other classes can reach the
     * newest drawer through HomeActivity.navigationView.
     */
    public  static NavigationView       navigationView;
    private RelativeLayout              relative_coins;
    private Context                     mContext;
    private LinearLayoutManager         linearLayoutManager;
    private CircleImageView             imgUser;
    private ImageView                   iv_search_model;
    private ImageView                   ivMenuDrawer;
    private ImageView                   iv_back_arrow;
    private View                        navHeaderView;
    private CardView                    card_view;
    private ProgressBar                 pbUserImage, pbWalletBalance;
    private TextView                    tv_tool_wallet_balance, tv_wallet_balance;
    private TextView                    txt_user_name, txt_header_email;
    private TextView                    txt_toolbar_title;
    private TextView                    txt_app_version;
    private ImageView                   imgLogo;
    private CustomProgressBar           progressBar;

    private NavigationMenuAdapter       navigationMenuAdapter;
    /**
     * Holds the last menu list built by prepareBucketList in menuApiCall. onDestroy clears it,
     * unlike artistConfig.
     */
    private static ArrayList<BucketDetails> bucketList;
    /**
     * Static, so it outlives this instance within the same process. While it is non-null, callApi
     * skips the config request. It is assigned only in setUserLastVisitedTime, which may store
     * null and so make the next onStart fetch again.
     */
    private static ArtistConfig artistConfig;
    private FragmentGallery             fragmentModelContest;
    private FragmentDashboard           fragmentDashboard;
    private FragmentVideos              fragmentVideos;
    private FragmentUserProfile         fragmentUserProfile;
    private FragmentMultipleBroadcaster fragmentMultipleBroadcaster;
    private FragmentComingSoonVideos    fragmentComingSoonVideos;
    private LinearLayout linearOptionTimeline, linear_option_videos, linear_option_wallet, linear_option_golive, linear_option_profile;
    private ImageView ivBottomOptionTimeline, ivBottomOptionSongs,ivBottomOptionDonate,ivBottomOptionLive, ivBottomOptionMore;
    private TextView tvBottomOptionTimeline, tvBottomOptionSongs,tvBottomOptionDonate,tvBottomOptionMore;
    private LinearLayout linear_header_not_login_view;
    private LinearLayout linear_header_login_view;
    private RelativeLayout relative_signup;
    private RelativeLayout  relative_login;
    private Toolbar                     toolbar;
    /**
     * Taken once when the instance is built. Every transaction in loadFragment runs through this
     * one manager.
     */
    private FragmentManager             fm = getSupportFragmentManager();
    /**
     * The fragment now visible in the container. loadFragment hides it before adding or showing
     * another one. It is null only before the first load, which is why that first add skips the
     * hide.
     */
    private Fragment                    active;
    private LinearLayout linear_bottom_navigation;
    /**
     * The auth token read from preferences in initViews and re-read in checkFCMToken and
     * updateFCMId. An empty value makes callApi skip the profile step, and it is sent as-is to the
     * coin, profile and device-token requests.
     */
    private String TOKEN="";
    private DisplayImageOptions options;
    private boolean isLiveResponse;
    private ImageView previousOptionSelected;
    private TextView previousOptionSelectedText;
    private String USER_LOGIN_TYPE;
    /**
     * The coin count from the last successful callUpdateCoins. When it is non-empty, onResume only
     * redraws through setData and makes no new request.
     */
    private String coins="";
    private String screenName="HomeScreen";
    private final String HELPSUPPORT = "Help";
    /**
     * Copy of the singleton's saved menu list, refilled by setAdapter. It backs the drawer adapter
     * and is what getBucketDetails searches for the bottom-bar tabs.
     */
    public ArrayList<BucketDetails> bucketDetailsList = new ArrayList<>();
    /**
     * Set in onCreate and never cleared here, so it points at the most recently created instance,
     * even after that instance is destroyed.
     */
    public static HomeActivity homeScreen;
    /**
     * The first upcoming event returned by getUpComingEvents. It is reset to null at the start of
     * each request and read later by getCurrentTimestamp, mLiveStatusHandler and openBoughtEvent.
     */
    private ContentDetailsPojo eventDetails;
    private boolean isCallOnce;
    private String bollyUrl="";

    /**
     * Returns the instance stored in onCreate. This is null until an instance has been created.
     */
    public static HomeActivity getInstance() {
        return homeScreen;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        toolbar=(Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mContext        = this;
        homeScreen=this;

        postponeEnterTransition();

        initImageDisplayLoader();
        initViews();
        setListeners();

        // An intent carrying LanguageChanged set to "changed" forces a fresh menu request in the
        // user's language, even if a cached menu list exists.
        if(getIntent()!=null && getIntent().getExtras()!=null){
            String type=getIntent().getExtras().getString("LanguageChanged");
            if("changed".equals(type)){
                menuApiCall();
            }
        }
        firebaseRemoteConfig();
        checkFCMToken();
        // Each tab fragment is created once per activity and reused. loadFragment tags fragments
        // by class name, so later visits show this same instance again instead of adding a new
        // one.
        fragmentModelContest=new FragmentGallery();
        fragmentDashboard      = new FragmentDashboard();
        fragmentVideos         =new FragmentVideos();
        fragmentComingSoonVideos = new FragmentComingSoonVideos();
        fragmentUserProfile    = new FragmentUserProfile();
        fragmentMultipleBroadcaster = new FragmentMultipleBroadcaster();

        linearOptionTimeline=(LinearLayout)findViewById(R.id.linear_option_home);
        ivBottomOptionTimeline=(ImageView) findViewById(R.id.iv_bottom_option_home);
        linear_option_wallet = (LinearLayout)findViewById(R.id.linear_option_wallet);
        ivBottomOptionDonate=(ImageView) findViewById(R.id.iv_bottom_option_donate);
        linear_option_golive = (LinearLayout) findViewById(R.id.linear_option_golive);
        ivBottomOptionLive = (ImageView) findViewById(R.id.iv_bottom_option_live);
        linear_option_videos = (LinearLayout)findViewById(R.id.linear_option_videos);
        ivBottomOptionSongs=(ImageView) findViewById(R.id.iv_bottom_option_songs);
        linear_option_profile=(LinearLayout)findViewById(R.id.linear_option_profile);
        ivBottomOptionMore=(ImageView)findViewById(R.id.iv_bottom_option_more);
        tvBottomOptionTimeline =(TextView) findViewById(R.id.tv_bottom_option_home);
        tvBottomOptionMore=(TextView)findViewById(R.id.tv_bottom_option_more);
        tvBottomOptionDonate=(TextView)findViewById(R.id.tv_bottom_option_donate);
        tvBottomOptionSongs=(TextView)findViewById(R.id.tv_bottom_option_songs);
        linear_bottom_navigation=(LinearLayout)findViewById(R.id.linear_bottom_navigation);
        tv_tool_wallet_balance = (TextView) findViewById(R.id.tv_tool_wallet_balance);

        // All five bottom-bar options send their clicks to onClick, which picks the branch by view
        // id.
        linearOptionTimeline.setOnClickListener(this);
        linear_option_wallet.setOnClickListener(this);
        linear_option_golive.setOnClickListener(this);
        linear_option_videos.setOnClickListener(this);
        linear_option_profile.setOnClickListener(this);

        // On this first load active is null, so the dashboard is added without a hide or fade
        // animation.
        loadFragment(fragmentDashboard, null, null, null);
        getKeyHash();
        addShowCaseTo();
        checkIfNewUser();
    }

    /**
     * Shown only while the one-time preference "showcase_dashboard" is true, which is its default,
     * so a fresh install sees the chain.
     */
    private void addShowCaseTo(){
        // The coachmarks are chained: dismissing each one shows the next, in the order
        // search, go live, coming soon, videos.
        if(OneTimeSharedPreference.getInstance().getSharedPreferences().getBoolean("showcase_dashboard",true)){
            Utils.setCoachmarkView(mContext, iv_search_model,getResources().getString(R.string.str_search),getResources().getString(R.string.str_search_description),new GuideListener() {
                @Override
                public void onDismiss(View v) {
                    Utils.setCoachmarkView(mContext, linear_option_golive,getResources().getString(R.string.str_go_live),getResources().getString(R.string.str_go_live_description),new GuideListener() {
                        @Override
                        public void onDismiss(View v) {
                            Utils.setCoachmarkView(mContext, linear_option_wallet,getResources().getString(R.string.str_coming_soon),getResources().getString(R.string.str_coming_soon_description),new GuideListener() {
                                @Override
                                public void onDismiss(View v) {
                                    Utils.setCoachmarkView(mContext,linear_option_videos,getResources().getString(R.string.str_videos),getResources().getString(R.string.str_originals_description),null);
                                }
                            });

                        }
                    });
                }
            });

            // The flag is cleared as soon as the first coachmark is started, not when the chain
            // ends, so leaving partway through does not replay it.
            OneTimeSharedPreference.getInstance().getSharedPreferences().edit().putBoolean("showcase_dashboard",false).apply();
        }

    }

    @Override
    public void onDestroy() {
        // Only the static menu list is dropped. The static config survives, so a new instance
        // skips callConfig.
        bucketList=null;
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return from another activity, so the deep-link check,
        // menu adapter and profile or coin refresh are repeated each time.
        callApi();
    }

    /**
     * Chooses between the network and the cached config. With no config it calls callConfig, which
     * reaches screenNavigation and setAdapter through callBucketAPI. With a config it applies the
     * ads flag, checks pending deep links, rebuilds the drawer from the singleton list and stores
     * the config again.
     */
    private void callApi() {
        if (artistConfig == null) {
            callConfig();
        } else {
            Appconstants.isAdsShow = artistConfig.display_android_ads;
            screenNavigation();
            setAdapter();
            setUserLastVisitedTime(artistConfig);
        }
        // The profile step runs only for a non-empty token, whichever config branch was taken
        // above.
        if (TOKEN.length() > 0) {
            callProfileAPI();
        }
    }

    @Override
    public void onBackPressed() {
        // Back works in three steps: an open drawer closes first, the dashboard tab uses the
        // default back (which leaves the activity), and any other tab returns to the dashboard.
        // Tabs are compared by class name, the same key loadFragment uses as a tag.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        }else if(active!=null && active.getClass().getName().equals(FragmentDashboard.class.getName())){
            super.onBackPressed();
        }else{
            loadFragment(fragmentDashboard, null, null, null);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent. screenNavigation itself reads
        // the global Appconstants.DeepLink, not intent extras.
        setIntent(intent);
        screenNavigation();
    }

    @Override
    public void onResume() {
        // Logs the screen view, then records activity for the user id when user details are
        // cached.
        Utils.setFirebaseAndGA(screenName);
        if(SingletonUserInfo.getInstance().getUserDetails() != null) {
            RazrApplication.getInstance().actionActivity(screenName, SingletonUserInfo.getInstance().getUserDetails()._id);
        }
        // The coin area is shown and refreshed only when online and logged in. Otherwise it is
        // hidden. A cached coin count is redrawn without a request.
        if(Utils.isNetworkAvailable(mContext) && SingletonUserInfo.getInstance().isUserLoggedIn()){
            if(coins != null && coins.length() != 0){
                setData();
            }else {
                if(relative_coins != null){
                    relative_coins.setVisibility(View.VISIBLE);
                }
                callUpdateCoins();
            }
            if(SingletonUserInfo.getInstance().getUserDetails() != null) {
                setUpUserDetails(SingletonUserInfo.getInstance().getUserDetails());
            }
        }else {
            if(relative_coins != null){
                relative_coins.setVisibility(View.GONE);
            }
        }

        super.onResume();
    }


    /**
     * These options are used only for the profile picture in setUpUserDetails. RGB_565 stores 2
     * bytes per pixel instead of 4 for ARGB_8888, so a 200x200 picture takes 80,000 bytes rather
     * than 160,000. Images are cached in memory and on disk, fade in over 100 ms, and are rotated
     * by their EXIF data.
     */
    private void initImageDisplayLoader() {
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(100))
                .cacheOnDisk(true)
                .considerExifParams(true)
                .build();
    }


    /**
     * Looks up the toolbar and drawer views, then the header views from the navigation view's
     * first header. It also sets the header for the current login state and reads the auth token.
     */
    private void initViews() {
        progressBar= new CustomProgressBar(mContext,"");
        txt_app_version=(TextView)findViewById(R.id.txt_app_version);
        navigationView      = (NavigationView) findViewById(R.id.nav_view);
        ivMenuDrawer        = (ImageView) findViewById(R.id.ivMenuDrawer);
        iv_search_model     = (ImageView) findViewById(R.id.iv_search_model);
        drawerLayout        = (DrawerLayout) findViewById(R.id.drawer_layout);
        txt_toolbar_title   =(TextView)findViewById(R.id.txt_toolbar_title);
        imgLogo             =(ImageView)findViewById(R.id.imgLogo);
        drawerLayout.setDrawerElevation(0);
        // With the drawer locked closed, a swipe cannot open it. The drawer listener in
        // setListeners unlocks it while it is open and locks it again when it closes.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        relative_coins    = (RelativeLayout) findViewById(R.id.relative_coins);
        recycle_view      = (RecyclerView)findViewById(R.id.recycle_view);
        recycle_view.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recycle_view.setLayoutManager(linearLayoutManager);
        // Every header view below is looked up inside this header, not the activity layout,
        // because they live in the navigation view's header.
        navHeaderView = navigationView.getHeaderView(0);
        pbUserImage = (ProgressBar) navHeaderView.findViewById(R.id.pbUserImage);
        pbUserImage.setVisibility(View.GONE);
        pbWalletBalance = (ProgressBar) navHeaderView.findViewById(R.id.pbWalletBalance);
        txt_user_name = (TextView) navHeaderView.findViewById(R.id.txt_user_name);
        tv_wallet_balance = (TextView) navHeaderView.findViewById(R.id.tv_wallet_balance);
        iv_back_arrow       = (ImageView)navHeaderView.findViewById(R.id.iv_back_arrow);
        card_view           = (CardView)navHeaderView.findViewById(R.id.card_view);
        imgUser = (CircleImageView) navHeaderView.findViewById(R.id.imgUser);
        txt_header_email = (TextView) navHeaderView.findViewById(R.id.txt_header_email);
        linear_header_not_login_view = (LinearLayout) navHeaderView.findViewById(R.id.linear_header_not_login_view);
        linear_header_login_view = (LinearLayout) navHeaderView.findViewById(R.id.linear_header_login_view);
        relative_signup = (RelativeLayout) navHeaderView.findViewById(R.id.relative_signup);
        relative_login = (RelativeLayout) navHeaderView.findViewById(R.id.relative_login);

        prepareNavHeader();

        // TOKEN is read here before onStart, which is what lets callApi decide on the profile
        // request.
        TOKEN = AppHelpers.getPreferenceString("auth_token", "");
        txt_app_version.setText("Version : 1.0.1");

    }



    /**
     * Does nothing if a config is already held. Both the failure and the success outcomes go on to
     * callBucketAPI, so the drawer menu is built even when the config request fails.
     */
    public void callConfig(){
        if(artistConfig == null){
            progressBar.show();
            ApiClient.get().getConfig("5d70592e23bf8160d740018a", "android", "1.0.1").enqueue(new RestCallBack<Login>() {
                @Override
                public void onResponseFailure(int responseCode, String errorMessage) {
                    progressBar.dismiss();
                    callBucketAPI();
                }

                @Override
                public void onResponseSuccess(Response<Login> response) {
                   if (response.body() != null) {
                       AppHelpers.newStringBuilder("").append(response.body().data).toString();
                   }
                    progressBar.dismiss();
                    if (response.body() != null && response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {
                        if (response.body().data != null) {
                            if(response.body().data.artistconfig != null){
                                Appconstants.isAdsShow = response.body().data.artistconfig.display_android_ads;
                                // checkConfigUpdated must run before setUserLastVisitedTime. It
                                // compares the new timestamps with the stored ones, and
                                // setUserLastVisitedTime then overwrites the stored values.
                                checkConfigUpdated(response.body().data.artistconfig);
                                setUserLastVisitedTime(response.body().data.artistconfig);
                                SingletonUserInfo.getInstance().setArtistLanguage(response.body().data.artistconfig.artist_languages);

                                // Because && binds tighter than ||, the dialog appears when the
                                // server version name is non-null and differs, or when the version
                                // number is not 3. For example, a matching name with number 4
                                // shows it, and a null name with number 3 does not.
                                if(response.body().data.artistconfig.android_version_name != null && !response.body().data.artistconfig.android_version_name.equals("1.0.1")
                                        || response.body().data.artistconfig.android_version_no != 3){

                                    Utils.appVersionDialog(mContext, response.body().data.artistconfig);
                                }
                            }else{
                                // Here artistconfig is null, so this stores a null static config
                                // and skips the preference writes. The next onStart therefore
                                // requests the config again.
                                setUserLastVisitedTime(response.body().data.artistconfig);
                            }
                        }

                        callBucketAPI();

                    } else {
                        // For a non-success status the menu is still built before the server's
                        // message is shown in a one-button dialog.
                        callBucketAPI();
                        Utils.DialogOneButton(mContext, getString(R.string.str_info), response.body().message, true);
                    }
                }
            });
        }
    }

    /**
     * Builds the drawer list in a fixed order: Home first, then the server buckets in the order
     * received, then Settings, then Invite when the remote flag allows it, then Sign Out. For
     * example, two server buckets give Home, A, B, Settings, with referral on also Invite, then
     * Sign Out.
     */
    private ArrayList<BucketDetails> prepareBucketList(ArrayList<BucketDetails> listApi) {
        ArrayList<BucketDetails> list=new ArrayList<>();
        BucketDetails details=new BucketDetails();
        details.name=getString(R.string.str_home);
        details.code="Home";
        details.resource=R.drawable.ic_home;
        details.menu_color_code = "#8D1BFF";
        list.add(details);

        // A null or empty server list adds nothing, so the menu keeps only the fixed entries.
        if (listApi != null && listApi.size() != 0) {
            for (int i = 0; i < listApi.size(); i++) {
                // Each entry is copied inside its own try, so a failing entry is skipped and the
                // rest are kept. Only name, code, id, photo and colour are copied, and no local
                // drawable is set for server entries.
                try {
                    BucketDetails details1 = new BucketDetails();
                    details1.name = listApi.get(i).name;
                    details1.code = listApi.get(i).code;
                    details1._id = listApi.get(i)._id;
                    details1.photo = listApi.get(i).photo;
                    details1.menu_color_code = listApi.get(i).menu_color_code;
                    list.add(details1);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        BucketDetails details6=new BucketDetails();
        details6.name=getString(R.string.str_settings);
        details6.code="Settings";
        details6.resource=R.drawable.ic_settings_home;
        list.add(details6);

        // The entry is added only when remote config is loaded and the string value is exactly
        // "true". Any other value, or no remote config, leaves Invite out.
        if(RazrApplication.mFirebaseRemoteConfig != null &&
            RazrApplication.mFirebaseRemoteConfig.getString("isReferralEnableAndroid").equals("true")){
            BucketDetails invite=new BucketDetails();
            invite.name=getString(R.string.str_nav_invite_friend);
            invite.code="Invite";
            invite.resource=R.drawable.ic_invite_friend;
            list.add(invite);
        }

        // Sign Out has to stay last, because setAdapter removes the final entry for logged-out
        // users.
        BucketDetails signOut=new BucketDetails();
        signOut.name=getString(R.string.str_sign_out);
        signOut.code="Sign Out";
        list.add(signOut);

        return list;
    }

    /**
     * Attaches click handlers to the toolbar, the drawer header and the coin area, and attaches
     * the drawer listener that keeps the swipe lock in step with the drawer's open state.
     */
    private void setListeners() {
        imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.openWebView(mContext,bollyUrl,"");
            }
        });
        // The picture, name and contact line all go through redirectToProfilePage, so each one
        // reaches the profile tab through clickOnItem.
        imgUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectToProfilePage();
            }
        });
        txt_user_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectToProfilePage();
            }
        });
        txt_header_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redirectToProfilePage();
            }
        });

        iv_search_model.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              Intent intent = new Intent(mContext, ActivityArtistSearch.class);
              startActivity(intent);
          }
         });
        ivMenuDrawer.setOnClickListener(new DrawerOpenClickListener(this));

        // Closes the drawer before opening the ledger, so the drawer is not left open on return.
        card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeDrawer();
                Intent intent = new Intent(mContext, ActivityLedger.class);
                startActivity(intent);
            }
        });

       drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
         @Override
         public void onDrawerSlide(View drawerView, float slideOffset) {

          }
         @Override
         public void onDrawerOpened(View drawerView) {
          // Refreshes both balance texts from the singleton each time the drawer opens, but only
          // when a non-empty balance is cached. Any exception is printed and the drawer still
          // unlocks.
          try{
              if(SingletonUserInfo.getInstance().getWalletBalance() != null && SingletonUserInfo.getInstance().getWalletBalance().length() > 0){
                  ViewUtils.setText(tv_wallet_balance,  SingletonUserInfo.getInstance().getWalletBalance());
                  ViewUtils.setText(tv_tool_wallet_balance,  SingletonUserInfo.getInstance().getWalletBalance());
              }
          }catch (Exception e){
              e.printStackTrace();
          }

          // Unlocking while open lets the user swipe the drawer closed. onDrawerClosed locks it
          // again, so a swipe still cannot open it.
          drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
          }
          @Override
          public void onDrawerClosed(View drawerView) {
              drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
          }
          @Override
          public void onDrawerStateChanged(int newState) {

            }
         });


        relative_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ActivityLedger.class);
                startActivity(intent);
            }
        });
        iv_back_arrow.setOnClickListener(this);

        relative_signup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iLogin = new Intent(HomeActivity.this,LoginActivityNew.class);
                iLogin.putExtra("Registration",true);
                startActivity(iLogin);
            }
        });

        relative_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iLogin = new Intent(HomeActivity.this,LoginActivityNew.class);
                startActivity(iLogin);
            }
        });

     }

     /**
      * Fetches remote config values with a 3600-second (one-hour) cache expiry. The listener is
      * bound to this activity, so it is dropped when the activity stops. A failed fetch leaves the
      * older values in use. Exceptions thrown while starting the fetch are caught and printed.
      */
     private void firebaseRemoteConfig() {
         try {
             RazrApplication.mFirebaseRemoteConfig.fetch(3600L)
                     .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                         @Override
                         public void onComplete(@NonNull Task<Void> task) {
                             if (task.isSuccessful()) {
                                 // activate applies the fetched values, so prepareBucketList's
                                 // later referral check sees them.
                                 RazrApplication.mFirebaseRemoteConfig.activate();
                                 RazrApplication.mFirebaseRemoteConfig.getBoolean("is_promotion_enable");
                             }
                         }
                     });
         }catch (Exception e){
             e.printStackTrace();
         }

     }


     private void closeDrawer(){
         if(drawerLayout.isDrawerOpen(GravityCompat.START)){
             drawerLayout.closeDrawers();
         }
     }

     /**
      * Sets the toolbar title and the highlighted bottom tab for the fragment's class, then shows
      * the fragment. The profile tab hides the toolbar, and every other class shows it. Fragments
      * are tagged with their class name, so each class is added once and afterwards only shown and
      * hidden. For example, going from the dashboard to videos adds the videos fragment, and going
      * back shows the existing dashboard.
      */
     public void loadFragment(Fragment fragment, String bucket_id, String bucket_code, String bucket_name) {
         txt_toolbar_title.setText((bucket_name!=null)?bucket_name:"");
       // Branches are chosen by class name. A class with no branch shows the toolbar and passes
       // null to setOptionSelected, which clears the old highlight.
       if(fragment.getClass().getName().equals(FragmentUserProfile.class.getName())){
           toolbar.setVisibility(View.GONE);
           setOptionSelected(ivBottomOptionMore,tvBottomOptionMore);
       }else if(fragment.getClass().getName().equals(FragmentComingSoonVideos.class.getName())){
           if(toolbar.getVisibility()!=View.VISIBLE){
               toolbar.setVisibility(View.VISIBLE);
           }
           setOptionSelected(ivBottomOptionDonate,tvBottomOptionDonate);
        }else if(fragment.getClass().getName().equals(FragmentMultipleBroadcaster.class.getName())){
           if(toolbar.getVisibility()!=View.VISIBLE){
               toolbar.setVisibility(View.VISIBLE);
           }
           setOptionSelected(ivBottomOptionLive,null);
       }else if(fragment.getClass().getName().equals(FragmentVideos.class.getName())){
           if(toolbar.getVisibility()!=View.VISIBLE){
               toolbar.setVisibility(View.VISIBLE);
           }
           setOptionSelected(ivBottomOptionSongs,tvBottomOptionSongs);
       }else if(fragment.getClass().getName().equals(FragmentDashboard.class.getName())){
           if(toolbar.getVisibility()!=View.VISIBLE){
               toolbar.setVisibility(View.VISIBLE);
           }
           setOptionSelected(ivBottomOptionTimeline,tvBottomOptionTimeline);
       }else if(fragment.getClass().getName().equals(FragmentMultipleBroadcaster.class.getName())){
           if(toolbar.getVisibility()!=View.VISIBLE){
               toolbar.setVisibility(View.VISIBLE);
           }
           setOptionSelected(ivBottomOptionLive,null);
       }else{
           if(toolbar.getVisibility()!=View.VISIBLE){
               toolbar.setVisibility(View.VISIBLE);
           }
           setOptionSelected(null,null);
       }

         try{
             // The class name is the tag, which limits the container to one instance per fragment
             // class.
             final String fragmentTag = fragment.getClass().getName();
             Fragment tempFragment = fm.findFragmentByTag(fragmentTag);
             if (tempFragment == null) {
                 if(active!=null){

                     // Arguments are attached only when both id and code are non-empty, and only
                     // when the fragment is first added. Later calls with another bucket for an
                     // already added fragment do not change its arguments.
                     if(bucket_code!=null && bucket_id!=null && !bucket_id.equals("")&& !bucket_code.equals("") ) {
                         Bundle args = new Bundle();
                         args.putString(Appconstants.BUCKET_CODE, bucket_code);
                         args.putString(Appconstants.BUCKET_ID, bucket_id);
                         if(bucket_name!=null && bucket_name.length()>0){
                             args.putString(Appconstants.BUCKET_NAME, bucket_name);
                         }
                         fragment.setArguments(args);

                     }
                     // The fade applies when moving from a visible fragment.
                     // commitAllowingStateLoss lets the commit go ahead even after the activity
                     // state has been saved, such as from a late network callback.
                     fm.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0).hide(active).add(R.id.fragment_container_main, fragment, fragmentTag).commitAllowingStateLoss();
                 }else{
                     fm.beginTransaction().add(R.id.fragment_container_main, fragment, fragmentTag).commitAllowingStateLoss();
                 }
                 active=fragment;
             } else {
                 // When the requested fragment is already added, the current one is hidden and the
                 // stored one shown. A fragment equal to active is hidden and shown again in the
                 // same transaction.
                 fm.beginTransaction().setCustomAnimations(R.anim.fade_in, R.anim.fade_out, 0, 0).hide(active).show(tempFragment).commitAllowingStateLoss();
                 active=tempFragment;
             }
             // Running the transaction now makes the new tag visible to the next
             // findFragmentByTag. Without this, a second quick call could add a duplicate.
             fm.executePendingTransactions();

         }catch (Exception e){
             e.printStackTrace();
         }
    }


     /**
      * Rebuilds the drawer adapter from the singleton's saved list, but only when that list is
      * non-empty. The progress bar is dismissed in every case.
      */
     private void setAdapter() {
         if(SingletonUserInfo.getInstance().getBucketDataList() != null && SingletonUserInfo.getInstance().getBucketDataList().size() > 0){
             ArrayList<BucketDetails> list =  SingletonUserInfo.getInstance().getBucketDataList();
             // The list is copied into the adapter's own backing list, so removing Sign Out below
             // does not change the singleton's list.
             bucketDetailsList.clear();
             bucketDetailsList.addAll(list);

             if(!SingletonUserInfo.getInstance().isUserLoggedIn()){
                 // A logged-out user loses the last menu entry, Sign Out.
                 bucketDetailsList.remove(list.size()-1);
             }

             navigationMenuAdapter = new NavigationMenuAdapter(HomeActivity.this, bucketDetailsList, this);
             recycle_view.setAdapter(navigationMenuAdapter);
             navigationMenuAdapter.notifyDataSetChanged();
         }
         progressBar.dismiss();
     }


     /**
      * Reads the launching intent once, from onCreate. A later intent from onNewIntent does not
      * trigger this dialog.
      */
     private void checkIfNewUser(){
         if(getIntent()!=null && getIntent().getExtras()!=null){
             String dialogMessage=getIntent().getExtras().getString("desc");
             getIntent().getExtras().getString("coins");
             // Only a non-empty "desc" extra shows the dialog. The "coins" extra is read but has
             // no effect.
             if(dialogMessage!=null && !dialogMessage.equals("")){
                 Utils.showStickerPurchaseDialog(mContext,dialogMessage);
             }

         }


     }

    /**
     * Requests the menu buckets in the user's language. Every outcome rebuilds bucketList, saves
     * it twice to the singleton and refreshes the drawer. A failure also toasts the error, and a
     * successful status also checks deep links.
     */
    private void menuApiCall() {

        progressBar.show();

        ApiClient.get().getMenuBuckets("5d70592e23bf8160d740018a", "android", "1.0.1", SingletonUserInfo.getInstance().getUserLanguage()).enqueue(new RestCallBack<MenuBucket2>() {
            @Override
            public void onResponseFailure(int responseCode, String errorMessage) {
                progressBar.dismiss();
                // The fallback menu has only fixed entries: Home, Settings, Invite when referral
                // is on, and Sign Out.
                bucketList=prepareBucketList(null);
                SingletonUserInfo.getInstance().saveBucketDataList(bucketList);
                SingletonUserInfo.getInstance().setBucketMenuList(bucketList);
                setAdapter();
                screenNavigation();
                Toast.makeText(mContext,errorMessage,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponseSuccess(Response<MenuBucket2> response) {
                if(progressBar!=null){
                    progressBar.dismiss();
                }

                if (response.body() != null) {
                    if (response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {
                        // An empty server list falls back to the fixed entries, just as a failure
                        // does.
                        if (response.body().data.list.size() > 0) {
                            bucketList=prepareBucketList(response.body().data.list);
                        }else{
                            bucketList=prepareBucketList(null);
                        }
                        // The deep-link check runs here only for a success status. Error bodies
                        // and null bodies skip it.
                        screenNavigation();
                    }else{
                        bucketList=prepareBucketList(null);
                    }
                }else{
                    bucketList=prepareBucketList(null);
                }
                SingletonUserInfo.getInstance().saveBucketDataList(bucketList);
                SingletonUserInfo.getInstance().setBucketMenuList(bucketList);
                setAdapter();
            }
        });

    }


    /**
     * Shows the progress bar, then picks the menu source. When checkConfigUpdated flagged new
     * bucket timestamps, it refetches. Otherwise it reuses a non-empty cached list, and with no
     * cached list it fetches anyway.
     */
    private void callBucketAPI() {
            this.progressBar.show();

            // The flag defaults to false, so a fresh install or cleared preferences go through the
            // cached-list check first.
            if (SwadesSharedPreference.getInstance().getSharedPreferences().getBoolean("is_buckets_updated", false)) {
                menuApiCall();

            } else {
                // The cached path dismisses the progress bar here, since it makes no request whose
                // callback would do so.
                if (SingletonUserInfo.getInstance().getBucketDataList() != null && SingletonUserInfo.getInstance().getBucketDataList().size() > 0) {
                    if (this.progressBar != null) {
                        this.progressBar.dismiss();
                    }
                    screenNavigation();
                    setAdapter();
                } else {
                    menuApiCall();
                }
            }


    }

    public void callLogOutAPI(){
        clearLogOutUserData();
    }


     /**
      * With cached user details, this only refreshes coins through Utils with the token. Without
      * them, it fetches the profile, whose result stores the picture URL.
      */
     public void callProfileAPI() {
        if(SingletonUserInfo.getInstance().getUserDetails() != null ){
            Utils.callUpdateCoins(TOKEN);
        }else {
            callProfileDetails();
        }

     }

    /**
     * Fetches the coin count with a spinner on the header balance. A failure falls back to
     * setData, which shows the cached balance or "0". On success the count is kept in coins, drawn
     * after 500 ms, and stored as the wallet balance together with the comment and gift channel
     * names.
     */
    private void callUpdateCoins() {
        pbWalletBalance.setVisibility(View.VISIBLE);
        PostApiClient.get().getCoinsXp(TOKEN, "1.0.1").enqueue(new RestCallBack<Coins>() {
            @Override
            public void onResponseFailure(int responseCode, String errorMessage) {
                pbWalletBalance.setVisibility(View.GONE);
                setData();
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponseSuccess(final Response<Coins> response) {
                pbWalletBalance.setVisibility(View.GONE);
                if (response.body() != null) {
                    if (response.body().status_code == Appconstants.SUCCESS_STATUS_CODE && response.body().data != null) {
                        if (response.body().data.coins != null) {
                            // Storing the count here lets the next onResume redraw from setData
                            // instead of sending a new request.
                            HomeActivity.this.coins = response.body().data.coins;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ViewUtils.setText(tv_wallet_balance, response.body().data.coins);
                                    ViewUtils.setText(tv_tool_wallet_balance, response.body().data.coins);
                                }
                            }, 500);
                            SingletonUserInfo.getInstance().setUpWalletBalance(response.body().data.coins);
                        }
                        // The channel names are stored for any success status with data, even when
                        // the coin value is null.
                        SingletonUserInfo.getInstance().setChannelNames(response.body().data.comment_channel_name, response.body().data.gift_channel_name);
                    }
                } else {
                    Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fetches the push instance token and compares it with the stored "fcm_id". A changed token is
     * saved and mirrored into Appconstants.FCM_ID. In both cases the device token is sent only
     * when an auth token is present. A failed fetch is logged and nothing is sent.
     */
    public void checkFCMToken(){
        // A one-element array because the anonymous listener cannot assign a local variable, but
        // it can write into a final array.
        final String[] newFCMToken = {""};
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }
                        newFCMToken[0] = task.getResult().getToken();
                        // A changed token also re-reads the auth token from preferences before
                        // sending, so a login since onCreate is picked up.
                        if(!newFCMToken[0].equals(SwadesSharedPreference.getInstance().getSharedPreferences().getString("fcm_id", ""))){
                            SwadesSharedPreference.getInstance().getSharedPreferences().edit().putString("fcm_id", newFCMToken[0]).apply();
                            Appconstants.FCM_ID=SwadesSharedPreference.getInstance().getSharedPreferences().getString("fcm_id", "");
                            TOKEN= SwadesSharedPreference.getInstance().getSharedPreferences().getString("auth_token","");
                            if (Appconstants.FCM_ID != null && !TOKEN.equalsIgnoreCase("")) {
                                callUpdateDeviceToken(TOKEN);
                            }

                        }else{
                            if (Appconstants.FCM_ID != null && !TOKEN.equalsIgnoreCase("")) {
                                callUpdateDeviceToken(TOKEN);
                            }
                            Appconstants.FCM_ID = AppHelpers.getPreferenceString("fcm_id", "");
                        }

                    }
                });
    }

     /**
      * Despite the name, it stores only the profile picture URL, under "pref_user_image".
      */
     private void setUserLastVisited(UserData userData) {
         SwadesSharedPreference.getInstance().getSharedPreferences().edit().putString("pref_user_image", userData.picture).apply();
     }

    /**
     * Every call, including the synthetic ones from redirectToProfilePage and onClick, first
     * passes the double-click guard. Position 0 handles a drawer entry given as a BucketDetails.
     * Position 2 with from 2 opens the ledger, and all other combinations do nothing.
     */
    @Override
    public void clickOnItem(int position, int from, Object object) {
        if (Utils.isDoubleClick()) {
            return;
        }
         // The drawer closes before navigating, so the chosen screen is not covered by the open
         // drawer.
         if(position == 0){
          BucketDetails details1=(BucketDetails)object;
            if(drawerLayout.isDrawerOpen(GravityCompat.START))
                drawerLayout.closeDrawers();

            // A switch on a null String throws NullPointerException, so a missing code is turned
            // into "", which falls to default and shows the dashboard.
            if(details1.code==null || details1.code.equals("") || details1.code.length()==0){
                details1.code="";
            }
            switch (details1.code){
                case "Log In":{
                    redirectToLoginScreen();
                    break;
                }
                case "photos":{
                    Intent intent = new Intent(this, ActivityGallery.class);
                    intent.putExtra(Appconstants.BUCKET_ID,details1._id);
                    intent.putExtra(Appconstants.BUCKET_CODE,details1.code);
                    intent.putExtra(Appconstants.BUCKET_NAME,details1.name);
                    startActivity(intent);
                    break;
                }
                case "originals":
                case "videos":{
                    Intent intent = new Intent(this, ActivityComingSoon.class);
                    intent.putExtra(Appconstants.BUCKET_ID,details1._id);
                    intent.putExtra(Appconstants.BUCKET_CODE,details1.code);
                    intent.putExtra(Appconstants.BUCKET_NAME,details1.name);
                    startActivity(intent);
                    break;
                }

                case "gallery": {
                    loadFragment(fragmentModelContest,details1._id,details1.code,details1.name);
                    break;
                }

                case "coming-soon": {
                    // The coming-soon bucket is loaded with the code "videos", which matches what
                    // the bottom-bar coming-soon tab passes in onClick.
                    loadFragment(fragmentComingSoonVideos,details1._id,"videos",details1.name);
                    break;
                }
                case "Home": {
                    loadFragment(fragmentDashboard,null,null, null);

                    break;
                }
                case "contest": {
                    startActivity(new Intent(this, ActivityViewAllArtist.class));
                    break;
                }
                case "favourite":
                case "top-fans": {
                    Intent intent1 = new Intent(this, ActivityLeaderboard.class);
                    intent1.putExtra(Appconstants.BUCKET_ID, details1._id);
                    intent1.putExtra(Appconstants.BUCKET_CODE, details1.code);
                    intent1.putExtra(Appconstants.BUCKET_NAME, details1.name);
                    startActivity(intent1);

                    break;
                }
                case "Notifications": {
                    Toast.makeText(mContext,getString(R.string.str_coming_soon),Toast.LENGTH_SHORT).show();
                    break;
                }

                case "Settings": {
                    startActivity(new Intent(this, ActivitySetting.class));
                    break;
                }

                case "Sign Out": {
                    Utils.AlertDialogLogOut(mContext, getString(R.string.str_logout_msg));
                    break;
                }

                case "profile": {
                    loadFragment(fragmentUserProfile, null, null,null);
                    break;
                }

                // Invite needs a logged-in user. Otherwise a two-button dialog is shown instead.
                case "Invite": {
                    if(SingletonUserInfo.getInstance().isUserLoggedIn()) {
                        startActivity(new Intent(this, ReferAndEarnActivity.class));
                    }else {
                        Utils.AlertDialogTwoButton(mContext);
                    }
                    break;
                }case "Help": {
                    startActivity(new Intent(this, HelpSupportActivity.class));
                    break;
                }
                default:{
                    loadFragment(fragmentDashboard,null,null, null);
                    break;
                }
            }




        }else if (position==2){


           // Only from 2 is handled. Other values with position 2 are ignored.
           switch (from) {

               case 2: {
                   Intent intent = new Intent(mContext, ActivityLedger.class);
                   startActivity(intent);
                   break;
               }
           }

        }


    }


    /**
     * Shows either the logged-in or the logged-out header block. It is called only from initViews,
     * so it reflects the login state when the activity is created.
     */
    private void prepareNavHeader() {
        if(SingletonUserInfo.getInstance().isUserLoggedIn()){
            linear_header_not_login_view.setVisibility(View.GONE);
            linear_header_login_view.setVisibility(View.VISIBLE);

        }else{
            linear_header_not_login_view.setVisibility(View.VISIBLE);
            linear_header_login_view.setVisibility(View.GONE);
        }
    }

    private void redirectToLoginScreen(){
        startActivity(new Intent(mContext,LoginActivityNew.class));
    }

    /**
     * Goes through clickOnItem with code "profile" so the double-click guard and drawer closing
     * apply, then loads the profile tab.
     */
    private void redirectToProfilePage() {
        BucketDetails details1=new BucketDetails();
        details1.code="profile";
        clickOnItem(0,0,details1);
    }

     /**
      * A non-empty cached balance is blanked and replaced after 1200 ms, with the spinner shown
      * meanwhile. A null or empty balance shows "0" in both places at once.
      */
     private void setData() {
            if(SingletonUserInfo.getInstance().getWalletBalance() != null && SingletonUserInfo.getInstance().getWalletBalance().length() > 0){
                pbWalletBalance.setVisibility(View.VISIBLE);
                tv_wallet_balance.setText("");
                tv_tool_wallet_balance.setText("");

                // The posted runnable reads the singleton again when it runs, so a balance stored
                // during the delay is the one shown.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pbWalletBalance.setVisibility(View.GONE);
                        ViewUtils.setText(tv_wallet_balance,  SingletonUserInfo.getInstance().getWalletBalance());
                        ViewUtils.setText(tv_tool_wallet_balance,  SingletonUserInfo.getInstance().getWalletBalance());
                    }
                },1200);

            }else {

                ViewUtils.setText(tv_wallet_balance,    "0");
                ViewUtils.setText(tv_tool_wallet_balance,    "0");
            }

    }

    /**
     * Stores the config in the static field even when it is null. A non-null config also saves the
     * buckets, gifts and packages timestamps that checkConfigUpdated compares next time, and hands
     * the config to the singleton. Any exception is printed.
     */
    private void setUserLastVisitedTime(ArtistConfig artistConfig) {
        HomeActivity.artistConfig = artistConfig;
        try{
            if(artistConfig != null){
                SwadesSharedPreference.getInstance().getSharedPreferences().edit().putString("last_updated_buckets", artistConfig.last_updated_buckets).apply();
                SwadesSharedPreference.getInstance().getSharedPreferences().edit().putString("last_updated_gifts", artistConfig.last_updated_gifts).apply();
		        SwadesSharedPreference.getInstance().getSharedPreferences().edit().putString("last_updated_packages", artistConfig.last_updated_packages).apply();
                SingletonUserInfo.getInstance().setArtistConfigDetails(artistConfig);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
	
	/**
	 * Sets the bucket and package "updated" flags by comparing the server's timestamps with the
	 * stored ones. For example, stored "A" and server "B" set is_buckets_updated to true, so
	 * callBucketAPI refetches the menu. A matching or null server value sets it to false.
	 */
	private void checkConfigUpdated(ArtistConfig artistConfig) {
        // With no stored bucket timestamp, as on first run, the flag is left as it was. The same
        // holds for packages below.
        if(SwadesSharedPreference.getInstance().getSharedPreferences().getString("last_updated_buckets", "").length() > 0){
            String config_bucket = artistConfig.last_updated_buckets;
            if(config_bucket != null && !config_bucket.equals(SwadesSharedPreference.getInstance().getSharedPreferences().getString("last_updated_buckets", ""))){
                SwadesSharedPreference.getInstance().getSharedPreferences().edit().putBoolean("is_buckets_updated", true).apply();
            }else {
                SwadesSharedPreference.getInstance().getSharedPreferences().edit().putBoolean("is_buckets_updated", false).apply();
            }
        }

        if(SwadesSharedPreference.getInstance().getSharedPreferences().getString("last_updated_packages", "").length() > 0){
            String config_bucket = artistConfig.last_updated_packages;
            if(config_bucket != null && !config_bucket.equals(SwadesSharedPreference.getInstance().getSharedPreferences().getString("last_updated_packages", ""))){
                SwadesSharedPreference.getInstance().getSharedPreferences().edit().putBoolean("is_pkg_updated", true).apply();
            }else {
                SwadesSharedPreference.getInstance().getSharedPreferences().edit().putBoolean("is_pkg_updated", false).apply();
            }
        }
    }

    /**
     * Each tab is guarded by its icon's selected state, which loadFragment sets through
     * setOptionSelected, so tapping the current tab again does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back_arrow:
                onBackPressed();
               break;

            case R.id.linear_option_home:
                // Home goes through clickOnItem so it shares the drawer's Home case and its
                // double-click guard.
                if(!ivBottomOptionTimeline.isSelected()) {
                    BucketDetails details1=new BucketDetails();
                    details1.code="Home";
                    details1.name=getString(R.string.str_home);
                    details1._id="Home";
                    clickOnItem(0,0,details1);
                }
                break;

            case R.id.linear_option_profile:
                if (!ivBottomOptionMore.isSelected()) {
                    loadFragment(fragmentUserProfile, null,null, null);
                }
                break;

                case R.id.linear_option_wallet:
                if(!ivBottomOptionDonate.isSelected()) {
                    // getBucketDetails never returns null. When no menu entry has this code, it
                    // returns an empty object, so the fallback below is chosen by the missing
                    // name.
                    BucketDetails details1 = getBucketDetails("coming-soon");

                    // The fallback uses a fixed name, code and id when the menu has no matching
                    // bucket. The videos tab below does the same.
                    if(details1 == null || details1.name == null || details1.name.length() <= 0){
                        details1 = new BucketDetails();
                        details1.name = "Coming Soon";
                        details1.code = "videos";
                        details1._id = "5de0e100b19a905cdc07fa22";
                    }

                    loadFragment(fragmentComingSoonVideos, details1._id, "videos", details1.name);
                }
                break;

            case R.id.linear_option_videos:{
                if(!ivBottomOptionSongs.isSelected()) {
                    BucketDetails details1 = getBucketDetails("videos");

                    if(details1 == null || details1.name == null || details1.name.length() <= 0){
                        details1 = new BucketDetails();
                        details1.name = "Bolly Reporter";
                        details1.code = "videos";
                        details1._id = "5d43ee50b19a90359013d9d2";
                    }

                    loadFragment(fragmentVideos, details1._id, details1.code, details1.name);
                }
                break;
            }
            // Going live needs a network, no double click, a tab that is not already selected and
            // a logged-in user. Logged-out users get the two-button dialog, and offline users get
            // a toast.
            case R.id.linear_option_golive:{
                if (Utils.isNetworkAvailable(mContext)) {
                    if (!Utils.isDoubleClick()) {
                        if (!ivBottomOptionLive.isSelected()) {
                            if (SingletonUserInfo.getInstance().isUserLoggedIn()) {
                                loadFragment(fragmentMultipleBroadcaster, null, null, null);
                            } else {
                                Utils.AlertDialogTwoButton(this);
                            }
                        }
                    }
                }else{
                    this.isLiveResponse = false;
                    Toast.makeText(mContext, getString(R.string.str_network_not_available), Toast.LENGTH_SHORT).show();
                }
            }
            break;
        }
    }

    /**
     * A linear search that copies id, code and name from the first entry whose code matches. With
     * no match it returns an empty BucketDetails, not null.
     */
    public BucketDetails getBucketDetails(String code){
        BucketDetails details = new BucketDetails();
        for(int i=0;i<bucketDetailsList.size();i++){
            // Every entry's code is dereferenced, so all entries in the list are expected to have
            // a non-null code.
            if(bucketDetailsList.get(i).code.equals(code)){
                details._id = bucketDetailsList.get(i)._id;
                details.code = bucketDetailsList.get(i).code;
                details.name = bucketDetailsList.get(i).name;
                break;
            }
        }
        return details;
    }

    public void hideBottomView(){
        linear_bottom_navigation.setVisibility(View.GONE);
    }

    public void showBottomView(){
        linear_bottom_navigation.setVisibility(View.VISIBLE);
    }

    /**
     * Exactly one icon and label pair is highlighted at a time. Passing a null icon clears the
     * old pair without selecting a new one; a null label selects the icon alone.
     * previousOptionSelected and previousOptionSelectedText are always set together.
     */
    private void setOptionSelected(ImageView imageView,TextView textView){
        if(previousOptionSelected!= null){
            previousOptionSelected.setSelected(false);
        }
        if(previousOptionSelectedText!= null){
            previousOptionSelectedText.setSelected(false);
        }
        if(imageView!=null) {
            imageView.setSelected(true);
            if(textView!=null) textView.setSelected(true);
            previousOptionSelected = imageView;
            previousOptionSelectedText = textView;
        }
    }

    /**
     * Re-reads the auth token, records the current time as "last_login_time" and sends the device
     * token with whatever token is stored, including an empty one. Any exception is printed.
     */
    public void updateFCMId(){
        try{
            TOKEN = SwadesSharedPreference.getInstance().getSharedPreferences().getString("auth_token","");
            SwadesSharedPreference.getInstance().getSharedPreferences().edit().putLong("last_login_time", System.currentTimeMillis()).apply(); //set time when user logins to app
            if (TOKEN.length() > 0) {
                callUpdateDeviceToken(TOKEN);
            } else {
                callUpdateDeviceToken(TOKEN);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

     /**
      * Fills the drawer header from a user record: picture, full name, email or phone, and wallet
      * balance. The whole body is in one try, so an exception stops the remaining steps and is
      * printed.
      */
     public void setUpUserDetails(UserData userDataPojo) {
         try {
             if (userDataPojo.picture != null) {
                 ImageLoader.getInstance().displayImage(userDataPojo.picture, imgUser, options, new SimpleImageLoadingListener() {
                             @Override
                             public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                 if (pbUserImage != null) {
                                     pbUserImage.setVisibility(View.GONE);
                                 }
                                 if (imgUser != null) {
                                     imgUser.setVisibility(View.VISIBLE);
                                 }

                             }

                             @Override
                             public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                                 pbUserImage.setVisibility(View.GONE);
                             }

                             @Override
                             public void onLoadingStarted(String imageUri, View view) {
                                 pbUserImage.setVisibility(View.VISIBLE);
                             }
                         }, new ImageLoadingProgressListener() {
                             @Override
                             public void onProgressUpdate(String imageUri, View view, int current, int total) {
                                 // Converts bytes loaded into a percentage, for example 512 of
                                 // 2048 bytes gives 25.
                                 pbUserImage.setProgress(Math.round(100.0f * current / total));
                             }
                         }
                 );
             } else {
                 ImageUtils.loadDrawableImage(imgUser,R.drawable.profile_pic);
             }

             if (userDataPojo.first_name != null) {
                 // The last name is appended after a space only when present. First name "Ana"
                 // with a null last name shows just "Ana".
                 ViewUtils.setText(txt_user_name, userDataPojo.first_name + ((userDataPojo.last_name != null) ? " " + userDataPojo.last_name : ""));
             } else {
                 txt_user_name.setText("");
             }
             // The login type is compared in lower case, so "Email" also selects the email line.
             // Any other type shows the mobile number instead.
             if (SwadesSharedPreference.getInstance().getSharedPreferences().getString("login_type","").toLowerCase().equals("email")) {
                 if (userDataPojo.email != null) {

                     ViewUtils.setText(txt_header_email, userDataPojo.email);
                 } else {
                     ViewUtils.setText(txt_header_email, "");
                 }
             } else {
                 if (userDataPojo.mobile != null) {
                     // With a country code the line is "+", code, space, number. For example, code
                     // "44" and mobile "7000" give "+44 7000". Without a code the number gets a
                     // leading space.
                     ViewUtils.setText(txt_header_email, userDataPojo.mobile_country_code != null  ? "+" + userDataPojo.mobile_country_code + " " + userDataPojo.mobile : " " + userDataPojo.mobile);
                 } else {
                     ViewUtils.setText(txt_header_email, "");
                 }
             }

             // The balance must parse as a long. A non-numeric value throws, the catch skips the
             // remaining balance writes, and zero or a negative value shows "0".
             if(SingletonUserInfo.getInstance().getWalletBalance() != null && Long.parseLong(SingletonUserInfo.getInstance().getWalletBalance()) > 0){
                 ViewUtils.setText(tv_wallet_balance,    SingletonUserInfo.getInstance().getWalletBalance());
                 ViewUtils.setText(tv_tool_wallet_balance,    SingletonUserInfo.getInstance().getWalletBalance());
             }else {
                 ViewUtils.setText(tv_wallet_balance,    "0");
                 ViewUtils.setText(tv_tool_wallet_balance,    "0");
             }
         } catch (Exception e) {
             e.printStackTrace();
         }

    }

    /**
     * Handles a pending deep link held in Appconstants.DeepLink, which must be non-null for
     * equalsIgnoreCase. "artist" opens the artist profile, "content" opens an image preview for
     * type "photo" or the video list for other types, and "live" starts the upcoming-event check.
     * Other values do nothing.
     */
    private void screenNavigation() {

         if(Appconstants.DeepLink.equalsIgnoreCase("artist")){
             // The link is cleared before navigating, so the repeated calls from onStart,
             // onNewIntent and the menu callbacks do not open it again.
             Appconstants.DeepLink = "";
             Contestant contestant = new Contestant();
             contestant.id = Appconstants.Field_Id;

             Intent intent = new Intent(mContext, ActivityArtistProfile.class);
             intent.putExtra("Contestant",contestant);
             mContext.startActivity(intent);
         }else if(Appconstants.DeepLink.equalsIgnoreCase("content")){
             Appconstants.DeepLink = "";
             // Content type and id are reset only after a typed content link is opened.
             if(Appconstants.CONTENT_TYPE != null && !Appconstants.CONTENT_TYPE.isEmpty()) {
                 if(Appconstants.CONTENT_TYPE.equals("photo")){
                     Bundle bundle = new Bundle();
                     Content content = new Content();
                     content.set_id(Appconstants.Field_Id);
                     bundle.putParcelable("SEARCHED_CONTENT", content);

                     Intent intent = new Intent(this, ActivityImagePreview.class);
                     intent.putExtras(bundle);
                     startActivity(intent);
                     overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                 }else {
                     BucketWiseContentObjectData contentObject = new BucketWiseContentObjectData();
                     contentObject._id =  Appconstants.Field_Id;
                     Bundle bundle = new Bundle();
                     bundle.putParcelable("CONTENT_OBJ", contentObject);
                     Intent intent = new Intent(mContext, VideoViewAllActivity.class);
                     mContext.startActivity(intent.putExtras(bundle));
                 }
                 Appconstants.CONTENT_TYPE = "";
                 Appconstants.Field_Id = "";
             }else{
                 // Without a content type the video list opens, and Field_Id is left as it is
                 // here.
                 BucketWiseContentObjectData contentObject = new BucketWiseContentObjectData();
                 contentObject._id =  Appconstants.Field_Id;

                 Bundle bundle = new Bundle();
                 bundle.putParcelable("CONTENT_OBJ", contentObject);
                 Intent intent = new Intent(mContext, VideoViewAllActivity.class);
                 mContext.startActivity(intent.putExtras(bundle));
             }
         }else if(Appconstants.DeepLink.equalsIgnoreCase("live")){
             // The live case continues asynchronously through getUpComingEvents.
             Appconstants.DeepLink = "";
             getUpComingEvents();
         }


    }

     /**
      * Fetches the profile with the token. A success status with a customer stores only the
      * picture URL. A null body or a failure shows a toast.
      */
     private void callProfileDetails() {
         PostApiClient.get().getUserProfile(TOKEN, "1.0.1").enqueue(new RestCallBack<Login>() {
             @Override
             public void onResponseSuccess(Response<Login> response) {
                 if (response.body() != null) {
                     int code = response.body().status_code;
                     if (code == Appconstants.SUCCESS_STATUS_CODE && response.body().data.customer != null) {
                         setUserLastVisited(response.body().data.customer);
                     }

                 } else {
                     Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                 }
             }

             @Override
             public void onResponseFailure(int responseCode, String errorMessage) {
                 Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
             }
         });
     }

     /**
      * The segment id is refreshed into Appconstants before every device-token send.
      */
     private void callUpdateDeviceToken(String token) {
         Appconstants.SEGMENT_ID= String.valueOf(ParameterFirebase.getSegmentID(getApplicationContext()));
         sendUpdateDeviceToken(token);
     }
	 
	
	/**
	 * Sends platform, device id, the current push id from Appconstants.FCM_ID and the topic id
	 * resource, with the auth token. The response is not acted on, and a failure is ignored.
	 */
	private void sendUpdateDeviceToken(String token) {

         HashMap<String, String> params = new HashMap<>();
         params.put("platform", "android");
         params.put("device_id", AppHelpers.newStringBuilder("").append(Utils.getDeviceId()).toString());
         params.put("fcm_id", Appconstants.FCM_ID);
         params.put("topic_id", getString(R.string.topic_id));

         PostApiClient.get().updateDeviceToken(token,params, "1.0.1").enqueue(new RestCallBack<Likes>() {
             @Override
             public void onResponseSuccess(Response<Likes> response) {
                 if (response.body() != null) {
                     int code = response.body().status_code;
                 }
             }

             @Override
             public void onResponseFailure(int responseCode, String errorMessage) {
             }
         });
    }

     /**
      * Empties the numbered SQLite data sets, clears the singleton's user details and resets the
      * header to its placeholder name, email and picture. Any exception is printed and the later
      * steps are skipped.
      */
     public void clearLocalUserData() {
          try {

              SqliteDBHandler.getInstance().deleteAllData(1);
              SqliteDBHandler.getInstance().deleteAllData(2);
              SqliteDBHandler.getInstance().deleteAllData(5);
              SqliteDBHandler.getInstance().deleteAllData(6);
              SqliteDBHandler.getInstance().deleteAllData(4);
              SqliteDBHandler.getInstance().deleteAllData(3);
              SqliteDBHandler.getInstance().deleteAllData(7);
              SqliteDBHandler.getInstance().deleteAllData(8);
              SqliteDBHandler.getInstance().deleteAllData(9);
              SqliteDBHandler.getInstance().deleteAllData(10);
              SqliteDBHandler.getInstance().deleteAllData(11);
              SqliteDBHandler.getInstance().deleteAllData(13);
              SqliteDBHandler.getInstance().deleteAllData(14);
              SqliteDBHandler.getInstance().deleteAllData(16);
              // The null check on txt_user_name also covers txt_header_email, because initViews
              // sets both together.
              SingletonUserInfo.getInstance().clearUserDetails();
              if(txt_user_name!=null) {
                  txt_user_name.setText(getString(R.string.str_user_name));
                  txt_header_email.setText(getString(R.string.str_email));
              }
              if(imgUser!=null) {
                  ImageUtils.loadDrawableImage(imgUser,R.drawable.profile_pic);
              }

              String loginType = SwadesSharedPreference.getInstance().getSharedPreferences().getString("login_type","");
              if(loginType.length() > 0){
                  switch (loginType){
                      case "google":
                          break;
                  }
              }

          } catch (Exception e) {
              e.printStackTrace();
          }
     }

    /**
     * Clears the user details and every key in SwadesSharedPreference, shows a logout toast and
     * resets the header to the guest placeholders.
     */
    private void clearLogInData() {
        SingletonUserInfo.getInstance().clearUserDetails();
        // This wipes every stored key, including auth_token, fcm_id, the last_updated timestamps
        // and is_buckets_updated, so the next config and menu requests start from defaults.
        SwadesSharedPreference.getInstance().getSharedPreferences().edit().clear().apply();
        Toast.makeText(mContext, getString(R.string.str_success_logout), Toast.LENGTH_SHORT).show();
        if(txt_user_name!=null) {
            txt_user_name.setText(getString(R.string.str_guest_user));
            txt_header_email.setText(getString(R.string.str_email));
        }
        if(imgUser!=null) {
            ImageUtils.loadDrawableImage(imgUser,R.drawable.profile_pic);
        }
    }

    /**
     * Whatever the purchase result or day count, this re-runs the server-time and live-status
     * check for the current eventDetails.
     */
    @Override
    public void contentPurchaseResponse(boolean paymentSuccess, int days) {

        getCurrentTimestamp();
    }

    /**
     * Clears any earlier event, then requests upcoming events. The first listed event is used. An
     * unsuccessful response, a missing body or an empty list, as well as a network failure, show
     * the no-live dialog with no event.
     */
    private void getUpComingEvents() {
         progressBar.show();
         eventDetails = null;

         ApiClient.get().upcomingEvents("5d70592e23bf8160d740018a","android",SingletonUserInfo.getInstance().getUserLanguage()).enqueue(new Callback<HomePageResponse>() {
            @Override
            public void onResponse(Call<HomePageResponse> call, Response<HomePageResponse> response) {
                // Each link in the chain is null-checked before list.get(0), so an empty list goes
                // to the dialog instead of throwing.
                if (response.isSuccessful() && response.body() != null && response.body().data != null && response.body().data.list != null && response.body().data.list.size() != 0) {
                    eventDetails = response.body().data.list.get(0);
                    getCurrentTimestamp();
                }else {
                    progressBar.cancel();
                    new NoLivePreviewScreenDialog(mContext,null,HomeActivity.this, false).show();
                }

            }

            @Override
            public void onFailure(Call<HomePageResponse> call, Throwable t) {
                progressBar.cancel();
                new NoLivePreviewScreenDialog(mContext,null,HomeActivity.this, false).show();
            }
        });
    }

    private void callAgoraToken(){
        callApiGetAgoraToken();
    }

    /**
     * Requests a broadcast auth token with the user token and a key resource. A non-empty token is
     * saved together with its uid, turned into a string. A failure or a non-success status shows a
     * toast with the server or HTTP message.
     */
    private void callApiGetAgoraToken() {

        PostApiClient.get().getAgoraAuthToken(TOKEN,"","5d70592e23bf8160d740018a","android", "1.0.1",getResources().getString(R.string.str_key)).enqueue(new RestCallBack<AgoraMain>() {
            @Override
            public void onResponseFailure(int responseCode, String errorMessage) {
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponseSuccess(Response<AgoraMain> response) {
                if (response.body() != null && response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {
                       // Nothing is stored for a success status whose data or token is missing or
                       // empty.
                       if(response.body().data!=null && response.body().data.token !=null && response.body().data.token.length() > 0) {
                          SwadesSharedPreference.getInstance().getSharedPreferences().edit().putString("agora_token", response.body().data.token).apply();
                          SwadesSharedPreference.getInstance().getSharedPreferences().edit().putString("agora_random_uid", AppHelpers.newStringBuilder("").append(response.body().data.uid).toString()).apply();
                     }
                } else {
                    Toast.makeText(mContext, response.body() != null ? response.body().message : response.message(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Asks the server for the current time and copies it into eventDetails.india_now when present.
     * Both outcomes then start LiveStatusAsyncWithProgress with mLiveStatusHandler and 0, so the
     * live check runs even without a server time.
     */
    private void getCurrentTimestamp() {

            PostApiClient.get().getCurrentTimeStamp("5d70592e23bf8160d740018a", "android").enqueue(new RestCallBack<HomePageResponse>() {
                @Override
                public void onResponseFailure(int responseCode, String errorMessage) {
                    progressBar.cancel();
                    // india_now is emptied first, so a failed request or a missing value never
                    // leaves a time from an earlier event.
                    eventDetails.india_now = "";
                    new LiveStatusAsyncWithProgress(mContext, mLiveStatusHandler, 0).execute();
                }

                @Override
                public void onResponseSuccess(Response<HomePageResponse> response) {
                    progressBar.cancel();
                    eventDetails.india_now = "";
                    if (response.body().data != null && response.body().data.india_now != null && eventDetails != null && eventDetails._id!=null) {
                        eventDetails.india_now = response.body().data.india_now;
                    }
                        // The task gets mLiveStatusHandler, whose handleMessage picks the dialog
                        // or openBoughtEvent.
                        new LiveStatusAsyncWithProgress(mContext, mLiveStatusHandler, 0).execute();
                }
            });
    }

    /**
     * Created with the no-argument constructor while the activity is being built on the main
     * thread, so it uses the main looper and handleMessage can show dialogs directly.
     */
    private Handler mLiveStatusHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isLiveResponse = false;
            // arg1 == 1 opens the event on its way to the live screen when it is purchased, and otherwise shows the
            // preview dialog with true. Any other value shows the dialog with false.
            if (msg.arg1 == 1) {
                if(eventDetails!=null && eventDetails._id!=null && Utils.isEventPurchased(eventDetails._id)){
                openBoughtEvent();
            }else{
                new NoLivePreviewScreenDialog(mContext, eventDetails, HomeActivity.this, true).show();
            }
            } else {
                new NoLivePreviewScreenDialog(mContext, eventDetails, HomeActivity.this, false).show();
            }

        }
    };

    /**
     * The live screen reads the event, its artist's broadcast config and the Agora details that the
     * event's screen (ModelBeforeLiveActivity) leaves in Appconstants, so a bought event opens
     * there, from the live list's entry with the same id, and is joined after its kick-out check.
     * The event goes on to the live screen, whose end screen asks for its feedback.
     */
    private void openBoughtEvent() {
        PostApi.get().getLiveBroadcasterList().enqueue(new RestCallBack<LiveBroadcastModel>() {
            @Override
            public void onResponseSuccess(Response<LiveBroadcastModel> response) {
                if (response.body() != null && response.body().getData() != null && response.body().getData().getResults().getList() != null) {
                    for (LiveBroadcastModel.DataBean.ResultsBean.ListBean item : response.body().getData().getResults().getList()) {
                        // The first entry whose id matches is stored in
                        // Appconstants.livelistdetails before the event screen starts. A missing
                        // or empty list, or no match, falls through to the no-live dialog. A
                        // request failure shows only a toast.
                        if (eventDetails._id.equals(item.get_id())) {
                            Appconstants.livelistdetails = item;
                            startActivity(new Intent(HomeActivity.this, ModelBeforeLiveActivity.class).putExtra("CONTENT_OBJ", eventDetails));
                            return;
                        }
                    }
                }
                new NoLivePreviewScreenDialog(mContext, null, HomeActivity.this, false).show();
            }

            @Override
            public void onResponseFailure(int responseCode, String errorMessage) {
                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes local data through Utils, clears the singleton and preferences, then reads the login
     * type and opens the login screen. All three branches start LoginActivityNew and finish this
     * activity.
     */
    private void clearLogOutUserData() {

        Utils.deleteAllData();
        clearLogInData();
        USER_LOGIN_TYPE=AppHelpers.getPreferenceString("login_type", "");
        // The login type is read after clearLogInData has run.
        if (USER_LOGIN_TYPE.contains(getString(R.string.str_facebook))) {
            Intent i = new Intent(mContext, LoginActivityNew.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();

        } else if (USER_LOGIN_TYPE.contains(getString(R.string.str_google))) {

            try {
                Intent i = new Intent(mContext, LoginActivityNew.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Intent i = new Intent(mContext, LoginActivityNew.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

     /**
      * Hashes each signing certificate of the named package with SHA-1, the algorithm that "SHA"
      * names, and Base64-encodes the digest with default flags. If that package is not installed,
      * NameNotFoundException is thrown, and the catch prints it.
      */
     private void getKeyHash() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo("com.bf.user", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                new String(Base64.encode(md.digest(), 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
