/*
 * Shows the details of one upcoming event, held in a shared static field, and lets the user follow
 * or unfollow its artist. onCreate binds the views in a default Follow state and copies the event
 * from Appconstants. It then starts a lookup of the user's reminder ids, which may switch the
 * button to Unfollow, and fills the text and image fields. A tap on the button dims and disables
 * it and posts a follow request. The response callback sets the label and background, reports the
 * outcome through RazrApplication, shows a toast and re-enables the button. The button's label is
 * the only record of follow state, and onClick reads it to choose the next call.
 */
package com.zenvorix.user.activities;

import app.helpers.AppHelpers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvorix.user.R;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.QuicksandBoldTextView;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.models.ReportEventModel;
import com.zenvorix.user.models.UserStats;
import com.zenvorix.user.models.broadcastersModel.UpcomingEventModel;
import com.zenvorix.user.retrofit.PostApi;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.CircleImageView;
import com.zenvorix.user.utils.ImageUtils;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ModelBeforeUpcoming extends RazrActivity implements View.OnClickListener {

    public ImageView backButton;
    public TextView fullNameText, locationText, descriptionText, dateTimeText, remindButton;
    public QuicksandBoldTextView paycoinsText;
    public CircleImageView profileImage;
    private CustomProgressBar progressBar;
    public Context context;
    /**
     * Read from preferences in onCreate and sent unchanged with both requests.
     */
    public String authToken = "";
    /**
     * Replaced in onCreate by the shared instance; later code calls getArtist() on it, so the
     * artist must be set.
     */
    public UpcomingEventModel.DataBean.ResultsBean.ListBean upcomingEvent = new UpcomingEventModel.DataBean.ResultsBean.ListBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_model_before_upcoming);

        // Must be assigned before initView, because CustomProgressBar and getDrawable both use it.
        context = this;
        authToken = AppHelpers.getPreferenceString("auth_token", "");
        initView();
        setListener();

        // Must come before checkIsRemind and LoadData, which both read this event's artist, so the
        // static value has to be filled before this activity starts.
        upcomingEvent = Appconstants.upcominglistdetails;
        checkIsRemind();
        LoadData();

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void LoadData() {
        // A null or empty picture URL falls back to the bundled profile_pic placeholder.
        String strProfilePic = upcomingEvent.getArtist().getPicture();

        if (strProfilePic != null && !strProfilePic.equals("")) {
            ImageUtils.loadImage(profileImage,strProfilePic);
        } else {
            profileImage.setImageResource(R.drawable.profile_pic);
        }

        // The two name parts are joined with one space; a null part is concatenated as the text
        // "null".
        String strFullname = upcomingEvent.getArtist().getFirst_name() + " " + upcomingEvent.getArtist().getLast_name();
        fullNameText.setText(strFullname);
        locationText.setText("");
        descriptionText.setText(upcomingEvent.getDesc());
        // Appending an empty string turns the coin count into text for the view.
        paycoinsText.setText(upcomingEvent.getArtist().getCoins() + "");

        String strOutputScheduledDateTime = "";
        try {

            // Converts the 24-hour schedule timestamp into day, short month name, year and 12-hour
            // time with an AM/PM marker. On ParseException the string stays empty, so the date
            // view is blank.
            strOutputScheduledDateTime = Utils.formatDateFromDateString("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy h:mm a", upcomingEvent.getSchedule_at());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        dateTimeText.setText(strOutputScheduledDateTime);
    }

    private void checkIsRemind() {
        progressBar.show();
        // The progress bar is shown before the call and cancelled in both callbacks; the last two
        // arguments are a platform tag and a version string, passed as given.
        PostApiClient.get().getUserMetaIds(authToken, upcomingEvent.getArtist().get_id(), "android", "1.0.1").enqueue(new RestCallBack<UserStats>() {
            @Override
            public void onResponseFailure(int errorCode, String errorMessage) {
                // A failed lookup falls back to the Follow look.
                progressBar.cancel();
                remindButton.setText("Follow");
                remindButton.setBackground(context.getDrawable(R.drawable.circular_border_white));
            }

            @Override
            public void onResponseSuccess(retrofit2.Response<UserStats> response) {
                progressBar.cancel();
                if (response.body() != null) {
                    if (response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {
                        if (response.body().data != null) {
                            List<String> reminderIds = response.body().data.eventReminderIds;
                            // Scans the reminder ids for this event's artist id; the first match
                            // switches the button to Unfollow and returns. A null or empty list,
                            // no match, or a non-success status leaves the Follow state that
                            // initView set.
                            if(reminderIds != null && reminderIds.size() != 0) {
                                for (int i = 0; i < reminderIds.size(); i++) {
                                    if (upcomingEvent.getArtist_id().equals(reminderIds.get(i))) {
                                        remindButton.setText("Unfollow");
                                        remindButton.setBackground(context.getDrawable(R.drawable.recharge_now_bg));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_remind:
                // isDoubleClick filters rapid repeat taps. The button is then dimmed to half
                // opacity and made unclickable, so no second request starts while one is pending;
                // callSetRemindAPI restores both.
                if (!Utils.isDoubleClick()) {
                    remindButton.setAlpha(.5f);
                    remindButton.setClickable(false);
                    // The label decides the direction: "Follow" calls callSetRemindAPI(true),
                    // which on success shows Unfollow.
                    if (remindButton.getText().equals("Follow")) {
                        callSetRemindAPI(true);
                    } else {
                        callSetRemindAPI(false);
                    }
                }
                break;
        }
    }

    private void initView() {
        progressBar = new CustomProgressBar(context, "");
        profileImage = (CircleImageView)findViewById(R.id.imgUser);
        backButton = findViewById(R.id.img_back);

        fullNameText = findViewById(R.id.txt_modelfullname);
        locationText = findViewById(R.id.txt_location);
        descriptionText = findViewById(R.id.txt_description);
        dateTimeText = findViewById(R.id.txt_datetime);


        paycoinsText = findViewById(R.id.txt_paycoins);
        remindButton = findViewById(R.id.txt_remind);
        // Default state shown until checkIsRemind gets an answer.
        remindButton.setText("Follow");
        remindButton.setBackground(context.getDrawable(R.drawable.circular_border_white));

    }

    private void setListener() {
        remindButton.setOnClickListener(this);
    }


    /**
     * The request body carries only artist_id, whatever isRemind is; isRemind only picks the label
     * and background shown after success.
     */
    public void callSetRemindAPI(final boolean isRemind){

        if (Utils.isNetworkAvailable(context)) {
            try {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("artist_id", upcomingEvent.getArtist_id());

                Call<ReportEventModel> responseCall = PostApi.get().postFollowMe(authToken, params);

                responseCall.enqueue(new RestCallBack<ReportEventModel>() {
                    @Override
                    public void onResponseFailure(int errorCode, String errorMessage) {
                        remindButton.setAlpha(1);
                        remindButton.setClickable(true);

                        // A transport or server failure is reported with an empty followed id, and
                        // the error message is shown as a toast.
                        RazrApplication.getInstance().actionSetFollow(
                                "Failed",
                                errorMessage,
                                upcomingEvent.getArtist_id(),
                                "",
                                SingletonUserInfo.getInstance().getUserDetails()._id);

                        Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponseSuccess(Response<ReportEventModel> response) {
                        if (response.body() != null) {
                            if (response.body().getStatus_code() == Appconstants.SUCCESS_STATUS_CODE) {

                                // true gives "Unfollow" on recharge_now_bg and false gives
                                // "Follow" on circular_border_white, the same pairs checkIsRemind
                                // and initView use.
                                remindButton.setText(isRemind ? "Unfollow" : "Follow");
                                remindButton.setBackground(context.getDrawable(isRemind ? R.drawable.recharge_now_bg : R.drawable.circular_border_white));

                                RazrApplication.getInstance().actionSetFollow(
                                        "Success",
                                        "",
                                        upcomingEvent.getArtist_id(),
                                        response.body().data.getFollowed().get_id(),
                                        SingletonUserInfo.getInstance().getUserDetails()._id);

                                Toast.makeText(context, response.body().getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                // On a non-success status, the first entry of error_messages is
                                // both reported and toasted. The followed id is included when
                                // present, otherwise an empty string is sent.
                                RazrApplication.getInstance().actionSetFollow(
                                        "Failed",
                                        response.body().error_messages.get(0),
                                        upcomingEvent.getArtist_id(),
                                        response.body().data != null && response.body().data.getFollowed() != null ? response.body().data.getFollowed().get_id() : "",
                                        SingletonUserInfo.getInstance().getUserDetails()._id);

                                Toast.makeText(context, response.body().error_messages.get(0), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            RazrApplication.getInstance().actionSetFollow(
                                    "Failed",
                                    "Error : Response is null",
                                    upcomingEvent.getArtist_id(),
                                    "",
                                    SingletonUserInfo.getInstance().getUserDetails()._id);

                            Toast.makeText(context, "Error : Response is null", Toast.LENGTH_SHORT).show();
                        }

                        // Re-enables the button after whichever success-callback branch ran.
                        remindButton.setAlpha(1);
                        remindButton.setClickable(true);

                    }
                });
            } catch (Exception ex) {
                // An exception while building or enqueuing the request restores the button and
                // logs the message.
                remindButton.setAlpha(1);
                remindButton.setClickable(true);

                Log.e("test", ex.getMessage());
            }
        } else {
            // Without a network no request is made; the button is restored and a toast explains
            // why.
            remindButton.setAlpha(1);
            remindButton.setClickable(true);
            Toast.makeText(context, getString(R.string.error_msg_no_internet), Toast.LENGTH_SHORT).show();
        }
    }
}
