/*
 * Runs a phone-number sign-in screen inside LoginActivityNew with two routes: a password login
 * handed to the activity's loginMobile, and an OTP flow. The OTP flow requests a code, verifies
 * it, and then either opens a registration fragment or stores the session and loads user stats
 * before starting HomeActivity. onClick dispatches every tap, and the validators copy the typed
 * country code and number into fields that the network methods read later, so validation must run
 * before each request. The OTP request stores mobile_otp_id, which the verify call sends back, and
 * a 60-second countdown decides when resending is offered. Each async callback checks that the
 * fragment is still added before it touches views.
 */
package com.zenvorix.user.fragments;

import app.helpers.AppHelpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.activities.LoginActivityNew;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.common.SwadesSharedPreference;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.models.Dashboard.HomePageResponse;
import com.zenvorix.user.models.UserStats;
import com.zenvorix.user.models.sqlite.Likes;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.CountryCustomDialog;
import com.zenvorix.user.utils.ForgetPasswordDialog;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.ReadCountryFile;
import com.zenvorix.user.utils.SqliteDBHandler;
import com.zenvorix.user.utils.TextViewUtils;
import com.zenvorix.user.utils.Utils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing Utils.CallbackToPassValue lets this fragment be handed to ForgetPasswordDialog as
 * its listener argument, whose value lands in the number field through onTaskCompletedPassValue.
 */
public class FragmentLoginWithMobile extends Fragment implements View.OnClickListener,
        Utils.CallbackToPassValue {
    /**
     * Screen label reported through Utils.setFirebaseAndGA on every onResume.
     */
    private String screenName = "Login with Mobile";
    /**
     * Set in onAttach by a direct cast, so hosting this fragment in any other activity throws
     * ClassCastException there.
     */
    private LoginActivityNew instanceParent;
    private Context context;
    private RelativeLayout relative_mobile_login;
    private TextView txt_privacy_policy, txt_terms, txt_resend_otp, txt_request_otp, txt_sign_in,
            txt_timer, txt_forget_password, txt_show_pass;
    private ImageView iv_back_arrow;
    private RelativeLayout relative_sign_in, relative_otp, linear_otp, parentLayout;
    private EditText txt_country_code, edt_mobile_num, edt_otp, edt_password;
    /**
     * Display value and country name chosen in the country dialog or reset by prepareLoginPage;
     * the requests read country_code instead.
     */
    private String countryCode = "";
    private String country = "";
    /**
     * mobile_number is filled by the validators from the text field. mobile_otp_id stays null
     * until an OTP request succeeds, and the verify call sends it back to match the code.
     */
    private String mobile_number, mobile_otp_id;
    /**
     * Trimmed OTP text captured by isValidOtp just before validateOtpFromServer reads it.
     */
    private String otp;
    private LinearLayout linear_terms_n_condition;
    private CheckBox chb_remember_me;
    /**
     * Country entries loaded once per created view; the country dialog is skipped while this is
     * null or empty.
     */
    private List<String> arrayListCountry;
    private CountryCustomDialog customDialog;
    /**
     * Code actually sent to the server. Each validator overwrites it from the text field, so the
     * "+91" set in prepareLoginPage only lasts until the next validation.
     */
    private String country_code;
    /**
     * True means the next tap on the show/hide label reveals the password, and false means it
     * masks it again.
     */
    private boolean hideShowFlag = true;
    private Handler mHandler = new Handler();
    /**
     * Reset on every onCreateView, so a recreated view is cleared once by whichever of onStart or
     * onResume runs first.
     */
    private boolean loginPagePrepared;

    /**
     * Ignores a null result and any call that arrives before the views have been found.
     */
    @Override
    public void onTaskCompletedPassValue(String result) {
        if (edt_mobile_num != null && result != null) {
            edt_mobile_num.setText(result);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Keeps both the plain context and the typed parent. The parent is used for back
        // navigation and for the password login request.
        instanceParent = (LoginActivityNew) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login_with_mobile, container, false);
        // A view rebuilt from the back stack starts unprepared, so it gets the reset in
        // prepareLoginPage instead of showing stale views.
        loginPagePrepared = false;
        // Falls back to the activity when onAttach has not supplied a context. readCountryFile and
        // the dialogs below need a non-null context.
        if (context == null) {
            if (getActivity() != null) {
                context = getActivity();
            }
        }
        // Order matters: the listeners and later resets use the views that initViews finds.
        initViews(view);
        setListeners();
        readCountryFile();
        return view;
    }

    @Override
    public void onResume() {
        // onStart normally runs first and sets the flag, so this branch only matters if onStart
        // was skipped.
        Utils.setFirebaseAndGA(screenName);
        // prepareLoginPage runs once per created view. Coming back from another screen or app
        // keeps the number, the OTP, the country field and the OTP step.
        if (!loginPagePrepared) {
            prepareLoginPage();
            loginPagePrepared = true;
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        if (!loginPagePrepared) {
            prepareLoginPage();
            loginPagePrepared = true;
        }
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Stops the shared timer so its ticks and onFinish don't write into views of a layout that
        // is being torn down.
        resendCountDownTimer.cancel();
        super.onDestroyView();
    }


    private void initViews(View view) {
        parentLayout = view.findViewById(R.id.parentLayout);
        txt_privacy_policy = view.findViewById(R.id.txt_privacy_policy);
        txt_terms = view.findViewById(R.id.txt_terms);
        iv_back_arrow = view.findViewById(R.id.iv_back_arrow);
        txt_country_code = view.findViewById(R.id.txt_country_code);
        edt_mobile_num = view.findViewById(R.id.edt_mobile_num);
        edt_password = view.findViewById(R.id.edt_password);
        edt_otp = view.findViewById(R.id.edt_otp);
        chb_remember_me = view.findViewById(R.id.chb_remember_me);
        relative_sign_in = view.findViewById(R.id.relative_sign_in);
        relative_otp = view.findViewById(R.id.relative_otp);
        txt_request_otp = view.findViewById(R.id.txt_request_otp);
        txt_sign_in = view.findViewById(R.id.txt_sign_in);
        linear_terms_n_condition = view.findViewById(R.id.linear_terms_n_condition);
        linear_otp = view.findViewById(R.id.linear_otp);
        txt_timer = view.findViewById(R.id.txt_timer);
        txt_resend_otp = view.findViewById(R.id.txt_resend_otp);
        txt_forget_password = view.findViewById(R.id.txt_forget_password);
        relative_mobile_login = view.findViewById(R.id.relative_mobile_login);
        txt_show_pass = view.findViewById(R.id.txt_show_pass);
    }

    /**
     * Every clickable view routes to onClick, which tells them apart by view id.
     */
    private void setListeners() {
        iv_back_arrow.setOnClickListener(this);
        relative_sign_in.setOnClickListener(this);
        relative_otp.setOnClickListener(this);
        txt_country_code.setOnClickListener(this);
        txt_terms.setOnClickListener(this);
        txt_privacy_policy.setOnClickListener(this);
        txt_resend_otp.setOnClickListener(this);
        txt_forget_password.setOnClickListener(this);
        relative_mobile_login.setOnClickListener(this);
        txt_show_pass.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_arrow:
                instanceParent.onBackPressed();
                break;

            case R.id.relative_mobile_login:
                // The password route only validates here. The request itself belongs to the parent
                // activity, with remember-me passed as the string "true" or "false".
                if (checkValidation()) {
                    instanceParent.loginMobile(
                            AppHelpers.getTrimmedText(edt_mobile_num),
                            AppHelpers.getTrimmedText(edt_password),
                            AppHelpers.getTrimmedText(txt_country_code),
                            chb_remember_me.isChecked() ? "true" : "false");

                }
                break;

            case R.id.relative_otp:
                // The same button has two roles, chosen by its label. After a successful OTP
                // request the label reads "edit number", so a tap unlocks the number and country
                // fields instead of sending again. The OTP section stays visible.
                if (txt_request_otp.getText().equals(getString(R.string.str_edit_number))) {
                    txt_request_otp.setText(getString(R.string.str_request_otp));
                    edt_mobile_num.setEnabled(true);
                    txt_country_code.setEnabled(true);
                    txt_resend_otp.setVisibility(View.GONE);

                } else {
                    // The button is hidden while the request is in flight and shown again by both
                    // callbacks, which blocks repeat taps.
                    if (isValidMobileNumber()) {
                        Utils.beingDelayTransition(parentLayout);
                        txt_request_otp.setVisibility(View.GONE);
                        sendOtpToUser();
                    }

                }

                break;

            case R.id.relative_sign_in:
                // Verification needs a non-empty OTP and the ticked checkbox. It reuses
                // mobile_number and country_code from the last number validation.
                if (isValidOtp()) {
                    validateOtpFromServer();
                }
                break;

            case R.id.txt_country_code:
                showCountryDialog();

                break;

            case R.id.txt_terms:
                Utils.openWebView(context, Appconstants.TERMS_URL, Appconstants.TERMS_WEB_TITLE);
                break;

            case R.id.txt_privacy_policy:
                Utils.openWebView(context, Appconstants.PRIVACY_POLICY_URL, Appconstants.PRIVACY_POLICY_WEB_TITLE);
                break;

            case R.id.txt_resend_otp:
                // Resend restarts the countdown right away. The success callback restarts it
                // again, so the 60 seconds end up counted from the server's reply.
                if (isValidMobileNumber()) {
                    Utils.beingDelayTransition(parentLayout);
                    txt_request_otp.setVisibility(View.GONE);
                    sendOtpToUser();
                    txt_resend_otp.setVisibility(View.GONE);
                    txt_timer.setVisibility(View.VISIBLE);
                    // cancel before start makes the timer count the full 60 seconds from now
                    // instead of stacking ticks.
                    resendCountDownTimer.cancel();
                    resendCountDownTimer.start();

                }

                break;

            case R.id.txt_forget_password:
                // The field text is passed to the dialog only when Utils.isValidEmail accepts it.
                // Empty or any other text becomes null.
                String mobileNum = edt_mobile_num.getText().toString();
                if (TextUtils.isEmpty(mobileNum) || !Utils.isValidEmail(mobileNum)) {
                    mobileNum = null;
                }
                ForgetPasswordDialog customDialog = new ForgetPasswordDialog(context, mobileNum, this, false);
                customDialog.show();
                break;

            case R.id.txt_show_pass:
                // Passes the current flag, and showHidePassword flips it only when the field has
                // text.
                showHidePassword(hideShowFlag, edt_password);
                break;
        }
    }


    /**
     * Clears the country field but presets country_code to "+91". The validators read the field,
     * though, so a country must be picked before a request passes. The OTP section and the sign-in
     * button are hidden, which returns the screen to its first step.
     */
    private void prepareLoginPage() {
        txt_country_code.setText("");
        edt_mobile_num.setText("");
        edt_mobile_num.setEnabled(true);
        txt_request_otp.setText(getString(R.string.str_request_otp));
        edt_otp.setText("");
        chb_remember_me.setChecked(false);
        countryCode = "+91";
        country = "India";
        country_code = "+91";
        linear_otp.setVisibility(View.GONE);
        relative_sign_in.setVisibility(View.GONE);

    }

    private void readCountryFile() {
        arrayListCountry = new ReadCountryFile(context).getCountryList();
    }

    /**
     * Counts down 60,000 ms in 1,000 ms ticks. This single instance is created with the fragment
     * and reused across views, which is why every start is preceded by cancel.
     */
    public CountDownTimer resendCountDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 42,700 ms left shows "42 seconds".
            txt_timer.setText(AppHelpers.newStringBuilder("You can resend OTP in ").append(millisUntilFinished / 1000).append(" seconds").toString());

        }

        @Override
        public void onFinish() {
            // When time runs out the resend link replaces the countdown text.
            Utils.beingDelayTransition(parentLayout);
            txt_resend_otp.setVisibility(View.VISIBLE);
            txt_timer.setVisibility(View.GONE);
        }

    };


    /**
     * Builds the OTP request from the values captured by isValidMobileNumber. The plus sign is
     * stripped here, so "+91" is sent as "91".
     */
    private void sendOtpToUser() {
        String countryCodeDigits = country_code.replace("+", "");
        HashMap<String, String> loginParams = new HashMap<>();
        loginParams.put("artist_id", "YOUR_ARTIST_ID");
        loginParams.put("mobile", mobile_number);
        loginParams.put("device_id", Utils.getDeviceId());
        loginParams.put("identity", "email");
        loginParams.put("mobile_country_code", countryCodeDigits);
        loginParams.put("platform", "android");

        // Retrofit's enqueue runs the call off the main thread and, on Android, delivers the
        // callbacks on the main thread, so views may be updated inside them.
        PostApiClient.get().sendOtpToUser(loginParams).enqueue(new Callback<HomePageResponse>() {
            @Override
            public void onResponse(Call<HomePageResponse> call, Response<HomePageResponse> response) {
                try {
                    // Skips all work if the fragment was detached while the request was pending.
                    if (context != null && isAdded()) {
                        Utils.beingDelayTransition(parentLayout);
                        // Restores the request button that onClick hid, whatever the outcome.
                        txt_request_otp.setVisibility(View.VISIBLE);
                        // Success needs both the success status code and error == false. A success
                        // status with error == true shows the server messages as a toast.
                        if (response.body() != null && response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE) {
                            if (response.body().error) {
                                Utils.displayErrorToast(context, response.body().errorMessages, Toast.LENGTH_SHORT);
                                RazrApplication.getInstance().actionMobileLogIn("Failure", response.body().errorMessages.get(0), "Login via Mobile", "");
                            } else if (response.body().data != null && response.body().data.mobile_otp_id != null) {
                                txt_resend_otp.setVisibility(View.GONE);
                                txt_timer.setVisibility(View.VISIBLE);
                                resendCountDownTimer.cancel();
                                resendCountDownTimer.start();
                                linear_otp.setVisibility(View.VISIBLE);
                                chb_remember_me.setVisibility(View.VISIBLE);
                                relative_sign_in.setVisibility(View.VISIBLE);
                                linear_terms_n_condition.setVisibility(View.VISIBLE);
                                mobile_otp_id = response.body().data.mobile_otp_id;
                                // The number and country are locked so the code is verified
                                // against the same number it was sent to, until the user taps
                                // "edit number".
                                edt_mobile_num.setEnabled(false);
                                txt_country_code.setEnabled(false);
                                txt_request_otp.setText(getString(R.string.str_edit_number));
                                Utils.singleBtnMsgDialog(context, response.body().message);

                            } else {
                                Utils.singleBtnMsgDialog(context, getString(R.string.txt_something_wrong));
                            }
                        } else {
                            Toast.makeText(context, getString(R.string.txt_something_wrong), Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<HomePageResponse> call, Throwable t) {
                if (context != null && isAdded()) {
                    Utils.beingDelayTransition(parentLayout);
                    txt_request_otp.setVisibility(View.VISIBLE);
                    Toast.makeText(context, getString(R.string.txt_something_wrong), Toast.LENGTH_LONG).show();
                }
            }
        });

    }


    /**
     * Sends country_code as typed, with its plus sign, together with the stored mobile_otp_id and
     * the OTP captured by isValidOtp. The sign-in label stays hidden until a callback restores it.
     */
    private void validateOtpFromServer() {
        Utils.beingDelayTransition(parentLayout);
        txt_sign_in.setVisibility(View.GONE);

        HashMap<String, String> loginParams = new HashMap<>();
        loginParams.put("artist_id", "YOUR_ARTIST_ID");
        loginParams.put("mobile", mobile_number);
        loginParams.put("device_id", Utils.getDeviceId());
        loginParams.put("fcm_id", Appconstants.FCM_ID);
        loginParams.put("otp", otp);
        loginParams.put("mobile_otp_id", mobile_otp_id);
        loginParams.put("mobile_country_code", country_code);
        loginParams.put("platform", "android");

        PostApiClient.get().validateOtpFromServer(loginParams).enqueue(new RestCallBack<HomePageResponse>() {
            @Override
            public void onResponseSuccess(Response<HomePageResponse> response) {
                try {
                    if (context != null && isAdded()) {
                        Utils.beingDelayTransition(parentLayout);
                        txt_sign_in.setVisibility(View.VISIBLE);
                        // A reply whose status code is not the success code leaves the screen
                        // silent apart from restoring the sign-in label.
                        if (response.body() != null && response.body().statusCode == Appconstants.SUCCESS_STATUS_CODE) {
                            if (response.body().error) {
                                RazrApplication.getInstance().actionMobileLogIn("Failure", response.body().errorMessages.get(0), "Login via Mobile", "");
                                Toast.makeText(context, (response.body().errorMessages.get(0) != null && !response.body().errorMessages.get(0).equals("")) ? response.body().errorMessages.get(0) : getString(R.string.txt_something_wrong), Toast.LENGTH_LONG).show();
                            } else {
                                // A verified but unregistered number goes to UserRegistrationPage
                                // with the number and code. The transaction is added to the back
                                // stack, so back returns to this screen.
                                if (response.body().data != null && !response.body().data.registered) {
                                    UserRegistrationPage userRegistrationPage = new UserRegistrationPage();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("mobile", mobile_number);
                                    bundle.putString("code", country_code);
                                    userRegistrationPage.setArguments(bundle);
                                    RazrApplication.getInstance().actionMobileLogIn("Failure", "User Not Registered", "Login via Mobile", "");
                                    getActivity().getSupportFragmentManager()
                                            .beginTransaction()
                                            .replace(R.id.frame_login, userRegistrationPage)
                                            .addToBackStack(null)
                                            .commit();
                                } else if (response.body().data != null && response.body().data.customer != null && response.body().data.token != null && response.body().data.registered && !response.body().error) {
                                    // The session is stored before the stats call. If that call
                                    // fails, the user data and token are already saved even though
                                    // the screen stays on login.
                                    SwadesSharedPreference.getInstance().getSharedPreferences().edit().putString("login_type", getString(R.string.str_mobile)).apply();
                                    SingletonUserInfo.getInstance().setUserDetails(response.body().data.customer);
                                    SingletonUserInfo.getInstance().setUserToken(response.body().data.token);
                                    RazrApplication.getInstance().actionMobileLogIn("Success", "", "Login via Mobile", response.body().data.customer._id);
                                    // HomeActivity is opened only by getUserStats, so this request
                                    // has to follow here.
                                    getUserStats(response.body().data.token);
                                } else {
                                    // Falls back to a generic text when the server message is null
                                    // or empty.
                                    Toast.makeText(context, (response.body().message != null && !response.body().message.equals("")) ? response.body().message : getString(R.string.txt_something_wrong), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onResponseFailure(int errorCode, String errorMessage) {
                if (context != null && isAdded()) {
                    Utils.beingDelayTransition(parentLayout);
                    txt_sign_in.setVisibility(View.VISIBLE);
                    Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    /**
     * Password-login check. The first failing rule shows its message and stops: an empty country
     * code only toasts, while number and password problems set field errors. Field errors are
     * cleared only when every rule passes.
     */
    private boolean checkValidation() {
        country_code = AppHelpers.getTrimmedText(txt_country_code);
        mobile_number = AppHelpers.getTrimmedText(edt_mobile_num);

        if (TextUtils.isEmpty(country_code)) {
            Toast.makeText(context, getString(R.string.str_enter_valid_country_code), Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(mobile_number)) {
            TextViewUtils.setErrorText(edt_mobile_num, getString(R.string.str_enter_mobile_number), true);
            return false;
        } else if (!Utils.isValidMobile(mobile_number)) {
            TextViewUtils.setErrorText(edt_mobile_num, getString(R.string.str_valid_mobile_number), true);
            return false;
        } else if (TextUtils.isEmpty(edt_password.getText().toString().trim())) {
            TextViewUtils.setErrorText(edt_password, context.getResources().getString(R.string.msg_enter_password), true);
            return false;

        } else {
            TextViewUtils.setErrorText(edt_password, null, true);
            TextViewUtils.setErrorText(edt_mobile_num, null, true);
            return true;
        }
    }

    /**
     * Same checks as checkValidation without the password, and the same side effect of capturing
     * country_code and mobile_number for the OTP requests.
     */
    private boolean isValidMobileNumber() {
        country_code = AppHelpers.getTrimmedText(txt_country_code);
        mobile_number = AppHelpers.getTrimmedText(edt_mobile_num);

        if (TextUtils.isEmpty(country_code)) {
            Toast.makeText(context, getString(R.string.str_enter_valid_country_code), Toast.LENGTH_SHORT).show();
            return false;

        } else if (TextUtils.isEmpty(mobile_number)) {
            TextViewUtils.setErrorText(edt_mobile_num, getString(R.string.str_enter_mobile_number), true);
            return false;
        } else if (!Utils.isValidMobile(mobile_number)) {
            TextViewUtils.setErrorText(edt_mobile_num, getString(R.string.str_valid_mobile_number), true);
            return false;
        } else {
            TextViewUtils.setErrorText(edt_mobile_num, null, true);
            return true;
        }

    }

    /**
     * Captures the trimmed OTP for validateOtpFromServer. With an empty OTP only the field error
     * is set, and the checkbox is not checked.
     */
    private boolean isValidOtp() {
        otp = AppHelpers.getTrimmedText(edt_otp);
        if (TextUtils.isEmpty(otp)) {
            TextViewUtils.setErrorText(edt_otp, getString(R.string.str_enter_otp), true);
            return false;
        } else if (!chb_remember_me.isChecked()) {
            Toast.makeText(context, getString(R.string.str_agemustbe18), Toast.LENGTH_LONG).show();
            return false;
        } else {
            TextViewUtils.setErrorText(edt_otp, null, true);
            return true;
        }
    }

    /**
     * Does nothing when the country list failed to load or is empty.
     */
    private void showCountryDialog() {
        if (arrayListCountry != null && arrayListCountry.size() != 0) {
            customDialog = new CountryCustomDialog(context, arrayListCountry, new ClickItemPosition() {
                @Override
                public void clickOnItem(int position, int subPosition, Object item) {
                    // Each item is a String array with the country name at index 0 and the dial
                    // digits at index 1, so {"India", "91"} yields "+91".
                    String[] arr = (String[]) item;
                    countryCode = AppHelpers.newStringBuilder("+").append(arr[1]).toString();
                    country = arr[0];
                    txt_country_code.setText(countryCode);
                    customDialog.dismiss();
                }
            });
            // Not cancelable, so the dialog only closes when a country is picked.
            customDialog.setCancelable(false);
            customDialog.show();
        }
    }

    /**
     * With an empty field nothing changes, including the flag, so the next tap tries the same
     * direction again.
     */
    private void showHidePassword(Boolean value, EditText edttext) {
        if (edttext != null && edttext.getText().toString().length() > 0) {
            if (value) {
                hideShowFlag = false;
                edttext.setTransformationMethod(null);
                // After the transformation changes, the cursor is put back at the end of the text.
                edttext.setSelection(edttext.length());
                Utils.setUnderLineText(txt_show_pass, getString(R.string.str_hide));

            } else {
                hideShowFlag = true;
                edttext.setTransformationMethod(new PasswordTransformationMethod());
                edttext.setSelection(edttext.length());
                Utils.setUnderLineText(txt_show_pass, getString(R.string.str_show));

            }
        }

    }

    /**
     * Resets the page every time it becomes visible, without checking loginPagePrepared, so any
     * typed number and the OTP step are cleared.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            prepareLoginPage();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Loads the user's metadata after a successful OTP login. Any reply that reaches
     * onResponseSuccess ends by opening HomeActivity, and the local likes and metadata are
     * refreshed only when the body reports success with data.
     */
    private void getUserStats(String token) {
        Utils.beingDelayTransition(parentLayout);
        txt_sign_in.setVisibility(View.GONE);
        PostApiClient.get().getUserMetaIds(token, "YOUR_ARTIST_ID", "android", "1.0.1").enqueue(new RestCallBack<UserStats>() {
            @Override
            public void onResponseSuccess(Response<UserStats> response) {
                try {
                    if (context != null && isAdded()) {
                        Utils.beingDelayTransition(parentLayout);
                        txt_sign_in.setVisibility(View.VISIBLE);
                        if (response.body() != null && response.body().status_code == Appconstants.SUCCESS_STATUS_CODE && response.body().data != null) {
                            // Table 1 is emptied first, so the local likes match the server list
                            // exactly. An empty server list leaves the table empty.
                            SqliteDBHandler.getInstance().deleteAllData(1);
                            List<Likes> likesList = response.body().data.likeContentIds;
                            if (likesList != null && likesList.size() != 0) {
                                for (int i = 0; i < likesList.size(); i++) {
                                    SqliteDBHandler.getInstance().insertData(1, likesList.get(i));
                                }
                            }
                            // Stores the remaining metadata through Utils once the likes are
                            // written.
                            Utils.saveMetaDataInDB(response.body().data);

                        }
                        // CLEAR_TOP with NEW_TASK, plus finishing the host, keeps back navigation
                        // from returning to the login screen.
                        startActivity(new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                        ((Activity) context).finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponseFailure(int errorCode, String errorMessage) {
                // On failure only the sign-in label comes back, and the user stays on this screen.
                if (context != null && isAdded()) {
                    Utils.beingDelayTransition(parentLayout);
                    txt_sign_in.setVisibility(View.VISIBLE);
                }
            }
        });

    }
}
