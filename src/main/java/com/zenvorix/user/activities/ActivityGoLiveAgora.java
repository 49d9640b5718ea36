/*
 * Runs the viewer side of an artist live stream: it joins an Agora broadcast channel as audience,
 * shows the remote video, and uses three Ably channels for chat comments, gifts and kick-out
 * events. onCreate loads configuration, builds views, creates the Ably client and channels, asks
 * for permissions, joins video and fetches the comment and gift packages. onResume subscribes
 * listeners and starts the heart animations, live clock and viewer polling, and onPause reverses
 * this. Gift and comment purchases check the cached wallet, publish over Ably and confirm through
 * REST. Incoming gifts queue in pendingGifts and are shown one at a time.
 */
package com.zenvorix.user.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvorix.user.R;
import com.zenvorix.user.adapters.CommentAdapter;
import com.zenvorix.user.adapters.EasyAccessGiftsAdapter;
import com.zenvorix.user.adapters.GiftItemAdapterNew;
import com.zenvorix.user.adapters.MultiplerAdapter;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.OneTimeSharedPreference;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.common.SwadesSharedPreference;
import com.zenvorix.user.heartflyer.HeartLayout;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.interfaces.OnGiftSelectedTwo;
import com.zenvorix.user.interfaces.UtilsCallback;
import com.zenvorix.user.models.ContentDetailsPojo;
import com.zenvorix.user.models.GetAgoraTokenModel;
import com.zenvorix.user.models.PaidGiftsModel;
import com.zenvorix.user.models.ReportEventModel;
import com.zenvorix.user.models.gifts.GiftsAllPackages;
import com.zenvorix.user.models.gifts.GiftsPackItem;
import com.zenvorix.user.models.sqlite.GoLiveGiftsItem;
import com.zenvorix.user.retrofit.ApiClient;
import com.zenvorix.user.retrofit.PostApi;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.AgileHelper;
import com.zenvorix.user.utils.AsyncLiveUserCount;
import com.zenvorix.user.utils.CircleImageView;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.SoftInputAssist;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.utils.ViewUtils;
import com.zenvorix.user.widget.progressbar.CustomPBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.squareup.picasso.Picasso;

import io.ably.lib.realtime.AblyRealtime;
import io.ably.lib.realtime.Channel;
import io.ably.lib.realtime.CompletionListener;
import io.ably.lib.types.AblyException;
import io.ably.lib.types.ErrorInfo;
import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ActivityGoLiveAgora extends RazrActivity implements View.OnClickListener, OnGiftSelectedTwo, ClickItemPosition {
    public static boolean isLiveStreamEnd = false;
    /**
     * Raw gift list from the latest "general" response of callGiftsAll. Being static, it is shared
     * by every instance of this activity and survives after one is destroyed.
     */
    private static ArrayList<GiftsPackItem> list_gifts;
    /**
     * Gift last picked from any picker. The send button passes it to sendGift. The
     * purchase-success handlers also read it: they subtract its coin price from the wallet when
     * the server returns no purchase record.
     */
    public static GoLiveGiftsItem giftsPackItem;
    private static String artist_key = "";
    /**
     * Package id for paid comments, taken from the first entry of the callCommentsAll response.
     * callPayCommentsAPI sends it as gift_id when the viewer pays to unlock more comments.
     */
    private static String comments_id = "";
    /**
     * These three listeners are created in initAbly, subscribed in onResume and unsubscribed in
     * onPause and userBlocked. initAbly must therefore run before the first onResume, or the
     * subscribe calls get null listeners.
     */
    public Channel.MessageListener commentListener;
    public Channel.MessageListener giftListener;
    public Channel.MessageListener kickoutListener;
    public AblyRealtime ablyClient;
    public Channel commentAblyChannel;
    public Channel giftAblyChannel;
    public Channel kickoutAblyChannel;
    public LinearLayout paidCommentsMessage;
    public LinearLayout relativePay;
    /**
     * The comment and gift event names are set equal to their channel names in onCreate. The
     * kick-out event is the fixed name "KickoutUser" on the "producerEventChannel" channel.
     */
    public String commentEvent;
    public String giftEvent;
    public String kickoutEvent;
    /**
     * Screen-dim wake lock acquired in onCreate and released in onDestroy only if it is still
     * held, so it stays active for the whole life of the activity.
     */
    public PowerManager.WakeLock wakeLock;
    private LinearLayout imgLive, lnrMultiplySelector, lnrSendGift, lnr_stickerslist, lnr_frameslist, lnr_report;
    private TextView tvLiveTime, tvBackButton, tvSendGifts, tvSendFrames, tvEasySendGifts, tvConnectedPeople, tvCount, tvXs,
            tvUnread, tvLowBalanceAlert, txtGiftUserNameTwo, tvComboNameTwo, tvComment, tv_pay_comments, tvCoinsBalance,tvConnecting;
    private ImageView imgGift, imgGifStickers, imgClose, ivGiftBox, ivLikeLive, ivClaimClock, ivArrowDown, ivGiftImageTwo, ivSendComment;
    private RecyclerView rvEasyGifts, rvXSelector;
    private RelativeLayout relativeClaimReward, relativeGiftCombo, relativeParent, relativeListCount, relativeGiftComboTwo;
    private ImageView ivUser;
    private RecyclerView rcvUserList, rcvGiftItem;
    private SoftInputAssist softInputAssist;
    private CircleImageView ivLiveJoint, ivGiftProfilePivTwo;
    private RecyclerView rcvList;
    /**
     * Chat list adapter. Each comment is a map keyed by the constants below, filled by the comment
     * listener and appended on the UI thread.
     */
    private CommentAdapter adapter = new CommentAdapter(this);
    /**
     * Key names shared by outgoing JSON payloads, incoming Ably messages and the maps handed to
     * the chat adapter and the gift queue. showOtherGifts reads several of these keys as literal
     * strings ("frame_duration", "extension", "userName", "giftComboName", "userProfilePic",
     * "thubmUrl"), so a changed value here must also change there.
     */
    private final String NAME = "userName", COMMENT = "userComment", PROFILEPIC = "userProfilePic", UID = "userUid",
            USERID = "userId", TIMESTAMP = "userTimeStamp",
            GIFTURL = "giftUrl", GIFTCOMBOCOUNT = "giftComboCount", GIFTCOMBONAME = "giftComboName",
            GIFTCOST = "giftCost", ISFRAME = "isframe", ISFRAME_DURATION = "frame_duration",
            UNIQUEID = "uniqueId", IMAGESIZE = "imageSize", BUCKET_TYPE = "bucketType", EXT = "extension", THUMBURL = "thubmUrl",
            TAG = "Screen GoLive";
    private boolean isError;
    public ViewPager pagerGoLive;
    private View include_block;
    private LinearLayout gifts;
    private HeartLayout heartLayout, heartLayout2, heartLayout3, heartLayout4;
    private String TOKEN;
    private ContentDetailsPojo contentDetailsPojo;
    private GiftItemAdapterNew mGiftAdapter;
    private EasyAccessGiftsAdapter mEasyGiftsAdapter;
    private MultiplerAdapter multiplerAdapter;
    private CircleImageView ivBackLiveJoint;
    private LinearLayout linearCoin;
    private int rootHeight, rootWidth;
    private long mLastClickTime;
    private int unReadCommentCount;
    /**
     * Every heart timer tick checks this flag first, so the floating hearts are drawn only while
     * it is true.
     */
    boolean isLiveStatus;
    /**
     * True while a finger is down on the chat list. scrolltoBottom then counts new comments as
     * unread instead of jumping to the end, so the viewer's scroll position is kept.
     */
    private boolean isHold;
    private Context context;
    private ImageView postBtn;
    private EditText etComment;
    private static final String API_KEY = "YOUR_ABLY_API_KEY";
    /**
     * Counted up in onStart and down in onStop. When it reaches 1 or 0 outside a configuration
     * change, a foreground or background log line is written. Nothing else reads these fields.
     */
    private int activityReferences;
    private boolean isActivityChangingConfigurations;
    // Timers to schedule Heart Animation
    private Timer mTimer1, mTimer2, mTimer3;
    private Random mRandom = new Random();

    /**
     * Multiplier choices shown by the quick-access gift selector. callGiftsAll replaces the array
     * with the server's quantities whenever that array is non-empty.
     */
    private int[] quantitiesArray = new int[]{1, 10, 99, 188, 999};

    // Live Timer
    private long timeSwapBuff = 0L;
    /**
     * Live clock state: startTime is the uptime at the last start, timeInMilliseconds is the time
     * elapsed since then, and timeSwapBuff holds the total of earlier segments that stopTimer
     * folded in.
     */
    private long startTime = 0L;
    private long timeInMilliseconds = 0L;
    private Handler customHandler = new Handler();

    /**
     * Added to the chosen multiplier when sendGift computes the quantity, and reset to 0 after
     * each successful send.
     */
    private long myPreviousSentGiftCount = 0;

    private SimpleExoPlayerView simpleExoPlayerView;
    private SimpleExoPlayer player;

    /*Agora*/
    private static final int PERMISSION_REQ_ID = 22;
    private static final String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private RtcEngine mRtcEngine;
    /**
     * Uid of the remote broadcaster whose video is rendered, stored by setupRemoteVideo. The
     * viewer-count queries use it, and it differs from the viewer's own join uid read in
     * joinChannel.
     */
    private int uid;
    /**
     * Agora delivers these callbacks on its own thread, so each one is forwarded to the UI thread
     * before touching views.
     */
    private final IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onUserOffline(int uid, int reason) {
            runOnUiThread(() -> onRemoteUserLeft(uid, reason));
        }

        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            // Only the remote-muted and remote-unmuted reasons change visibility; every other
            // video state change is ignored here.
            if (reason == Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_MUTED) {
                runOnUiThread(() -> onRemoteUserVideoMuted(uid, true));
            } else if (reason == Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED) {
                runOnUiThread(() -> onRemoteUserVideoMuted(uid, false));
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            runOnUiThread(() -> setupRemoteVideo(uid));
        }
    };
    int sec = 1000;
    private String commentChannel = "", giftChannel = "", kickoutchannel = "";
    private long commentFetchDelay = 5 * sec;
    private Runnable commentFetchRunnable;
    private Handler commentFetchHandler = new Handler(Looper.getMainLooper());
    public boolean isReconnecting;
    /**
     * Comments the viewer may still post. It starts at the package free_limit, drops by one per
     * post, and is restored to commentLimit after a paid unlock. At zero or below, posting opens
     * the pay panel instead.
     */
    public int commentsRemaining = 0;
    public int sentCommentCount = 0;
    public int commentCost = 0;
    public int commentLimit = 0;
    /**
     * FIFO queue of received gifts. Its head is the gift currently on screen. giftReceived appends
     * to it, and the end actions of slideHideGift and hideGifs pop the head and show the next one.
     * It is touched only from UI-thread runnables.
     */
    public ArrayList<java.util.Map<String, String>> pendingGifts = new ArrayList<>();

    private int seconds = 1000;
    /**
     * Viewer counts are polled every 15 000 ms (15 × 1000).
     */
    private long fetchDelay = seconds * 15;

    private Handler viewersFetchHandler = new Handler(Looper.getMainLooper());
    /**
     * Re-posted by fetchViewers itself, so once started it repeats until removeCallbacks in
     * onPause, onDestroy or userBlocked stops it.
     */
    private Runnable viewerFetchRunnable = new Runnable() {
        @Override
        public void run() {
            fetchViewers();
        }
    };

    /**
     * Identity fields stamped into every outgoing comment and gift payload, filled once by the
     * instance initializer below.
     */
    private final String userUID;

    private final String userName;

    private final String userPic;

    /**
     * Receives results from AsyncLiveUserCount. arg1 == 1 means success, with the viewer count in
     * obj. Any other arg1 shows a "Failure" toast. While reconnecting, an arg2 above zero is
     * treated as the stream being back and hides the progress bar.
     */
    private Handler userBaseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (isReconnecting && progressBar.isShowing()) {
                if (msg.arg2 > 0) {
                    isReconnecting = false;
                    progressBar.hideProgressBar();
                }
            }

            if (msg.arg1 == 1) {
                tvConnectedPeople.setText("" + msg.obj.toString());
            } else {

                Toast.makeText(ActivityGoLiveAgora.this, "Failure", Toast.LENGTH_SHORT).show();
            }
        }
    };

    public CustomPBar progressBar;
    /**
     * Stream connection data: app id, token, channel, viewer uid and artist id. onCreate replaces
     * this empty default with Appconstants.getagoradetais.
     */
    public GetAgoraTokenModel.DataBean agoraDetails = new GetAgoraTokenModel.DataBean();
    private String screenName = "Celeb Live Screen";

    {
        // The user id is "uid_" plus the device id. Name and picture fall back to empty strings
        // when the stored user details have none.
        userUID = "uid_" + Utils.getDeviceId();
        userName = SingletonUserInfo.getInstance().getUserDetails().first_name != null ? SingletonUserInfo.getInstance().getUserDetails().first_name : "";
        userPic = SingletonUserInfo.getInstance().getUserDetails().picture != null ? SingletonUserInfo.getInstance().getUserDetails().picture : "";
    }

    private Animation animFadein;
    private TextView tv_topup;

    /**
     * Used when the broadcaster drops rather than quits. It shows the blocking progress bar and,
     * after 60 000 ms, asks for a viewer count. userBaseHandler hides the bar only if that result
     * reports arg2 > 0; otherwise the bar stays up.
     */
    private void CheckandWaitToReconnect() {
        progressBar.showProgressBar();
        isReconnecting = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Errors from starting the count task are ignored, so the progress bar then
                    // stays visible until some later count result clears it.
                    new AsyncLiveUserCount(ActivityGoLiveAgora.this, userBaseHandler, uid, agoraDetails.getChannel(), agoraDetails.getAppID()).execute();
                } catch (Exception e) {

                }
            }
        }, 60000);

    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on and goes fullscreen. FLAG_SECURE stops the window content from
        // appearing in screenshots or on non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        setContentView(R.layout.activity_go_live_agora);
        try {
            context = ActivityGoLiveAgora.this;
            // Only the first name in each artist-config list is used. These names must be set
            // before initAbly, which opens the channels by these names.
            commentChannel = (String) Appconstants.artistconfig.getComment_channel_name().get(0);
            giftChannel = (String) Appconstants.artistconfig.getGift_channel_name().get(0);
            kickoutchannel = "producerEventChannel";

            commentEvent = commentChannel;
            giftEvent = giftChannel;
            kickoutEvent = "KickoutUser";
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // Acquired with no timeout, so the release in onDestroy is the only place it ends.
            this.wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag");
            this.wakeLock.acquire();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Screen width is kept so gift banners can start just past the right edge in
            // slideShowGift and showOtherGifts.
            rootHeight = displayMetrics.heightPixels;
            rootWidth = displayMetrics.widthPixels;
            Utils.setHardCodeInitializeValues(context);
            TOKEN = SwadesSharedPreference.getInstance().getSharedPreferences().getString("auth_token", "");
            artist_key = SwadesSharedPreference.getInstance().getSharedPreferences().getString("artist_key", "");

            // Every later Agora and REST call reads from agoraDetails, so this assignment must
            // come before initAgoraEngineAndJoinChannel and the API calls below.
            agoraDetails = Appconstants.getagoradetais;
            try {
                // If construction fails, ablyClient stays null. initAbly then throws, and the
                // outer catch only logs it, leaving the chat and gift channels unset.
                ablyClient = new AblyRealtime(API_KEY);
            } catch (AblyException e) {
                e.printStackTrace();
            }

            // Views must exist before setWalletBalance and before any REST callback writes to
            // them, so this call comes before both.
            initViews();
            setWalletBalance();


            // The && stops at the first missing permission. checkSelfPermission then asks for both
            // at once, and joining moves to onRequestPermissionsResult.
            if (checkSelfPermission(REQUESTED_PERMISSIONS[0], PERMISSION_REQ_ID) &&
                    checkSelfPermission(REQUESTED_PERMISSIONS[1], PERMISSION_REQ_ID)) {
                initAgoraEngineAndJoinChannel();
            }


            if (getIntent() != null && getIntent().getExtras() != null) {
                // This content object is forwarded unchanged to the end screen by closeStreming.
                contentDetailsPojo = getIntent().getParcelableExtra("CONTENT_OBJ");
            }
            // These requests run asynchronously. Until callCommentsAll answers, commentsRemaining
            // stays 0, so an early post opens the pay panel.
            callCommentsAll();
            callGiftsAll("general");
            initAbly();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Fetches the paid-comment package and copies its first entry into the comment quota fields
     * and the pay-panel labels. Failures are ignored, and an empty list leaves the defaults at 0.
     */
    private void callCommentsAll() {
        ApiClient.get().postGiftsData("5d3ee748929d960e7d388ee2", "android", "paid", "comments", "1.0.1").enqueue(new RestCallBack<GiftsAllPackages>() {
            @Override
            public void onResponseFailure(int error, String errorMessage) {
            }

            @Override
            public void onResponseSuccess(Response<GiftsAllPackages> response) {
                if (response.body() != null && response.body().data != null) {
                    if (response.body() != null && response.body().data != null && response.body().data.list != null) {
                        if (response.body().data.list.size() > 0) {
                            // For example, free_limit 5, coins 20 and comment_limit 50 allow 5
                            // free posts, then show "20" on the pay button and "TopUp for 50
                            // Comments!".
                            commentsRemaining = response.body().data.list.get(0).free_limit;
                            comments_id = response.body().data.list.get(0)._id;
                            commentCost = response.body().data.list.get(0).coins;
                            commentLimit = response.body().data.list.get(0).comment_limit;
                            tv_pay_comments.setText(commentCost + "");
                            tv_topup.setText("TopUp for " + commentLimit + " Comments!");
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches a gift package by filter. For "general" it maps each item into a GoLiveGiftsItem
     * with its local image path and hands the list to the shared user singleton. The singleton's
     * gift arrays then fill the grid and quick-access lists.
     */
    private void callGiftsAll(String filter) {
        ApiClient.get().postGiftsData("5d3ee748929d960e7d388ee2", "android", "paid", filter, "1.0.1").enqueue(new RestCallBack<GiftsAllPackages>() {
            @Override
            public void onResponseFailure(int error, String errorMessage) {
            }

            @Override
            public void onResponseSuccess(Response<GiftsAllPackages> response) {
                if (response.body() != null && response.body().data != null) {
                    if (response.body() != null && response.body().data != null && response.body().data.list != null) {
                        // A non-empty quantities array from the server replaces the multiplier
                        // choices, whatever the filter.
                        if (response.body().data.quantities != null && response.body().data.quantities.length > 0) {
                            quantitiesArray = response.body().data.quantities;
                        }
                        if (response.body().data.list.size() > 0) {
                            String full_path = Utils.getGiftFile(context).getPath();
                            // Only the "general" filter builds the lists; responses for any other
                            // filter only update quantitiesArray.
                            if (filter.equals("general")) {
                                list_gifts = response.body().data.list;
                                if (list_gifts.size() > 0) {
                                    ArrayList<GoLiveGiftsItem> goLiveGifts = new ArrayList<>();
                                    for (GiftsPackItem obj : list_gifts) {
                                        GoLiveGiftsItem goLiveGiftsObj = new GoLiveGiftsItem();
                                        goLiveGiftsObj._id = obj._id;
                                        goLiveGiftsObj.name = obj.name;
                                        if (obj.photo != null) {
                                            if (obj.photo.thumb != null) {
                                                goLiveGiftsObj.thumb = obj.photo.thumb;
                                            }
                                        }
                                        goLiveGiftsObj.coins = obj.coins;
                                        goLiveGiftsObj.type = obj.type;
                                        goLiveGiftsObj.frame_duration = obj.schedule_at;
                                        goLiveGiftsObj.gift_image_type = obj.gift_image_type;
                                        goLiveGiftsObj.need_confirm = obj.need_confirm;
                                        goLiveGiftsObj.unique_id = obj.unique_id;
                                        goLiveGiftsObj.bucket_type = obj.bucket_type;
                                        goLiveGiftsObj.image_size = obj.image_size;
                                        // Local image path, for example "<gift dir>/abc123.gif"
                                        // for unique_id "abc123" and type "gif". giftReceived and
                                        // showOtherGifts look up gifts by this same
                                        // unique_id-based file name.
                                        goLiveGiftsObj.picture = full_path + "/" + goLiveGiftsObj.unique_id
                                                + "." + goLiveGiftsObj.gift_image_type;

                                        goLiveGifts.add(goLiveGiftsObj);
                                    }
                                    // Gift images are fetched off the main thread into BFImages before the lists are built.
                                    new Thread(() -> {
                                        for (GoLiveGiftsItem g : goLiveGifts)
                                            if (!Utils.getGiftImageExists(context, g.unique_id + "." + g.gift_image_type, g.image_size))
                                                Utils.copyImagesFromUrl(g.thumb, Utils.getGiftFile(context));
                                        // Adapters and RecyclerViews must be touched on the UI
                                        // thread, so the list setup is posted back after the
                                        // downloads finish.
                                        runOnUiThread(() -> {
                                            SingletonUserInfo.getInstance().setGiftData(goLiveGifts);
                                            if (SingletonUserInfo.getInstance().getClassesGifts().length > 0) {
                                                mGiftAdapter = new GiftItemAdapterNew(ActivityGoLiveAgora.this, context, SingletonUserInfo.getInstance().getClassesGifts());
                                                if (mGiftAdapter != null) {
                                                    rcvGiftItem.setHasFixedSize(true);
                                                    // The full gift picker is a vertical grid with 4
                                                    // columns.
                                                    rcvGiftItem.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
                                                    rcvGiftItem.setAdapter(mGiftAdapter);
                                                }
                                            }

                                            // The quick-access row is hidden entirely when the
                                            // singleton returns no quick-access gifts.
                                            if (SingletonUserInfo.getInstance().getQuickAccessGiftsData().length > 0) {
                                                mEasyGiftsAdapter = new EasyAccessGiftsAdapter(ActivityGoLiveAgora.this, context, SingletonUserInfo.getInstance().getQuickAccessGiftsData());
                                                if (mEasyGiftsAdapter != null) {
                                                    rvEasyGifts.setVisibility(View.VISIBLE);
                                                    rvEasyGifts.setHasFixedSize(true);
                                                    rvEasyGifts.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                                                    rvEasyGifts.setAdapter(mEasyGiftsAdapter);
                                                }
                                            } else {
                                                rvEasyGifts.setVisibility(View.GONE);
                                            }
                                        });
                                    }).start();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Looks up every view, sets the initial texts, configures the chat list and the two-page
     * pager, then attaches listeners and the one-time coachmarks. It must run before any code that
     * uses these fields.
     */
    private void initViews() {
        softInputAssist = new SoftInputAssist(this);
        // This progress bar blocks the screen during broadcaster reconnects and is shown and
        // hidden by CheckandWaitToReconnect and userBaseHandler.
        progressBar = new CustomPBar(this, "There is a network issue with the Artist please wait.");
        tvConnecting = (TextView) findViewById(R.id.tvConnecting);
        tvConnecting.setVisibility(View.VISIBLE);

        relativeParent = findViewById(R.id.relative_parent);

        paidCommentsMessage = findViewById(R.id.tv_paidcommentsmessage);
        relativePay = findViewById(R.id.relative_pay);
        imgLive = findViewById(R.id.imgLive);
        tvLiveTime = findViewById(R.id.tvLiveTime);
        tvLiveTime.setText("00:00");
        tvBackButton = findViewById(R.id.tvBackButton);
        tvConnectedPeople = findViewById(R.id.tv_connected_people);
        tvConnectedPeople.setText("0");
        ivUser = findViewById(R.id.iv_user);
        ivUser.setVisibility(View.GONE);
        rcvUserList = findViewById(R.id.rcv_user_list);
        rcvGiftItem = findViewById(R.id.rcvGiftItem);
        rvEasyGifts = findViewById(R.id.rv_easy_gifts);
        rvXSelector = findViewById(R.id.rv_x_selector);
        rcvList = findViewById(R.id.rcv_list_chat);
        rcvList.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        manager.setReverseLayout(false);
        // stackFromEnd keeps a short comment list anchored at the bottom, next to the input box.
        manager.setStackFromEnd(true);
        rcvList.setLayoutManager(manager);
        rcvList.setAdapter(adapter);
        lnr_frameslist = findViewById(R.id.lnr_frameslist);
        lnr_stickerslist = findViewById(R.id.lnr_stickerslist);
        ivBackLiveJoint = findViewById(R.id.iv_back_live_joint);
        ivLiveJoint = findViewById(R.id.iv_live_joint);
        include_block = findViewById(R.id.include_block);
        // The placeholder profile image is blurred (radius 25, sampling 2) to serve as the
        // background behind the video.
        Picasso.get().load(R.drawable.profile_pic).placeholder(android.R.color.transparent).fit()
                .transform(new BlurTransformation(context, 25, 2))
                .into(ivBackLiveJoint);
        tvUnread = findViewById(R.id.tv_unread);
        relativeGiftCombo = findViewById(R.id.relative_gift_combo);
        relativeGiftComboTwo = findViewById(R.id.relative_gift_combo_two);
        relativeClaimReward = findViewById(R.id.relative_claim_reward);
        gifts = findViewById(R.id.gifts);
        // Page 0 is relative_page_one and page 1 is the main overlay. Starting on page 1 lets the
        // viewer swipe to page 0.
        LiveStreamPagerAdapter adapter = new LiveStreamPagerAdapter();
        pagerGoLive = findViewById(R.id.pager_go_live);
        pagerGoLive.setAdapter(adapter);
        pagerGoLive.setCurrentItem(1);
        lnr_report = findViewById(R.id.lnr_report);
        lnrMultiplySelector = findViewById(R.id.lnr_multiply_selector);
        lnrSendGift = findViewById(R.id.lnr_send_gift);
        linearCoin = findViewById(R.id.linear_coin);

        tvCoinsBalance = findViewById(R.id.tvCoinsBalance);
        tvCount = findViewById(R.id.tv_count);
        ivArrowDown = findViewById(R.id.iv_arrow_down);
        tvSendGifts = findViewById(R.id.tv_send_gifts);
        tvSendFrames = findViewById(R.id.tv_send_frames);
        tv_pay_comments = findViewById(R.id.tv_pay_comments);
        relativeListCount = findViewById(R.id.relative_list_count);
        tvLowBalanceAlert = findViewById(R.id.tv_low_balance_alert);
        ivGiftProfilePivTwo = findViewById(R.id.iv_gift_profile_piv_two);
        txtGiftUserNameTwo = findViewById(R.id.txtGiftUserName_two);
        tvComboNameTwo = findViewById(R.id.tv_combo_name_two);
        tvXs = findViewById(R.id.tv_xs);
        tvEasySendGifts = findViewById(R.id.tv_total_coins);
        ivGiftImageTwo = findViewById(R.id.iv_gift_image_two);
        imgGifStickers = findViewById(R.id.img_gif_stickers);
        imgGift = findViewById(R.id.img_gift);
        imgClose = findViewById(R.id.img_close);
        ivGiftBox = findViewById(R.id.iv_gift_box);
        ivLikeLive = findViewById(R.id.iv_like_live);

        ivClaimClock = findViewById(R.id.iv_claim_clock);
        postBtn = findViewById(R.id.post_btn);
        etComment = findViewById(R.id.et_comment);
        tv_topup = findViewById(R.id.tv_topup);

        // Blink animation, exposed through getAnimFadein for use on the live indicator.
        animFadein = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        heartLayout = (HeartLayout) findViewById(R.id.heart_layout);
        heartLayout2 = (HeartLayout) findViewById(R.id.heart_layout2);
        heartLayout3 = (HeartLayout) findViewById(R.id.heart_layout3);
        heartLayout4 = (HeartLayout) findViewById(R.id.heart_layout4);

        setListerners();
        addShowCaseTo();
    }

    /**
     * Shows the comment coachmark once, then the gift coachmark when the first is dismissed. The
     * flag is cleared right away, so the pair never shows again even if the viewer leaves before
     * finishing.
     */
    private void addShowCaseTo() {
        if (OneTimeSharedPreference.getInstance().getSharedPreferences().getBoolean("showcase_go_live", true)) {
            Utils.setCoachmarkView(context, postBtn, getResources().getString(R.string.showcaseLiveCommentTitle), getResources().getString(R.string.showcaseLiveCommentDescription), v -> {
                Utils.setCoachmarkView(context, ivGiftBox, getResources().getString(R.string.showcaseGiftsTitle), getResources().getString(R.string.showcaseGiftsDescription), null);
            });

            OneTimeSharedPreference.getInstance().getSharedPreferences().edit().putBoolean("showcase_go_live", false).apply();
        }
    }

    /**
     * Puts the view just past the right edge, then slides it to x = 0 after 200 ms over 500 ms.
     * With rootWidth 1080 and a 400 px view, it starts at x 1880.
     */
    public void slideShowGift(View view) {

        try {
            view.setVisibility(View.VISIBLE);
            view.setX(rootWidth + (view.getWidth()) * 2);
            view.animate()
                    .x(0)
                    .setStartDelay(200)
                    .setDuration(500)
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the banner left by twice its width over 300 ms, hides it, then pops the queue head
     * and shows the next gift. It must be called only for the banner showing pendingGifts' head,
     * or the wrong entry is removed.
     */
    private void slideHideGift(View view) {
        try {
            view.animate()
                    .x(-((view.getWidth()) * 2))
                    .setDuration(300)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            view.setVisibility(View.INVISIBLE);
                            pendingGifts.remove(0);
                            if (pendingGifts.size() > 0) {
                                showOtherGifts(pendingGifts.get(0), pendingGifts.get(0).get(GIFTURL));
                            }

                        }
                    })
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQ_ID: {
                // Both permissions are requested together in one two-entry array, so results 0 and
                // 1 correspond to camera and storage. A denial of either closes the screen.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    initAgoraEngineAndJoinChannel();
                } else {
                    showLongToast("Need permissions " + Manifest.permission.CAMERA +
                            "/" + Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    finish();
                }
                break;
            }
        }
    }

    /**
     * Sets the channel to live-broadcast mode and the video encoder to 640×360 at 15 fps, fixed
     * portrait. The local audio stream is muted, so the viewer sends no audio.
     */
    private void setupVideoProfile() {
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        mRtcEngine.enableVideo();
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0, VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
        mRtcEngine.muteLocalAudioStream(true);
    }

    /**
     * Binds only the first decoded remote stream. Once the container has a child, later uids are
     * ignored.
     */
    private void setupRemoteVideo(int uid) {
        FrameLayout container = findViewById(R.id.remote_video_view_container);
        if (container.getChildCount() >= 1) {
            return;
        }
        SurfaceView renderer = RtcEngine.CreateRendererView(getBaseContext());
        container.addView(renderer);
        // The canvas is bound 1000 ms after the renderer is added. The null check covers the
        // engine being destroyed during that wait by onDestroy or userBlocked.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mRtcEngine != null)
                    mRtcEngine.setupRemoteVideo(new VideoCanvas(renderer, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            }
        }, 1000);
        // The uid tag lets onRemoteUserVideoMuted match mute events to this renderer. The field
        // copy is passed to viewer-count queries.
        renderer.setTag(uid);
        this.uid = uid;
    }

    /**
     * The engine must exist before the profile is set and the channel joined, so these three calls
     * keep this order.
     */
    private void initAgoraEngineAndJoinChannel() {
        initializeAgoraEngine();
        setupVideoProfile();
        joinChannel();
    }

    private void initializeAgoraEngine() {
        try {
            // Failure is rethrown as a RuntimeException. onCreate's catch only logs it, but when
            // this runs from onRequestPermissionsResult the exception is not caught here.
            mRtcEngine = RtcEngine.create(getBaseContext(), agoraDetails.getAppID(), new GoLiveRtcEventHandler(this));

        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    private void joinChannel() {
        String token = agoraDetails.getToken();
        // This local uid is the viewer's own join id from the token data. It shadows the field,
        // which holds the remote broadcaster's uid.
        int uid = agoraDetails.getUid();
        mRtcEngine.joinChannel(token, agoraDetails.getChannel(), "Extra Optional Data", uid);
    }

    private void leaveChannel() {
        if (mRtcEngine != null) {
            try {
                mRtcEngine.leaveChannel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the view's on-screen rectangle, or null for a null view or a failed lookup. A 50×30
     * view at (100, 200) gives left 100, top 200, right 150, bottom 230.
     */
    private static Rect locateView(View view) {
        int[] location = new int[2];
        if (view == null) {
            return null;
        }
        try {
            view.getLocationOnScreen(location);
        } catch (NullPointerException e) {
            return null;
        }
        Rect rect = new Rect();
        rect.left = location[0];
        rect.top = location[1];
        rect.right = rect.left + view.getWidth();
        rect.bottom = rect.top + view.getHeight();
        return rect;
    }

    /**
     * A clean quit by the broadcaster ends the session and opens the end screen. A dropped
     * connection starts the 60-second reconnect check instead. Other reasons do nothing.
     */
    private void onRemoteUserLeft(int uid, int reason) {
        if (reason == Constants.USER_OFFLINE_QUIT) {
            closeStreming();
        } else if (reason == Constants.USER_OFFLINE_DROPPED) {

            CheckandWaitToReconnect();
        }
    }

    private void onRemoteUserVideoMuted(int uid, boolean muted) {
        FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);

        // Only the first child is checked, which matches setupRemoteVideo adding at most one
        // renderer.
        SurfaceView surfaceView = (SurfaceView) container.getChildAt(0);
        if (surfaceView == null) {
            return;
        }

        Object tag = surfaceView.getTag();
        if (tag != null && (int) tag == uid) {
            surfaceView.setVisibility(muted ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Only the label changes; the stored wallet balance is updated later by the purchase response.
     */
    private void showDeductedBalance(long walletBalance) {
        tvCoinsBalance.setText(walletBalance + "");
    }

    /**
     * Schedules the next run before starting the query, so an exception from the count task does
     * not stop polling.
     */
    private void fetchViewers() {
        viewersFetchHandler.postDelayed(viewerFetchRunnable, fetchDelay);
        try {
            new AsyncLiveUserCount(this, userBaseHandler, uid, agoraDetails.getChannel(), agoraDetails.getAppID()).execute();
        } catch (Exception e) {

        }
    }

    /**
     * Starts three repeating background timers that post hearts to the main thread: one heart
     * every 500 ms on the first layout, one every 3 s on the second, and a burst every 3 s on the
     * third. onResume calls this each time, and onPause cancels the timers.
     */
    private void startHeartFlyer() {

        mTimer1 = new Timer();
        mTimer2 = new Timer();
        mTimer3 = new Timer();
        mTimer1.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout.addHeart(getResources().getColor(R.color.colorWhite), R.drawable.heart, R.drawable.heart);
                        }
                    }
                });
            }
        }, 500, 500);

        mTimer2.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout2.addHeart(getResources().getColor(R.color.colorWhite));
                        }
                    }
                });
            }
        }, 3000, 3000);

        mTimer3.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout3.addHeart(getResources().getColor(R.color.colorWhite));
                        }
                    }
                });
                // Together with the immediate post above, these delayed posts at 100 to 800 ms
                // make a burst of nine hearts spread over 0.8 s on each tick.
                Handler handler1 = new Handler(Looper.getMainLooper());
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout3.addHeart(getResources().getColor(R.color.colorWhite));
                        }
                    }
                }, 100);
                Handler handler2 = new Handler(Looper.getMainLooper());
                handler2.postDelayed(new Runnable() {
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout3.addHeart(getResources().getColor(R.color.colorWhite));
                        }
                    }
                }, 200);
                Handler handler3 = new Handler(Looper.getMainLooper());
                handler3.postDelayed(new Runnable() {
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout3.addHeart(getResources().getColor(R.color.colorWhite));
                        }
                    }
                }, 300);
                Handler handler4 = new Handler(Looper.getMainLooper());
                handler4.postDelayed(new Runnable() {
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout3.addHeart(getResources().getColor(R.color.colorWhite));
                        }
                    }
                }, 400);
                Handler handler5 = new Handler(Looper.getMainLooper());
                handler5.postDelayed(new Runnable() {
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout3.addHeart(getResources().getColor(R.color.colorWhite));
                        }
                    }
                }, 500);
                Handler handler6 = new Handler(Looper.getMainLooper());
                handler6.postDelayed(new Runnable() {
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout3.addHeart(getResources().getColor(R.color.colorWhite));
                        }
                    }
                }, 600);
                Handler handler7 = new Handler(Looper.getMainLooper());
                handler7.postDelayed(new Runnable() {
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout3.addHeart(getResources().getColor(R.color.colorWhite));
                        }
                    }
                }, 700);
                Handler handler8 = new Handler(Looper.getMainLooper());
                handler8.postDelayed(new Runnable() {
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout3.addHeart(getResources().getColor(R.color.colorWhite));
                        }
                    }
                }, 800);
            }
        }, 3000, 3000);
    }

    /**
     * Adds the current segment into timeSwapBuff before stopping ticks, so the clock resumes from
     * its total. For example, 90 s before a pause and 30 s after gives 120 000 ms, shown as
     * "2:00".
     */
    private void stopTimer() {
        timeSwapBuff += timeInMilliseconds;
        customHandler.removeCallbacks(updateTimerThread);
    }

    /**
     * Requires startHeartFlyer to have run first. Callers wrap this in try because the timers are
     * null until then.
     */
    private void destroyTimers() {
        mTimer1.cancel();
        mTimer2.cancel();
        mTimer3.cancel();
    }

    /**
     * Starts a new segment at the current uptime. The first tick runs immediately.
     */
    private void startLiveTimer() {
        startTime = SystemClock.uptimeMillis();
        customHandler.postDelayed(updateTimerThread, 0);
    }

    /**
     * Clears both totals and stores 0 under "user_live_consume_time", so a later session starts
     * from zero.
     */
    private void endLiveTimer() {
        try {
            timeSwapBuff = 0;
            timeInMilliseconds = 0;
            customHandler.removeCallbacks(updateTimerThread);
            SwadesSharedPreference.getInstance().getSharedPreferences().edit().putLong("user_live_consume_time", 0).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Runnable updateTimerThread = new Runnable() {
        public void run() {
            updateLiveTime();
        }
    };

    /**
     * Shows minutes and zero-padded seconds, then reschedules itself in 1 s. For 125 400 ms in
     * total, secs = 125, mins = 2, secs % 60 = 5, shown as "2:05".
     */
    private void updateLiveTime() {
        timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
        long updatedTime = timeSwapBuff + timeInMilliseconds;
        int secs = (int) (updatedTime / 1000);
        int mins = secs / 60;
        secs = secs % 60;
        int milliseconds = (int) (updatedTime % 1000);

        ViewUtils.setText(tvLiveTime, "" + mins + ":"
                + String.format("%02d", secs));

        customHandler.postDelayed(updateTimerThread, 1000);
    }

    /**
     * Runs when a kick-out names this user. It swaps the stream for the block overlay showing the
     * server message, then does the same teardown as onPause plus leaving and destroying the RTC
     * engine. The back key then finishes the activity, because onBackPressed checks include_block
     * first.
     */
    private void userBlocked(String customer_id) {
        this.gifts.setVisibility(View.GONE);
        FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);
        include_block.setVisibility(View.VISIBLE);
        pagerGoLive.setVisibility(View.GONE);
        container.setVisibility(View.GONE);
        ImageView btnClose = findViewById(R.id.btn_close);
        TextView mMessage = findViewById(R.id.tv_message);
        mMessage.setText(customer_id);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        try {
            viewersFetchHandler.removeCallbacks(viewerFetchRunnable);
            stopTimer();
            imgLive.clearAnimation();

            try {
                destroyTimers();
                commentAblyChannel.unsubscribe(commentEvent, commentListener);
                giftAblyChannel.unsubscribe(giftEvent, giftListener);
                kickoutAblyChannel.unsubscribe(kickoutEvent, kickoutListener);
                viewersFetchHandler.removeCallbacks(viewerFetchRunnable);
                leaveChannel();
                RtcEngine.destroy();
                mRtcEngine = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exit confirmation. "Yes" closes the first open panel, in the same order as onBackPressed.
     * Only when no panel is open does it call the base back action and dismiss. "No" just
     * dismisses.
     */
    public void CloseSessionDialog(Context context, String msg) {

        final Dialog dialog = new Dialog(context, R.style.DialogeTheme);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(R.layout.alertdialog_not_login);
        TextView mMessage = dialog.findViewById(R.id.txt_alert_dialog);
        mMessage.setText(msg);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        Button btnYes = dialog.findViewById(R.id.btn_ok);
        Button btnNo = dialog.findViewById(R.id.btn_cancel);
        btnYes.setText("Yes");
        btnNo.setText("No");
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (relativeListCount.getVisibility() == View.VISIBLE) {
                        relativeListCount.setVisibility(View.GONE);
                    } else if (gifts.getVisibility() == View.VISIBLE) {
                        gifts.setVisibility(View.GONE);
                    } else if (relativeClaimReward.getVisibility() == View.VISIBLE) {
                        relativeClaimReward.setVisibility(View.GONE);
                    } else {
                        ActivityGoLiveAgora.super.onBackPressed();
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        try {
            // Showing a dialog for a finishing activity can fail, so the dialog appears only while
            // the activity is still active.
            if (!((Activity) context).isFinishing())//make sure activity is not finishing
            {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes open panels one per press: count list, then gift panel, then claim-reward panel. With
     * none open it asks for confirmation, except when the block overlay is up, which exits at
     * once.
     */
    @Override
    public void onBackPressed() {
        Utils.hideKeyboard(context);
        if (include_block.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            if (relativeListCount.getVisibility() == View.VISIBLE) {
                relativeListCount.setVisibility(View.GONE);
            } else if (gifts.getVisibility() == View.VISIBLE) {
                gifts.setVisibility(View.GONE);
            } else if (relativeClaimReward.getVisibility() == View.VISIBLE) {
                relativeClaimReward.setVisibility(View.GONE);
            } else {
                CloseSessionDialog(this, "Are you sure you want to exit?");
            }
        }
    }

    @Override
    public void onGiftSelected_sticker(GoLiveGiftsItem gift) {
        giftsPackItem = gift;

        // need_confirm is a string, so only a case-insensitive "true" opens the confirmation
        // dialog before sending.
        if (giftsPackItem.need_confirm.equalsIgnoreCase("true")) {
            Utils.sendGiftsConfirmation(context, context.getString(R.string.str_msg_send_gift), new UtilsCallback() {
                @Override
                public void onTaskCompleted() {
                    sendGift(giftsPackItem);
                }
            });
        } else {
            sendGift(giftsPackItem);
        }
    }

    /**
     * True when the user is logged in and the wallet covers coins × count; in that case it also
     * shows the balance after the deduction. For example, coins 10 × count 99 = 990 against a
     * balance of 1000 shows 10. A short balance opens the recharge dialog.
     */
    private boolean isWalletBalance(GoLiveGiftsItem giftsItem, long count) {

        if (SingletonUserInfo.getInstance().isUserLoggedIn() == false) {
            Toast.makeText(getApplicationContext(), "Please Login first to send gifts", Toast.LENGTH_SHORT).show();
            return false;
        }

        // The price must be only digits as text, so a negative coin value fails this check.
        if (("" + giftsItem.coins).matches("[0-9]+")) {
            if (SingletonUserInfo.getInstance().getWalletBalance() != null
                    && SingletonUserInfo.getInstance().getWalletBalance().length() > 0
                    && Long.parseLong(SingletonUserInfo.getInstance().getWalletBalance()) > 0 &&
                    giftsItem.coins * (count) <= Long.parseLong(SingletonUserInfo.getInstance().getWalletBalance())) {
                showDeductedBalance(Long.parseLong(SingletonUserInfo.getInstance().getWalletBalance()) - giftsItem.coins * (count));
                return true;
            } else {
                Utils.AlertDialogRechargeCoins(context);
            }
        } else {
            Toast.makeText(getApplicationContext(), "Please Login first to send gifts", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Same balance rule as isWalletBalance, applied to a single comment-package price.
     */
    private boolean isWalletBalanceForComments(int commentCost) {

        if (SingletonUserInfo.getInstance().isUserLoggedIn() == false) {
            Toast.makeText(getApplicationContext(), "Please Login first to pay for comments", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (("" + commentCost).matches("[0-9]+")) {
            if (SingletonUserInfo.getInstance().getWalletBalance() != null
                    && SingletonUserInfo.getInstance().getWalletBalance().length() > 0
                    && Long.parseLong(SingletonUserInfo.getInstance().getWalletBalance()) > 0 &&
                    commentCost <= Long.parseLong(SingletonUserInfo.getInstance().getWalletBalance())) {
                showDeductedBalance(Long.parseLong(SingletonUserInfo.getInstance().getWalletBalance()) - commentCost);
                return true;
            } else {
                Utils.AlertDialogRechargeCoins(context);
            }
        } else {
            Toast.makeText(getApplicationContext(), "Please Login first to pay for comments", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Opens the multiplier row for a quick-access gift, starting at ×1 with the single-gift price.
     * A new MultiplerAdapter is built on each pick from the current quantitiesArray.
     */
    @Override
    public void onGiftSelected_quickAccess(GoLiveGiftsItem gift) {
        giftsPackItem = gift;
        String imageUrl = gift.thumb;
        ImageUtils.loadImage(imgGift, imageUrl == null ? "" : imageUrl, null);
        tvXs.setText("1");
        tvEasySendGifts.setText("" + (gift.coins));
        lnrMultiplySelector.setVisibility(View.VISIBLE);
        multiplerAdapter = new MultiplerAdapter(this, context, quantitiesArray, giftsPackItem);
        if (multiplerAdapter != null) {
            rvXSelector.setHasFixedSize(true);
            rvXSelector.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rvXSelector.setAdapter(multiplerAdapter);
        }
    }

    @Override
    public void onGiftSelected_Multiple(String selected, GoLiveGiftsItem gift) {
        giftsPackItem = gift;
        tvXs.setText(selected);
        // Shows the total for the chosen multiplier; "10" with a 5-coin gift shows "50". The
        // multiplier text must parse as an integer.
        tvEasySendGifts.setText("" + (Integer.parseInt(selected) * gift.coins));
    }

    @Override
    public void onClick(View view) {
        // One handler for all views registered in setListerners, dispatched by view id.
        switch (view.getId()) {
            case R.id.lnr_send_gift:
                sendGift(giftsPackItem);
                lnrMultiplySelector.setVisibility(View.GONE);
                break;

            case R.id.img_close:
                lnrMultiplySelector.setVisibility(View.GONE);
                break;

            case R.id.iv_user:
                if (rcvUserList.getVisibility() == View.VISIBLE) {
                    ivUser.setImageDrawable(getResources().getDrawable(R.drawable.ic_cancel));
                    rcvUserList.setVisibility(View.GONE);
                } else {
                    ivUser.setImageDrawable(getResources().getDrawable(R.drawable.ic_avatar));
                    rcvUserList.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_unread:
                isHold = false;
                scrolltoBottom();
                break;

            case R.id.linear_coin:
                if (TOKEN.length() > 0) {
                    // A resource flag chooses whether the recharge screen is opened with the
                    // IS_LIVE extra. Without a stored auth token a dialog is shown instead.
                    if (context.getResources().getBoolean(R.bool.paytm_build)) {
                        context.startActivity(new Intent(context, ActivityWalletRechargePackeges.class));
                    } else {
                        startActivity(new Intent(context, ActivityWalletRechargePackeges.class).putExtra("IS_LIVE", true));
                    }
                } else {
                    Utils.AlertDialogTwoButton(context);
                }
                break;

            case R.id.tv_claim:
                relativeClaimReward.setVisibility(View.GONE);
                break;

            case R.id.lnr_report:
                Utils.AlertDialogComplaintReport(this);
                break;

            case R.id.relative_parent:
                Utils.hideKeyboard(context);
                if (relativeListCount.getVisibility() == View.VISIBLE) {
                    relativeListCount.setVisibility(View.GONE);
                } else if (gifts.getVisibility() == View.VISIBLE) {
                    gifts.setVisibility(View.GONE);
                } else if (relativeClaimReward.getVisibility() == View.VISIBLE) {
                    relativeClaimReward.setVisibility(View.GONE);
                }
                break;

            case R.id.iv_arrow_down:
            case R.id.tv_count:
                if (giftsPackItem != null) {
                    showCountPopUp();
                }
                break;

            case R.id.iv_gift_box:
                Utils.hideKeyboard(context);
                hidepaidcomments();

                gifts.setVisibility(View.VISIBLE);
                break;

            case R.id.iv_like_live:
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        heartLayout4.addHeart(getResources().getColor(R.color.red_razr_color), R.drawable.heart, R.drawable.heart);
                    }
                });
                break;

            case R.id.iv_claim_clock:
                relativeClaimReward.setVisibility(View.VISIBLE);
                break;

            case R.id.tvBackButton:
                onBackPressed();
                break;


            case R.id.post_btn:
                if (!SingletonUserInfo.getInstance().isUserLoggedIn()) {
                    Toast.makeText(context, getResources().getString(R.string.str_login_first), Toast.LENGTH_SHORT).show();
                } else {
                    // Posts are throttled to one per 1000 ms. mLastClickTime moves only after an
                    // actual post, so an empty-text tap does not restart the wait.
                    if (SystemClock.elapsedRealtime() - mLastClickTime > 1000) {
                        if (commentsRemaining <= 0) {
                            Utils.hideKeyboard(context);
                            showpaidcomments();
                            gifts.setVisibility(View.VISIBLE);
                        } else {
                            if (etComment.getText().toString().trim().length() > 0) {
                                mLastClickTime = SystemClock.elapsedRealtime();
                                // The quota drops before publishing and is not given back if the
                                // Ably publish later fails.
                                commentsRemaining--;
                                publishMessage(etComment.getText().toString().trim());
                                etComment.setText("");
                            } else {
                                Toast.makeText(context, getResources().getString(R.string.str_write_something), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(context, getResources().getString(R.string.str_wait_sec_msg), Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            case R.id.relative_pay:
                if (Utils.isNetworkAvailable(context)) {
                    payComments();
                } else {
                    Toast.makeText(context, context.getString(R.string.error_msg_no_internet), Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * Shows the pay-for-comments view inside the gift panel and hides the sticker and frame lists;
     * hidepaidcomments undoes this.
     */
    public void showpaidcomments() {
        relativePay.setVisibility(View.VISIBLE);
        paidCommentsMessage.setVisibility(View.VISIBLE);
        lnr_stickerslist.setVisibility(View.GONE);
        lnr_frameslist.setVisibility(View.GONE);
    }

    public void hidepaidcomments() {
        relativePay.setVisibility(View.GONE);
        paidCommentsMessage.setVisibility(View.GONE);
        lnr_stickerslist.setVisibility(View.VISIBLE);
        lnr_frameslist.setVisibility(View.VISIBLE);
    }

    /**
     * The local balance check must pass before any request is sent.
     */
    private void payComments() {
        if (isWalletBalanceForComments(commentCost)) {
            callPayCommentsAPI();
        }
    }

    /**
     * Buys the comment package with quantity 1 for the current event. On success it updates the
     * shared wallet and label, closes the gift panel, restores commentsRemaining to commentLimit
     * and logs the result. Each failure branch logs it and shows a toast.
     */
    private void callPayCommentsAPI() {
        if (SingletonUserInfo.getInstance().isUserLoggedIn()) {

            HashMap<String, String> mParam = new HashMap<>();
            mParam.put("gift_id", comments_id);
            mParam.put("total_quantity", "1");
            mParam.put("event_id", Appconstants.livelistdetails.get_id());
            PostApi.get().postSendGift(TOKEN, agoraDetails.getArtist_id(), mParam, "1.0.1").enqueue(new RestCallBack<PaidGiftsModel>() {
                @Override
                public void onResponseFailure(int error, String errorMessage) {
                    RazrApplication.getInstance().actionSendGifts("Failed", errorMessage, comments_id, "1",
                            "Comments", Appconstants.livelistdetails.getArtistId(), Appconstants.livelistdetails.get_id(), SingletonUserInfo.getInstance().getUserDetails()._id);
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponseSuccess(Response<PaidGiftsModel> response) {
                    if (response.body() != null) {
                        if (response.body().data != null) {
                            if (response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {
                                // The balance after the transaction comes from the purchase
                                // record. Without one, the price of the last selected gift is
                                // subtracted from the cached balance.
                                SingletonUserInfo.getInstance().setUpWalletBalance(response.body().data.getPurchase() != null
                                        && (response.body().data.getPurchase().getCoins_after_txn() + "" != null)
                                        ? String.valueOf(response.body().data.getPurchase().getCoins_after_txn())
                                        : ("" + (Long.parseLong(SingletonUserInfo.getInstance().getWalletBalance()) - ActivityGoLiveAgora.giftsPackItem.coins)));
                                ViewUtils.setText(tvCoinsBalance, SingletonUserInfo.getInstance().getWalletBalance());

                                gifts.setVisibility(View.GONE);
                                commentsRemaining = commentLimit;
                                Utils.showPurchaseToast(ActivityGoLiveAgora.this, "Congratulations! " + commentLimit + " comments unlocked.");
                                RazrApplication.getInstance().actionSendGifts("Success", "", comments_id, "1",
                                        "Comments", Appconstants.livelistdetails.getArtistId(), Appconstants.livelistdetails.get_id(), SingletonUserInfo.getInstance().getUserDetails()._id);
                                checkIfWalletBalanceLow();
                            } else {
                                RazrApplication.getInstance().actionSendGifts("Failed", response.body().message, comments_id, "1",
                                        "Comments", Appconstants.livelistdetails.getArtistId(), Appconstants.livelistdetails.get_id(), SingletonUserInfo.getInstance().getUserDetails()._id);
                                Toast.makeText(context, response.body().error_messages.get(0), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            RazrApplication.getInstance().actionSendGifts("Failed", "Error : Response Data null", comments_id, "1",
                                    "Comments", Appconstants.livelistdetails.getArtistId(), Appconstants.livelistdetails.get_id(), SingletonUserInfo.getInstance().getUserDetails()._id);
                            Toast.makeText(context, response.body().message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        RazrApplication.getInstance().actionSendGifts("Failed", "Error : Response is Null", comments_id, "1",
                                "Comments", Appconstants.livelistdetails.getArtistId(), Appconstants.livelistdetails.get_id(), SingletonUserInfo.getInstance().getUserDetails()._id);
                        Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Toast.makeText(context, "Please Login first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Quantity is myPreviousSentGiftCount plus the multiplier label. If the balance check passes,
     * it publishes and purchases, then resets both values to their starting state.
     */
    private void sendGift(GoLiveGiftsItem giftsItem) {
        if (Utils.isNetworkAvailable(context)) {
            if (isWalletBalance(giftsItem, (myPreviousSentGiftCount + getGiftCount()))) {
                sendPublishGift(giftsItem, (myPreviousSentGiftCount + getGiftCount()), false);
                myPreviousSentGiftCount = 0;
                tvXs.setText("1");
            }
        } else {
            Toast.makeText(context, getString(R.string.error_msg_no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    private long getGiftCount() {
        // The multiplier label must hold a plain integer; it is reset to "1" after each send.
        return Long.parseLong(tvXs.getText().toString().trim());
    }

    /**
     * Builds the gift payload for other viewers, publishes it on the gift channel, then records
     * the purchase through REST. The cost field is coins × count; 5 coins × 10 gives "50", with
     * combo name "10 ".
     */
    private void sendPublishGift(GoLiveGiftsItem giftsItem, long count, boolean isFrame) {
        gifts.setVisibility(View.GONE);
        if (giftsItem != null) {
            try {
                JSONObject obj = new JSONObject();
                obj.put(NAME, userName);
                obj.put(UID, userUID);
                obj.put(PROFILEPIC, userPic);
                obj.put(GIFTCOMBOCOUNT, "" + count);
                obj.put(GIFTCOMBONAME, "" + count + " ");
                obj.put(GIFTCOST, "" + ((giftsItem.coins) * (count)));
                obj.put(GIFTURL, giftsItem.thumb);
                obj.put(ISFRAME, (isFrame == true) ? "true" : "false");
                obj.put(TIMESTAMP, "" + System.currentTimeMillis());
                obj.put(ISFRAME_DURATION, giftsItem.frame_duration);
                obj.put(UNIQUEID, giftsItem.unique_id);
                obj.put(IMAGESIZE, giftsItem.image_size);
                obj.put(BUCKET_TYPE, giftsItem.bucket_type);
                obj.put(EXT, giftsItem.gift_image_type);
                // The Ably publish happens before the REST purchase, so other viewers can see the
                // gift even if the purchase then fails.
                publishGift(obj);
                callSendLiveGiftApi(giftsItem, "" + count, isFrame);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void publishGift(JSONObject ob) {
        try {
            // Errors come back on an Ably thread, so the toast is posted to the UI thread.
            giftAblyChannel.publish(giftEvent, ob.toString(), new CompletionListener() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(ErrorInfo reason) {
                    Log.e(TAG, reason.message);
                    runOnUiThread(() -> Toast.makeText(getBaseContext(), "Gift not sent, error occurred: " + reason.message, Toast.LENGTH_SHORT).show());
                }

            });
        } catch (AblyException e) {
            e.printStackTrace();
        }

    }

    /**
     * Records a gift purchase for the current event. On success it refreshes the wallet and
     * low-balance alert, logs a transaction with mapValues and sends analytics. Failures show the
     * server message.
     */
    private void callSendLiveGiftApi(GoLiveGiftsItem giftsItem, String count, boolean isFrame) {
        if (SingletonUserInfo.getInstance().isUserLoggedIn()) {
            try {

                HashMap<String, String> mParam = new HashMap<>();
                mParam.put("gift_id", giftsItem._id);
                mParam.put("total_quantity", count);
                mParam.put("event_id", Appconstants.livelistdetails.get_id());
                PostApi.get().postSendGift(TOKEN, agoraDetails.getArtist_id(), mParam, "1.0.1").enqueue(new RestCallBack<PaidGiftsModel>() {
                    @Override
                    public void onResponseFailure(int error, String errorMessage) {
                        RazrApplication.getInstance().actionSendGifts("Failes", errorMessage, giftsItem._id, count,
                                (isFrame == true) ? "Frame" : "Sticker", Appconstants.livelistdetails.getArtistId(), Appconstants.livelistdetails.get_id(), SingletonUserInfo.getInstance().getUserDetails()._id);
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponseSuccess(Response<PaidGiftsModel> response) {
                        if (response.body() != null) {
                            if (response.body().data != null) {
                                if (response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {
                                    // The balance fallback follows the same rule as the
                                    // paid-comment purchase.
                                    SingletonUserInfo.getInstance().setUpWalletBalance(response.body().data.getPurchase() != null && (response.body().data.getPurchase().getCoins_after_txn() + "" != null) ? String.valueOf(response.body().data.getPurchase().getCoins_after_txn()) : ("" + (Long.parseLong(SingletonUserInfo.getInstance().getWalletBalance()) - ActivityGoLiveAgora.giftsPackItem.coins)));
                                    ViewUtils.setText(tvCoinsBalance, SingletonUserInfo.getInstance().getWalletBalance());
                                    checkIfWalletBalanceLow();
                                    // The whole purchase object is turned into a string and used
                                    // as the purchase id in the transaction log.
                                    java.util.Map<String, String> map = mapValues(String.valueOf(response.body().data.getPurchase()), giftsItem);
                                    AgileHelper.logTxn(getApplicationContext(), ActivityGoLiveAgora.this, "live_sticker_purchase", map);
                                    RazrApplication.getInstance().actionSendGifts("Success", "", giftsItem._id, count,
                                            (isFrame == true) ? "Frame" : "Sticker", Appconstants.livelistdetails.getArtistId(), Appconstants.livelistdetails.get_id(), SingletonUserInfo.getInstance().getUserDetails()._id);
                                } else {
                                    RazrApplication.getInstance().actionSendGifts("Failed", response.body().message, giftsItem._id, count,
                                            (isFrame == true) ? "Frame" : "Sticker", Appconstants.livelistdetails.getArtistId(), Appconstants.livelistdetails.get_id(), SingletonUserInfo.getInstance().getUserDetails()._id);
                                    Toast.makeText(context, response.body().message, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                RazrApplication.getInstance().actionSendGifts("Failed", "Error : Response Data null", giftsItem._id, count,
                                        (isFrame == true) ? "Frame" : "Sticker", Appconstants.livelistdetails.getArtistId(), Appconstants.livelistdetails.get_id(), SingletonUserInfo.getInstance().getUserDetails()._id);
                                Toast.makeText(context, response.body().message, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            RazrApplication.getInstance().actionSendGifts("Failed", "Error : Response is Null", giftsItem._id, count,
                                    (isFrame == true) ? "Frame" : "Sticker", Appconstants.livelistdetails.getArtistId(), Appconstants.livelistdetails.get_id(), SingletonUserInfo.getInstance().getUserDetails()._id);
                            Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } catch (Exception e) {
                Log.e("test", e.getMessage());
            }
        } else {
            Toast.makeText(context, "Please Login first", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the low-balance alert at 10 coins or fewer and hides it above that. The label must
     * hold digits, and an empty label is skipped.
     */
    private void checkIfWalletBalanceLow() {
        if (tvCoinsBalance.getText().toString().trim().length() > 0) {
            if (Long.parseLong(tvCoinsBalance.getText().toString().trim()) <= 10) {
                tvLowBalanceAlert.setVisibility(View.VISIBLE);
            } else {
                tvLowBalanceAlert.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Registers this activity as click handler for the overlay views and sets three special
     * handlers: chat-list touch tracking, the count list closing on release, and the keyboard send
     * action.
     */
    private void setListerners() {
        relativeParent.setOnClickListener(this);
        tvBackButton.setOnClickListener(this);
        ivUser.setOnClickListener(this);
        tvUnread.setOnClickListener(this);
        relativePay.setOnClickListener(this);
        // Returning false lets the RecyclerView still scroll while isHold records the touch.
        rcvList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent MEvent) {
                switch (MEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isHold = true;
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        isHold = false;
                        break;
                }
                return false;
            }
        });
        lnr_report.setOnClickListener(this);
        linearCoin.setOnClickListener(this);
        tvSendGifts.setOnClickListener(this);
        tvSendFrames.setOnClickListener(this);
        tv_pay_comments.setOnClickListener(this);
        ivArrowDown.setOnClickListener(this);
        tvCount.setOnClickListener(this);
        lnrSendGift.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        // Returning true consumes every touch, so views under the count list get none. The list
        // closes when the finger lifts or the gesture is cancelled.
        relativeListCount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    relativeListCount.setVisibility(View.GONE);
                }
                return true;
            }
        });
        ivGiftBox.setOnClickListener(this);
        ivLikeLive.setOnClickListener(this);
        ivClaimClock.setOnClickListener(this);
        postBtn.setOnClickListener(this);
        etComment.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    // The keyboard's send action goes through the post button, so the same login,
                    // quota and throttle rules apply.
                    postBtn.callOnClick();
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void setWalletBalance() {
        if (SingletonUserInfo.getInstance().getWalletBalance() != null) {
            ViewUtils.setText(tvCoinsBalance, SingletonUserInfo.getInstance().getWalletBalance());
            checkIfWalletBalanceLow();
        }
    }

    /**
     * Re-reads the wallet and auth token, subscribes the three listeners, closes any open panels,
     * restarts the hearts, the live clock and viewer polling, and clears notifications. Any
     * exception shows a permissions toast and finishes the screen.
     */
    @Override
    public void onResume() {
        try {
            softInputAssist.onResume();
            super.onResume();
            setWalletBalance();
            TOKEN = SwadesSharedPreference.getInstance().getSharedPreferences().getString("auth_token", "");
            try {
                // The listeners are created in initAbly. Subscribing here and unsubscribing in
                // onPause means messages are handled only while the screen is in front.
                commentAblyChannel.subscribe(commentEvent, commentListener);
                giftAblyChannel.subscribe(giftEvent, giftListener);
                kickoutAblyChannel.subscribe(kickoutEvent, kickoutListener);

            } catch (AblyException e) {
                e.printStackTrace();
            }
            if (relativeListCount.getVisibility() == View.VISIBLE) {
                relativeListCount.setVisibility(View.GONE);
            }
            if (gifts.getVisibility() == View.VISIBLE) {
                gifts.setVisibility(View.GONE);
            }
            if (relativeClaimReward.getVisibility() == View.VISIBLE) {
                relativeClaimReward.setVisibility(View.GONE);
            }
            // onPause cancels the old timers, so new ones are made on each resume.
            startHeartFlyer();
            startLiveTimer();
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
            Utils.setFirebaseAndGA(screenName);
            commentFetchHandler.postDelayed(commentFetchRunnable, 3000);
            // The first viewer count comes 15 s after resuming; fetchViewers keeps the cycle going
            // after that.
            viewersFetchHandler.postDelayed(viewerFetchRunnable, fetchDelay);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            showLongToast("Need permissions " + Manifest.permission.CAMERA +
                    "/" + Manifest.permission.WRITE_EXTERNAL_STORAGE + "/" + Manifest.permission.RECORD_AUDIO);
            finish();
        }
    }

    @Override
    public void onStart() {
        try {
            ++activityReferences;
            if (activityReferences == 1 && !isActivityChangingConfigurations) {
                // App enters foreground
                Log.e("LiveActivity", "App enters foreground");
            }
        } catch (Exception e) {

        }


        super.onStart();
    }

    @Override
    public void onStop() {
        try {
            // Read before the counter drops, so a configuration change is not logged as going to
            // the background.
            isActivityChangingConfigurations = isChangingConfigurations();
            --activityReferences;
            if (activityReferences == 0 && !isActivityChangingConfigurations) {
                Log.e("LiveActivity", "App enters background");
                // App enters background
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            showLongToast("Need permissions " + Manifest.permission.CAMERA +
                    "/" + Manifest.permission.WRITE_EXTERNAL_STORAGE + "/" + Manifest.permission.RECORD_AUDIO);
            finish();
        }
        super.onStop();
    }

    /**
     * Final teardown: stops polling, releases the wake lock, closes the Ably client, leaves the
     * channel and destroys the RTC engine. Exceptions are swallowed so one failing step stops only
     * the steps after it.
     */
    @Override
    public void onDestroy() {
        try {
            softInputAssist.onDestroy();
            super.onDestroy();
            viewersFetchHandler.removeCallbacks(viewerFetchRunnable);
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            if (ablyClient != null) {
                ablyClient.close();
            }
            leaveChannel();
            RtcEngine.destroy();
            mRtcEngine = null;
        } catch (Exception e) {

        }
    }

    /**
     * Stops viewer polling, the live clock, the blink animation, the heart timers and the Ably
     * subscriptions. The video channel stays joined until onDestroy.
     */
    @Override
    public void onPause() {
        try {
            softInputAssist.onPause();
            viewersFetchHandler.removeCallbacks(viewerFetchRunnable);
            stopTimer();
            imgLive.clearAnimation();

            try {
                destroyTimers();
                commentAblyChannel.unsubscribe(commentEvent, commentListener);
                giftAblyChannel.unsubscribe(giftEvent, giftListener);
                kickoutAblyChannel.unsubscribe(kickoutEvent, kickoutListener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Same exit animation as slideHideGift, but it leaves pendingGifts untouched.
     */
    private void slideHide(View view) {
        try {
            view.animate()
                    .x(-((view.getWidth()) * 2))
                    .setDuration(300)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            view.setVisibility(View.INVISIBLE);

                        }
                    })
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showCountPopUp() {
        relativeListCount.setVisibility(View.VISIBLE);
    }

    /**
     * Two-argument overload. When the given permission is missing, it asks for every entry in
     * REQUESTED_PERMISSIONS under the given request code and returns false.
     */
    public boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this,
                permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, REQUESTED_PERMISSIONS, requestCode);
            return false;
        }
        return true;
    }

    /**
     * Opens the three channels and builds their listeners but does not subscribe; onResume does
     * that. ablyClient must already exist.
     */
    private void initAbly() {
        commentAblyChannel = ablyClient.channels.get(commentChannel);
        giftAblyChannel = ablyClient.channels.get(giftChannel);
        kickoutAblyChannel = ablyClient.channels.get(kickoutchannel);
        // Parses each comment JSON into a map and adds it on the UI thread. Messages without data
        // or that are not valid JSON are skipped.
        commentListener = new Channel.MessageListener() {
            @Override
            public void onMessage(io.ably.lib.types.Message message) {
                if (message.data != null) {
                    try {
                        JSONObject obj = new JSONObject(message.data.toString());
                        HashMap<String, String> map = new HashMap<>();
                        map.put(NAME, obj.optString(NAME));
                        map.put(UID, obj.optString(UID));
                        map.put(USERID, obj.optString(USERID));
                        map.put(COMMENT, obj.optString(COMMENT));
                        map.put(PROFILEPIC, obj.optString(PROFILEPIC));
                        map.put(TIMESTAMP, obj.optString(TIMESTAMP));
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.add(map);
                                adapter.notifyDataSetChanged();
                                scrolltoBottom();
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        // Valid JSON becomes a gift map for giftReceived. Any other text is checked for the
        // comment-box toggle words.
        giftListener = new Channel.MessageListener() {
            @Override
            public void onMessage(io.ably.lib.types.Message message) {
                try {
                    JSONObject obj = new JSONObject(message.data.toString());
                    java.util.Map<String, String> map = new HashMap<>();
                    map.put(NAME, obj.optString(NAME));
                    map.put(UID, obj.optString(UID));
                    map.put(PROFILEPIC, obj.optString(PROFILEPIC));
                    map.put(GIFTCOMBOCOUNT, obj.optString(GIFTCOMBOCOUNT));
                    map.put(GIFTCOST, obj.optString(GIFTCOST));
                    map.put(GIFTCOMBONAME, obj.optString(GIFTCOMBONAME));
                    // The remote image URL is also kept under THUMBURL, because giftReceived later
                    // overwrites GIFTURL with the local file path.
                    map.put(THUMBURL, obj.optString(GIFTURL));
                    map.put(GIFTURL, obj.optString(GIFTURL));
                    map.put(TIMESTAMP, obj.optString(TIMESTAMP));
                    map.put(ISFRAME, obj.optString(ISFRAME));
                    map.put(ISFRAME_DURATION, obj.optString(ISFRAME_DURATION));
                    map.put(UNIQUEID, obj.optString(UNIQUEID));
                    map.put(IMAGESIZE, obj.optString(IMAGESIZE));
                    map.put(BUCKET_TYPE, obj.optString(BUCKET_TYPE));
                    map.put(EXT, obj.optString(EXT));
                    giftReceived(map);
                } catch (JSONException e) {
                    // Non-JSON payloads toggle the comment box
                    try {
                        if (message.data.toString().contains("ENABLE_COMMENT_BOX")) {
                            if (postBtn != null && etComment != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        postBtn.setVisibility(View.VISIBLE);
                                        etComment.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        } else if (message.data.toString().contains("DISABLE_COMMENT_BOX")) {
                            if (postBtn != null && etComment != null) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        postBtn.setVisibility(View.INVISIBLE);
                                        etComment.setVisibility(View.INVISIBLE);
                                    }
                                });
                            }
                        }
                    } catch (Exception er) {
                        er.printStackTrace();
                    }
                    e.printStackTrace();
                }
            }
        };

        // Handles kick-out events. The payload's "data" field is itself a JSON string holding
        // customer_id, and "message" is shown on the block overlay.
        kickoutListener = new Channel.MessageListener() {
            @Override
            public void onMessage(io.ably.lib.types.Message message) {
                if (message.data != null) {
                    try {
                        JSONObject obj = new JSONObject(message.data.toString());
                        JSONObject data = new JSONObject(obj.optString("data"));
                        java.util.Map<String, String> map = new HashMap<>();
                        map.put("customer_id", data.optString("customer_id"));
                        map.put("message", obj.optString("message"));
                        final String msg = obj.optString("message");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the viewer whose user id matches, ignoring case, is
                                // blocked; everyone else ignores the event.
                                if (SingletonUserInfo.getInstance().getUserDetails()._id.equalsIgnoreCase(map.get("customer_id"))) {
                                    userBlocked(msg);
                                }
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Shows one queued gift. A GIF plays once in the sticker overlay beside the sender banner, and
     * hideGifs runs when it ends or fails to load. Any other image slides in as a banner and
     * leaves after frame_duration seconds through slideHideGift.
     */
    public void showOtherGifts(java.util.Map<String, String> giftMap, String imagePath) {
        // An empty duration counts as 0. "5" keeps the banner up for 5 × 1000 ms, and 0 hides it
        // as soon as it has been shown.
        final int frame_duration = Integer.parseInt(!giftMap.get("frame_duration").equalsIgnoreCase("") ? giftMap.get("frame_duration") : "0");
        if (!imagePath.equals("")) {
            if (giftMap.get("extension").equalsIgnoreCase("gif")) {
                // The banner is filled only when neither the banner nor a GIF is already showing,
                // so an overlapping gift never replaces the current sender.
                if (relativeGiftComboTwo.getVisibility() != View.VISIBLE && imgGifStickers.getVisibility() != View.VISIBLE) {
                    txtGiftUserNameTwo.setText(giftMap.get("userName"));
                    tvComboNameTwo.setText("x" + giftMap.get("giftComboName") + " ");
                    ImageUtils.loadLowResImage(ivGiftProfilePivTwo, giftMap.get("userProfilePic"), R.drawable.profile_pic, null);
                    ImageUtils.loadLowResImage(ivGiftImageTwo, giftMap.get("thubmUrl"), R.color.transparent, new UtilsCallback() {
                        @Override
                        public void onTaskCompleted() {
                            try {
                                relativeGiftComboTwo.setVisibility(View.VISIBLE);
                                relativeGiftComboTwo.setX((rootWidth) + (relativeGiftComboTwo.getWidth()) * 2);
                                relativeGiftComboTwo.animate()
                                        .x(0)
                                        .setStartDelay(200)
                                        .setDuration(500)
                                        .start();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                if (imgGifStickers.getVisibility() != View.VISIBLE) {
                    if (imgGifStickers != null && !TextUtils.isEmpty(imagePath)) {
                        Uri uri = Uri.fromFile(new File(imagePath));
                        try {
                            Glide.with(context).asGif().load(uri).
                                    listener(new RequestListener<GifDrawable>() {
                                        @Override
                                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                            // One loop only, so the animation-end callback fires
                                            // and moves the queue forward.
                                            resource.setLoopCount(1);
                                            resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                                @Override
                                                public void onAnimationEnd(Drawable drawable) {
                                                    hideGifs(relativeGiftComboTwo, imgGifStickers);
                                                }
                                            });
                                            return false;
                                        }

                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                                            hideGifs(relativeGiftComboTwo, imgGifStickers);
                                            return false;
                                        }
                                    }).into(imgGifStickers);
                        } catch (Exception ignored) {

                        }
                    }
                    imgGifStickers.setVisibility(View.VISIBLE);

                }
            } else {
                // If the banner is already visible, this call shows nothing.
                if (relativeGiftComboTwo.getVisibility() != View.VISIBLE) {
                    txtGiftUserNameTwo.setText(giftMap.get("userName"));
                    tvComboNameTwo.setText("x" + giftMap.get("giftComboName") + " ");
                    ImageUtils.loadLowResImage(ivGiftProfilePivTwo, giftMap.get("userProfilePic"), R.drawable.profile_pic, null);
                    ImageUtils.loadStorageImage(ivGiftImageTwo, imagePath, R.color.transparent, new UtilsCallback() {
                        @Override
                        public void onTaskCompleted() {
                            slideShowGift(relativeGiftComboTwo);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    slideHideGift(relativeGiftComboTwo);
                                }
                            }, frame_duration * 1000);
                        }
                    });
                }
            }
        }
    }

    /**
     * Slides the banner out, hides it and the GIF view, then pops the queue head and shows the
     * next gift, just as slideHideGift does.
     */
    private void hideGifs(View relativeGift, ImageView img_gif) {
        try {
            relativeGift.animate()
                    .x(-((relativeGift.getWidth()) * 2))
                    .setDuration(300)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            relativeGift.setVisibility(View.INVISIBLE);
                            img_gif.setVisibility(View.GONE);
                            pendingGifts.remove(0);
                            if (pendingGifts.size() > 0) {
                                showOtherGifts(pendingGifts.get(0), pendingGifts.get(0).get(GIFTURL));
                            }
                        }
                    })
                    .start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The pages are views that already exist in the layout and are found by id, not inflated.
     * isViewFromObject compares by identity, and getCount fixes the pager at two pages.
     */
    public class LiveStreamPagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(View collection, int position) {

            int resId = 0;
            switch (position) {
                case 0:
                    resId = R.id.relative_page_one;
                    break;
                case 1:
                    resId = R.id.relative_parent;
                    break;
            }
            return findViewById(resId);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * Posts a tapped quick comment under the same login, throttle and quota rules as the post
     * button. It has no empty-text check, and the item must be a String.
     */
    @Override
    public void clickOnItem(int type, int position, Object item) {
        if (SingletonUserInfo.getInstance().isUserLoggedIn()) {
            if (SystemClock.elapsedRealtime() - mLastClickTime > 1000) {
                if (commentsRemaining <= 0) {
                    Utils.hideKeyboard(context);
                    showpaidcomments();
                    gifts.setVisibility(View.VISIBLE);
                } else {
                    mLastClickTime = SystemClock.elapsedRealtime();
                    commentsRemaining--;
                    publishMessage((String) item);
                }
            } else {
                Toast.makeText(context, getResources().getString(R.string.str_wait_sec_msg), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, getResources().getString(R.string.str_login_first), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Publishes the comment JSON on the comment channel. Other viewers get it through their
     * comment listener. sentCommentCount counts only sends that Ably confirms.
     */
    private void publishMessage(String msg) {

        try {

            JSONObject obj = new JSONObject();
            obj.put(NAME, userName);
            obj.put(COMMENT, msg);
            obj.put(UID, userUID);
            obj.put(USERID, SingletonUserInfo.getInstance().getUserDetails()._id);
            obj.put(PROFILEPIC, userPic);
            obj.put(TIMESTAMP, "" + System.currentTimeMillis());

            try {
                commentAblyChannel.publish(commentEvent, obj.toString(), new CompletionListener() {
                    @Override
                    public void onSuccess() {
                        sentCommentCount++;
                    }

                    @Override
                    public void onError(ErrorInfo reason) {
                        Log.e(TAG, reason.message);
                        runOnUiThread(() -> Toast.makeText(getBaseContext(), "Message not sent, error occurred: " + reason.message, Toast.LENGTH_SHORT).show());
                    }
                });
            } catch (AblyException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the video view, resets the live clock and opens the end screen with the artist's
     * signature message and the content object, then finishes.
     */
    public void closeStreming() {

        FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);
        container.removeAllViews();
        imgLive.clearAnimation();
        endLiveTimer();
        Intent mIntent = new Intent(context, ActivityLiveEnd.class);
        mIntent.putExtra("Message", Appconstants.livelistdetails.getArtist().getSignature_msg());
        mIntent.putExtra("Object", contentDetailsPojo);
        startActivity(mIntent);
        finish();
    }

    /**
     * While isHold is true, it counts unread comments and shows the badge; a third comment during
     * a hold shows "3 Unread". Otherwise it scrolls to the last item once there are more than 2,
     * then hides and resets the badge.
     */
    private void scrolltoBottom() {
        if (isHold) {
            unReadCommentCount += 1;
            tvUnread.setText(unReadCommentCount + " Unread");
            if (tvUnread.getVisibility() != View.VISIBLE && unReadCommentCount > 0) {
                tvUnread.setVisibility(View.VISIBLE);
            }
        } else {
            if (rcvList.getAdapter() != null && adapter.getItemCount() > 2) {
                rcvList.smoothScrollToPosition(rcvList.getAdapter().getItemCount() - 1);
            }
            if (tvUnread.getVisibility() == View.VISIBLE) {
                tvUnread.setVisibility(View.GONE);
            }
            if (unReadCommentCount > 0) {
                unReadCommentCount = 0;
            }
        }
    }

    /**
     * Replaces GIFTURL with the local image path for the gift's unique_id and queues it on the UI
     * thread. Only a gift that makes the queue size 1 is shown at once; later gifts wait for the
     * hide callbacks. Gifts with no local path are dropped.
     */
    private void giftReceived(java.util.Map<String, String> map) {
        try {
            final String imagePath = Utils.getGiftImagePath(context, map.get(UNIQUEID));
            map.put(GIFTURL, imagePath);
            ((ActivityGoLiveAgora) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!imagePath.equals("")) {
                        pendingGifts.add(map);
                        if (pendingGifts.size() == 1) {
                            showOtherGifts(map, imagePath);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * One-button message dialog. "Retry" dismisses it and, if there is still no network, opens a
     * fresh copy with the connection message.
     */
    public void singleBtnMsgDialog(Context context, String msg) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_feedback);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        if (!((Activity) context).isFinishing())//make sure activity is not finishing
        {
            dialog.show();
        }
        final TextView tv_getFeedBack = (TextView) dialog.findViewById(R.id.get_feedback);
        tv_getFeedBack.setText("Message");
        tv_getFeedBack.setTextSize(20f);
        final TextView tv_Desc = (TextView) dialog.findViewById(R.id.tv_descrip);
        tv_Desc.setText(msg);
        TextView btnDone = dialog.findViewById(R.id.btn_done);
        btnDone.setText("Retry");
        dialog.findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isNetworkAvailable(context)) {
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                    singleBtnMsgDialog(context, context.getString(R.string.msg_internet_connection));
                }

            }
        });
    }

    /**
     * Sends the viewer's complaint text for the current event and shows the server's reply
     * message. Without network it only shows a toast.
     */
    public void reportSubmit(String msg) {
        if (Utils.isNetworkAvailable(context)) {
            try {
                HashMap<String, String> mParam = new HashMap<>();
                mParam.put("artist_id", agoraDetails.getArtist_id());
                mParam.put("entity_id", Appconstants.livelistdetails.get_id());
                mParam.put("v", "1.0.1");
                mParam.put("platform", "android");
                mParam.put("feedback", msg);
                PostApi.get().postReportEvent(TOKEN, mParam).enqueue(new RestCallBack<ReportEventModel>() {
                    @Override
                    public void onResponseFailure(int error, String errorMessage) {
                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponseSuccess(Response<ReportEventModel> response) {
                        if (response.body() != null) {
                            if (response.body().getStatus_code() == Appconstants.SUCCESS_STATUS_CODE) {
                                Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context, response.body().error_messages.get(0), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } catch (Exception e) {
                Log.e("test", e.getMessage());
            }
        } else {
            Toast.makeText(context, getString(R.string.error_msg_no_internet), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds the transaction-log fields. purchase_date is the device's current time as text, and
     * price is the single-gift coin value, not multiplied by the quantity.
     */
    private java.util.Map<String, String> mapValues(String obj, GoLiveGiftsItem giftsItem) {
        java.util.Map<String, String> mapValues = new HashMap<>();
        try {
            mapValues.put("purchase_id", obj);
            mapValues.put("content_id", giftsItem._id);
            mapValues.put("purchase_date", new Date().toString());
            mapValues.put("price", String.valueOf(giftsItem.coins));
            mapValues.put("content_name", giftsItem.name);
            mapValues.put("content_type", "gift");
        } catch (Exception ignored) {

        }
        return mapValues;
    }

    /**
     * Posts to the UI thread, so callers on any thread can use it.
     */
    public final void showLongToast(final String msg) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Toggles the speaker icon, then mutes or unmutes all remote audio to match. The selected
     * state means muted. mRtcEngine must be set when this runs.
     */
    public void onRemoteAudioMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.setImageResource(R.drawable.ic_speaker_on);
        } else {
            iv.setSelected(true);
            iv.setImageResource(R.drawable.ic_speaker_off);
        }

        mRtcEngine.muteAllRemoteAudioStreams(iv.isSelected());
    }

    /**
     * Package-level static helpers that give other classes in this package access to private
     * members and methods of a given activity instance.
     */
    static Context getContext(ActivityGoLiveAgora activity) {
        return activity;
    }

    static void handleRemoteVideoMuted(ActivityGoLiveAgora activity, int uid, boolean muted) {
        activity.onRemoteUserVideoMuted(uid, muted);
    }

    static void handleRemoteUserLeft(ActivityGoLiveAgora activity, int uid, int reason) {
        activity.onRemoteUserLeft(uid, reason);
    }

    static TextView getConnectingText(ActivityGoLiveAgora activity) {
        return activity.tvConnecting;
    }

    static LinearLayout getImgLive(ActivityGoLiveAgora activity) {
        return activity.imgLive;
    }

    static Animation getAnimFadein(ActivityGoLiveAgora activity) {
        return activity.animFadein;
    }

    static void setupRemoteVideoFor(ActivityGoLiveAgora activity, int uid) {
        activity.setupRemoteVideo(uid);
    }

    static RtcEngine getRtcEngine(ActivityGoLiveAgora activity) {
        return activity.mRtcEngine;
    }
}
