/*
 * Shows an artist's profile before a live broadcast and lets the user enter only after buying the
 * event or passing a kick-out check. On create it chains two requests, artist config and then
 * channel token, and stores both results in static Appconstants fields that later steps read. In
 * parallel it asks which live events the user has bought, to choose between the pay button and the
 * already-paid button. Both buttons end in an AsyncLiveUserCount check reporting to
 * mLiveStatusHandler, which either buys the event through payforLive or, for paid users cleared by
 * the kick-out API, calls contentPurchaseResponse directly to open ActivityGoLiveAgora. A
 * repeating main-thread poll, started a minute after create, closes the screen on a negative
 * channel check.
 */
package com.zenvorix.user.activities;

import app.helpers.AppHelpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvorix.user.R;
import com.zenvorix.user.adapters.ModelsContentsAdapter;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.QuicksandBoldTextView;
import com.zenvorix.user.common.RippleBackground;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.common.SwadesSharedPreference;
import com.zenvorix.user.interfaces.ContentPurchaseResponse;
import com.zenvorix.user.models.ArtistConfig_Broadcast;
import com.zenvorix.user.models.Dashboard.HomePageResponse;
import com.zenvorix.user.models.GetAgoraTokenModel;
import com.zenvorix.user.models.KickoutModel;
import com.zenvorix.user.models.UserStats;
import com.zenvorix.user.models.broadcastersModel.LiveBroadcastModel;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.AsyncLiveUserCount;
import com.zenvorix.user.utils.CircleImageView;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;

import java.util.HashMap;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as its own click listener and ContentPurchaseResponse, so purchase code can report
 * success back to this screen through the interface.
 */
public class ModelBeforeLiveActivity extends RazrActivity implements View.OnClickListener, ContentPurchaseResponse {
    public Context context;
    public CircleImageView profileImage;
    public TextView fullName;
    public TextView location;
    public TextView description;
    public QuicksandBoldTextView payCoins;
    public LinearLayout payToGoLayout, profileLayout, livePaidLayout;
    private CustomProgressBar progressBar;
    private RippleBackground rippleBackground;
    private GifImageView iv_no_signal_tv;
    public RelativeLayout noBroadcastLayout;
    public ImageView backButton;
    /**
     * The default instance is replaced in onCreate by the shared Appconstants.livelistdetails, so
     * every request here reads the event chosen on the previous screen.
     */
    public LiveBroadcastModel.DataBean.ResultsBean.ListBean liveEvent = new LiveBroadcastModel.DataBean.ResultsBean.ListBean();
    public String authToken = "";
    /**
     * payRequested and joinAllowed are string flags compared against "true". mLiveStatusHandler
     * checks payRequested first, so once it is "true" a positive live check leads to payment
     * rather than a direct join.
     */
    public String payRequested= "false";
    public String joinAllowed= "false";
    public String userId= "";
    /**
     * Keeps onClick from opening a second pay dialog; CallPayCoinsForLiveApi sets it and the
     * dialog's pay button clears it.
     */
    public boolean paymentDialogShown=false;
    /**
     * Points back at this activity and is handed to the purchase methods, whose callback ends in
     * contentPurchaseResponse below.
     */
    private ContentPurchaseResponse contentPurchaseResponse;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_before_live);
        liveEvent = Appconstants.livelistdetails;
        context = this;
        // This token is used for the token, purchase-status and kick-out calls; payforLive reads
        // its own copy from SwadesSharedPreference.
        authToken = AppHelpers.getPreferenceString("auth_token", "");
        contentPurchaseResponse = this;
        userId= SingletonUserInfo.getInstance().getUserDetails()._id;
        // initView must run before setListener and the requests, because they use the views and
        // the progress bar it creates.
        initView();
        setListener();
        checkIsPurchase();
        LoadData();
        // The first channel poll runs 60 s after create; runnable then reschedules itself every 5
        // s until onDestroy removes it.
        handlercheckislive.postDelayed(runnable, 60000L);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Fills the profile views from the event's artist and falls back to the bundled picture when
     * the URL is null or empty. It then starts the config-then-token chain.
     */
    private void LoadData() {
        String img = liveEvent.getArtist().getPicture();
        if (img != null && !img.equals("")) {
            ImageUtils.loadImage(profileImage, img);
        } else {
            profileImage.setImageResource(R.drawable.profile_pic);
        }

        fullName.setText(liveEvent.getArtist().getFirst_name() + " " + liveEvent.getArtist().getLast_name());
        location.setText("");
        description.setText(liveEvent.getArtist().getAbout_us());
        // Concatenating with "" turns the coin price into text, so a price of 100 shows as "100".
        payCoins.setText(liveEvent.getArtist().getCoins()+"");
        // call for the artist config

        callArtistConfig();
    }

    /**
     * Requests the artist's config for android. On success it stores the config in
     * Appconstants.artistconfig and only then asks for the token, because the token request reads
     * the channel namespace from that config.
     */
    private void callArtistConfig() {
        Call<ArtistConfig_Broadcast> responseCall = PostApiClient
                .get()
                .getArtistConfig(liveEvent.getArtist_id(),"android");
        responseCall.enqueue(new RestCallBack<ArtistConfig_Broadcast>() {
            @Override
            public void onResponseSuccess(Response<ArtistConfig_Broadcast> response) {
                if (response.body() != null) {
                    if (response.body().error) {
                        // Only the first error message is shown, and only when it is non-empty.
                        if (response.body().error_messages != null && response.body().error_messages.get(0).length() != 0) {
                            Utils.singleBtnMsgDialog(context, response.body().error_messages.get(0));
                        }
                    } else {
                        int status_code = response.body().status_code;
                        if (status_code == Appconstants.SUCCESS_STATUS_CODE) {
                            Appconstants.artistconfig = response.body().data.getArtistconfig();
                            startAgoraTokenRequest(ModelBeforeLiveActivity.this);
                        }
                    }
                }
            }
            @Override
            public void onResponseFailure(int statusCode, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Static entry point that runs the token request on the given instance.
     */
    public static void startAgoraTokenRequest(ModelBeforeLiveActivity modelBeforeLiveActivity) {
        modelBeforeLiveActivity.CallAgoraAccessTokenApi();
    }
    /**
     * Requests the channel token for this artist. A null namespace in the stored config is sent as
     * an empty string.
     */
    private void CallAgoraAccessTokenApi() {
        Call<GetAgoraTokenModel> responseCall = PostApiClient
                .get()
                .getAgoraAccessToken(authToken, liveEvent.getArtist_id(), Appconstants.artistconfig.getChannel_namespace()==null?"":Appconstants.artistconfig.getChannel_namespace());
        responseCall.enqueue(new RestCallBack<GetAgoraTokenModel>() {
            @Override
            public void onResponseSuccess(Response<GetAgoraTokenModel> response) {
                if (response.body() != null) {
                    if (response.body().error) {
                        if (response.body().error_messages != null && response.body().error_messages.get(0).length() != 0) {
                            Utils.singleBtnMsgDialog(context, response.body().error_messages.get(0));
                        }
                    } else {
                        int status_code = response.body().status_code;
                        if (status_code == Appconstants.SUCCESS_STATUS_CODE) {
                            // Stored statically so the poll runnable, the kick-out path and the
                            // pay dialog can read uid, channel and app ID from it.
                            Appconstants.getagoradetais = response.body().data;
                            // Both buttons are raised to full opacity only after a non-empty app
                            // ID arrives; an empty one leaves them as they were and shows a
                            // generic error.
                            if (!response.body().data.getAppID().equals("")) {
                                payToGoLayout.setAlpha(1);
                                livePaidLayout.setAlpha(1);
                            } else {
                                Toast.makeText(context, getResources().getString(R.string.str_something_wrong), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
            }

            @Override
            public void onResponseFailure(int statusCode, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Asks the server for the user's purchased live IDs to decide which button shows. The progress
     * bar is shown only while the activity is not finishing.
     */
    private void checkIsPurchase() {
        if (!isFinishing()) {
            progressBar.show();
        }
        Call<UserStats> responseCall = PostApiClient
                .get()
                .getUserMetaIds(authToken, liveEvent.getArtist_id(), "android", "1.0.1");
        responseCall.enqueue(new RestCallBack<UserStats>() {
            @Override
            public void onResponseSuccess(Response<UserStats> response) {
                // A missing body, a non-success status or null data returns early, leaving the
                // progress bar and the button visibility unchanged.
                if(response.body()==null || response.body().status_code!=Appconstants.SUCCESS_STATUS_CODE || response.body().data==null){
                    return;
                }
                if (progressBar != null) {
                    progressBar.cancel();
                }
                List<String> live_ids = response.body().data.purchaseLiveIds;
                // Linear scan: on the first ID equal to this event's ID it swaps to the paid
                // button and stops. With no match, both visibilities stay as the layout set them.
                if(live_ids!=null && live_ids.size()!=0){
                    for(int i=0;i<live_ids.size();i++){
                        if(liveEvent.get_id().equals(live_ids.get(i))){
                            payToGoLayout.setVisibility(View.GONE);
                            livePaidLayout.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                }
            }

            @Override
            public void onResponseFailure(int code, String error) {
                if (progressBar != null) {
                    progressBar.cancel();
                }
                // On request failure the user is treated as not having bought the event, so only
                // the pay button shows.
                payToGoLayout.setVisibility(View.VISIBLE);
                livePaidLayout.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Receives the result of a one-off check started by checkCelebIsLiveNow. It proceeds only when
     * arg1 is 1, arg2 is positive and the token details carry an artist ID; any other case toasts
     * and finishes. The no-argument Handler binds to the looper of the constructing thread, which
     * is the main thread for activity fields.
     */
    private Handler mLiveStatusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 1) {
                if (msg.arg2> 0 && Appconstants.getagoradetais!=null &&Appconstants.getagoradetais.getArtist_id()!=null ) {
                    // Payment outranks joining: with payRequested "true" the event is bought and
                    // payforLive's callback opens the stream. Otherwise a user cleared by the
                    // kick-out API joins directly.
                    if(payRequested.equals("true")){
                        payforLive(context, liveEvent, progressBar, contentPurchaseResponse);
                    }
                    else if(joinAllowed.equals("true")){
                        contentPurchaseResponse(true, 0);
                    }
                } else {
                    Toast.makeText(context, "This Artist is not Live now!!", Toast.LENGTH_LONG).show();
                    finish();
                }
            } else {
                Toast.makeText(context, "This Artist is not Live now!!", Toast.LENGTH_LONG).show();
                finish();
            }
        }
    };

    /**
     * Bound to the main looper, so runnable, its toasts and finish() run on the UI thread.
     */
    private Handler handlercheckislive = new Handler(Looper.getMainLooper());
    /**
     * Periodic channel check. It is skipped while token details are absent but reschedules on
     * every run, so polling continues until onDestroy.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if (Appconstants.getagoradetais != null) {
                new AsyncLiveUserCount(ModelBeforeLiveActivity.this, mCheckChannelExist, Appconstants.getagoradetais.getUid(), Appconstants.getagoradetais.getChannel(),
                        Appconstants.getagoradetais.getAppID()).execute();
            }
            handlercheckislive.postDelayed(this, 5000L);
        }
    };

    /**
     * Exposes the given instance's poll handler to static callers.
     */
    public static Handler getLiveCheckHandler(ModelBeforeLiveActivity modelBeforeLiveActivity) {
        return modelBeforeLiveActivity.handlercheckislive;
    }

    /**
     * Receives the periodic check result. It toasts and finishes only when arg1 is not 1 and arg2
     * is zero or negative; for example, arg1 0 with arg2 3 keeps the screen open, and arg1 1 is
     * ignored whatever arg2 holds.
     */
    private Handler mCheckChannelExist = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 1) {

            } else {
                if (msg.arg2 > 0) {

                } else {
                    Toast.makeText(ModelBeforeLiveActivity.this.context, "This Artist is not Live now!!", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        }
    };


    /* ----------------------------- Kick Out API --------------------------------------*/
    public void callKickoutApi() {
        // The request body pairs the logged-in customer's ID with this live event's ID.
        HashMap<String, String> CHEAKKICK = new HashMap<>();
        CHEAKKICK.put("customer_id", SingletonUserInfo.getInstance().getUserDetails()._id);
        CHEAKKICK.put("live_id", liveEvent.get_id());

        Call<KickoutModel> responseCall = PostApiClient
                .get()
                .post_check_kickout(authToken, CHEAKKICK);
        responseCall.enqueue(new RestCallBack<KickoutModel>() {
            @Override
            public void onResponseSuccess(Response<KickoutModel> response) {
                if (response.body() != null) {
                    if (response.body().isError()) {
                        if (response.body().getMessage() != null && response.body().getMessage().length() != 0) {
                            Utils.singleBtnMsgDialog(ModelBeforeLiveActivity.this, response.body().getMessage());
                        }
                    } else {
                        int status_code = response.body().getStatusCode();
                        if (status_code == Appconstants.SUCCESS_STATUS_CODE) {
                            // A user who is not kicked out gets joinAllowed "true" and a fresh
                            // live check, whose handler then opens the stream. A kicked-out user
                            // sees the server's message instead.
                            if (response.body().getData().isKickout() == false) {
                                joinAllowed="true";
                                if (Appconstants.getagoradetais != null) {
                                    checkCelebIsLiveNow(Appconstants.getagoradetais.getUid(), Appconstants.getagoradetais.getChannel(), Appconstants.getagoradetais.getAppID());
                                } else {
                                    Toast.makeText(context, getResources().getString(R.string.str_something_wrong), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Utils.singleBtnMsgDialog(ModelBeforeLiveActivity.this, response.body().getMessage());
                            }
                        }
                    }
                }
            }

            @Override
            public void onResponseFailure(int statusCode, String msg) {
                Toast.makeText(ModelBeforeLiveActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Starts a one-off live check whose result goes to mLiveStatusHandler. Callers pass the stored
     * uid, channel and app ID in that order.
     */
    public void checkCelebIsLiveNow(int i, String s, String s2) {

        new AsyncLiveUserCount(this, mLiveStatusHandler, i, s, s2).execute();
    }

    /**
     * Both buttons route through onClick below.
     */
    private void setListener() {
        payToGoLayout.setOnClickListener(this);
        livePaidLayout.setOnClickListener(this);
    }

    /**
     * The progress bar is created here, before checkIsPurchase shows it.
     */
    private void initView() {
        progressBar = new CustomProgressBar(context, "");
        iv_no_signal_tv = (GifImageView) findViewById(R.id.iv_no_signal);
        profileLayout= (LinearLayout) findViewById(R.id.lnr_profile);
        noBroadcastLayout = (RelativeLayout) findViewById(R.id.relative_no_broadcast);
         profileImage = (CircleImageView) findViewById(R.id.imgUser);
         backButton = (ImageView) findViewById(R.id.img_back);
         fullName = (TextView) findViewById(R.id.txt_modelfullname);
         location = (TextView) findViewById(R.id.txt_location);
         description = (TextView) findViewById(R.id.txt_description);
         payCoins = (QuicksandBoldTextView) findViewById(R.id.txt_paycoins);
         payToGoLayout = (LinearLayout) findViewById(R.id.lnr_pay_golive);
         livePaidLayout = (LinearLayout) findViewById(R.id.lnr_live_paid);
    }

    /**
     * On success, forwards this activity's intent extras to ActivityGoLiveAgora and finishes this
     * screen; false does nothing.
     */
    @Override
    public void contentPurchaseResponse(boolean isSucess, int position) {
        if (isSucess) {
            startActivity(new Intent(context, ActivityGoLiveAgora.class).putExtras(getIntent()));
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Double taps and offline taps are filtered first. payRequested is set even when no
            // dialog opens; the dialog needs the artist config loaded and no dialog already open.
            case R.id.lnr_pay_golive:
                if (!Utils.isDoubleClick()) {
                    if (Utils.isNetworkAvailable(this)) {
                        payRequested="true";
                        if(Appconstants.artistconfig!=null && !paymentDialogShown){
                            CallPayCoinsForLiveApi();
                        }
                    } else {
                        Utils.displayErrorMessageToast(this, getString(R.string.msg_internet_connection), 0);
                    }
                }
                break;

            // Paid users go through the kick-out check instead of paying.
            case R.id.lnr_live_paid:
                if (!Utils.isDoubleClick()) {
                    if (Utils.isNetworkAvailable(this)) {
                        callKickoutApi();
                    } else {
                        Utils.displayErrorMessageToast(this, getString(R.string.msg_internet_connection), 0);
                    }
                }
                break;
        }
    }

    private void CallPayCoinsForLiveApi() {
        // The flag is set before the dialog shows, so repeated taps cannot stack dialogs.
        paymentDialogShown=true;
        showDialogPayNowForLiveEvent(context, liveEvent, progressBar, contentPurchaseResponse);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Stops the poll so runnable does not keep firing after the activity is destroyed; any
            // exception from the removal is ignored.
            handlercheckislive.removeCallbacks(runnable);
        } catch (Exception e) {
        }
    }

    /**
     * Buys the live event with coins. It is reached from mLiveStatusHandler after a positive live
     * check. Success records the purchase, updates the wallet and reports through the callback,
     * which opens the stream.
     */
    public void payforLive(Context context, LiveBroadcastModel.DataBean.ResultsBean.ListBean listBean, CustomProgressBar progressBar, ContentPurchaseResponse contentPurchaseResponse) {
        if (!isFinishing()) {
            progressBar.show();
        }
        HashMap<String, String> purchaseBody = new HashMap<>();
        purchaseBody.put("artist_id", listBean.getArtist().get_id());
        purchaseBody.put("platform", "android");
        purchaseBody.put("entity_id", listBean.get_id());

        // The token comes from SwadesSharedPreference rather than the authToken field.
        String authenticationToken = SwadesSharedPreference.getInstance().getSharedPreferences().getString("auth_token", "");

        Call<HomePageResponse> purchaseCall = PostApiClient.get().purchaseLiveEvents(authenticationToken, purchaseBody);
        purchaseCall.enqueue(new RestCallBack<HomePageResponse>() {
            @Override
            public void onResponseSuccess(Response<HomePageResponse> response) {
                if (progressBar != null) {
                    progressBar.cancel();
                }
                if (response.isSuccessful() && response.body() != null) {
                    if (!response.body().error && response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE) {

                        // This inner map shadows the request body and holds the local purchase
                        // record. Its "coins" value also feeds the fallback wallet deduction
                        // below.
                        HashMap<String, String> purchaseBody = new HashMap<>();

                        purchaseBody.put("content_id", listBean.get_id());
                        purchaseBody.put("coins", String.valueOf(listBean.getArtist().getCoins()));

                        Utils.savePurchaseEventIntoDB(purchaseBody);

                        // The server's post-transaction balance is preferred; without it,
                        // deductWalletBalance is given the event's coin price.
                        if (response.body().data.purchase.coinsAftreTxn != null) {
                            SingletonUserInfo.getInstance().setUpWalletBalance(response.body().data.purchase.coinsAftreTxn);
                        } else {
                            SingletonUserInfo.getInstance().deductWalletBalance(purchaseBody.get("coins"));
                        }

                        RazrApplication.getInstance().actionEventPurchase("Sucess", "", userId, null, listBean.get_id(), listBean.getName(), "" + listBean.getArtist().getCoins(), listBean.getArtistId());
                        contentPurchaseResponse.contentPurchaseResponse(true, 0);
                    }
                    else if (response.body().errorMessages.get(0).contains("Live Event already purchase")) {
                        RazrApplication.getInstance().actionEventPurchase("Failed", "Live Event already purchase", userId, null, listBean.get_id(), listBean.getName(), "" + listBean.getArtist().getCoins(), listBean.getArtistId());

                        contentPurchaseResponse.contentPurchaseResponse(true, 0);
                    } else{
                        RazrApplication.getInstance().actionEventPurchase("Failed", response.body().errorMessages.get(0), userId, null, listBean.get_id(), listBean.getName(), "" + listBean.getArtist().getCoins(), listBean.getArtistId());
                        Utils.displayErrorToast(context, response.body().errorMessages, 0);
                    }
                } else {
                    // A non-2xx response or empty body is logged as "Response Body Null" and shows
                    // a generic error.
                    RazrApplication.getInstance().actionEventPurchase("Failed", "Response Body Null", userId, null, listBean.get_id(), listBean.getName(), "" + listBean.getArtist().getCoins(), listBean.getArtistId());
                    Utils.displayErrorToast(context, null, 0);
                }
            }

            @Override
            public void onResponseFailure(int code, String errorMsg) {
                RazrApplication.getInstance().actionEventPurchase("Failed", errorMsg, userId, null, listBean.get_id(), listBean.getName(), "" + listBean.getArtist().getCoins(), listBean.getArtistId());

                if (progressBar != null) {
                    progressBar.cancel();
                }
                Utils.displayErrorMessageToast(context, errorMsg, 0);
            }
        });
    }

    /**
     * Builds the pay dialog, or shows a two-button alert instead when nobody is logged in. The
     * context must be an Activity because of the cast below.
     */
    public void showDialogPayNowForLiveEvent(final Context context,final LiveBroadcastModel.DataBean.ResultsBean.ListBean listBean, final CustomProgressBar progressBar, final ContentPurchaseResponse contentPurchaseResponse) {
        if (!SingletonUserInfo.getInstance().isUserLoggedIn()) {
            Utils.AlertDialogTwoButton(context);
        } else {
            final Dialog mDialog = new Dialog(context);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.setContentView(R.layout.layout_paynow_dialog);
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // When the activity is finishing, showing is skipped but the dialog setup still runs.
            if (!((Activity) context).isFinishing()) {
                mDialog.show();
            }

            RelativeLayout relativePaynow = (RelativeLayout) mDialog.findViewById(R.id.relative_pay_now);
            ImageView imgColse = (ImageView) mDialog.findViewById(R.id.iv_close);
            TextView txtCoins = (TextView) mDialog.findViewById(R.id.txt_coins);
            TextView txtDeductCoins = (TextView) mDialog.findViewById(R.id.txt_title);
            TextView txtPayNow = (TextView) mDialog.findViewById(R.id.txt_paynow);

            txtDeductCoins.setText("Watch live by spending ");

            String coinsAmount=String.valueOf(listBean.getArtist().getCoins());
            if (coinsAmount != null && !coinsAmount.equals("")) {
                txtCoins.setText(coinsAmount);
            } else {
                mDialog.dismiss();
                Utils.DialogOneButton(context, context.getString(R.string.str_oops), context.getResources().getString(R.string.txt_something_wrong), true);
                return;
            }
            // Balance and price are compared as long integers, so both must be plain decimal
            // digits or parseLong throws. For example, a balance of "50" against a price of 100
            // shows the recharge label with the insufficient notice, while "150" shows Pay. A null
            // or empty balance shows Pay with the notice visible.
            if (SingletonUserInfo.getInstance().getWalletBalance() != null && SingletonUserInfo.getInstance().getWalletBalance().length() > 0) {
                if (Long.parseLong(SingletonUserInfo.getInstance().getWalletBalance()) < Long.parseLong(coinsAmount)) {
                    txtPayNow.setText(context.getString(R.string.str_recharge));
                    mDialog.findViewById(R.id.tv_insufficient_blance).setVisibility(View.VISIBLE);
                } else {
                    txtPayNow.setText(context.getString(R.string.str_pay));
                    mDialog.findViewById(R.id.tv_insufficient_blance).setVisibility(View.GONE);
                }
            } else {
                txtPayNow.setText(context.getString(R.string.str_pay));
                mDialog.findViewById(R.id.tv_insufficient_blance).setVisibility(View.VISIBLE);
            }

            imgColse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.cancel();
                }
            });

            relativePaynow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping pay clears the adapter's LOCKFLAG and the dialog guard before
                    // rechecking the balance, so the pay button can open the dialog again later.
                    ModelsContentsAdapter.LOCKFLAG = false;
                    paymentDialogShown=false;
                    mDialog.dismiss();
                    if (SingletonUserInfo.getInstance().getWalletBalance() != null && SingletonUserInfo.getInstance().getWalletBalance().length() > 0) {
                        // Enough coins does not buy yet: it sets payRequested and starts a live
                        // check, so payforLive runs only after mLiveStatusHandler confirms the
                        // artist is live. Too few coins opens the recharge screen.
                        if (Long.parseLong(SingletonUserInfo.getInstance().getWalletBalance()) >= Long.parseLong(String.valueOf(listBean.getArtist().getCoins()))) {
                            mDialog.dismiss();
                            if (Utils.isNetworkAvailable(context)) {
                                payRequested= "true";
                                if (Appconstants.getagoradetais != null) {
                                    checkCelebIsLiveNow(Appconstants.getagoradetais.getUid(), Appconstants.getagoradetais.getChannel(), Appconstants.getagoradetais.getAppID());
                                } else {
                                    Toast.makeText(context, getResources().getString(R.string.str_something_wrong), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Utils.displayErrorMessageToast(context, getString(R.string.msg_internet_connection), 0);
                            }
                        } else {
                            context.startActivity(new Intent(context, ActivityWalletRechargePackeges.class));
                        }
                    } else {
                        // A null or empty balance ends in an error dialog without any request.
                        Utils.DialogOneButton(context, "Oops!", context.getResources().getString(R.string.txt_something_wrong), true);
                    }
                }
            });
        }
    }

    /**
     * Swaps the profile panel for the no-broadcast panel and sets the signal image; errors from
     * the lookup or image set are printed, not thrown.
     */
    public void showprogress() {
        profileLayout.setVisibility(View.GONE);
        noBroadcastLayout.setVisibility(View.VISIBLE);
        try {
            iv_no_signal_tv =  findViewById(R.id.iv_no_signal);
            iv_no_signal_tv.setImageResource(R.drawable.tv_signal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
