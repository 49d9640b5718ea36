/*
 * Runs a full-screen dialog that checks the one-time code sent during sign-up by email or by
 * mobile, and logs the user in when the code is accepted. The constructor chosen decides whether
 * the email or the mobile fields are filled, and that choice selects the request used in both
 * verifyEmail and callRegisterApi. A correct code leads through verifyEmail to getUserStats and
 * then openHome, which closes the hosting Activity. A 60-second resendTimer limits how often the
 * code can be requested again; the resend repeats the registration request through
 * callRegisterApi.
 */
package com.zenvorix.user.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.QuicksandMediumCheckBox;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.common.SwadesSharedPreference;
import com.zenvorix.user.models.Dashboard.HomePageResponse;
import com.zenvorix.user.models.Reward;
import com.zenvorix.user.models.UserData;
import com.zenvorix.user.models.UserStats;
import com.zenvorix.user.models.sqlite.Likes;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Handles its own clicks through onClick for the sign-up button, the terms and privacy links and
 * the resend link; the back image has its own listener.
 */
public class VerifyOtpDialog extends Dialog implements View.OnClickListener {

    private TextView tv_term, tv_privacy;
    /**
     * Used for resources, preferences, toasts and starting HomeActivity; openHome casts it to
     * Activity, so it must be an Activity.
     */
    private final Context context;
    private ImageView tvBackLoginForgetPassword;
    private CustomProgressBar progressBar;
    /**
     * Chooses the email path (emailid) or the mobile path (mobile_no, country_code, mobile_otp_id)
     * in every request this dialog sends.
     */
    private boolean isEmail = false;
    private String mobile_no = "", country_code = "";
    public QuicksandMediumCheckBox ageCheckBox;
    /**
     * Sent with the mobile verify request; a successful resend replaces it with the id from the
     * new response, so a later verify uses the newest one.
     */
    private String mobile_otp_id = "";
    private String Success_message = "";
    private EditText et_otp;
    private String emailid = "";
    private TextView txt_message;
    private String username = "";
    /**
     * Editor over the Appconstants.SharePrefrence_Remember file, opened in onCreate; it is null
     * until then.
     */
    private SharedPreferences.Editor pref;
    /**
     * isremember is a string, and the credentials are stored only when it equals "true"; password
     * is reused when registering again on resend.
     */
    private String isremember = "", password ="";
    private RelativeLayout relative_sign_up;
   private Utils.CallbackToPassValue callbackToPassValue;
    /**
     * These constants are request parameter keys; EMAIL and MOBILE_NO are also sent as values
     * under IDENTITY.
     */
    public static final String PLATFORM = "platform";
    public static final String DEVICE_ID = "device_id";
    public static final String MOBILE_NO = "mobile";
    public static final String COUNTRY_CODE = "mobile_country_code";
    public static final String PASSWORD = "password";
    public static final String CONFIRM_PASSWORD = "password_confirmation";
    public static final String ARTIST_ID = "artist_id";
    public static final String IDENTITY = "identity";
    public static final String NAME = "consumer[name]";
    public static final String PROFILE_PIC = "profilePic";
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String REFERRER_ID = "referrer_customer_id";
    public static final String FCM_ID = "fcm_id";
    public static final String EMAIL = "email";
    private TextView txt_timer;
    private TextView txt_resend_otp;
    public String screenName = "Verify OTP";

    /**
     * Email constructor: leaves mobile_no, country_code and mobile_otp_id empty, so it should be
     * paired with isEmail set to true.
     */
    public VerifyOtpDialog(@NonNull Context context, String username, boolean isEmail, String Success_Message, String username_email, String isremember, String password) {
        super(context);
        this.context = context;
        this.isEmail = isEmail;
        this.Success_message = Success_Message;
        this.emailid = username_email;
        this.callbackToPassValue = callbackToPassValue;
        this.isremember = isremember;
        this.password = password;
        this.username = username;
    }

    /**
     * Mobile constructor: takes the mobile_otp_id from the first registration response, which the
     * verify request needs.
     */
    public VerifyOtpDialog(@NonNull Context context, String username, boolean isEmail, String Success_Message, String mobile_Number, String country_code, String mobile_otp_id, String isremember, String password) {
        super(context);
        this.context = context;
        this.isEmail = isEmail;
        this.Success_message = Success_Message;
        this.mobile_no = mobile_Number;
        this.country_code = country_code;
        this.mobile_otp_id = mobile_otp_id;
        this.callbackToPassValue = callbackToPassValue;
        this.isremember = isremember;
        this.password = password;
        this.username = username;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal has to come before setContentView, since window features cannot be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_verify_otp);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        // Back press and outside touches do not close the dialog, so the back image (which calls
        // dismiss) or a successful login are the ways out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Opens the editor for the remember-me file; the verify callbacks write to it.
        pref = context.getSharedPreferences(Appconstants.SharePrefrence_Remember, Context.MODE_PRIVATE).edit();
        et_otp = (EditText) findViewById(R.id.et_otp);
        txt_timer = (TextView) findViewById(R.id.txt_timer);
        ageCheckBox = (QuicksandMediumCheckBox) findViewById(R.id.chb_age_validate);
        tvBackLoginForgetPassword = (ImageView) findViewById(R.id.txt_back);
        txt_message = (TextView) findViewById(R.id.txt_message);
        txt_resend_otp = (TextView) findViewById(R.id.txt_resend_otp);
        relative_sign_up = (RelativeLayout) findViewById(R.id.relative_sign_up);
        tv_privacy = (TextView) findViewById(R.id.tv_privacy);
        tv_term = (TextView) findViewById(R.id.tv_terms);
        tv_term.setOnClickListener(this);
        tv_privacy.setOnClickListener(this);
        txt_resend_otp.setOnClickListener(this);
        relative_sign_up.setOnClickListener(this);
        txt_message.setText(Success_message);
        progressBar = new CustomProgressBar(context, "");
        tvBackLoginForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VerifyOtpDialog.this.dismiss();
            }
        });

        txt_resend_otp.setVisibility(View.GONE);
        txt_timer.setVisibility(View.VISIBLE);
        // Cancelling before start makes the countdown begin again at 60 seconds even if it was
        // already running.
        resendTimer.cancel();
        resendTimer.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_sign_up:
                // The checks run in order: text present, age box ticked, network up, then at least
                // 4 characters; for example "123" passes the first three and gets the invalid-OTP
                // error.
                String otp = et_otp.getText().toString();
                if (!TextUtils.isEmpty(otp)) {
                    if (ageCheckBox.isChecked()) {

                        if (Utils.isNetworkAvailable(context)) {
                            if (TextUtils.isEmpty(otp)) {
                                TextViewUtils.setErrorText(et_otp, context.getString(R.string.str_enter_otp), true);
                            } else {
                                if (otp.length() >= 4) {
                                    verifyEmail(otp);
                                } else {
                                    TextViewUtils.setErrorText(et_otp, context.getString(R.string.str_invalid_otp), true);
                                }
                            }
                        } else {
                            Toast.makeText(context, context.getString(R.string.msg_internet_connection), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // The age box must be ticked before any request is sent; this shows a
                        // one-button info dialog instead.
                        Utils.DialogOneButton(context, context.getString(R.string.str_info), context.getString(R.string.str_agemustbe18), true);
                    }
                } else {
                    TextViewUtils.setErrorText(et_otp, context.getString(R.string.str_enter_otp), true);
                }
                break;

            case R.id.tv_privacy:
                // Terms and privacy both open in a web view dialog and share the same progress
                // bar.
                if (Utils.isNetworkAvailable(context))
                    Utils.AlertWebView(context, Appconstants.PRIVACY_POLICY_URL, progressBar);
                else
                    Utils.singleBtnMsgDialog(context, context.getString(R.string.msg_internet_connection));
                break;

            case R.id.tv_terms:
                if (Utils.isNetworkAvailable(context))
                    Utils.AlertWebView(context, Appconstants.TERMS_URL, progressBar);
                else
                    Utils.singleBtnMsgDialog(context, context.getString(R.string.msg_internet_connection));
                break;

            case R.id.txt_resend_otp:
                if (Utils.isNetworkAvailable(context)) {
                    // Resending repeats the registration call with resendOTP true; the link is
                    // hidden and the timer reset right away, before the response comes back.
                    callRegisterApi(isEmail, true);
                    txt_resend_otp.setVisibility(View.GONE);
                    txt_timer.setVisibility(View.VISIBLE);
                    resendTimer.cancel();
                    resendTimer.start();
                } else
                    Toast.makeText(context, context.getString(R.string.msg_internet_connection), Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Rebuilds the registration payload from the data this dialog was given; callRegisterUserApi
     * then posts it.
     */
    public void callRegisterApi(boolean isEmail, boolean resendOTP) {

        HashMap<String, String> map = new HashMap<>();
        // Same fixed artist id as the verify and stats requests.
        map.put(ARTIST_ID, "5d3ee748929d960e7d388ee2");
        map.put(FIRST_NAME,username);

        if (isEmail) {
            map.put(EMAIL, emailid);
        } else {
            map.put(MOBILE_NO, mobile_no);
            map.put(COUNTRY_CODE, country_code);
        }

        map.put(PASSWORD, password);
        // The one stored password fills both password and confirmation, so they always match.
        map.put(CONFIRM_PASSWORD, password);
        map.put(DEVICE_ID, Utils.getDeviceId());
        // IDENTITY carries the key name itself, "email" or "mobile", telling the server which
        // field to read.
        if (isEmail) {
            map.put(IDENTITY, EMAIL);
        } else {
            map.put(IDENTITY, MOBILE_NO);
        }
        map.put(FCM_ID, Appconstants.FCM_ID);
        map.put(PLATFORM, "android");
        // A saved referrer id is attached once and then set back to empty, so later resends do not
        // carry it.
        String getRedId = SwadesSharedPreference.getInstance().getSharedPreferences().getString("referrer_id", "");
        if (!getRedId.isEmpty()) {
            map.put(REFERRER_ID, getRedId);
            SharedPreferences.Editor editor = SwadesSharedPreference.getInstance().getSharedPreferences().edit();
            editor.putString("referrer_id", "");
            editor.apply();
        }

        callRegisterUserApi(map, isEmail, resendOTP);

    }

    /**
     * Calls the register API, which sends the OTP again
     *
     * @param map registration parameters
     */
    private void callRegisterUserApi(HashMap<String, String> map, boolean isEmail, boolean resendOTP) {
        // Every callback branch below dismisses this progress bar.
        progressBar.show();
        PostApiClient.get().createUser(map).enqueue(new RestCallBack<HomePageResponse>() {
            @Override
            public void onResponseSuccess(Response<HomePageResponse> response) {

                // An error flag in the body is checked first and shows the first server message,
                // falling back to a generic text if that entry is null.
                if (response.body() != null && response.body().error) {
                    if (progressBar != null)
                        progressBar.dismiss();
                    Utils.singleBtnMsgDialog(context, response.body().errorMessages.get(0) != null ? response.body().errorMessages.get(0) : context.getString(R.string.txt_something_wrong));
                    RazrApplication.getInstance().actionEmailSignUp("Failure", "Error : " + response.body().errorMessages.get(0), "");

                } else if (response.body() != null && response.code() == 200) {
                    if (progressBar != null)
                        progressBar.dismiss();

                    // On email only a resend shows the success toast; on mobile the OTP id is
                    // replaced only for a resend.
                    if (isEmail) {
                        if (resendOTP)
                            Utils.displaySuccessToast(context, "OTP has been successfully resent to your given Email address.", 0);
                    } else {
                        if (resendOTP)
                            mobile_otp_id = response.body().data.mobile_otp_id;
                        Utils.displaySuccessToast(context, "OTP has been successfully resent to your given Mobile number.", 0);
                    }

                } else {
                    // For non-200 codes a body message is shown and logged when present, else a
                    // generic error.
                    if (progressBar != null)
                        progressBar.dismiss();
                    if (response.body() != null && response.body().message != null) {
                        Utils.singleBtnMsgDialog(context, response.body().message);
                        Utils.sendEventGA(screenName, "Register via"+(isEmail?"Email":"Mobile"), "Error : "+response.body().message);
                        RazrApplication.getInstance().actionEmailSignUp("Failure", "Error : " + response.body().message, "");
                    }
                    else
                        Utils.singleBtnMsgDialog(context, context.getString(R.string.txt_something_wrong));
                }
            }

            @Override
            public void onResponseFailure(int code, String errorMessage) {
                // Transport or server failure: logs the error for analytics and sign-up tracking,
                // then shows it as a toast.
                if (progressBar != null)
                    progressBar.dismiss();
                Utils.sendEventGA(screenName, "Registration", "Error : "+errorMessage);
                RazrApplication.getInstance().actionEmailSignUp("Failure", "Error : " +errorMessage, "");
                Utils.displayErrorMessageToast(context, errorMessage, 0);
            }

        });
    }

    /**
     * Builds a plain AlertDialog holding a WebView on the terms URL; links are kept inside the
     * same WebView by the client below.
     */
    public void Webview_dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Title here");
        WebView wv = new WebView(context);
        wv.loadUrl(Appconstants.TERMS_URL);
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        builder.setView(wv);
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Despite the name, verifies the code for both paths: email goes to verifyEmail with the
     * address, mobile goes to validateOtpFromServer with number, country code and OTP id.
     */
    private void verifyEmail(String email_otp) {

         progressBar.show();

        HashMap<String, String> map = new HashMap<>();
        map.put("artist_id", "5d3ee748929d960e7d388ee2");
        map.put("platform", "android");
        map.put("otp", email_otp);

        // Both branches share the artist id, platform and OTP entries put above.
        if (isEmail) {
            map.put("email", emailid);

            PostApiClient.get().verifyEmail(map).enqueue(new RestCallBack<HomePageResponse>() {
                @Override
                public void onResponseSuccess(Response<HomePageResponse> response) {

                    // A null body or missing field throws inside the try, so the catch turns it
                    // into the generic error toast.
                    try {
                        if (progressBar != null)
                            progressBar.dismiss();

                        if (response.code() == 200) {
                            // Login happens only when the error flag is false and the status code
                            // equals Appconstants.SUCCESS_STATUS_CODE; otherwise the first error
                            // message is shown.
                            if (!response.body().error && response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE) {
                                String str_login_type = context.getString(R.string.str_email_non_tras);
                                SwadesSharedPreference.getInstance().getSharedPreferences().edit().putString("login_type", str_login_type).apply();

                                // Stores the returned customer and token in SingletonUserInfo
                                // before the stats call, so later screens can read them.
                                SingletonUserInfo.getInstance().setUserDetails(response.body().data.customer);
                                SingletonUserInfo.getInstance().setUserToken(response.body().data.token);
                                // is_remember is always written; the saved credentials below
                                // depend on it being "true".
                                pref.putString("is_remember", isremember).commit();
                                if (isremember.equals("true")) {
                                    pref.putString("email_mobile", emailid).apply();
                                    pref.putString("identity", "Email").apply();
                                    pref.putString("password", password).apply();
                                    pref.putString("user_profile", response.body().data.customer.picture).apply();
                                    // The stored username joins first and last name with no space,
                                    // e.g. "Ana" and "Lee" give "AnaLee"; a null or empty last
                                    // name stores the first name alone.
                                    if (response.body().data.customer.last_name == null || response.body().data.customer.last_name.equals(""))
                                        pref.putString("username", response.body().data.customer.first_name).apply();
                                    else
                                        pref.putString("username", response.body().data.customer.first_name + response.body().data.customer.last_name).apply();
                                } else {
                                    // When remember is not "true", the saved login data is
                                    // cleared.
                                    Utils.clear_rememberShared(context);
                                }
                                // The reward is passed on only for a new user, so openHome adds
                                // the reward extras just for first sign-ups.
                                getUserStats(response.body().data.token, response.body().data.new_user ? response.body().data.reward : null);
                            } else {
                                Utils.displayErrorMessageToast(context, response.body().errorMessages.get(0), 1);
                            }
                        } else {
                            Utils.displayErrorMessageToast(context, context.getString(R.string.txt_something_wrong), 1);
                        }
                    } catch (Exception e) {
                        if (progressBar != null)
                            progressBar.dismiss();
                        e.printStackTrace();
                        Utils.displayErrorMessageToast(context, context.getString(R.string.txt_something_wrong), 1);
                    }
                }

                // On failure the dialog stays open, so the user can retry or resend.
                @Override
                public void onResponseFailure(int code, String errorMessage) {

                    if (progressBar != null)
                        progressBar.dismiss();

                    Utils.sendEventGA(screenName, "Registration", "Error : "+errorMessage);

                    Utils.displayErrorMessageToast(context, errorMessage, 0);

                }

            });
        } else {
            map.put(COUNTRY_CODE, country_code);
            map.put(MOBILE_NO, mobile_no);
            // Uses the id from the constructor, or the newer one saved by a resend.
            map.put("mobile_otp_id", mobile_otp_id);

            PostApiClient.get().validateOtpFromServer(map).enqueue(new RestCallBack<HomePageResponse>() {
                @Override
                public void onResponseSuccess(Response<HomePageResponse> response) {

                    try {
                        if (progressBar != null)
                            progressBar.dismiss();
                        if (response.code() == 200) {
                            if (!response.body().error && response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE) {

                                // Records the mobile login type, where the email path records the
                                // email type.
                                String str_login_type = context.getString(R.string.str_mobile);
                                SwadesSharedPreference.getInstance().getSharedPreferences().edit().putString("login_type", str_login_type).apply();
                                SingletonUserInfo.getInstance().setUserDetails(response.body().data.customer);
                                SingletonUserInfo.getInstance().setUserToken(response.body().data.token);
                                pref.putString("is_remember", isremember).apply();
                                if (isremember.equals("true")) { //Remember Password
                                    pref.putString("email_mobile", mobile_no).apply();
                                    pref.putString("mobile_countrycode", country_code).apply();
                                    pref.putString("identity", "Mobile").apply();
                                    pref.putString("password", password).apply();
                                    pref.putString("user_profile", response.body().data.customer.picture).apply();
                                    if (response.body().data.customer.last_name == null || response.body().data.customer.last_name.equals(""))
                                        pref.putString("username", response.body().data.customer.first_name).apply();
                                    else
                                        pref.putString("username", response.body().data.customer.first_name + response.body().data.customer.last_name).apply();
                                } else {
                                    Utils.clear_rememberShared(context);
                                }

                                // As in the email path, stats are loaded before HomeActivity
                                // opens.
                                getUserStats(response.body().data.token, response.body().data.new_user ? response.body().data.reward : null);
                            } else {
                                Utils.displayErrorMessageToast(context, response.body().errorMessages.get(0), 1);
                            }
                        } else {
                            Utils.displayErrorMessageToast(context, context.getString(R.string.txt_something_wrong), 1);
                        }
                    } catch (Exception e) {
                        if (progressBar != null)
                            progressBar.dismiss();
                        e.printStackTrace();
                        Utils.displayErrorMessageToast(context, context.getString(R.string.txt_something_wrong), 1);
                    }
                }

                @Override
                public void onResponseFailure(int code, String errorMessage) {

                    if (progressBar != null)
                        progressBar.dismiss();

                    Utils.sendEventGA(screenName, "Registration", "Error : "+errorMessage);

                    Utils.displayErrorMessageToast(context, errorMessage, 0);
                }

            });
        }

    }

    /**
     * Loads the user's stored metadata with the new token, then opens home whether or not this
     * call succeeds.
     */
    private void getUserStats(String token, Reward reward) {
        PostApiClient.get().getUserMetaIds(token, "5d3ee748929d960e7d388ee2", "android", "1.0.1").enqueue(new RestCallBack<UserStats>() {
            @Override
            public void onResponseSuccess(Response<UserStats> response) {
                // The local store is replaced only when the status matches SUCCESS_STATUS_CODE and
                // data is present.
                if (response.body() != null && response.body().status_code == Appconstants.SUCCESS_STATUS_CODE && response.body().data != null) {

                    // Table 1 is cleared before the liked content ids are inserted, so ids from an
                    // earlier account do not remain; an empty or null list leaves it empty.
                    SqliteDBHandler.getInstance().deleteAllData(1);
                    List<Likes> data = response.body().data.likeContentIds;
                    if (data != null && data.size() != 0) {
                        for (int i = 0; i < data.size(); i++) {
                            SqliteDBHandler.getInstance().insertData(1, data.get(i));
                        }
                    }
                    // The rest of the response is then saved through Utils.saveMetaDataInDB.
                    Utils.saveMetaDataInDB(response.body().data);
                }
                openHome(reward);
            }

            @Override
            public void onResponseFailure(int code, String errorMessage) {
                Log.e("Verify", errorMessage);
                // A failed stats call is only logged; login still goes ahead.
                openHome(reward);
            }
        });
    }

    private void openHome(Reward reward) {
        // Dismissing first also stops resendTimer through the override below.
        dismiss();
        Intent intent = new Intent(context, HomeActivity.class);
        // NEW_TASK lets the start work from this context; CLEAR_TOP clears activities above an
        // existing HomeActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Extras "desc" and "coins" are added only when a reward exists; a null field becomes an
        // empty string.
        if (reward != null) {
            intent.putExtra("desc", reward.desc != null ? reward.desc : "");
            intent.putExtra("coins", reward.coins != null ? reward.coins : "");
        }
        // The Activity that hosted this dialog is then finished, so the user cannot return to it.
        context.startActivity(intent);
        ((Activity) context).finish();
    }




    @Override
    public void dismiss() {
        // Stopping the countdown here keeps onTick and onFinish from updating the dialog's views
        // after it closes.
        resendTimer.cancel();
        super.dismiss();
    }

    /**
     * Builds a profile map: user id and first name come from the given data, the other fields from
     * SingletonUserInfo.
     */
    private Map<String, String> mapValues(final UserData data) {
        final HashMap<String, String> map = new HashMap<>();
        UserData userDetails = SingletonUserInfo.getInstance().getUserDetails();
        map.put("user_id", data._id);
        map.put("first_name", data.first_name);
        map.put("last_name", userDetails.last_name);
        map.put("email", userDetails.email);
        map.put("gender", userDetails.gender);
        map.put("dob", userDetails.dob);
        map.put("mobile_country_code", userDetails.mobile_country_code);
        map.put("mobile", userDetails.mobile);
        map.put("picture", userDetails.picture);
        return map;
    }

    /**
     * OTP Resend timer
     */
    public CountDownTimer resendTimer = new CountDownTimer(60000, 1000) {
        // Counts down 60000 ms in 1000 ms ticks; started only from onCreate and the resend click,
        // once the views are bound.
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left by integer division, e.g. 59000 ms gives "59 seconds".
            txt_timer.setText("Resend OTP in " + millisUntilFinished / 1000 + " seconds");
        }

        @Override
        public void onFinish() {
            // When the countdown ends the resend link appears and the timer text is hidden, the
            // reverse of onCreate and the resend click.
            txt_resend_otp.setVisibility(View.VISIBLE);
            txt_timer.setVisibility(View.GONE);
        }
    };

}
