/*
 * Runs password recovery as a full-screen dialog in three stages: request an OTP by email or
 * mobile number, verify the OTP, then set a new password. Each stage is one of three layouts, and
 * the show_ methods keep just one of them visible. The isemail flag, fixed at construction, picks
 * which input is shown and which endpoints are called. The mobile_otp_id returned by the send step
 * goes out with the mobile verify call, and the TOKEN returned by verify authorises the reset
 * call, so the stages must run in that order. The overridden dismiss steps back one stage instead
 * of closing, and a successful reset logs in through the hosting LoginActivityNew.
 */
package com.zenvorix.user.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.LoginActivityNew;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.models.Dashboard.HomePageResponse;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;
import com.zenvorix.user.common.Appconstants;

public class ForgetPasswordDialog extends Dialog implements View.OnClickListener {
    /**
     * Key names used in the request maps built by the OTP send and verify calls; the same keys
     * serve both the email and the mobile branches.
     */
    public static final String PLATFORM = "platform";
    public static final String MOBILE = "mobile";
    public static final String MOBILE_COUNTRY_CODE = "mobile_country_code";
    public static final String EMAILID = "email";
    public static final String ARTIST_ID = "artist_id";
    private final Context context;
    private Utils.CallbackToPassValue callbackToPassValue;
    private RelativeLayout parentLayout;
    private LinearLayout parentLinearLayout;
    private EditText etEmailForgetPassword;
    private EditText etMobileNo;
    private EditText edt_password;
    private TextView tv_getOtp;
    private TextView tv_resetpassword;
    private ImageView iv_back_arrow;
    private EditText txt_country_code;
    private String passValue;
    /**
     * Value to prefill at start; it lands in the email box or the mobile box depending on isemail.
     */
    private String emailId = null;
    private CustomProgressBar progressBar;
    private TextView txt_successMessage;
    private EditText et_otp;
    private TextView txt_show_pass;
    /**
     * True while the password box is masked, so the next tap on the show/hide label reveals it;
     * showHidePassword flips it only when the box holds text.
     */
    private boolean hideShowFlag = true;
    private RelativeLayout relative_login, relative_reset;
    private CheckBox chb_remember_me;
    private CountryCustomDialog customDialog;
    private LinearLayout lnr_getotp, lnr_verifyotp, lnr_create_pswd;
    private RelativeLayout rl_mobile;
    /**
     * Set by the country picker to the chosen dialing code with a leading "+" and to the country
     * name. The validation and request code read the country code text box rather than these
     * fields.
     */
    private String countryCode = "", country = "";
    /**
     * Set when an OTP send succeeds in mobile mode and sent back with the mobile verify request;
     * it is cleared to empty in email mode.
     */
    private String mobile_otp_id = "";
    /**
     * Filled from the verify response and passed to the reset-password call; it stays empty until
     * an OTP has been verified.
     */
    private String TOKEN = "";
    /**
     * Chooses email mode (true) or mobile mode (false) for the whole life of the dialog: which
     * input is shown, which fields are validated and which endpoints are called.
     */
    private boolean isemail = false;
    private TextView txt_timer;
    private TextView txt_forgotpassword_resendOTP;
    private Handler mHandler = new Handler();

    // Counts down 60 seconds before the "resend OTP" option is shown again
    public CountDownTimer resendTimer = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            // Long division drops the fraction, so for example 45,600 ms left shows "Resend OTP in
            // 45 seconds".
            txt_timer.setText("Resend OTP in " + millisUntilFinished / 1000 + " seconds");
        }

        // When the countdown ends, the timer text is swapped for the resend link so the user can
        // ask for a new code.
        public void onFinish() {
            txt_forgotpassword_resendOTP.setVisibility(View.VISIBLE);
            txt_timer.setVisibility(View.GONE);
        }
    };
    /**
     * Rows for the country picker, loaded once in initView; showCountryDialog opens nothing when
     * this list is null or empty.
     */
    private List<String> arrayListCountry;

    /**
     * The emailId argument may be null and is stored as an empty string; it is the prefill for
     * whichever input isemail selects.
     */
    public ForgetPasswordDialog(@NonNull Context context, String emailId, Utils.CallbackToPassValue callbackToPassValue, boolean isemail) {
        super(context);
        this.context = context;
        this.emailId = emailId == null ? "" : emailId;
        this.callbackToPassValue = callbackToPassValue;
        this.isemail = isemail;
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView adds content, or Android throws,
        // so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_forget_password);
        // The transparent background plus MATCH_PARENT on both axes makes the dialog cover the
        // whole screen and lets the layout draw its own background.
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        // The back key and taps outside cannot cancel the dialog; leaving goes through the back
        // arrow, which calls the overridden dismiss and steps back a stage.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        // The view fields are null until initView looks them up, so it must run before any
        // visibility change below.
        initView();
        if (isemail) {
            etEmailForgetPassword.setVisibility(View.VISIBLE);
            rl_mobile.setVisibility(View.GONE);
        } else {
            etEmailForgetPassword.setVisibility(View.GONE);
            rl_mobile.setVisibility(View.VISIBLE);
        }
        // Every new dialog starts on the OTP request stage whatever mode it is in.
        show_GetOtpScreen();
        // The constructor never stores null, so this branch always runs; an empty prefill just
        // leaves the field blank.
        if (emailId != null) {
            // Posted so the text is set on the UI thread after onCreate has returned, into
            // whichever box the mode made visible.
            etEmailForgetPassword.post(new Runnable() {
                @Override
                public void run() {


                    if (isemail) {
                        etEmailForgetPassword.setText(emailId);
                    } else
                        etMobileNo.setText(emailId);
                }
            });
        }
    }


    /**
     * Binds every view the stages use, creates the progress bar shared by all network calls, loads
     * the country list, and wires click handling last, once all the views exist.
     */
    private void initView() {
        progressBar = new CustomProgressBar(context, "");
        this.etEmailForgetPassword = ((EditText) findViewById(R.id.et_email_forget_password));
        this.etMobileNo = ((EditText) findViewById(R.id.edt_mobile_num));
        this.edt_password = ((EditText) findViewById(R.id.edt_password));
        this.tv_getOtp = ((TextView) findViewById(R.id.tv_getOtp));
        this.tv_resetpassword = ((TextView) findViewById(R.id.tv_resetpassword));
        this.parentLinearLayout = ((LinearLayout) findViewById(R.id.parent_forget_password));
        this.parentLayout = ((RelativeLayout) findViewById(R.id.parentLayout));

        this.rl_mobile = ((RelativeLayout) findViewById(R.id.rl_mobile));
        this.lnr_getotp = ((LinearLayout) findViewById(R.id.lnr_getotp));
        this.lnr_verifyotp = ((LinearLayout) findViewById(R.id.lnr_verifyotp));
        this.lnr_create_pswd = ((LinearLayout) findViewById(R.id.lnr_create_pswd));
        this.iv_back_arrow = ((ImageView) findViewById(R.id.iv_back_arrow));
        this.txt_country_code = ((EditText) findViewById(R.id.txt_country_code));
        this.txt_successMessage = ((TextView) findViewById(R.id.txt_successMessage));
        this.et_otp = ((EditText) findViewById(R.id.et_otp));
        this.relative_reset = ((RelativeLayout) findViewById(R.id.relative_reset));
        this.relative_login = ((RelativeLayout) findViewById(R.id.relative_login));
        this.txt_show_pass = (TextView) findViewById(R.id.txt_show_pass);
        this.chb_remember_me = (CheckBox) findViewById(R.id.chb_remember_me);
        this.txt_timer = (TextView) findViewById(R.id.txt_timer);
        this.txt_forgotpassword_resendOTP = (TextView) findViewById(R.id.txt_forgotpassword_resendOTP);
        // Read here once per dialog; the picker reuses this list each time it opens.
        arrayListCountry = new ReadCountryFile(context).getCountryList();
        setListner();
    }

    /**
     * Most controls route to this dialog's onClick, where a switch on the view id picks the
     * action.
     */
    private void setListner() {
        this.tv_getOtp.setOnClickListener(this);
        this.txt_country_code.setOnClickListener(this);
        this.relative_reset.setOnClickListener(this);
        this.relative_login.setOnClickListener(this);
        txt_show_pass.setOnClickListener(this);
        txt_forgotpassword_resendOTP.setOnClickListener(this);
        // The back arrow calls the overridden dismiss, so it returns to the previous stage and
        // closes the dialog only from the first stage.
        iv_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });
    }


    /**
     * Checks the email box and, if it is valid, starts a transition and calls the forget-password
     * endpoint; an invalid address only sets an error on the field.
     */
    private void sendPassword() {
        if (!Utils.isValidEmail(etEmailForgetPassword.getText().toString().trim())) {
            TextViewUtils.setErrorText(etEmailForgetPassword, context.getResources().getString(R.string.msg_invalid_email), true);
        } else {
            TransitionManager.beginDelayedTransition(parentLinearLayout);
            // Utils.isDoubleClick guards against repeated taps, so only a tap that passes it sends
            // a request.
            if (!Utils.isDoubleClick()) {
                callForgetPasswordApi(etEmailForgetPassword.getText().toString().trim());
            }
        }

    }

    /**
     * Posts the email to the forget-password endpoint, reports the result through
     * RazrApplication's actionForgotPassword with "Failed" or "Success", and shows the outcome as
     * a dialog or toast.
     */
    private void callForgetPasswordApi(String email) {

        PostApiClient.get()
                .forgetPassword(email, "1.0.1", "android", "YOUR_ARTIST_ID")
                .enqueue(new RestCallBack<HomePageResponse>() {
                    @Override
                    public void onResponseFailure(int error, String message) {
                        // The event is logged with the current user's _id before the message
                        // dialog appears; pressing its button calls dismiss, which steps back one
                        // stage or closes the dialog.
                        RazrApplication.getInstance().actionForgotPassword("Failed",
                                message, SingletonUserInfo.getInstance().getUserDetails()._id);
                        Utils.singleBtnMsgDialog(context, message, new Utils.Callback() {
                            @Override
                            public void onTaskCompleted() {
                                dismiss();
                            }
                        });
                    }

                    @Override
                    public void onResponseSuccess(Response<HomePageResponse> response) {
                        if (response.body() != null) {

                            // The server flagged an error, so its first error message is shown and
                            // logged; the dialog stays open.
                            if (response.body().error) {
                                Utils.singleBtnMsgDialog(context, response.body().errorMessages.get(0), new Utils.Callback() {
                                    @Override
                                    public void onTaskCompleted() {
                                        Utils.beingDelayTransition(parentLayout);
                                    }
                                });
                                RazrApplication.getInstance().actionForgotPassword("Failed",
                                        response.body().errorMessages.get(0), SingletonUserInfo.getInstance().getUserDetails()._id);

                            } else if (response.body().message != null
                                    && response.body().message.length() > 0) {
                                // Success needs error unset and a non-empty message; the message
                                // is toasted, and dismiss then steps back or closes.
                                RazrApplication.getInstance().actionForgotPassword("Success", "", SingletonUserInfo.getInstance().getUserDetails()._id);
                                Toast.makeText(context, response.body().message,
                                        Toast.LENGTH_SHORT).show();
                                Utils.beingDelayTransition(parentLayout);

                                dismiss();
                            } else {
                                Utils.singleBtnMsgDialog(context, context.getString(R.string.txt_something_wrong), new Utils.Callback() {
                                    @Override
                                    public void onTaskCompleted() {
                                        Utils.beingDelayTransition(parentLayout);
                                    }
                                });
                                RazrApplication.getInstance().actionForgotPassword("Failed",
                                        "Error false but message is null", SingletonUserInfo.getInstance().getUserDetails()._id);

                            }
                        } else {
                            // A null body gets the same generic dialog, logged with its own reason
                            // string.
                            Utils.singleBtnMsgDialog(context, context.getString(R.string.txt_something_wrong), new Utils.Callback() {
                                @Override
                                public void onTaskCompleted() {
                                    Utils.beingDelayTransition(parentLayout);
                                }
                            });
                            RazrApplication.getInstance().actionForgotPassword("Failed",
                                    "Response object is null", SingletonUserInfo.getInstance().getUserDetails()._id);

                        }
                    }

                });
    }

    /**
     * Shows stage one (enter email or mobile) and hides the other two.
     */
    public void show_GetOtpScreen() {

        lnr_getotp.setVisibility(View.VISIBLE);
        lnr_create_pswd.setVisibility(View.GONE);
        lnr_verifyotp.setVisibility(View.GONE);


    }

    /**
     * Shows stage three (new password); reached after a successful OTP verify.
     */
    public void show_ResetPassword() {

        lnr_getotp.setVisibility(View.GONE);
        lnr_create_pswd.setVisibility(View.VISIBLE);
        lnr_verifyotp.setVisibility(View.GONE);


    }

    /**
     * Sets the sent-to text for the mode, then switches to stage two. Both OTP send callbacks call
     * this on success.
     */
    public void show_VerifyOtpScreen() {
        if (isemail) {
            txt_successMessage.setText("OTP sent to your registered email id.");
        } else {
            txt_successMessage.setText("OTP sent to your registered mobile number.");
        }

        // The layouts are switched and the timer restarted only when coming from another stage. On
        // a resend while already on this stage, the resend click handler has already restarted the
        // timer.
        if (lnr_verifyotp.getVisibility() == View.GONE) {
            lnr_getotp.setVisibility(View.GONE);
            lnr_create_pswd.setVisibility(View.GONE);
            lnr_verifyotp.setVisibility(View.VISIBLE);
            txt_forgotpassword_resendOTP.setVisibility(View.GONE);
            txt_timer.setVisibility(View.VISIBLE);

            // Cancelling first means start always counts a fresh 60 seconds, even if a previous
            // countdown was still running.
            resendTimer.cancel();
            resendTimer.start();

        }
    }


    @Override
    public void onClick(View v) {
        // Routes taps on the controls wired in setListner: the get-OTP button, the OTP confirm
        // button, the reset button, the country code box, the show/hide label and the resend link.
        switch (v.getId()) {
            case R.id.tv_getOtp: {
                // The input is validated before the network check, so a bad field shows its error
                // even when offline.
                if (checkValidation()) {
                    if (Utils.isNetworkAvailable(context)) {
                        callGetOTPForget();
                    } else
                        Toast.makeText(context, context.getString(R.string.msg_internet_connection), Toast.LENGTH_LONG).show();

                }
                break;
            }

            case R.id.relative_reset: {

                if (Utils.isNetworkAvailable(context)) {

                    String code = et_otp.getText().toString().trim();
                    if (!TextUtils.isEmpty(code)) {
                        // An empty box gets the "enter OTP" error and fewer than four characters
                        // gets the "invalid" error; for example "12" is rejected and "1234" or
                        // longer is sent.
                        if (code.length() >= 4) {
                            callVerifyOtp();
                        } else {
                            TextViewUtils.setErrorText(et_otp, context.getString(R.string.str_invalid_otp), true);
                        }
                    } else {
                        TextViewUtils.setErrorText(et_otp, context.getString(R.string.str_enter_otp), true);
                    }

                } else
                    Toast.makeText(context, context.getString(R.string.msg_internet_connection), Toast.LENGTH_LONG).show();

                break;
            }
            case R.id.relative_login: {
                // Checks run in order: blank after trimming, then length, then
                // Utils.isValidPassword, and only then the network. The length check counts the
                // untrimmed text, while the value sent in callRestPassword is trimmed.
                if (!edt_password.getText().toString().trim().equals("")) {

                    String password = edt_password.getText().toString();
                    // A password shorter than Appconstants.PASSWORD_LENGTH is refused here before
                    // any other check.
                    if (password.length() < Appconstants.PASSWORD_LENGTH) {
                        TextViewUtils.setErrorText(edt_password, "Password should be of minimum 6 characters", true);
                    } else if (!Utils.isValidPassword(password)) {
                        TextViewUtils.setErrorText(edt_password, context.getString(R.string.str_alphanumeric), true);
                    } else {
                        if (Utils.isNetworkAvailable(context)) {
                            callRestPassword();
                        } else
                            Toast.makeText(context, context.getString(R.string.msg_internet_connection), Toast.LENGTH_LONG).show();
                    }
                } else {
                    TextViewUtils.setErrorText(edt_password, "Enter Password", true);
                }


                break;
            }
            // The country code box opens the picker, which writes the chosen code back into the
            // box.
            case R.id.txt_country_code:
                showCountryDialog();
                break;
            // Passes the current flag; showHidePassword inverts it and swaps the label text.
            case R.id.txt_show_pass:
                showHidePassword(hideShowFlag, edt_password);
                break;

            // Resends the OTP for the current mode. The link is hidden and the countdown restarted
            // right away, before any response arrives; every failure path in callGetOTPForget
            // cancels the timer and shows the link again.
            case R.id.txt_forgotpassword_resendOTP:
                if (Utils.isNetworkAvailable(context)) {
                    callGetOTPForget();
                    txt_forgotpassword_resendOTP.setVisibility(View.GONE);
                    txt_timer.setVisibility(View.VISIBLE);
                    resendTimer.cancel();
                    resendTimer.start();
                } else
                    Toast.makeText(context, context.getString(R.string.msg_internet_connection), Toast.LENGTH_LONG).show();

                break;
        }

    }

    /**
     * Returns true only when the field for the current mode is filled and well formed, and clears
     * any earlier error on success. In mobile mode a missing country code is reported by toast,
     * because it has no error field.
     */
    private boolean checkValidation() {
        if (isemail) {
            String email = etEmailForgetPassword.getText().toString().trim();
            if (TextUtils.isEmpty(email)) {
                TextViewUtils.setErrorText(etEmailForgetPassword, context.getResources().getString(R.string.msg_enter_email_address), true);
                return false;
            } else if (!Utils.isValidEmail(email)) {
                TextViewUtils.setErrorText(etEmailForgetPassword, context.getResources().getString(R.string.msg_invalid_email), true);
                return false;
            } else {
                // A null error text removes any error left from an earlier attempt.
                TextViewUtils.setErrorText(etEmailForgetPassword, null, true);
                return true;

            }
        } else {
            // This local shadows the countryCode field, so the check reads the text box as typed
            // and not the value last chosen in the picker.
            String countryCode = txt_country_code.getText().toString().trim();
            String mobile = etMobileNo.getText().toString().trim();

            if (TextUtils.isEmpty(countryCode)) {
                Toast.makeText(context, context.getString(R.string.str_enter_valid_country_code), Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(mobile)) {
                TextViewUtils.setErrorText(etMobileNo, context.getString(R.string.str_enter_mobile_number), true);
                return false;
            } else if (!Utils.isValidMobile(mobile)) {
                TextViewUtils.setErrorText(etMobileNo, context.getString(R.string.str_valid_mobile_number), true);

                return false;
            } else {
                TextViewUtils.setErrorText(etMobileNo, null, true);
                return true;

            }

        }
    }

    /**
     * Toggles the password between masked and plain text and updates the label. An empty or null
     * box is left alone, and the flag stays as it was.
     */
    private void showHidePassword(Boolean hide, EditText edittext) {
        if (edittext != null) {
            if (edittext.getText().toString().length() > 0) {
                // Hidden now, so the transformation is removed to show plain text, and the flag
                // turns false so the next tap masks it again.
                if (hide) {
                    hideShowFlag = false;
                    edittext.setTransformationMethod(null);
                    // Moves the cursor back to the end of the text after each switch.
                    edittext.setSelection(edittext.length());
                    Utils.setUnderLineText(txt_show_pass, context.getString(R.string.str_hide));

                } else {
                    hideShowFlag = true;
                    edittext.setTransformationMethod(new PasswordTransformationMethod());
                    edittext.setSelection(edittext.length());
                    Utils.setUnderLineText(txt_show_pass, context.getString(R.string.str_show));
                }
            }

        }

    }

    /**
     * Asks the server to send an OTP to the email or the mobile number, depending on mode. On
     * success it stores mobile_otp_id and moves to stage two; on every failure it stops the
     * countdown and shows the resend link so the user can retry at once.
     */
    private void callGetOTPForget() {
        // The progress bar shown here is dismissed at the start of every callback path below.
        progressBar.show();
        Utils.beingDelayTransition(parentLayout);
        HashMap<String, String> map = new HashMap<>();
        // Artist id and platform go in every request; the branch then adds email, or mobile number
        // and country code.
        map.put(ARTIST_ID, "YOUR_ARTIST_ID");
        map.put(PLATFORM, "android");
        if (isemail) {
            map.put(EMAILID, etEmailForgetPassword.getText().toString());
            // Email mode calls resendOtpToMail for the first send as well as for resends.
            PostApiClient.get().resendOtpToMail(map).enqueue(new RestCallBack<HomePageResponse>() {
                @Override
                public void onResponseFailure(int error, String message) {
                    // Transport-level failure: the spinner is removed, the resend link returns and
                    // the failure message is toasted.
                    if (progressBar != null)
                        progressBar.dismiss();
                    txt_forgotpassword_resendOTP.setVisibility(View.VISIBLE);
                    txt_timer.setVisibility(View.GONE);
                    resendTimer.cancel();
                    Utils.beingDelayTransition(parentLayout);
                    Utils.displayErrorMessageToast(context, message, Toast.LENGTH_SHORT);
                }

                @Override
                public void onResponseSuccess(Response<HomePageResponse> response) {
                    Utils.beingDelayTransition(parentLayout);
                    if (progressBar != null)
                        progressBar.dismiss();
                    // A response is accepted only if it is successful, has code 200 and a non-null
                    // body, has error unset, and has statusCode equal to
                    // Appconstants.SUCCESS_STATUS_CODE; each other outcome restores the resend
                    // link and shows an error toast.
                    if (response.isSuccessful()) {
                        if (response.code() == 200 && response.body() != null) {
                            if (response.body().error) {
                                txt_forgotpassword_resendOTP.setVisibility(View.VISIBLE);
                                txt_timer.setVisibility(View.GONE);
                                resendTimer.cancel();
                                Utils.displayErrorToast(context,
                                        response.body().errorMessages, Toast.LENGTH_SHORT);

                            } else {
                                // Error unset is not enough; the status code must also match the
                                // success constant before the flow moves on.
                                if (response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE) {
                                    // In this email branch isemail is true, so the OTP id is
                                    // cleared to empty.
                                    mobile_otp_id = isemail ? "" : response.body().data.mobile_otp_id;
                                    show_VerifyOtpScreen();
                                    Utils.displaySuccessToast(context, response.body().message,
                                            Toast.LENGTH_SHORT);
                                } else {
                                    // A body without an error flag but with another status code
                                    // shows the server message, or a generic text when the message
                                    // is null.
                                    txt_forgotpassword_resendOTP.setVisibility(View.VISIBLE);
                                    txt_timer.setVisibility(View.GONE);
                                    resendTimer.cancel();
                                    Utils.displayErrorMessageToast(context, response.body().message != null ? response.body().message
                                                    : context.getString(R.string.txt_something_wrong),
                                            Toast.LENGTH_SHORT);

                                }
                            }
                        } else {
                            txt_forgotpassword_resendOTP.setVisibility(View.VISIBLE);
                            txt_timer.setVisibility(View.GONE);
                            resendTimer.cancel();
                            Utils.displayErrorToast(context,
                                    null, Toast.LENGTH_SHORT);
                        }
                    } else {
                        txt_forgotpassword_resendOTP.setVisibility(View.VISIBLE);
                        txt_timer.setVisibility(View.GONE);
                        resendTimer.cancel();
                        Utils.displayErrorToast(context, null, Toast.LENGTH_SHORT);
                    }
                }
            });
        } else {
            // Mobile mode sends the number and the country code box contents; the response
            // handling below matches the email branch.
            map.put(MOBILE, etMobileNo.getText().toString());
            map.put(MOBILE_COUNTRY_CODE, txt_country_code.getText().toString());
            PostApiClient.get().sendOtpToUser(map).enqueue(new RestCallBack<HomePageResponse>() {
                @Override
                public void onResponseFailure(int error, String message) {
                    if (progressBar != null)
                        progressBar.dismiss();
                    txt_forgotpassword_resendOTP.setVisibility(View.VISIBLE);
                    txt_timer.setVisibility(View.GONE);
                    resendTimer.cancel();
                    Utils.beingDelayTransition(parentLayout);
                    Utils.displayErrorMessageToast(context, message, Toast.LENGTH_SHORT);
                }

                @Override
                public void onResponseSuccess(Response<HomePageResponse> response) {
                    Utils.beingDelayTransition(parentLayout);
                    if (progressBar != null)
                        progressBar.dismiss();
                    if (response.isSuccessful()) {
                        if (response.code() == 200 && response.body() != null) {
                            if (response.body().error) {
                                txt_forgotpassword_resendOTP.setVisibility(View.VISIBLE);
                                txt_timer.setVisibility(View.GONE);
                                resendTimer.cancel();
                                Utils.displayErrorToast(context,
                                        response.body().errorMessages, Toast.LENGTH_SHORT);

                            } else {
                                if (response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE) {
                                    // In this branch isemail is false, so the id comes from the
                                    // response data and is needed later by the mobile verify call.
                                    mobile_otp_id = isemail ? "" : response.body().data.mobile_otp_id;

                                    show_VerifyOtpScreen();
                                    Utils.displaySuccessToast(context, response.body().message,
                                            Toast.LENGTH_SHORT);
                                } else {
                                    txt_forgotpassword_resendOTP.setVisibility(View.VISIBLE);
                                    txt_timer.setVisibility(View.GONE);
                                    resendTimer.cancel();

                                    Utils.displayErrorMessageToast(context, response.body().message != null ? response.body().message
                                                    : context.getString(R.string.txt_something_wrong),
                                            Toast.LENGTH_SHORT);

                                }
                            }
                        } else {
                            txt_forgotpassword_resendOTP.setVisibility(View.VISIBLE);
                            txt_timer.setVisibility(View.GONE);
                            resendTimer.cancel();
                            Utils.displayErrorToast(context,
                                    null, Toast.LENGTH_SHORT);
                        }
                    } else {
                        txt_forgotpassword_resendOTP.setVisibility(View.VISIBLE);
                        txt_timer.setVisibility(View.GONE);
                        resendTimer.cancel();
                        Utils.displayErrorToast(context, null, Toast.LENGTH_SHORT);
                    }
                }
            });
        }
    }

    /**
     * Sends the typed OTP to the verify endpoint for the current mode. On full success it stores
     * the returned token in TOKEN and shows the new password stage. Failures only show a toast;
     * the countdown is left running.
     */
    private void callVerifyOtp() {
        progressBar.show();
        Utils.beingDelayTransition(parentLayout);
        HashMap<String, String> map = new HashMap<>();
        map.put(ARTIST_ID, "YOUR_ARTIST_ID");
        map.put(PLATFORM, "android");
        // The OTP is trimmed, matching the check in onClick that required at least four
        // characters.
        map.put("otp", et_otp.getText().toString().trim());
        if (isemail) {
            map.put(EMAILID, etEmailForgetPassword.getText().toString());
            PostApiClient.get().post_email_verify(map).enqueue(new RestCallBack<HomePageResponse>() {
                @Override
                public void onResponseFailure(int error, String message) {
                    if (progressBar != null)
                        progressBar.dismiss();
                    Utils.beingDelayTransition(parentLayout);
                    Utils.displayErrorMessageToast(context, message, Toast.LENGTH_SHORT);
                }

                @Override
                public void onResponseSuccess(Response<HomePageResponse> response) {
                    if (progressBar != null)
                        progressBar.dismiss();
                    Utils.beingDelayTransition(parentLayout);
                    if (response.isSuccessful()) {
                        if (response.code() == 200 && response.body() != null) {
                            if (response.body().error) {
                                Utils.displayErrorToast(context,
                                        response.body().errorMessages, Toast.LENGTH_SHORT);

                            } else {
                                if (response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE) {
                                    // This token is the only credential the reset call sends, so
                                    // it must be set before callRestPassword runs.
                                    TOKEN = response.body().data.token;
                                    show_ResetPassword();
                                    Utils.displaySuccessToast(context, response.body().message,
                                            Toast.LENGTH_SHORT);
                                } else {

                                    Utils.displayErrorMessageToast(context,
                                            response.body().message != null ? response.body().message
                                                    : context.getString(R.string.txt_something_wrong),
                                            Toast.LENGTH_SHORT);


                                }
                            }
                        } else {
                            Utils.displayErrorToast(context,
                                    null, Toast.LENGTH_SHORT);
                        }
                    } else {
                        Utils.displayErrorToast(context, null, Toast.LENGTH_SHORT);
                    }
                }
            });
        } else {
            // Sends the id from the last successful mobile OTP send; if no send has succeeded, it
            // is sent empty.
            map.put("mobile_otp_id", mobile_otp_id);
            map.put(MOBILE, etMobileNo.getText().toString());
            map.put(MOBILE_COUNTRY_CODE, txt_country_code.getText().toString());
            PostApiClient.get().post_mobile_verify(map).enqueue(new RestCallBack<HomePageResponse>() {
                @Override
                public void onResponseFailure(int error, String message) {
                    if (progressBar != null)
                        progressBar.dismiss();
                    Utils.beingDelayTransition(parentLayout);
                    Utils.displayErrorMessageToast(context, message, Toast.LENGTH_SHORT);
                }

                @Override
                public void onResponseSuccess(Response<HomePageResponse> response) {
                    Utils.beingDelayTransition(parentLayout);
                    if (progressBar != null)
                        progressBar.dismiss();
                    if (response.isSuccessful()) {
                        if (response.code() == 200 && response.body() != null) {
                            if (response.body().error) {
                                Utils.displayErrorToast(context,
                                        response.body().errorMessages, Toast.LENGTH_SHORT);

                            } else {
                                if (response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE) {
                                    // Stored the same way as in the email branch before switching
                                    // to the new password stage.
                                    TOKEN = response.body().data.token;

                                    show_ResetPassword();
                                    Utils.displaySuccessToast(context, response.body().message,
                                            Toast.LENGTH_SHORT);
                                } else {

                                    Utils.displayErrorMessageToast(context,
                                            response.body().message != null ? response.body().message
                                                    : context.getString(R.string.txt_something_wrong),
                                            Toast.LENGTH_SHORT);


                                }
                            }
                        } else {
                            Utils.displayErrorToast(context,
                                    null, Toast.LENGTH_SHORT);
                        }
                    } else {
                        Utils.displayErrorToast(context, null, Toast.LENGTH_SHORT);
                    }
                }
            });
        }

    }

    /**
     * Posts the new password with the verify token and, on success, logs the user in with the new
     * password through the hosting activity.
     */
    private void callRestPassword() {
        // The cast requires the dialog's context to be a LoginActivityNew; it runs before the
        // progress bar is shown, so a wrong context throws before any request is made.
        LoginActivityNew loginActivityNew = (LoginActivityNew) context;
        progressBar.show();
        Utils.beingDelayTransition(parentLayout);
        HashMap<String, String> map = new HashMap<>();
        map.put("new_password", edt_password.getText().toString().trim());
        // TOKEN comes from the last successful OTP verify and is sent as a separate argument from
        // the password map.
        PostApiClient.get().post_resetpassword(TOKEN, map).enqueue(new RestCallBack<HomePageResponse>() {
            @Override
            public void onResponseFailure(int error, String message) {
                if (progressBar != null)
                    progressBar.dismiss();
                Utils.beingDelayTransition(parentLayout);
                Utils.displayErrorMessageToast(context, message, Toast.LENGTH_SHORT);
            }

            @Override
            public void onResponseSuccess(Response<HomePageResponse> response) {
                Utils.beingDelayTransition(parentLayout);
                if (progressBar != null)
                    progressBar.dismiss();
                if (response.isSuccessful()) {
                    if (response.code() == 200 && response.body() != null) {
                        if (response.body().error) {
                            Utils.displayErrorToast(context,
                                    response.body().errorMessages, Toast.LENGTH_SHORT);

                        } else {
                            // The login call gets the email or the mobile number and country code
                            // from the customer object in the response, the trimmed new password,
                            // and "false" as its last argument.
                            if (response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE) {
                                // Log in right away with the new password
                                if (isemail) {
                                    loginActivityNew.loginEmail(response.body().data.customer.email,
                                            edt_password.getText().toString().trim(), "false");
                                } else {
                                    loginActivityNew.loginMobile(response.body().data.customer.mobile,
                                            edt_password.getText().toString().trim()
                                            , response.body().data.customer.mobile_country_code, "false");
                                }
                                // This method shows the toast but does not dismiss the dialog
                                // itself.
                                Toast.makeText(context, context.getString(R.string.str_password_reset_success), Toast.LENGTH_SHORT).show();
                            } else {

                                Utils.displayErrorMessageToast(context,
                                        response.body().message != null ? response.body().message
                                                : context.getString(R.string.txt_something_wrong),
                                        Toast.LENGTH_SHORT);


                            }
                        }
                    } else {
                        Utils.displayErrorToast(context,
                                null, Toast.LENGTH_SHORT);
                    }
                } else {
                    Utils.displayErrorToast(context, null, Toast.LENGTH_SHORT);
                }
            }
        });
    }

    /**
     * Opens the country picker when a non-empty list is loaded; otherwise the tap does nothing.
     */
    private void showCountryDialog() {

        if (arrayListCountry != null) {
            if (arrayListCountry.size() != 0) {
                customDialog = new CountryCustomDialog(context, arrayListCountry, new ClickItemPosition() {
                    @Override
                    public void clickOnItem(int pos, int subPos, Object object) {

                        // Item is {country name, dialing code}
                        String[] countryArray = (String[]) object;
                        // For an item {"X", "44"} the box shows "+44" and country becomes "X"; the
                        // picker then closes itself.
                        countryCode = "+" + countryArray[1];
                        country = countryArray[0];
                        txt_country_code.setText(countryCode);
                        customDialog.dismiss();
                    }
                });
                customDialog.setCancelable(false);
                customDialog.show();
            }
        }
    }

    // Steps back one screen; only closes the dialog from the first screen
    @Override
    public void dismiss() {
        // Only from stage one is the timer cancelled and the dialog really closed, so no later
        // ticks update views of a closed dialog.
        if (lnr_getotp.getVisibility() == View.VISIBLE) {
            resendTimer.cancel();
            super.dismiss();
        } else if (lnr_verifyotp.getVisibility() == View.VISIBLE) {

            // From stage two it returns to stage one and leaves the countdown running.
            lnr_getotp.setVisibility(View.VISIBLE);
            lnr_verifyotp.setVisibility(View.GONE);
        } else if (lnr_create_pswd.getVisibility() == View.VISIBLE) {
            // From stage three it returns to stage two and clears the typed OTP; TOKEN keeps its
            // value.
            lnr_verifyotp.setVisibility(View.VISIBLE);
            lnr_create_pswd.setVisibility(View.GONE);
            et_otp.setText("");
        }
    }
}
