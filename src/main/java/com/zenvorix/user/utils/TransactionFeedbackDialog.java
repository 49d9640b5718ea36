/*
 * Full-screen dialog that collects a star rating and an optional comment, checks login, rating and
 * network state, and posts them as a form map to the transaction feedback endpoint. A progress bar
 * stays up while the call runs. On a successful reply a message dialog is shown with this dialog
 * as its callback, and onTaskCompleted then hides the progress bar and dismisses. Every dismissal
 * also finishes the activity given as context, so that context must be an Activity.
 */
package com.zenvorix.user.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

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

import retrofit2.Call;
import retrofit2.Response;
import com.zenvorix.user.common.Appconstants;

public class TransactionFeedbackDialog extends Dialog implements Utils.Callback {
    private RatingBar ratingBar;
    private QuicksandMediumEditText edt_comment;
    private QuicksandMediumTextView txt_send;
    private ImageView iv_back_arrow;
    /**
     * Used for the API call, toasts and message dialogs, and cast to Activity in dismiss.
     */
    private final Context context;
    private CustomProgressBar customProgressBar;
    private QuicksandRegularTextView txt_toolbar_title;
    private TextView txt_descpt;
    private Utils.Callback mCallback;

    public TransactionFeedbackDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog passes itself as the Utils.Callback handed to the success message dialog.
        this.mCallback = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_content_feedback);
        // The transparent window background and match-parent layout let the layout draw its own
        // full-screen look.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        setCanceledOnTouchOutside(true);

        customProgressBar = new CustomProgressBar(context, "");


        ratingBar = findViewById(R.id.ratingBar);
        edt_comment = findViewById(R.id.edt_comment);
        txt_send = findViewById(R.id.txt_send);
        iv_back_arrow = findViewById(R.id.iv_back_arrow);
        txt_descpt = findViewById(R.id.txt_descpt);
        txt_toolbar_title = findViewById(R.id.txt_toolbar_title);
        txt_toolbar_title.setText(context.getString(R.string.str_transaction_feedback));

        txt_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users get a two-button alert instead of a submission.
                if (SingletonUserInfo.getInstance().isUserLoggedIn()) {
                    float star = ratingBar.getRating();
                    // A zero rating means no star was picked, so nothing is sent.
                    if (star == 0)
                        Utils.displayErrorMessageToast(context, "Please rate between 1 to 5 stars", Toast.LENGTH_SHORT);
                    else {
                        // A null editable becomes an empty string, and non-empty text is trimmed,
                        // so a blank comment is sent as an empty feedback value.
                        String desc = edt_comment.getText() != null ? edt_comment.getText().toString() : "";
                        if (!TextUtils.isEmpty(desc))
                            desc = desc.trim();

                        HashMap<String, String> hashMap = new HashMap<>();

                        hashMap.put("artist_id", "5d3ee748929d960e7d388ee2");
                        hashMap.put("platform", "android");
                        // The float rating is stringified directly, so four stars are sent as
                        // "4.0".
                        hashMap.put("ratings", star + "");
                        hashMap.put("feedback", desc);
                        hashMap.put("v", "1.0.1");


                        // Without a network the map is dropped and only a toast appears; the user
                        // can tap send again.
                        if (Utils.isNetworkAvailable(context)) {
                            submitFeedbackToServer(hashMap);
                        } else {
                            Utils.displayErrorMessageToast(context, context.getString(R.string.msg_internet_connection), Toast.LENGTH_SHORT);
                        }
                    }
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

        txt_descpt.setText(context.getString(R.string.transaction_feedback_descpt));

    }

    /**
     * The user token from the shared user info goes along with the map. The callback runs later,
     * and each failing branch cancels the progress bar itself.
     */
    private void submitFeedbackToServer(HashMap<String, String> hashMap){
        customProgressBar.show();
        String token  = SingletonUserInfo.getInstance().getUserToken();
        Call<HomePageResponse> call = PostApiClient.get().submitTransactionFeedback(token,hashMap);
        call.enqueue(new RestCallBack<HomePageResponse>() {
            @Override
            public void onResponseFailure(int statusCode, String message) {
                customProgressBar.cancel();
                Utils.singleBtnMsgDialog(context, message);
            }

            @Override
            public void onResponseSuccess(Response<HomePageResponse> response) {
                // Success needs a body whose statusCode equals the app's success code and whose
                // error flag is false; a matching status with the error flag set shows the first
                // server error message.
                if (response.body() != null && response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE) {
                    if (!response.body().error) {
                        // The progress bar is not cancelled here; that is left to onTaskCompleted,
                        // reached through mCallback.
                        Utils.singleBtnMsgDialog(context, response.body().message, mCallback);
                    } else {
                        customProgressBar.cancel();
                        Utils.singleBtnMsgDialog(context, response.body().errorMessages.get(0));
                    }
                } else {
                    customProgressBar.cancel();
                    // Any other status, or an empty body, gets a generic error toast.
                    Utils.displayErrorToast(context, null, 0);
                }

            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ((Activity) context).finish();

    }

    @Override
    public void onTaskCompleted() {
        customProgressBar.cancel();
        dismiss();
    }
}
