/*
 * Collects a star rating and a written comment from a logged-in user and posts them as content
 * feedback. onCreate builds the full-screen window, binds the views and wires the send and back
 * actions. Tapping send checks login, then the comment, then the rating, then connectivity, and
 * only then does submitFeedbackToServer make the request. On success the server message is shown
 * in a dialog whose Callback lands in onTaskCompleted, which hides the progress bar and closes
 * this dialog.
 */
package com.zenvorix.user.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;

import com.zenvorix.user.R;
import com.zenvorix.user.common.QuicksandMediumEditText;
import com.zenvorix.user.common.QuicksandMediumTextView;
import com.zenvorix.user.common.QuicksandRegularTextView;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.models.Dashboard.HomePageResponse;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;

import java.util.HashMap;

import retrofit2.Response;
import com.zenvorix.user.common.Appconstants;

public class ContentFeedBackDialog extends Dialog implements Utils.Callback {

    private final Context context;
    private RatingBar ratingBar;
    private QuicksandMediumEditText edt_comment;
    private QuicksandMediumTextView txt_send;
    /**
     * Points at this dialog so the success message can call back into onTaskCompleted.
     */
    private Utils.Callback mCallback;
    private QuicksandRegularTextView txt_toolbar_title;
    private CustomProgressBar customProgressBar;
    private ImageView iv_back_arrow;

    public ContentFeedBackDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCallback = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_content_feedback);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        setCanceledOnTouchOutside(true);
        customProgressBar = new CustomProgressBar(context, "");
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
        edt_comment = (QuicksandMediumEditText) findViewById(R.id.edt_comment);
        txt_send = (QuicksandMediumTextView) findViewById(R.id.txt_send);
        iv_back_arrow = findViewById(R.id.iv_back_arrow);
        txt_toolbar_title = findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText(context.getString(R.string.str_content_feedback));
        edt_comment.setHint("Write your message here");
        txt_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests get Utils.AlertDialogTwoButton instead, and nothing is validated or sent.
                if (SingletonUserInfo.getInstance().isUserLoggedIn()) {
                    float userRatings = ratingBar.getRating();
                    String userComment = "";
                    if (edt_comment.getText()!=null){
                        userComment = edt_comment.getText().toString();
                    }

                    // The emptiness check looks at the trimmed comment, so a comment of only spaces
                    // is refused.
                    if (TextUtils.isEmpty(userComment.trim())){
                        Utils.singleBtnMsgDialog(context, "Please write some feedback");
                        return;
                    }

                    userComment = userComment.trim();

                    // An unrated bar reads 0.0 and is refused; any value above 0 passes.
                    if (userRatings==0.0){
                        Utils.displayErrorMessageToast(context, "Please rate between 1 to 5 stars", 0);
                        return;
                    }

                    HashMap<String, String> params = new HashMap<>();
                    params.put("artist_id","5d3ee748929d960e7d388ee2");
                    params.put("platform","android");
                    // The float is turned into text by concatenation, so four stars are sent as
                    // "4.0".
                    params.put("ratings",""+userRatings);
                    params.put("feedback",userComment);
                    params.put("v", "1.0.1");
                    // Connectivity is checked last, so an offline user still sees the comment and
                    // rating messages first.
                    if(Utils.isNetworkAvailable(context))
                        submitFeedbackToServer(params);
                    else Utils.displayErrorMessageToast(context, context.getString(R.string.msg_internet_connection), 0);

                } else {
                    Utils.AlertDialogTwoButton(context);
                }
            }
        });
        iv_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void submitFeedbackToServer(HashMap<String, String> mParams) {
        // On a successful response the progress bar stays up until onTaskCompleted runs, after the
        // user closes the server's message; every other path cancels it inside the callback.
        customProgressBar.show();
        PostApiClient.get().submitContentFeedback(SingletonUserInfo.getInstance().getUserToken(),mParams).enqueue(new RestCallBack<HomePageResponse>() {
            @Override
            public void onResponseSuccess(Response<HomePageResponse> response) {
                // A body counts only when it is present and its statusCode equals
                // Appconstants.SUCCESS_STATUS_CODE; with error set, only the first of
                // errorMessages is shown, and this dialog stays open.
                if (response.body() != null && response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE) {
                    if (response.body().error) {
                        customProgressBar.cancel();
                        Utils.singleBtnMsgDialog(context, response.body().errorMessages.get(0));
                    } else {
                        Utils.singleBtnMsgDialog(context, response.body().message, mCallback);
                    }
                } else {
                    customProgressBar.cancel();
                    // A missing body or any other status shows the generic error toast with no
                    // message list.
                    Utils.displayErrorToast(context, null, 0);
                }

            }

            @Override
            public void onResponseFailure(int status, String message) {
                customProgressBar.cancel();
                // Failures reported by RestCallBack show their message in a single-button dialog
                // and leave this dialog open.
                Utils.singleBtnMsgDialog(context, message);
            }
        });

    }

    @Override
    public void onTaskCompleted() {
        // Runs when the success message is closed, ending the progress shown since the request
        // started.
        customProgressBar.cancel();
        dismiss();
    }
}
