/*
 * Collects a star rating and an optional comment for a live event and posts them to the server.
 * onCreate inflates the layout, fills the event image and name from the ContentDetailsPojo, and
 * wires the back and send controls. Send validates the rating, checks connectivity, builds form
 * parameters and starts the request while a progress bar is shown. A successful reply opens a
 * message dialog with this object as its Utils.Callback, and onTaskCompleted then dismisses and
 * notifies the ClickItemPosition listener, the same way the back control does.
 */
package com.zenvorix.user.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.zenvorix.user.R;
import com.zenvorix.user.common.QuicksandBoldTextView;
import com.zenvorix.user.common.QuicksandMediumEditText;
import com.zenvorix.user.common.QuicksandMediumTextView;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.models.ContentDetailsPojo;
import com.zenvorix.user.models.Dashboard.HomePageResponse;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;

import java.util.HashMap;

import retrofit2.Response;
import com.zenvorix.user.common.Appconstants;

public class LiveEventFeedbackDialog extends Dialog implements View.OnClickListener, Utils.Callback {


    private ClickItemPosition clickItemPosition;
    private ImageView iv_back, imageview_event;
    private QuicksandBoldTextView txt_event_name;
    private QuicksandMediumEditText edt_comment;
    private RatingBar ratingBar;
    private QuicksandMediumTextView txt_send;
    private ContentDetailsPojo eventDetailsPojo;
    private CustomProgressBar customProgressBar;
    private Utils.Callback mCallback;
    private String screenName = "LiveEventFeedback";
    private Context context;


    /**
     * event_object must be non-null, because initViews reads its photo and name fields without
     * checking the object itself.
     */
    public LiveEventFeedbackDialog(Context context, ContentDetailsPojo event_object, ClickItemPosition clickItemPosition) {
        super(context);
        this.context = context;
        this.eventDetailsPojo = event_object;
        // The progress bar is built once here and reused for every send.
        customProgressBar = new CustomProgressBar(context, "");
        this.clickItemPosition = clickItemPosition;
    }

    private void initViews() {
        iv_back = findViewById(R.id.iv_back);
        imageview_event = findViewById(R.id.imageview_event);
        txt_event_name = findViewById(R.id.txt_event_name);
        edt_comment = findViewById(R.id.edt_comment);
        ratingBar = findViewById(R.id.ratingBar);
        txt_send = findViewById(R.id.txt_send);

        //Image Url
        ImageUtils.loadImage(imageview_event, eventDetailsPojo.photo == null || eventDetailsPojo.photo.medium == null ? "" : eventDetailsPojo.photo.medium);

        txt_event_name.setText(eventDetailsPojo.name != null ? eventDetailsPojo.name : "");
    }

    private void setListeners() {
        iv_back.setOnClickListener(this);
        txt_send.setOnClickListener(this);
    }


    private void submitFeedbackToServer(final HashMap<String, String> params) {
        customProgressBar.show();
        // The token comes from the shared SingletonUserInfo, and the version string matches the
        // "v" entry placed in params.
        PostApiClient.get().postEventFeedBack(SingletonUserInfo.getInstance().getUserToken(), params, "1.0.1").enqueue(new RestCallBack<HomePageResponse>() {
            @Override
            public void onResponseSuccess(Response<HomePageResponse> response) {
                // Both callbacks cancel the progress bar first, so it never stays up after the
                // request ends.
                customProgressBar.cancel();
                // A body with the expected status code can still have error set, so that flag is
                // checked next; any other status or an empty body falls through to the generic
                // error toast.
                if (response.body() != null && response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE) {
                    if (response.body().error) {
                        Utils.displayErrorToast(context, response.body().errorMessages, 0);
                        Utils.sendEventGA(screenName, "postEventFeedback : " + params.get("entity_id"), "Failed : " + response.body().errorMessages.get(0));
                    } else {
                        // This hands the dialog itself to Utils as the callback, and its
                        // onTaskCompleted is what closes the dialog and notifies the listener.
                        Utils.singleBtnMsgDialog(context, response.body().message, mCallback);
                        Utils.sendEventGA(screenName, "postEventFeedback : " + params.get("entity_id"), "Success : " + response.body().message);
                    }
                } else {
                    Utils.displayErrorToast(context, null, 0);
                    Utils.sendEventGA(screenName, "postEventFeedback : " + params.get("entity_id"), "Failed : Response Null");
                }
            }

            @Override
            public void onResponseFailure(int statusCode, String errorMessage) {
                customProgressBar.cancel();
                Utils.displayErrorMessageToast(context, errorMessage, 0);
                Utils.sendEventGA(screenName, "postEventFeedback : " + params.get("entity_id"), "Failed : " + errorMessage);
            }
        });

    }

    private boolean validate() {
        // An untouched RatingBar reports 0, so any nonzero rating passes; for example, 3.5 stars
        // is accepted.
        if (ratingBar.getRating() == 0) {
            Utils.displayErrorMessageToast(context, "Please rate between 1 to 5 stars", 0);
            return false;
        } else
            return true;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                dismiss();
                // Dismissing first and then reporting zeros lets the caller react to the dialog
                // closing without any position data.
                this.clickItemPosition.clickOnItem(0, 0, 0);
                break;
            case R.id.txt_send:
                if (validate()) {
                    // A null or empty text becomes "", and otherwise surrounding whitespace is
                    // trimmed, so "  great show " is sent as "great show".
                    String comment = edt_comment.getText() != null ? edt_comment.getText().toString() : "";
                    comment = TextUtils.isEmpty(comment) ? "" : comment.trim();
                    // When offline, nothing is sent and the dialog stays open behind a connection
                    // message.
                    if (Utils.isNetworkAvailable(context)) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("entity_id", eventDetailsPojo._id);
                        params.put("feedback", comment);
                        // Concatenation keeps the float form, so four stars is sent as "4.0".
                        params.put("ratings", "" + ratingBar.getRating());
                        params.put("artist_id", "5d3ee748929d960e7d388ee2");
                        params.put("platform", "android");
                        params.put("v", "1.0.1");
                        submitFeedbackToServer(params);
                    } else {
                        Utils.singleBtnMsgDialog(context, context.getString(R.string.msg_internet_connection));
                    }
                }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setStatusBarColor(context);
        setContentView(R.layout.live_event_feedback_dialog);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setCancelable(false);
        // This must be set before any send, because the success branch passes mCallback to Utils.
        mCallback = this;
        initViews();
        setListeners();
    }

    @Override
    public void onTaskCompleted() {
        dismiss();
        this.clickItemPosition.clickOnItem(0, 0, 0);
    }
}
