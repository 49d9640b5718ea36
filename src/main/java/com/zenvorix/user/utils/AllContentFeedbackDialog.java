/*
 * Full-screen dialog that lets the user pick one feedback reason for a content item and posts it
 * to the server. A single-select chip row built from reportList drives selectedIndex. Choosing
 * Others, the last option, reveals a text field whose text replaces the label as the feedback. The
 * send button checks the choice, builds the request map and, when the network is up, calls
 * submitFeedbackToServer, which shows the progress bar and handles the reply. On success this
 * dialog is passed as the message dialog's callback, so onTaskCompleted then closes the progress
 * bar and the dialog.
 */
package com.zenvorix.user.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.adroitandroid.chipcloud.ChipCloud;
import com.adroitandroid.chipcloud.ChipListener;
import com.adroitandroid.chipcloud.FlowLayout;
import com.zenvorix.user.R;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.models.Dashboard.HomePageResponse;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;

import java.util.HashMap;

import retrofit2.Response;
import com.zenvorix.user.common.Appconstants;

public class AllContentFeedbackDialog extends Dialog implements Utils.Callback {

    private Context context;
    private CustomProgressBar customProgressBar;
    private LinearLayout parentLayout;
    private Utils.Callback mCallback;
    private EditText edt_others;
    private BucketWiseContentObjectData contentDetailsPojo;

    /**
     * Chip order follows this array, so index 4 is Others; the index checks in the chip listener
     * and the send handler rely on that position.
     */
    private String[] reportList = {"Playback Issue", "Video Quality Issue", "Audio Issue",
            "Cost too high", "Others"};

    /**
     * -1 means no chip is selected, and send refuses to submit in that state.
     */
    private int selectedIndex = -1;

    public AllContentFeedbackDialog(@NonNull Context context, BucketWiseContentObjectData contentDetailsPojo) {
        super(context);
        this.context = context;
        this.contentDetailsPojo = contentDetailsPojo;
    }

    /**
     * The progress bar stays up on the success path and is cancelled later by onTaskCompleted or
     * dismiss; every other path cancels it here.
     */
    private void submitFeedbackToServer(HashMap<String, String> reportMap) {
        customProgressBar.show();

        PostApiClient.get().submitVideoContentFeedback(SingletonUserInfo.getInstance().getUserToken(),
                reportMap).enqueue(new RestCallBack<HomePageResponse>() {
            @Override
            public void onResponseSuccess(Response<HomePageResponse> response) {
                // A null body, or a status code other than the success code, shows the generic
                // error toast.
                if ((response.body() != null) && (response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE)) {
                    // The server can report an error with a success status, and then the first
                    // entry of errorMessages is shown.
                    if (response.body().error) {
                        customProgressBar.cancel();
                        Utils.singleBtnMsgDialog(context, response.body().errorMessages.get(0));
                    } else {
                        // Passing mCallback, which is this dialog, links the message dialog to
                        // onTaskCompleted.
                        Utils.singleBtnMsgDialog(context, response.body().message, mCallback);
                    }

                } else {
                    customProgressBar.cancel();
                    Utils.displayErrorToast(context, null, 0);
                }
            }

            @Override
            public void onResponseFailure(int statusCode, String failureMessage) {
                customProgressBar.cancel();
                Utils.singleBtnMsgDialog(context, failureMessage);
            }
        });
    }

    @Override
    public void dismiss() {
        // customProgressBar is null until onCreate runs, so dismissing before that only closes the
        // dialog.
        if ((customProgressBar != null) && (customProgressBar.isShowing())) {
            customProgressBar.cancel();
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCallback = this;
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.all_content_feedback);
        // A transparent background plus a MATCH_PARENT layout lets the layout's own views fill the
        // screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        setCanceledOnTouchOutside(true);

        customProgressBar = new CustomProgressBar(context, "");

        ChipCloud chipCloud = findViewById(R.id.chip_cloud);
        TextView sendText = findViewById(R.id.txt_send);
        TextView titleTxt = findViewById(R.id.titleTxt);
        edt_others = findViewById(R.id.edt_others);
        parentLayout = findViewById(R.id.parentLayout);
        ImageView closeTxt = findViewById(R.id.closeTxt);

        titleTxt.setText("Feedback");

        ChipCloud.Configure builder = new ChipCloud.Configure();
        // The text size is 16sp converted to pixels and rounded; for example, at a scaled density
        // of 2.0 it becomes 32 pixels.
        builder.chipCloud(chipCloud)
                .selectedColor(context.getResources().getColor(R.color.red_razr_color))
                .selectedFontColor(context.getResources().getColor(R.color.colorWhite))
                .deselectedColor(context.getResources().getColor(R.color.colorGrey))
                .deselectedFontColor(context.getResources().getColor(R.color.colorBlack))
                .selectTransitionMS(500)
                .deselectTransitionMS(250)
                .labels(reportList)
                .textSize(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics())))
                .mode(ChipCloud.Mode.SINGLE)
                .allCaps(false)
                .gravity(FlowLayout.Gravity.STAGGERED)
                .chipListener(new ChipListener() {
                    @Override
                    public void chipSelected(int index) {
                        // SINGLE mode means a new selection replaces the previous one, so one
                        // index is enough.
                        selectedIndex = index;
                        if (index == 4) {
                            Utils.beingDelayTransition(parentLayout);
                            edt_others.setVisibility(View.VISIBLE);
                        } else {
                            Utils.beingDelayTransition(parentLayout);
                            edt_others.setVisibility(View.GONE);
                            // Clearing the field keeps earlier Others text from surviving a switch
                            // to another reason.
                            edt_others.setText("");
                        }
                    }

                    @Override
                    public void chipDeselected(int index) {
                        // The text field is hidden only when the deselected chip was Others;
                        // selectedIndex resets either way.
                        if (selectedIndex == 4) {
                            Utils.beingDelayTransition(parentLayout);
                            edt_others.setVisibility(View.GONE);
                            edt_others.setText("");
                        }

                        selectedIndex = -1;
                    }
                }).build();

        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The double-click guard keeps one tap from sending two requests.
                if (!Utils.isDoubleClick()) {
                    if (selectedIndex != -1) {
                        String feedback;
                        if (selectedIndex == 4) {
                            feedback = edt_others.getText().toString();
                            // TextUtils.isEmpty rejects null or empty text, but text of only
                            // spaces passes.
                            if (TextUtils.isEmpty(feedback) || feedback.equals("") || feedback.length() == 0) {
                                Utils.singleBtnMsgDialog(context, "Please write something in description field.");
                                return;
                            }
                        } else {
                            // For the other reasons the label itself is sent, for example Audio
                            // Issue for index 2.
                            feedback = reportList[selectedIndex];
                        }
                        // The map holds the form fields of the request, and entity_id ties the
                        // feedback to the content item passed to the constructor.
                        HashMap<String, String> reportMap = new HashMap<>();
                        reportMap.put("artist_id", "YOUR_ARTIST_ID");
                        reportMap.put("platform", "android");
                        reportMap.put("feedback", feedback);
                        reportMap.put("v", "1.0.1");
                        reportMap.put("entity_id", contentDetailsPojo._id);

                        // Without a network the request is not sent and the dialog stays open so
                        // the user can retry.
                        if (Utils.isNetworkAvailable(context)) {
                            submitFeedbackToServer(reportMap);
                        } else {
                            Utils.displayErrorMessageToast(context, context.getString(R.string.msg_internet_connection), 0);
                        }
                    } else {
                        Utils.singleBtnMsgDialog(context, "Please select at least one option");
                    }
                }
            }
        });

        closeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utils.isDoubleClick()) {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onTaskCompleted() {
        // Runs after the success message is acknowledged; the progress bar is cancelled before
        // dismiss, which would check it again anyway.
        if ((customProgressBar != null) && (customProgressBar.isShowing())) {
            customProgressBar.cancel();
        }

        dismiss();
    }
}
