/*
 * Lets a signed-in user change their password from a full-screen dialog that has an old and a new
 * password field, each with its own show/hide toggle. onCreate inflates the layout, then initViews
 * binds the views and setLiseners wires the clicks, so every listener finds its views already
 * bound. Tapping update checks connectivity, runs validate, and only then posts the trimmed
 * passwords with the stored auth token. Each outcome is recorded through
 * RazrApplication.actionChangePassword and shown as a toast or a message dialog. On success the
 * message dialog reports back through the Callback, and onTaskCompleted closes this dialog.
 */
package com.zenvorix.user.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvorix.user.R;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.common.SwadesSharedPreference;
import com.zenvorix.user.models.Dashboard.HomePageResponse;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;

import java.util.HashMap;

import retrofit2.Response;
import com.zenvorix.user.common.Appconstants;

public class ChangePasswordDialog extends Dialog implements Utils.Callback {


    private EditText et_old_password, et_new_password;
    private TextView tv_update_password, tv_back;
    private Context mContext;
    /**
     * Set to this dialog in onCreate and handed to the success message dialog, so closing that
     * message lands in onTaskCompleted.
     */
    private Utils.Callback callback;
    private CustomProgressBar customProgressBar;
    /**
     * Each flag is true while its field is masked, meaning the next tap on its toggle reveals the
     * text; the show/hide methods flip it on every call.
     */
    private boolean hideShowFlag = true,hideOldShowFlag = true;
    private TextView txt_show_pass,txt_oldpwd_show_pass;

    public ChangePasswordDialog(Context context) {
        super(context);
        mContext = context;
    }

    private void initViews() {
        // Created with an empty message; it is shown just before the request and cancelled first
        // thing in both callbacks.
        customProgressBar = new CustomProgressBar(mContext, "");
        et_old_password = findViewById(R.id.et_old_password);
        et_new_password = findViewById(R.id.et_new_password);
        tv_update_password = findViewById(R.id.tv_update_password);
        tv_back = findViewById(R.id.tv_back);
        txt_show_pass = findViewById(R.id.txt_show_pass);
        txt_oldpwd_show_pass = findViewById(R.id.txt_oldpwd_show_pass);

    }


    private void setLiseners() {

        txt_show_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the current flag lets one method both reveal and mask: true reveals the
                // text and flips the flag to false, so the next tap masks it again.
                showNewHidePassword(hideShowFlag);
            }
        });

        txt_oldpwd_show_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showoldHidePassword(hideOldShowFlag);
            }
        });


        tv_update_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before validation, so with no network the user sees only
                // the connection toast and no field errors.
                if (Utils.isNetworkAvailable(mContext)) {
                    if (validate()) {
                        customProgressBar.show();
                        // Read from shared preferences with an empty default, so a missing token
                        // is sent as an empty string rather than stopping the request here.
                        String authToken = SwadesSharedPreference.getInstance().getSharedPreferences().getString("auth_token", "");
                        HashMap<String, String> hashMap = new HashMap<>();
                        // An e-mail account has no mobile, and Retrofit refuses null fields.
                        if (SingletonUserInfo.getInstance().getUserDetails().mobile != null) {
                            hashMap.put("mobile", SingletonUserInfo.getInstance().getUserDetails().mobile);
                            hashMap.put("country_code", SingletonUserInfo.getInstance().getUserDetails().mobile_country_code);
                        }
                        // Both passwords are trimmed before sending, so typing "  abc123 " sends
                        // "abc123".
                        hashMap.put("old_password", et_old_password.getText().toString().trim());
                        hashMap.put("new_password", et_new_password.getText().toString().trim());
                        PostApiClient.get().requestChangePassword(authToken, hashMap).enqueue(new RestCallBack<HomePageResponse>() {
                            @Override
                            public void onResponseSuccess(Response<HomePageResponse> response) {
                                customProgressBar.cancel();
                                // A body is accepted only when it is present and its statusCode is
                                // 200; such a body can still carry error=true, which is handled as
                                // a refusal.
                                if (response.body() != null && 200 == response.body().statusCode) {
                                    if (response.body().error) {
                                        Utils.displayErrorToast(mContext, response.body().errorMessages, 0);
                                        // Only the first of errorMessages is recorded, while the
                                        // toast receives the whole list.
                                        RazrApplication.getInstance().actionChangePassword("Failed", response.body().errorMessages.get(0), SingletonUserInfo.getInstance().getUserDetails()._id);
                                    } else {
                                        // The message dialog gets callback, so closing it calls
                                        // onTaskCompleted and this dialog closes; on the error
                                        // branch this dialog stays open for another try.
                                        Utils.singleBtnMsgDialog(mContext, response.body().message, callback);
                                        RazrApplication.getInstance().actionChangePassword("Success", "", SingletonUserInfo.getInstance().getUserDetails()._id);
                                    }
                                } else {
                                    // A missing body or any other statusCode is recorded with a
                                    // fixed reason, and a null message list is passed to the
                                    // generic error toast.
                                    RazrApplication.getInstance().actionChangePassword("Failed", "Data Object is null", SingletonUserInfo.getInstance().getUserDetails()._id);
                                    Utils.displayErrorToast(mContext, null, 0);
                                }
                            }

                            @Override
                            public void onResponseFailure(int status, String message) {
                                customProgressBar.cancel();
                                // Failures reported by RestCallBack arrive with a message that is
                                // both recorded and shown.
                                RazrApplication.getInstance().actionChangePassword("Failed", message, SingletonUserInfo.getInstance().getUserDetails()._id);

                                Utils.displayErrorMessageToast(mContext, message, 0);
                            }
                        });
                    }
                } else {
                    Utils.displayErrorMessageToast(mContext, mContext.getString(R.string.msg_internet_connection), 0);
                }
            }
        });
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel rather than dismiss, so any cancel listener the caller set also runs
                // before the dialog closes.
                cancel();
            }
        });
    }

    private void showNewHidePassword(Boolean isShow) {
        if (isShow) {
            hideShowFlag = false;
            // A null transformation shows the raw characters, and the label switches to the hide
            // text so it names the next action.
            et_new_password.setTransformationMethod(null);
            Utils.setUnderLineText(txt_show_pass,mContext.getString(R.string.str_hide));

        } else {
            hideShowFlag = true;
            // A new PasswordTransformationMethod masks the text again, and the label returns to
            // the show text.
            PasswordTransformationMethod transformationMethod = new PasswordTransformationMethod();
            et_new_password.setTransformationMethod(transformationMethod);
            Utils.setUnderLineText(txt_show_pass,mContext.getString(R.string.str_show));
        }
    }

    /**
     * Same toggle as showNewHidePassword, applied to the old password field with its own flag and
     * label.
     */
    private void showoldHidePassword(Boolean isShow) {
        if (isShow) {
            hideOldShowFlag = false;
            et_old_password.setTransformationMethod(null);
            Utils.setUnderLineText(txt_oldpwd_show_pass,mContext.getString(R.string.str_hide));

        } else {
            hideOldShowFlag = true;
            PasswordTransformationMethod transformationMethod = new PasswordTransformationMethod();
            et_old_password.setTransformationMethod(transformationMethod);

            Utils.setUnderLineText(txt_oldpwd_show_pass,mContext.getString(R.string.str_show));
        }
    }


    /**
     * Checks the rules in order and stops at the first failure: empty old password, empty new
     * password, new password shorter than Appconstants.PASSWORD_LENGTH, then
     * Utils.isValidPassword. Errors left from earlier attempts are cleared only when every rule
     * passes.
     */
    private boolean validate() {
        String old_pass = et_old_password.getText().toString();
        String new_pass = et_new_password.getText().toString();
        if (TextUtils.isEmpty(old_pass) || old_pass.length() <= 0) {
            et_old_password.setError(mContext.getString(R.string.str_old_pass_error_msg));
            return false;
        } else if (TextUtils.isEmpty(new_pass) || new_pass.length() <= 0) {
            et_new_password.setError(mContext.getString(R.string.str_new_pass_error_msg));
            return false;
        } else if (new_pass.length() < Appconstants.PASSWORD_LENGTH) {
            // The length and format errors go through TextViewUtils.setErrorText, whereas the
            // empty-field errors use setError directly.
            TextViewUtils.setErrorText(et_new_password, "Password should be of minimum 6 characters", true);
            return false;
        }  else if (!Utils.isValidPassword(new_pass)) {
            TextViewUtils.setErrorText(et_new_password,getContext().getString(R.string.str_alphanumeric), true);
            return false;
        } else {
            et_old_password.setError(null);
            et_new_password.setError(null);
        }
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callback = this;
        // requestWindowFeature has to come before setContentView, because Android refuses window
        // features once content has been added. The transparent background and match-parent layout
        // let the dialog layout fill the screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_change_password);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        setCanceledOnTouchOutside(true);
        initViews();
        setLiseners();
    }

    @Override
    public void onTaskCompleted() {
        // Called when the user closes the success message dialog; closes this dialog as well.
        cancel();
    }
}
