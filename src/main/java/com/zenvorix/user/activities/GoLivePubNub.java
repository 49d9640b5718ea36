/*
 * Runs the viewer side of a live-stream screen. It binds the views, shows the wallet balance, and
 * lets the user pick a gift and a quantity, send it, post comments, and tap emoji and like
 * buttons. onCreate secures the window, takes a dim wake lock, reads the token and artist key,
 * then binds views. onResume hides the overlay panels and starts the heart timers and the
 * elapsed-time clock; onPause saves the clock, cancels those timers and releases the player.
 * Sending a gift checks the wallet against coins times the total combo quantity. It then shows or
 * extends a sender banner that slides away after two seconds of no further sends.
 */
package com.zenvorix.user.activities;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenvorix.user.R;
import com.zenvorix.user.adapters.CommentAdapter;
import com.zenvorix.user.adapters.EmojiChatAdapter;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.OneTimeSharedPreference;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.common.SwadesSharedPreference;
import com.zenvorix.user.fragments.FragmentGridGiftTwo;
import com.zenvorix.user.heartflyer.HeartLayout;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.interfaces.OnGiftSelectedTwo;
import com.zenvorix.user.interfaces.UtilsCallback;
import com.zenvorix.user.models.GridItemsCopy;
import com.zenvorix.user.models.gifts.GiftsPackItem;
import com.zenvorix.user.models.sqlite.GoLiveGiftsItem;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.utils.ViewUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.picasso.transformations.BlurTransformation;

import pl.droidsonroids.gif.GifImageView;

public class GoLivePubNub extends AppCompatActivity implements View.OnClickListener ,OnGiftSelectedTwo, ClickItemPosition {




    /**
     * Currently selected gift. It is written by onGiftSelected_sticker and read by the quantity
     * and send clicks. Being static, it is shared by every instance of this activity and outlives
     * any one of them.
     */
    public static GoLiveGiftsItem giftsPackItem;

    private static ArrayList<GiftsPackItem> list_gifts;

    /**
     * Keys into incoming gift message maps; showOthersGift reads the name, profile picture, gift
     * URL and combo name entries.
     */
    private final String NAME = "userName";
    private final String COMMENT = "userComment";
    private final String PROFILEPIC = "userProfilePic";
    private final String UID = "userUid";
    private final String TIMESTAMP = "userTimeStamp";

    private final String GIFTURL = "giftUrl";
    private final String GIFTCOMBOCOUNT = "giftComboCount";
    private final String GIFTCOMBONAME = "giftComboName";
    private final String GIFTCOST = "giftCost";

    private final String TAG = "GoLivePubNub";


    /**
     * relativeListCount (quantity popup), gifts (gift panel) and relativeClaimReward (claim panel)
     * are the three overlays that back press, background taps and onResume close.
     */
    private RelativeLayout relativeParent, relativeGiftCombo, relativeGiftComboTwo, relativeSend, relativeListCount, relativeClaimReward;
    private View viewGradientBack, viewGradientBackTwo;
    private TextView tvBackButton, tvLowBalanceAlert, tvUnread, tvHourClaim, tvMinutesClaim, tvSecondsClaim, tvLiveTime, tvSendGifts
            , tvCount, tvClaim, tvConnectedPeople, tvCoinsBalance, tvComboName, tvComboCount, txtGiftUserName
            , tvComboNameTwo, tvComboCountTwo, txtGiftUserNameTwo, tvCoinsCountClaim,tvComment;

    private ImageView ivLikeLive, ivGiftBox, ivClaimClock, ivArrowDown, ivGiftProfilePiv, ivGiftImage, ivGiftProfilePivTwo, ivGiftImageTwo, ivUser
            ,ivLiveJoint,ivBackLiveJoint,ivSendComment;

    private LinearLayout gifts, imgLive, linearCoin, linearCoinClaim, linearInputEdit, linearInputShow;

    private HeartLayout heartLayout, heartLayout2, heartLayout3, heartLayout4;

    private RecyclerView rcvList, rcvUserList;


    //Variables
    public static boolean isLiveEnd;
    /**
     * Gates every heart-flyer tick. While false the timers keep firing but add no hearts.
     */
    private boolean isLiveStatus;
    /**
     * While true, scrolltoBottom counts new comments as unread instead of scrolling. Tapping the
     * unread badge sets it back to false.
     */
    private boolean isHold;
    private boolean isError;
    /**
     * Screen size read in onCreate; rootWidth sets the off-screen start position used by
     * slideShow.
     */
    private int rootHeight, rootWidth;


    /**
     * Read from shared preferences in onCreate, empty when absent.
     */
    private static String artist_key;
    /**
     * Auth token, read in onCreate and read again on every resume so a token changed elsewhere is
     * picked up.
     */
    private String TOKEN;

    //Animations
    private Animation animFadein;
    /**
     * Quantity picker shown inside relativeListCount; each row shows one entry of quantitiesArray.
     */
    private ListView listComboCount;
    private SimpleExoPlayerView simpleExoPlayerView;
    private GifImageView iv_no_signal_tv;
    private RecyclerView rcvEmojiList;
    private TextView postBtn;
    private EditText etComment;

    /**
     * These initializers run when the activity object is constructed, before onCreate.
     * SingletonUserInfo must therefore already return non-null user details, or construction
     * fails. A null first name or picture becomes an empty string.
     */
    private final String userUID = "uid_" + Utils.getDeviceId(),
            userName = (SingletonUserInfo.getInstance().getUserDetails().first_name != null) ? SingletonUserInfo.getInstance().getUserDetails().first_name : "",
            userPic = (SingletonUserInfo.getInstance().getUserDetails().picture != null) ? SingletonUserInfo.getInstance().getUserDetails().picture : "",
            commentChannel = SingletonUserInfo.getInstance().getLiveCommentChannelName(),
            giftChannel = SingletonUserInfo.getInstance().getLiveGiftChannelName();
    /**
     * Number of comments counted while isHold is set; shown in the badge as "N Unread" and reset
     * to 0 when the list scrolls to the bottom.
     */
    private int unReadCommentCount = 0;
    /**
     * Quantities offered per send. A picker row position indexes this array, so tapping row 2 sets
     * the count label to 99.
     */
    private int[] quantitiesArray = new int[]{1, 10, 99, 188, 999};

    /**
     * Playback instance released in onPause through getPlayer; the null check there covers the
     * case where none was created.
     */
    private SimpleExoPlayer player;

    /**
     * Acquired in onCreate and released in onDestroy only while still held.
     */
    public PowerManager.WakeLock wakeLock;

    private Context context;

    /**
     * Comment list adapter, created during construction with this activity as context. initViews
     * declares a separate local pager adapter with the same name.
     */
    private CommentAdapter adapter = new CommentAdapter(this);

    private String screenName = "Celeb Live Screen";

    private void callGiftsAll() {
    }


    /**
     * Setup order matters: the content view must be set before initViews looks views up, and
     * initViews must finish before setWalletBalance writes into tvCoinsBalance.
     */
    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        context = GoLivePubNub.this;

        Utils.setStatusBarColor(this);

        // Prevents screenshots and screen recording of this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);


        // A transparent window background and a full-size layout let the layout's own backgrounds
        // cover the whole screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        setContentView(R.layout.activity_go_live_pubnub);

        // A dim wake lock keeps the screen from turning off while the stream is watched; it is
        // held until onDestroy.
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
                "My Tag");
        wakeLock.acquire();


        // Pixel size of the default display, kept for banner slide positions.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        rootHeight = displayMetrics.heightPixels;
        rootWidth = displayMetrics.widthPixels;


        Utils.setHardCodeInitializeValues(context);



        // Missing preferences yield empty strings rather than null.
        TOKEN = SwadesSharedPreference.getInstance().getSharedPreferences().getString("auth_token", "");
        artist_key = SwadesSharedPreference.getInstance().getSharedPreferences().getString("artist_key", "");


        // Binding has to come before the balance update because setWalletBalance and
        // checkIfWalletBalanceLow read and write bound views.
        initViews();


        setWalletBalance();

    }



    /**
     * Returns the screen to a clean state on each resume by closing any open overlay. It then
     * restarts the heart timers and the clock, both of which onPause cancels. Each resume creates
     * fresh Timer objects, so the cancellation in onPause is what stops the previous ones.
     * cancelAll removes every notification this app has posted.
     */
    @Override
    public void onResume() {
        super.onResume();

        TOKEN = SwadesSharedPreference.getInstance().getSharedPreferences().getString("auth_token", "");
        // The view fields are bound in onCreate, which always runs before the first onResume, so
        // they are non-null here.
        if (relativeListCount.getVisibility() == View.VISIBLE) {
            relativeListCount.setVisibility(View.GONE);
        }
        if (gifts.getVisibility() == View.VISIBLE) {
            gifts.setVisibility(View.GONE);
        }
        if (relativeClaimReward.getVisibility() == View.VISIBLE) {
            relativeClaimReward.setVisibility(View.GONE);
        }

        startHeartFlyer();

        startLiveTimer();

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();

    }

    /**
     * Copies the singleton balance into the coin label, then updates the low-balance alert. A null
     * balance leaves both untouched.
     */
    private void setWalletBalance() {

        if (SingletonUserInfo.getInstance().getWalletBalance() != null) {
            ViewUtils.setText(tvCoinsBalance, SingletonUserInfo.getInstance().getWalletBalance());
            checkIfWalletBalanceLow();
        }

    }

    /**
     * Parses the coin label. The alert shows at 10 coins or fewer and hides above that: "10" shows
     * it, "11" hides it. Empty text skips the check. Text that is not a whole number makes
     * Long.parseLong throw NumberFormatException.
     */
    private void checkIfWalletBalanceLow() {
        if (tvCoinsBalance.getText().toString().trim().length() > 0) {
        long walletBalance_long = Long.parseLong(tvCoinsBalance.getText().toString().trim());
            if (walletBalance_long <= 10) {
                tvLowBalanceAlert.setVisibility(View.VISIBLE);
            } else {
                tvLowBalanceAlert.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onGiftSelected_Multiple(String giftPack_string, GoLiveGiftsItem giftsPackItem) {
    }

    @Override
    public void onGiftSelected_quickAccess(GoLiveGiftsItem giftsPackItem) {
    }

    /**
     * Stores the chosen gift in the shared static field. The send row becomes fully opaque when a
     * gift is selected and dims to 30% when null clears the selection.
     */
    @Override
    public void onGiftSelected_sticker(GoLiveGiftsItem giftsPackItem) {
        GoLivePubNub.giftsPackItem = giftsPackItem;
        if (giftsPackItem != null)
            relativeSend.setAlpha(1.0f);
        else
            relativeSend.setAlpha(0.3f);
    }

    // Splits the gifts into grid pages of six items each.
    private void initializeDBGiftGridViewPager(Context context, List<GoLiveGiftsItem> giftsList) {
        // The outer loop runs only while gifts remain, so an empty list yields no pages. The inner
        // loop takes up to six, so 14 gifts give pages of 6, 6 and 2.
        ArrayList<FragmentGridGiftTwo> gridPages = new ArrayList<>();
        Iterator<GoLiveGiftsItem> iterator = giftsList.iterator();
        while (iterator.hasNext()) {
            ArrayList<GridItemsCopy> pageItems = new ArrayList<>();
            for (int i = 0; i < 6; i++) {
                if (iterator.hasNext()) {
                    // The slot index i (0 to 5) records each gift's position within its page.
                    pageItems.add(new GridItemsCopy(i, iterator.next()));
                }
            }
            GridItemsCopy[] gridItems = pageItems.toArray(new GridItemsCopy[0]);
            // The context argument is cast to OnGiftSelectedTwo, so callers must pass an object
            // implementing it or a ClassCastException is thrown.
            gridPages.add(new FragmentGridGiftTwo(gridItems, this, (OnGiftSelectedTwo) context));
        }
    }

    /**
     * Looks up and configures every view, list, pager and animation. Listener wiring and the
     * coachmarks come last because both use the bound views.
     */
    private void initViews() {

        // The no-signal image is set inside its own try block so a failure there does not stop the
        // rest of the binding below.
        try{

        iv_no_signal_tv = findViewById(R.id.iv_no_signal);
        iv_no_signal_tv.setImageResource(R.drawable.tv_signal);
        } catch (Exception e) {
            e.printStackTrace();
        }


        relativeParent = (RelativeLayout) findViewById(R.id.relative_parent);
        imgLive = (LinearLayout) findViewById(R.id.imgLive);
        tvLiveTime = (TextView) findViewById(R.id.tvLiveTime);
        // Placeholder until the first timer tick, which switches to the m:ss form, such as "0:05".
        tvLiveTime.setText("00:00");
        tvBackButton = (TextView) findViewById(R.id.tvBackButton);

        tvConnectedPeople = (TextView) findViewById(R.id.tv_connected_people);
        ivUser = (ImageView) findViewById(R.id.iv_user);
        ivUser.setVisibility(View.GONE);
        rcvUserList = (RecyclerView) findViewById(R.id.rcv_user_list);
        rcvList = (RecyclerView) findViewById(R.id.rcv_list_chat);
        // Stacking from the end keeps the newest comments at the bottom of the list, next to the
        // input row.
        rcvList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        layoutManager.setReverseLayout(false);
        layoutManager.setStackFromEnd(true);
        rcvList.setLayoutManager(layoutManager);
        rcvList.setAdapter(adapter);


        ivBackLiveJoint = (ImageView) findViewById(R.id.iv_back_live_joint);
        ivLiveJoint = (ImageView) findViewById(R.id.iv_live_joint);


        // Loads a blurred copy of the default profile picture behind the joint image. Per
        // BlurTransformation's arguments, radius is 25 and sampling is 2.
        Picasso.get()
                .load(R.drawable.profile_pic)
                .placeholder(android.R.color.transparent)
                .fit().transform(new BlurTransformation(context, 25, 2))
                .into(ivBackLiveJoint);

        tvUnread = (TextView) findViewById(R.id.tv_unread);


        relativeGiftCombo = (RelativeLayout) findViewById(R.id.relative_gift_combo);
        relativeGiftComboTwo = (RelativeLayout) findViewById(R.id.relative_gift_combo_two);

        relativeClaimReward = (RelativeLayout) findViewById(R.id.relative_claim_reward);
        gifts = (LinearLayout) findViewById(R.id.gifts);


        // The pager has two pages. Item 1 is the main live page (relative_parent), and page 0 sits
        // to its left. This local adapter is a different object from the comment adapter field.
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager_go_live);
        LiveStreamPagerAdapter adapter = new LiveStreamPagerAdapter();
        viewPager.setAdapter(adapter);

        viewPager.setCurrentItem(1);


        linearCoin = (LinearLayout) findViewById(R.id.linear_coin);
        tvCoinsBalance = (TextView) findViewById(R.id.tvCoinsBalance);
        relativeSend = (RelativeLayout) findViewById(R.id.relative_send);
        tvCount = (TextView) findViewById(R.id.tv_count);
        ivArrowDown = (ImageView) findViewById(R.id.iv_arrow_down);
        tvSendGifts = (TextView) findViewById(R.id.tv_send_gifts);

        relativeListCount = (RelativeLayout) findViewById(R.id.relative_list_count);

        listComboCount = (ListView) findViewById(R.id.list_combo_count);

        tvLowBalanceAlert = (TextView) findViewById(R.id.tv_low_balance_alert);

        ivGiftProfilePiv = (ImageView) findViewById(R.id.iv_gift_profile_piv);
        txtGiftUserName = (TextView) findViewById(R.id.txtGiftUserName);
        tvComboName = (TextView) findViewById(R.id.tv_combo_name);
        tvComboCount = (TextView) findViewById(R.id.tv_combo_count);
        ivGiftImage = (ImageView) findViewById(R.id.iv_gift_image);
        viewGradientBack = findViewById(R.id.view_gradient_back);

        ivGiftProfilePivTwo = (ImageView) findViewById(R.id.iv_gift_profile_piv_two);
        txtGiftUserNameTwo = (TextView) findViewById(R.id.txtGiftUserName_two);
        tvComboNameTwo = (TextView) findViewById(R.id.tv_combo_name_two);
        tvComboCountTwo = (TextView) findViewById(R.id.tv_combo_count_two);
        ivGiftImageTwo = (ImageView) findViewById(R.id.iv_gift_image_two);
        viewGradientBackTwo = findViewById(R.id.view_gradient_back_two);


        linearInputShow = (LinearLayout) findViewById(R.id.linear_input_show);
        ivGiftBox = (ImageView) findViewById(R.id.iv_gift_box);
        ivLikeLive = (ImageView) findViewById(R.id.iv_like_live);
        ivClaimClock = (ImageView) findViewById(R.id.iv_claim_clock);
        etComment = (EditText) findViewById(R.id.et_comment);
        postBtn = (TextView) findViewById(R.id.post_btn);


        rcvEmojiList = (RecyclerView) findViewById(R.id.rcv_emoji_list);
        rcvEmojiList.setHasFixedSize(true);
        rcvEmojiList.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false));

        // The context is cast to ClickItemPosition; this activity implements it, so emoji taps
        // arrive in clickOnItem.
        rcvEmojiList.setAdapter(new EmojiChatAdapter(context, Appconstants.emojiList, (ClickItemPosition) context));

        linearCoinClaim = (LinearLayout) findViewById(R.id.linear_coin_claim);
        tvCoinsCountClaim = (TextView) findViewById(R.id.tvCoinsCountlaim);
        tvClaim = (TextView) findViewById(R.id.tv_claim);
        tvHourClaim = (TextView) findViewById(R.id.tv_hour_claim);
        tvMinutesClaim = (TextView) findViewById(R.id.tv_minutes_claim);
        tvSecondsClaim = (TextView) findViewById(R.id.tv_seconds_claim);


        // Blink animation; onPause clears any animation left on imgLive.
        animFadein = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.blink);


        // Layouts 1 to 3 are fed by the heart timers; layout 4 receives flowers from the like
        // button.
        heartLayout = (HeartLayout) findViewById(R.id.heart_layout);
        heartLayout2 = (HeartLayout) findViewById(R.id.heart_layout2);
        heartLayout3 = (HeartLayout) findViewById(R.id.heart_layout3);
        heartLayout4 = (HeartLayout) findViewById(R.id.heart_layout4);


        setListerners();
        addShowCaseTo();

    }

    /**
     * Shows the comment coachmark once and chains the gift coachmark from its callback. The flag
     * defaults to true, so the first launch shows them. It is written false right after they are
     * scheduled, so leaving early still prevents a repeat.
     */
    private void addShowCaseTo() {
        if (OneTimeSharedPreference.getInstance().getSharedPreferences().getBoolean("showcase_go_live", true)) {
            Utils.setCoachmarkView(context, postBtn, getResources().getString(R.string.showcaseLiveCommentTitle)
                    , getResources().getString(R.string.showcaseLiveCommentDescription), view -> {
                        Utils.setCoachmarkView(context, ivGiftBox, getResources().getString(R.string.showcaseGiftsTitle)
                                , getResources().getString(R.string.showcaseGiftsDescription), null);
                    });
            OneTimeSharedPreference.getInstance().getSharedPreferences().edit().putBoolean("showcase_go_live", false).apply();
        }
    }

    /**
     * Routes most taps into the onClick switch below; the quantity list, its backdrop and the
     * comment field's keyboard action get their own listeners.
     */
    private void setListerners() {
        relativeParent.setOnClickListener(this);
        tvBackButton.setOnClickListener(this);
        ivUser.setOnClickListener(this);
        tvUnread.setOnClickListener(this);
        linearCoin.setOnClickListener(this);
        tvSendGifts.setOnClickListener(this);
        ivArrowDown.setOnClickListener(this);
        tvCount.setOnClickListener(this);

        // Closes the quantity popup when a touch on its backdrop lifts or is cancelled. Returning
        // true consumes every touch, so none reach views underneath while it is open.
        relativeListCount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP ||
                        motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    relativeListCount.setVisibility(View.GONE);
                }
                return true;
            }
        });

        listComboCount.setAdapter(new ComboQuantityListAdapter());

        listComboCount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
                // The count label becomes the quantity source that getGiftCount parses for sends.
                tvCount.setText("" + quantitiesArray[pos]);
                relativeListCount.setVisibility(View.GONE);
            }
        });

        ivGiftBox.setOnClickListener(this);
        ivLikeLive.setOnClickListener(this);
        ivClaimClock.setOnClickListener(this);
        postBtn.setOnClickListener(this);
        // The keyboard's send action triggers the post button, so both take the same path. Other
        // actions return false and get default handling.
        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    postBtn.callOnClick();
                    handled = true;
                }
                return handled;
            }
        });
        tvClaim.setOnClickListener(this);
    }

    /**
     * Releasing only a held lock matters because releasing a reference-counted wake lock that is
     * not held throws a RuntimeException.
     */
    @Override
    public void onDestroy() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }


    /**
     * Pages are views already in the layout, looked up by id rather than inflated. instantiateItem
     * returns them without adding them to the container, and isViewFromObject compares by
     * identity. getCount is 2, so only positions 0 and 1 reach the switch.
     */
    public class LiveStreamPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == (View) o;
        }

        @Override
        public Object instantiateItem(View container, int position) {

            int id = 0;
            switch (position) {
                case 0:
                    id = R.id.relative_page_one;
                    break;
                case 1:
                    id = R.id.relative_parent;
                    break;
            }


            View view = findViewById(id);
            return view;

        }
    }

    /**
     * Handles emoji taps from EmojiChatAdapter. A logged-in user's tap hides the emoji row, and a
     * logged-out user gets a login toast; position, view id and object are not used.
     */
    @Override
    public void clickOnItem(int position, int viewId, Object object) {
        if (SingletonUserInfo.getInstance().isUserLoggedIn()) {
            if (rcvEmojiList.getVisibility() == View.VISIBLE) {
                rcvEmojiList.setVisibility(View.GONE);
            }
        } else {
            Toast.makeText(context, "Login First!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Backs the quantity picker with one row per entry of quantitiesArray. getView inflates a new
     * row on each call.
     */
    public class ComboQuantityListAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return quantitiesArray.length;
        }

        @Override
        public Object getItem(int i) {
            return quantitiesArray[i];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = getLayoutInflater().inflate(R.layout.item_list_combo, null);
            TextView tvMenuQuantity = (TextView) view.findViewById(R.id.tv_count_q);
            tvMenuQuantity.setText("" + quantitiesArray[i]);
            return view;
        }
    }

    /**
     * Dispatches every click registered in setListerners by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Hides the keyboard and closes at most one overlay per tap, in the same order as
            // onBackPressed: quantity popup, then gift panel, then claim panel.
            case R.id.relative_parent:
                Utils.hideKeyboard(context);
                if (relativeListCount.getVisibility() == View.VISIBLE)
                    relativeListCount.setVisibility(View.GONE);
                else if (gifts.getVisibility() == View.VISIBLE)
                    gifts.setVisibility(View.GONE);
                else if (relativeClaimReward.getVisibility() == View.VISIBLE)
                    relativeClaimReward.setVisibility(View.GONE);
                break;

            // Only a logged-in user with non-empty trimmed text clears the field. Whitespace-only
            // text counts as empty and shows "Write Something".
            case R.id.post_btn:
                String comment = etComment.getText().toString().trim();

                if (SingletonUserInfo.getInstance().isUserLoggedIn()) {
                    if (etComment.getText().toString().trim().length() > 0) {
                        etComment.setText("");
                    } else {
                        Toast.makeText(context, "Write Something", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Login First!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_gift_box:
                Utils.hideKeyboard(context);
                gifts.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_like_live:

                // Adds one flower heart to the fourth heart layout on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        heartLayout4.addHeart(getResources().getColor(R.color.colorTransparent), R.drawable.ic_flower, R.drawable.ic_flower_white);
                    }
                });

                break;
            case R.id.iv_claim_clock:
                relativeClaimReward.setVisibility(View.VISIBLE);
                break;
            // The quantity popup opens only once a gift is selected.
            case R.id.iv_arrow_down:
            case R.id.tv_count:
                if (giftsPackItem != null)
                    showCountPopUp(relativeSend);
                break;
            case R.id.tv_send_gifts:
                // Network availability is checked before the selection, so with no connection the
                // user sees the network error even if no gift is chosen.
                if (Utils.isNetworkAvailable(context)) {
                    if (giftsPackItem != null) {
                        this.sendGift(giftsPackItem);
                    } else {
                        Toast.makeText(context, "please select a gift first", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "Error! No internet.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_claim:
                relativeClaimReward.setVisibility(View.GONE);
                break;
            // Toggles the user list and swaps the icon so it reflects the list's current state.
            case R.id.iv_user:
                if (rcvUserList.getVisibility() == View.VISIBLE) {
                    ivUser.setImageDrawable(getResources().getDrawable(R.drawable.ic_capture));
                    rcvUserList.setVisibility(View.GONE);

                } else {
                    ivUser.setImageDrawable(getResources().getDrawable(R.drawable.ic_avatar));
                    rcvUserList.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.tv_unread:
                // Releasing the hold first makes scrolltoBottom scroll, hide the badge and reset
                // the unread count.
                isHold = false;
                scrolltoBottom();
                break;


        }
    }

    /**
     * Builds a send combo. Gifts are compared by reference. For the same gift, the balance is
     * checked for the running count plus the current quantity; a pass shows or extends the banner,
     * and a failure hides an active one. A different gift hides any visible banner, switches, and
     * recurses once into the same-gift branch. Example: 5 coins, quantity 10, balance 100. The
     * first send costs 50 and the label shows 50. A second send within two seconds checks 5×20=100
     * and shows 0. A third checks 150 and fails.
     */
    private void sendGift(GoLiveGiftsItem gift) {

        if (myPreviousSentGift == null)
            myPreviousSentGift = gift;

        if (myPreviousSentGift == gift) {
            if (isWalletBalance(myPreviousSentGift, myPreviousSentGiftCount + getGiftCount())) {
                showMineGift(myPreviousSentGift);
            } else {
                if (myPreviousSentGiftCount > 0)
                    this.hideMyGift(myPreviousSentGift);
            }
        } else {
            if (relativeGiftCombo.getVisibility() == View.VISIBLE)
                this.hideMyGift(myPreviousSentGift);
            myPreviousSentGift = gift;
            this.sendGift(myPreviousSentGift);
        }
    }

    /**
     * Requires login, a digits-only coin cost and a positive numeric singleton balance, then
     * compares cost × count with that balance. On success only the label shows the remainder; the
     * singleton is not changed here, which is why sendGift passes the cumulative count. A negative
     * cost fails the regex and shows the login message. A non-numeric balance makes Long.parseLong
     * throw.
     */
    private boolean isWalletBalance(GoLiveGiftsItem mygift_sent, long count) {

        if (SingletonUserInfo.getInstance().isUserLoggedIn()) {
            String coins = mygift_sent.coins + "";
            if (coins.matches("[0-9]+")) {
                if (SingletonUserInfo.getInstance().getWalletBalance() != null && SingletonUserInfo.getInstance().getWalletBalance().length() > 0 &&
                        Long.parseLong(SingletonUserInfo.getInstance().getWalletBalance()) > 0) {
                    if (mygift_sent.coins * count <= Long.parseLong(SingletonUserInfo.getInstance().getWalletBalance())) {
                        long amount = Long.parseLong(SingletonUserInfo.getInstance().getWalletBalance()) - mygift_sent.coins * count;
                        showDeductedBalance(amount);
                        return true;
                    } else {
                        Toast.makeText(context, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } else {
                    Toast.makeText(context, "Not Enough Coins", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else {
                Toast.makeText(getApplicationContext(),
                        "Please Login first to send gifts", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(getApplicationContext(),
                    "Please Login first to send gifts", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Parses the quantity label; it must hold a whole number, otherwise NumberFormatException is
     * thrown.
     */
    private long getGiftCount() {
        return Long.parseLong(tvCount.getText().toString().trim());
    }

    /**
     * Cancels the pending auto-hide. It then slides the banner out and zeroes the count, but only
     * while a combo is active.
     */
    private void hideMyGift(GoLiveGiftsItem mygift_sent) {
        handler1.removeCallbacks(runnable1);
        if (myPreviousSentGiftCount > 0) {
            myPreviousSentGiftCount = 0;
            slideHide(relativeGiftCombo);
        }
    }

    /**
     * If the banner is visible with an active count, this cancels the pending hide, adds the
     * quantity, updates both labels and re-arms the two-second hide. If the banner is visible but
     * the count is already zero, as while it slides out after the auto-hide, nothing changes.
     * Otherwise it fills in the user's picture and name, sets the count, slides the banner in and
     * schedules the hide.
     */
    private void showMineGift(GoLiveGiftsItem mygift_sent) {

        if (relativeGiftCombo.getVisibility() == View.VISIBLE) {
            if (myPreviousSentGiftCount > 0) {
                handler1.removeCallbacks(runnable1);
                myPreviousSentGiftCount += getGiftCount();
                tvComboName.setText("x" + myPreviousSentGiftCount + " ");
                tvComboCount.setText("x" + myPreviousSentGiftCount + " ");
                handler1.postDelayed(runnable1, 2000L);
            }
        } else {

            ImageUtils.loadLowResImage(ivGiftProfilePiv, userPic, R.drawable.ic_profile_disable, null);
            txtGiftUserName.setText(userName);
            myPreviousSentGiftCount += getGiftCount();

            tvComboCount.setText("x" + myPreviousSentGiftCount + " ");
            tvComboName.setText("x" + myPreviousSentGiftCount + " ");

            slideShow(relativeGiftCombo);
            handler1.postDelayed(runnable1, 2000L);
        }
    }

    /**
     * Updates only the label; the singleton balance stays as it was.
     */
    private void showDeductedBalance(long balance) {
        tvCoinsBalance.setText("" + balance);
    }

    /**
     * Makes the view visible and parks it past the right edge at rootWidth plus twice its width,
     * then slides it to x=0 in 500 ms after a 200 ms delay. Example: width 1080 and view 300 start
     * at x=1680. An unmeasured view has width 0 and starts at rootWidth.
     */
    private void slideShow(final View view) {

        try {
            view.setVisibility(View.VISIBLE);
            view.setX(rootWidth + view.getWidth() * 2);
            view.animate().x(0).setStartDelay(200).setDuration(500).start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Slides the view left past its own width in 300 ms, then sets it INVISIBLE rather than GONE.
     * The visibility checks then treat it as hidden, and the next slideShow resets its x.
     */
    private void slideHide(final View view) {

        try {
            view.animate().x(-(view.getWidth() * 2)).setDuration(300).withEndAction(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(View.INVISIBLE);
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pops a view from 130% back to normal size over 500 ms, pivoting on its left edge at
     * mid-height.
     */
    private void scaleView(View v) {

        Animation anim = new ScaleAnimation(
                1.3f, 1f, // Start and end values for the X axis scaling
                1.3f, 1f, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(500);

        v.startAnimation(anim);

    }

    /**
     * Static accessor used by the runnable posted in onPause.
     */
    public static SimpleExoPlayer getPlayer(GoLivePubNub activity) {
        return activity.player;
    }

    /**
     * Separate main-looper handlers for the own and others' banners, so removing one banner's
     * pending hide never cancels the other's.
     */
    private Handler handler1 = new Handler(Looper.getMainLooper());
    private Handler handler2 = new Handler(Looper.getMainLooper());

    public static Handler getHandler2(GoLivePubNub activity) {
        return activity.handler2;
    }

    public static Runnable getRunnable2(GoLivePubNub activity) {
        return activity.runnable2;
    }

    /**
     * Zeroes the count before hiding, so the next send starts a new combo instead of extending the
     * old one.
     */
    private Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            myPreviousSentGiftCount = 0;
            slideHideView(GoLivePubNub.this, relativeGiftCombo);
        }
    };

    public static void slideHideView(GoLivePubNub activity, View view) {
        activity.slideHide(view);
    }


    /**
     * Hides the others' banner. showOthersGift ignores new messages while that banner is visible,
     * so it is never extended.
     */
    private Runnable runnable2 = new Runnable() {
        @Override
        public void run() {
            slideHideView(GoLivePubNub.this, relativeGiftComboTwo);
        }
    };

    /**
     * Recreated by each startHeartFlyer call and cancelled by destroyTimers.
     */
    private Timer mTimer1;
    private Timer mTimer2;
    private Timer mTimer3;

    /**
     * Starts three timers whose tasks run on background threads, so each tick posts to the main
     * looper before touching views. Timer 1 adds one heart every 500 ms. Timer 2 adds one every 3
     * s. Timer 3 adds a burst of nine every 3 s.
     */
    private void startHeartFlyer() {
        mTimer1 = new Timer();
        mTimer2 = new Timer();
        mTimer3 = new Timer();

        mTimer1.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout.addHeart(getResources().
                                    getColor(R.color.colorWhite));
                        }
                    }
                });
            }
        }, 500, 500);

        mTimer2.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout2.addHeart(getResources().
                                    getColor(R.color.colorWhite));
                        }
                    }
                });
            }
        }, 3000, 3000);

        mTimer3.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout3.addHeart(getResources().
                                    getColor(R.color.colorWhite));
                        }
                    }
                });
                // The rest of the burst is staggered 100 ms apart, from 100 to 800 ms after the
                // immediate heart.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout3.addHeart(getResources().
                                    getColor(R.color.colorWhite));
                        }
                    }
                }, 100);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout3.addHeart(getResources().
                                    getColor(R.color.colorWhite));
                        }
                    }
                }, 200);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout3.addHeart(getResources().
                                    getColor(R.color.colorWhite));
                        }
                    }
                }, 300);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout3.addHeart(getResources().
                                    getColor(R.color.colorWhite));
                        }
                    }
                }, 400);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout3.addHeart(getResources().
                                    getColor(R.color.colorWhite));
                        }
                    }
                }, 500);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout3.addHeart(getResources().
                                    getColor(R.color.colorWhite));
                        }
                    }
                }, 600);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout3.addHeart(getResources().
                                    getColor(R.color.colorWhite));
                        }
                    }
                }, 700);
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isLiveStatus) {
                            heartLayout3.addHeart(getResources().
                                    getColor(R.color.colorWhite));
                        }
                    }
                }, 800);
            }
        }, 3000, 3000);

    }

    /**
     * Refreshes the list, shows the popup, and moves the list horizontally to the quantity label's
     * left screen coordinate.
     */
    private void showCountPopUp(View view) {
        listComboCount.invalidate();
        ((ComboQuantityListAdapter) listComboCount.getAdapter()).notifyDataSetChanged();
        relativeListCount.setVisibility(View.VISIBLE);

        listComboCount.setX(locateView(tvCount).left);

    }

    /**
     * Returns the view's on-screen rectangle, or null for a null view. Example: a 100×60 view at
     * (40, 1200) gives left 40, top 1200, right 140, bottom 1260.
     */
    private static Rect locateView(View v) {
        int[] loc_int = new int[2];
        if (v == null)
            return null;
        try {
            v.getLocationOnScreen(loc_int);
        } catch (NullPointerException npe) {
            return null;
        }
        Rect location = new Rect();
        location.left = loc_int[0];
        location.top = loc_int[1];
        location.right = location.left + v.getWidth();
        location.bottom = location.top + v.getHeight();
        return location;
    }

    /**
     * Gift of the current own combo; compared by reference in sendGift.
     */
    private GoLiveGiftsItem myPreviousSentGift;

    /**
     * Total quantity sent in the current combo; 0 means no combo is active.
     */
    private long myPreviousSentGiftCount = 0;

    /**
     * Shows another sender's gift in the second banner. A message arriving while that banner is
     * visible is dropped, not queued. Otherwise the old images are cleared and the name and combo
     * text are filled in. The banner slides in and its two-second hide is scheduled only after the
     * gift image finishes loading. A missing combo key shows as "xnull ".
     */
    private void showOthersGift(Map<String, String> giftMessageObject) {

        if (relativeGiftComboTwo.getVisibility() == View.VISIBLE) {

        } else {

            ivGiftImageTwo.setImageResource(0);
            ivGiftProfilePivTwo.setImageResource(0);

            txtGiftUserNameTwo.setText(giftMessageObject.get(NAME));
            tvComboNameTwo.setText("x" + giftMessageObject.get(GIFTCOMBONAME) + " ");

            ImageUtils.loadLowResImage(ivGiftProfilePivTwo, giftMessageObject.get(PROFILEPIC), R.drawable.profile_pic, null);

            ImageUtils.loadLowResImage(ivGiftImageTwo, giftMessageObject.get(GIFTURL), R.color.colorTransparent, new UtilsCallback() {
                @Override
                public void onTaskCompleted() {

                    slideShowView(GoLivePubNub.this, relativeGiftComboTwo);
                    handler2.postDelayed(runnable2, 2000l);
                }
            });

        }
    }

    public static void slideShowView(GoLivePubNub activity, View view) {
        activity.slideShow(view);
    }

    /**
     * While held, counts an unread comment, so three arrivals show "3 Unread". Otherwise it
     * scrolls to the last item once there are more than two, then hides the badge and resets the
     * count.
     */
    private void scrolltoBottom() {
        if (isHold) {
            unReadCommentCount++;
            tvUnread.setText(unReadCommentCount + " Unread");
            if (tvUnread.getVisibility() != View.VISIBLE && unReadCommentCount > 0)
                tvUnread.setVisibility(View.VISIBLE);
        } else {

            // The count check uses the field adapter and the scroll uses the list's adapter; both
            // are the same object set in initViews.
            if (rcvList.getAdapter() != null && adapter.getItemCount() > 2) {
                rcvList.smoothScrollToPosition(rcvList.getAdapter().getItemCount() - 1);
            }

            if (tvUnread.getVisibility() == View.VISIBLE)
                tvUnread.setVisibility(View.GONE);
            if (unReadCommentCount > 0)
                unReadCommentCount = 0;
        }
    }

    private Random mRandom = new Random();
    /**
     * Created without a Looper argument, so it uses the looper of the constructing thread, here
     * the main thread. It drives the live clock.
     */
    private Handler customHandler = new Handler();
    /**
     * timeSwapBuff is the time carried over from earlier runs, startTime is the uptime when the
     * current run began, and timeInMilliseconds is the length of the current run.
     */
    private long timeSwapBuff = 0L, startTime = 0L, timeInMilliseconds = 0L;

    private Runnable updateTimerThread = new Runnable() {
        public void run() {
            updateLiveTime();
        }
    };

    /**
     * Adds the saved time to the current run and formats minutes unpadded and seconds two-digit.
     * Example: 65000 saved plus 10500 running is 75500 ms, giving 75 s, which shows "1:15".
     * SystemClock.uptimeMillis does not advance during deep sleep.
     */
    private void updateLiveTime() {
        timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
        long updatedTime = timeSwapBuff + timeInMilliseconds;
        int secs = (int) (updatedTime / 1000);
        int mins = secs / 60;
        secs = secs % 60;
        long milliseconds = updatedTime % 1000;
        ViewUtils.setText(tvLiveTime, "" + mins + ":" + String.format("%02d", secs));
        // Refreshes the label every second until stopTimer or endLiveTimer removes the callback.
        customHandler.postDelayed(updateTimerThread, 1000);
    }

    /**
     * Restores the saved total (0 if none) and schedules the first tick immediately, so the clock
     * continues from where onPause left it.
     */
    private void startLiveTimer() {
        timeSwapBuff = SwadesSharedPreference.getInstance().getSharedPreferences().getLong("user_live_consume_time", 0);
        startTime = SystemClock.uptimeMillis();
        customHandler.postDelayed(updateTimerThread, 0);
    }

    /**
     * Clears the in-memory and saved totals and stops ticking, so the next start counts from zero.
     */
    private void endLiveTimer() {
        timeSwapBuff = 0L;
        timeInMilliseconds = 0L;
        customHandler.removeCallbacks(updateTimerThread);
        SwadesSharedPreference.getInstance().getSharedPreferences().edit().putLong("user_live_consume_time", 0).apply();
    }

    /**
     * Folds the current run into the total and saves it. timeInMilliseconds is only set by
     * updateLiveTime, so this relies on at least one tick having run since the start.
     */
    private void stopTimer() {
        timeSwapBuff += timeInMilliseconds;
        customHandler.removeCallbacks(updateTimerThread);
        SwadesSharedPreference.getInstance().getSharedPreferences().edit().putLong("user_live_consume_time", timeSwapBuff).apply();
    }

    /**
     * Closes overlays in the same order as background taps and only leaves the screen when none is
     * open.
     */
    @Override
    public void onBackPressed() {
        if (relativeListCount.getVisibility() == View.VISIBLE)
            relativeListCount.setVisibility(View.GONE);
        else if (gifts.getVisibility() == View.VISIBLE) {
            gifts.setVisibility(View.GONE);
        } else if (relativeClaimReward.getVisibility() == View.VISIBLE)
            relativeClaimReward.setVisibility(View.GONE);
        else
            super.onBackPressed();
    }

    /**
     * Saves the clock first, then clears the blink, cancels the heart timers and posts a
     * stop-and-release of the player. Each group sits in its own try block so a failure cannot
     * skip super.onPause, which Android requires to be called.
     */
    @Override
    public void onPause() {
        stopTimer();
        imgLive.clearAnimation();
        try {
            destroyTimers();
            new Handler(getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    if (getPlayer(GoLivePubNub.this) != null) {
                        getPlayer(GoLivePubNub.this).stop();
                        getPlayer(GoLivePubNub.this).release();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        try{

            if (iv_no_signal_tv!=null){

                // Dropping the drawable lets the animated no-signal image stop and be freed while
                // the screen is paused.
                iv_no_signal_tv.setImageDrawable(null);

            }

        }catch (Exception e){

            e.printStackTrace();

        }


        super.onPause();
    }

    /**
     * The timers exist here because onResume, which creates them, always runs before onPause.
     */
    private void destroyTimers() {
        mTimer1.cancel();
        mTimer2.cancel();
        mTimer3.cancel();
    }

    /**
     * Shows or extends the user's own banner with the current quantity, without the balance check
     * that sendGift applies; the gift argument is not read.
     */
    public void showGiftTemp(View view) {
        showMineGift(null);
    }

}
