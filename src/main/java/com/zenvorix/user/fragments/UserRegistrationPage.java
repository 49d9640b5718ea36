/*
 * Runs a multi-stage sign-up screen inside LoginActivityNew: a country step, a details form and an
 * OTP step, all in one layout and switched by showing and hiding view groups with delayed tasks.
 * The text of txt_verify_email works as the current stage marker, and onClick and onBack compare
 * it against the next, verify-email and verify-OTP strings to decide what a tap or a back press
 * does. Submitting the form validates the fields and posts them through callRegisterApi and
 * callRegisterUserApi, which on success open a VerifyOtpDialog, or only show a toast for a resend.
 * The in-page OTP path goes verifyEmail, then getUserStats, storing the returned user and token
 * before starting HomeActivity. Appconstants.isEmail chooses between email and mobile sign-up for
 * both the layout and the request.
 */
package com.zenvorix.user.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.activities.LoginActivityNew;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.common.SwadesSharedPreference;
import com.zenvorix.user.interfaces.ClickItemPosition;
import com.zenvorix.user.models.Dashboard.HomePageResponse;
import com.zenvorix.user.models.Reward;
import com.zenvorix.user.models.UserData;
import com.zenvorix.user.models.UserStats;
import com.zenvorix.user.models.sqlite.Likes;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.AgileHelper;
import com.zenvorix.user.utils.CountryCustomDialog;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.ReadCountryFile;
import com.zenvorix.user.utils.SqliteDBHandler;
import com.zenvorix.user.utils.TextViewUtils;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.utils.VerifyOtpDialog;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Acts as the click listener and key listener for its own views, so one onClick switch and one
 * onKey method serve every registered widget.
 */
public class UserRegistrationPage extends Fragment implements View.OnClickListener, View.OnKeyListener {

    /**
     * Label passed to Utils.setFirebaseAndGA in onResume and used as the event category for every
     * Utils.sendEventGA call here.
     */
    public String screenName = "Registration";
    private EditText edt_first_name, edt_last_name, edt_email, edt_country_code, edt_mobile,
            edt_password, edt_otp,edt_mobile_num;
    /**
     * Created on the thread that builds the fragment, so the delayed stage transitions posted
     * through it run on that thread's looper.
     */
    private Handler handler = new Handler();
    private RelativeLayout relative_password, parentLayout, relative_verify, relative_otp, relative_country;
    private LinearLayout linear_firstname, linear_lastname, linear_email;
    private RelativeLayout linear_mobile;
    private RelativeLayout relative_sign_in;
    private TextView txt_resend_otp, txt_show_pass, txt_terms, txt_privacy_policy, txt_verify_email, txt_country_name, txt_dislaimer;
    private LinearLayout linear_terms_n_condition, linear_checkboxs;
    private CheckBox chb_remember_me, chb_age_validate;
    private ImageView iv_back_arrow;
    /**
     * Set by the cast in onAttach; only back navigation that leaves this screen goes through it.
     */
    private LoginActivityNew instanceParent;
    /**
     * True while the password is masked, meaning the next tap on txt_show_pass reveals it;
     * showHidePassword flips it.
     */
    private boolean hideShowFlag = true;
    /**
     * Kept as a field so the item callback created in showCountryDialog can dismiss the same
     * dialog.
     */
    private CountryCustomDialog customDialog;
    private List<String> arrayListCountry;
    /**
     * Holds "+" plus the dial code picked in the dialog, or the raw "code" argument;
     * isValidCountry needs both this and country to be non-empty.
     */
    private String countryCode = "";
    private String country = "";
    private CustomProgressBar progressBar;
    private Context context;
    /**
     * Starts as "0" and is replaced by the "mobile" argument when arguments are present.
     */
    private String mobile = "0";
    private RelativeLayout rl_mobile_signup;
    private LinearLayout lnr_email_signiup;

    /**
     * Parameter names for the request maps built by callRegisterApi, verifyEmail and
     * callResendApi.
     */
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String NAME = "consumer[name]";
    public static final String EMAIL = "email";
    public static final String PASSWORD = "password";
    public static final String CONFIRM_PASSWORD = "password_confirmation";
    public static final String DEVICE_ID = "device_id";
    public static final String ARTIST_ID = "artist_id";
    public static final String PLATFORM = "platform";
    public static final String IDENTITY = "identity";
    public static final String PROFILE_PIC = "profilePic";
    public static final String MOBILE_NO = "mobile" ;
    public static final String COUNTRY_CODE ="mobile_country_code";
    public static final String FCM_ID = "fcm_id";
    public static final String REFERRER_ID = "referrer_customer_id";


    public UserRegistrationPage() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The host must be a LoginActivityNew; any other activity makes this cast throw a
        // ClassCastException on attach.
        instanceParent = (LoginActivityNew) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initViews must run first because readCountryFile's consumers, setListeners and the
        // argument handling below all dereference the fields it assigns.
        View view = inflater.inflate(R.layout.fragment_user_registration, container, false);
        initViews(view);
        readCountryFile();
        setListeners();
        // The arguments "mobile" and "code" prefill the fields and lock the number. Missing keys
        // default to "0".
        Bundle bundle = getArguments();
        if (bundle != null) {
            mobile = bundle.getString("mobile","0");
            countryCode=bundle.getString("code","0");
            edt_mobile_num.setText(mobile);
            edt_country_code.setText(countryCode);
            // Disabling the field keeps the number passed in as the one that callRegisterApi reads
            // from edt_mobile_num.
            edt_mobile_num.setEnabled(false);
        }
        // Starts at the country stage; its delayed tasks set the label to str_next about 600 ms
        // later, and until then the label keeps its layout text while hidden.
        prepareCountryPage();
        // The root view has to be focusable and focused to receive key events, otherwise this back
        // key listener would never fire.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consuming the back key stops the activity from popping the fragment directly, so
                // onBack can step back one stage first.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    onBack();
                    return true;
                }
                return false;
            }
        });

        TextView txt_verifyotp = view.findViewById(R.id.txt_verifyotp);
        // The same flag is passed to callRegisterApi on submit, so the visible container and the
        // identity sent to the server stay in step.
        if (Appconstants.isEmail){
            txt_verifyotp.setText("Verify");
            rl_mobile_signup.setVisibility(View.GONE);
            lnr_email_signiup.setVisibility(View.VISIBLE);
        }else{
            txt_verifyotp.setText("Request for OTP");
            rl_mobile_signup.setVisibility(View.VISIBLE);
            lnr_email_signiup.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onResume() {
        Utils.setFirebaseAndGA(screenName);
        super.onResume();
    }

    private Handler mHandler = new Handler();
    /**
     * Posted 800 ms after prepareRegistrationPage starts, after the 500 ms label change, so the
     * disclaimer is the last thing to appear.
     */
    public Runnable revealDisclaimerTask = new Runnable() {
        public void run() {
            Utils.beingDelayTransition(parentLayout);
            txt_dislaimer.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Every lookup assumes the id exists in fragment_user_registration; a missing id leaves a null
     * field that fails later when used. The progress bar is built from the context stored in
     * onAttach, so onAttach must have run.
     */
    private void initViews(View view) {
        parentLayout = (RelativeLayout) view.findViewById(R.id.parentLayout);
        relative_verify = view.findViewById(R.id.relative_verify);
        iv_back_arrow = view.findViewById(R.id.iv_back_arrow);
        progressBar = new CustomProgressBar(context, "");

        linear_terms_n_condition = view.findViewById(R.id.linear_terms_n_condition);
        linear_firstname = view.findViewById(R.id.linear_firstname);
        linear_lastname = view.findViewById(R.id.linear_lastname);
        linear_email = view.findViewById(R.id.linear_email);
        linear_mobile = view.findViewById(R.id.linear_mobile);
        linear_checkboxs = view.findViewById(R.id.linear_checkboxs);
        relative_password = view.findViewById(R.id.relative_password);
        relative_otp = view.findViewById(R.id.relative_otp);
        relative_sign_in = view.findViewById(R.id.relative_sign_in);
        relative_country = view.findViewById(R.id.relative_country);
        txt_terms = view.findViewById(R.id.txt_terms);
        txt_privacy_policy = view.findViewById(R.id.txt_privacy_policy);
        txt_country_name = view.findViewById(R.id.txt_country_name);
        txt_verify_email = view.findViewById(R.id.txt_verify_email);
        txt_resend_otp = view.findViewById(R.id.txt_resend_otp);
        txt_show_pass = view.findViewById(R.id.txt_show_pass);
        txt_dislaimer = view.findViewById(R.id.txt_dislaimer);

        chb_remember_me = view.findViewById(R.id.chb_remember_me);
        chb_age_validate = view.findViewById(R.id.chb_age_validate);

        edt_first_name = view.findViewById(R.id.edt_first_name);
        edt_last_name = view.findViewById(R.id.edt_last_name);
        edt_email = view.findViewById(R.id.edt_email);
        edt_country_code = view.findViewById(R.id.edt_country_code);
        edt_mobile = view.findViewById(R.id.edt_mobile);
        edt_password = view.findViewById(R.id.edt_password);
        edt_otp = view.findViewById(R.id.edt_otp);

        lnr_email_signiup = view.findViewById(R.id.lnr_email_signiup);
        rl_mobile_signup = view.findViewById(R.id.rl_mobile_signup);
        edt_mobile_num = view.findViewById(R.id.edt_mobile_num);
    }

    /**
     * A null or empty country list makes showCountryDialog do nothing.
     */
    private void readCountryFile() {
        ReadCountryFile countryFile = new ReadCountryFile(context);
        arrayListCountry = countryFile.getCountryList();
    }

    /**
     * The edit texts get the key listener too, so a back press while a field has focus still
     * reaches onBack; the country code field also takes clicks to open the picker.
     */
    private void setListeners() {
        relative_sign_in.setOnClickListener(this);
        txt_resend_otp.setOnClickListener(this);
        txt_show_pass.setOnClickListener(this);
        iv_back_arrow.setOnClickListener(this);
        txt_terms.setOnClickListener(this);
        txt_privacy_policy.setOnClickListener(this);
        relative_verify.setOnClickListener(this);

        edt_otp.setOnKeyListener(this);
        edt_country_code.setOnKeyListener(this);
        edt_first_name.setOnKeyListener(this);
        edt_last_name.setOnKeyListener(this);
        edt_email.setOnKeyListener(this);
        edt_mobile.setOnKeyListener(this);
        edt_password.setOnKeyListener(this);
        edt_country_code.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_resend_otp:
                callResendApi();
                break;
            case R.id.txt_terms:
                Utils.openWebView(context, Appconstants.TERMS_URL, Appconstants.TERMS_WEB_TITLE);
                break;
            case R.id.txt_privacy_policy:
                Utils.openWebView(context, Appconstants.PRIVACY_POLICY_URL, Appconstants.PRIVACY_POLICY_WEB_TITLE);
                break;
            case R.id.iv_back_arrow:
                onBack();
                break;
            case R.id.txt_show_pass:
                showHidePassword(hideShowFlag, edt_password);
                break;
            case R.id.edt_country_code:
                showCountryDialog();
                break;
            // This button submits the form directly without looking at the stage label.
            case R.id.relative_verify:
                if (Utils.isNetworkAvailable(context)) {
                    callRegisterApi(Appconstants.isEmail, false);
                } else {
                    Toast.makeText(context, getString(R.string.msg_internet_connection), Toast.LENGTH_LONG).show();
                }
                break;
            // The action depends on the label text: the verify-OTP label checks the code and calls
            // verifyEmail, the next label checks the country and opens the form, and any other
            // text submits the form.
            case R.id.relative_sign_in:
                if (txt_verify_email.getText().toString().equals(getString(R.string.str_verify_otp))) {
                    String strotp = edt_otp.getText().toString();
                    if (Utils.isNetworkAvailable(context)) {
                        if (!TextUtils.isEmpty(strotp)) {
                            // Codes shorter than four characters are refused on the field; for
                            // example "12" shows the invalid-OTP error while "1234" goes to
                            // verifyEmail.
                            if (strotp.length() >= 4) {
                                verifyEmail(strotp);
                            } else {
                                TextViewUtils.setErrorText(edt_otp, getString(R.string.str_invalid_otp), true);
                            }
                        } else {
                            TextViewUtils.setErrorText(edt_otp, getString(R.string.str_enter_otp), true);
                        }
                    } else {
                        Toast.makeText(context, getString(R.string.msg_internet_connection), Toast.LENGTH_LONG).show();
                    }
                } else if (txt_verify_email.getText().toString().trim().equals(getString(R.string.str_next))) {
                    if (isValidCountry()) {
                        prepareRegistrationPage();
                    } else {
                        Toast.makeText(context, getString(R.string.str_select_country), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // This branch also covers the verify-email label shown on the form stage.
                    if (Utils.isNetworkAvailable(context)) {
                        callRegisterApi(Appconstants.isEmail, false);
                    } else {
                        Toast.makeText(context, getString(R.string.msg_internet_connection), Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * The "code" argument fills only countryCode, so country stays empty until a country is picked
     * in the dialog.
     */
    private boolean isValidCountry() {
        return !TextUtils.isEmpty(country) && !TextUtils.isEmpty(countryCode);
    }

    private void showCountryDialog() {
        // With no country list loaded, tapping the code field opens nothing.
        if (arrayListCountry != null && arrayListCountry.size() != 0) {
            customDialog = new CountryCustomDialog(context, arrayListCountry, new ClickItemPosition() {
                @Override
                public void clickOnItem(int position, int playPos, Object itemObj) {
                    // Each item is a String array with the country name at index 0 and the dial
                    // code without a plus at index 1; for example {"India", "91"} sets countryCode
                    // to "+91".
                    String[] itemCode = (String[]) itemObj;
                    countryCode = "+" + itemCode[1];
                    country = itemCode[0];
                    edt_country_code.setText(countryCode);
                    customDialog.dismiss();
                }
            });
            // Not cancelable, so the dialog closes only when an item is picked.
            customDialog.setCancelable(false);
            customDialog.show();
        }
    }

    /**
     * Does nothing on an empty field, so the flag and the show or hide label keep their state. A
     * null transformation shows plain text, and the selection is set to the end after each switch
     * so the cursor stays after the last character.
     */
    private void showHidePassword(Boolean isShow, EditText editText) {
        if (editText != null && editText.getText().toString().length() > 0) {
            if (isShow) {
                hideShowFlag = false;
                editText.setTransformationMethod(null);
                editText.setSelection(editText.length());
                Utils.setUnderLineText(txt_show_pass, getString(R.string.str_hide));
            } else {
                hideShowFlag = true;
                PasswordTransformationMethod passwordTransformationMethod = new PasswordTransformationMethod();
                editText.setTransformationMethod(passwordTransformationMethod);
                editText.setSelection(editText.length());
                Utils.setUnderLineText(txt_show_pass, getString(R.string.str_show));
            }
        }
    }

    /**
     * Receives key events from the edit texts registered in setListeners; keys other than back are
     * returned unconsumed so typing still works.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return false;
    }

    /**
     * Ignored when Utils.isDoubleClick returns true. The OTP stage goes back to the form and the
     * form goes back to the country step; from the next label, or any other text, the host
     * activity handles back.
     */
    private void onBack() {
        if (!Utils.isDoubleClick()) {
            if (txt_verify_email.getText().toString().equals(getString(R.string.str_verify_otp))) {
                prepareRegistrationPage();
            } else if (txt_verify_email.getText().toString().trim().equals(getString(R.string.str_verify_email))) {
                prepareCountryPage();
            } else if (txt_verify_email.getText().toString().trim().equals(getString(R.string.str_next))) {
                instanceParent.onBackPressed();
            } else {
                instanceParent.onBackPressed();
            }
        }

    }

    /**
     * After 500 ms hides the form groups, shows the OTP field and sets the label to
     * str_verify_otp, the text that makes the sign-in button route to verifyEmail.
     */
    private void prepareOtpView() {
        Runnable showTask = new Runnable() {
            @Override
            public void run() {
                Utils.beingDelayTransition(parentLayout);
                linear_firstname.setVisibility(View.GONE);
                linear_lastname.setVisibility(View.GONE);
                linear_email.setVisibility(View.GONE);
                linear_mobile.setVisibility(View.GONE);
                relative_password.setVisibility(View.GONE);
                txt_dislaimer.setVisibility(View.GONE);
                linear_checkboxs.setVisibility(View.GONE);
                linear_terms_n_condition.setVisibility(View.GONE);
                txt_verify_email.setText(context.getString(R.string.str_verify_otp));
                txt_verify_email.setVisibility(View.VISIBLE);
                relative_otp.setVisibility(View.VISIBLE);
            }
        };
        new Handler().postDelayed(showTask, 500);
    }

    /**
     * Shows the form at once, then after 500 ms sets the label to str_verify_email, and after 800
     * ms reveals the disclaimer. While the label is hidden it still holds its previous text, which
     * onClick and onBack keep comparing.
     */
    private void prepareRegistrationPage() {
        clearErrors();
        Utils.beingDelayTransition(parentLayout);
        txt_verify_email.setVisibility(View.GONE);
        linear_terms_n_condition.setVisibility(View.VISIBLE);
        linear_firstname.setVisibility(View.VISIBLE);
        linear_lastname.setVisibility(View.VISIBLE);
        linear_email.setVisibility(View.VISIBLE);
        // Rewrites the code field from countryCode, replacing anything typed into it directly.
        edt_country_code.setText(countryCode);
        linear_mobile.setVisibility(View.VISIBLE);
        relative_password.setVisibility(View.VISIBLE);
        linear_checkboxs.setVisibility(View.VISIBLE);
        relative_country.setVisibility(View.GONE);
        relative_otp.setVisibility(View.GONE);
        handler.postDelayed(revealDisclaimerTask, 800);
        Runnable showTask1 = new Runnable() {
            @Override
            public void run() {
                Utils.beingDelayTransition(parentLayout);
                txt_verify_email.setText(context.getString(R.string.str_verify_email));
                txt_verify_email.setVisibility(View.VISIBLE);
            }
        };
        handler.postDelayed(showTask1, 500);
    }

    /**
     * Hides the label at once; after 100 ms hides every form and OTP group and shows the country
     * picker, then 500 ms later shows the label as str_next.
     */
    private void prepareCountryPage() {
        Utils.beingDelayTransition(parentLayout);
        txt_verify_email.setVisibility(View.GONE);
        final Runnable showTask1 = new Runnable() {
            @Override
            public void run() {
                Utils.beingDelayTransition(parentLayout);
                txt_verify_email.setText(context.getString(R.string.str_next));
                txt_verify_email.setVisibility(View.VISIBLE);
            }
        };
        Runnable showTask = new Runnable() {
            @Override
            public void run() {
                Utils.beingDelayTransition(parentLayout);
                txt_dislaimer.setVisibility(View.GONE);
                linear_terms_n_condition.setVisibility(View.GONE);
                linear_checkboxs.setVisibility(View.GONE);
                relative_password.setVisibility(View.GONE);
                linear_mobile.setVisibility(View.GONE);
                linear_email.setVisibility(View.GONE);
                linear_lastname.setVisibility(View.GONE);
                linear_firstname.setVisibility(View.GONE);
                relative_otp.setVisibility(View.GONE);
                relative_country.setVisibility(View.VISIBLE);
                handler.postDelayed(showTask1, 500);
            }
        };
        handler.postDelayed(showTask, 100);

    }

    /**
     * Checks the network first, then first name, password length, password pattern, then email or
     * country code and mobile number, stopping at the first failure with an error on that field or
     * a toast. isResend changes only how a success is reported in callRegisterUserApi.
     */
    public void callRegisterApi(final boolean isEmail, final boolean isResend) {
        clearErrors();
        if (!Utils.isNetworkAvailable(context)) {
            Utils.sendEventGA(screenName, "Register via" + (isEmail ? "Email" : "Mobile"), "No Internet");
            Utils.DialogOneButton(context, getString(R.string.str_info), getString(R.string.str_network_not_available), true);
            return;
        }
        String firstName = edt_first_name.getText().toString();
        if (TextUtils.isEmpty(firstName)) {
            TextViewUtils.setErrorText(edt_first_name, getString(R.string.str_enter_first_name), true);
            return;
        }
        String password = edt_password.getText().toString();
        // A password shorter than Appconstants.PASSWORD_LENGTH is rejected before
        // Utils.isValidPassword checks its pattern.
        if (password.length()<Appconstants.PASSWORD_LENGTH){
            TextViewUtils.setErrorText(edt_password, "Password should be of minimum 6 characters", true);
            return;
        }
        if (!Utils.isValidPassword(password)) {
            TextViewUtils.setErrorText(edt_password, context.getString(R.string.str_alphanumeric), true);
            return;
        }



        // Only the fields of the chosen identity are filled; the others stay empty and are left
        // out of the request map.
        String email = "";
        String mobile_no = "";
        String countrycode = "";

        if (isEmail) {
            email = edt_email.getText().toString();
            if (!Utils.isValidEmail(email)) {
                TextViewUtils.setErrorText(edt_email, getString(R.string.msg_enter_email_address), true);
                return;
            }

        }else {
            // The mobile path reads edt_mobile_num, the field inside rl_mobile_signup that the
            // arguments prefill, not edt_mobile.
            countrycode = edt_country_code.getText().toString();
            if(TextUtils.isEmpty(countrycode)) {
                Toast.makeText(context, getString(R.string.str_enter_valid_country_code), Toast.LENGTH_SHORT).show();
                return;
            }
            mobile_no = edt_mobile_num.getText().toString();
            if(!Utils.isValidMobile(mobile_no)) {
                TextViewUtils.setErrorText(edt_mobile_num, context.getString(R.string.str_valid_mobile_number), true);
                return;
            }
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(ARTIST_ID, "YOUR_ARTIST_ID");
        params.put(FIRST_NAME, firstName);

        if (isEmail) {
            params.put(EMAIL, email);
        }else {
            params.put(MOBILE_NO, mobile_no);
            params.put(COUNTRY_CODE, countrycode);
        }
        params.put(PASSWORD, password);
        // The confirmation is filled from the same password, since the form has no second password
        // field.
        params.put(CONFIRM_PASSWORD, password);
        params.put(DEVICE_ID, Utils.getDeviceId());
        // Tells the server whether the email or the mobile and country code pair identifies the
        // account.
        params.put(IDENTITY, isEmail ? "email" : "mobile");
        params.put(FCM_ID, Appconstants.FCM_ID);
        params.put(PLATFORM, "android");
        // A stored referrer id is read with an empty default, so the referrer parameter is added
        // only when one was saved.
        String return_id=SwadesSharedPreference.getInstance().getSharedPreferences().getString("referrer_id","");
        if(!return_id.isEmpty())
        {
            // the referrer is sent once, then cleared
            params.put(REFERRER_ID, return_id);
            SharedPreferences.Editor editor = SwadesSharedPreference.getInstance().getSharedPreferences().edit();
            editor.putString("referrer_id","");
            editor.apply();
        }

        callRegisterUserApi(params, isEmail, isResend);
    }

    /**
     * Shows the progress bar only while the host activity is not finishing, and each response
     * branch and the failure callback dismiss it. A body with the error flag is reported first,
     * then a 200 with a body is treated as success, and anything else gets the body message or a
     * generic text.
     */
    private void callRegisterUserApi(final HashMap<String, String> params, final boolean isEmail, final boolean isResend) {
        if (!getActivity().isFinishing()) {
            progressBar.show();
        }
        PostApiClient.get().createUser(params).enqueue(new RestCallBack<HomePageResponse>() {
            @Override
            public void onResponseSuccess(Response<HomePageResponse> result) {
                if (result.body() != null && result.body().error) {
                    if (progressBar != null) {
                        progressBar.dismiss();
                    }
                    String defaultMessage = getString(R.string.txt_something_wrong);
                    // Uses the first entry of errorMessages, or the generic text when that entry
                    // is null.
                    String message = result.body().errorMessages.get(0) != null ? result.body().errorMessages.get(0) : defaultMessage;
                    Utils.singleBtnMsgDialog(context, message);
                    RazrApplication.getInstance().actionEmailSignUp("Failure","Error : "+result.body().errorMessages.get(0),"");
                    return;
                } else if (result.body() != null && result.code() == 200) {
                    if (progressBar != null) {
                        progressBar.dismiss();
                    }
                    // A first request opens VerifyOtpDialog with what it needs to finish sign-up:
                    // the mobile path adds the country code and mobile_otp_id, and the remember-me
                    // choice is passed as the string "true" or "false". A resend only shows a
                    // toast.
                    if (!isEmail) {
                        if (isResend) {
                            Utils.displaySuccessToast(context, "OTP has been successfully sent to your given Mobile number.", 0);
                        } else {
                            Dialog dialog = new VerifyOtpDialog(context, params.get(FIRST_NAME), Appconstants.isEmail, "OTP has been successfully sent to your given Mobile number.", edt_mobile_num.getText().toString().trim(), edt_country_code.getText().toString().trim(), result.body().data.mobile_otp_id, chb_remember_me.isChecked() ? "true" : "false", edt_password.getText().toString().trim());
                            dialog.show();
                        }
                    } else {
                        if (isResend) {
                            Utils.displaySuccessToast(context, "OTP has been successfully sent to your given Email address.", 0);
                        } else {
                            Dialog dialog = new VerifyOtpDialog(context, params.get(FIRST_NAME), Appconstants.isEmail, "OTP has been successfully sent to your given Email address.", edt_email.getText().toString().trim(), chb_remember_me.isChecked() ? "true" : "false", edt_password.getText().toString().trim());
                            dialog.show();
                        }
                    }

                } else {
                    // Reached for a non-200 code or a null body; the server message is shown and
                    // logged when present.
                    if (progressBar != null) {
                        progressBar.dismiss();
                    }
                    if (result.body() != null && result.body().message != null) {
                        Utils.singleBtnMsgDialog(context, result.body().message);
                        Utils.sendEventGA(screenName, "Register via"+ (isEmail ? "Email" : "Mobile") , "Error : " + result.body().message);
                        RazrApplication.getInstance().actionEmailSignUp("Failure", "Error : " + result.body().message, "");
                    } else {
                        String defaultMessage = getString(R.string.txt_something_wrong);
                        Utils.singleBtnMsgDialog(context, defaultMessage);
                    }
                }
            }

            @Override
            public void onResponseFailure(int status, String message) {
                if (progressBar != null) {
                    progressBar.dismiss();
                }
                Utils.sendEventGA(screenName, "Registration", "Error : " + message);
                RazrApplication.getInstance().actionEmailSignUp("Failure","Error : "+message,"");
                Utils.displayErrorMessageToast(context, message, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Clears error markers left by earlier validation so that only the failure found in the
     * current pass is shown.
     */
    private void clearErrors() {
        edt_first_name.setError(null);
        edt_last_name.setError(null);
        edt_email.setError(null);
        edt_country_code.setError(null);
        edt_mobile.setError(null);
        edt_password.setError(null);

    }

    /**
     * Hides the label while the OTP request is in flight and shows it again in both callbacks. On
     * success it saves the login type, user details and token, logs user properties, and hands the
     * token to getUserStats, with the reward only for a new user.
     */
    private void verifyEmail(final String otp) {
        Utils.beingDelayTransition(parentLayout);
        txt_verify_email.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        params.put(ARTIST_ID, "YOUR_ARTIST_ID");
        params.put(PLATFORM, "android");
        params.put(EMAIL, edt_email.getText().toString());
        params.put("otp", otp);
        PostApiClient.get().verifyEmail(params).enqueue(new RestCallBack<HomePageResponse>() {
            @Override
            public void onResponseSuccess(Response<HomePageResponse> result) {
                try {
                    Utils.beingDelayTransition(parentLayout);
                    txt_verify_email.setVisibility(View.VISIBLE);
                    if (result.code() == 200) {
                        // A 200 reply can still fail through the error flag or a status code other
                        // than Appconstants.SUCCESS_STATUS_CODE; the first error message is shown
                        // in that case.
                        if (result.body().error || result.body().statusCode != Appconstants.SUCCESS_STATUS_CODE) {
                            Utils.displayErrorMessageToast(context, result.body().errorMessages.get(0), Toast.LENGTH_LONG);
                        } else {
                            SwadesSharedPreference.getInstance().getSharedPreferences().edit().putString("login_type", getString(R.string.str_email_non_tras)).apply();
                            // Must come before mapValues, which reads most of its fields back from
                            // SingletonUserInfo.
                            SingletonUserInfo.getInstance().setUserDetails(result.body().data.customer);
                            SingletonUserInfo.getInstance().setUserToken(result.body().data.token);
                            Map<String, String> cleverTapUserData = mapValues(result.body().data.customer);
                            AgileHelper.logUserProperties(getContext(), (AppCompatActivity) getActivity(), cleverTapUserData);
                            Reward reward = result.body().data.new_user? result.body().data.reward : null;
                            getUserStats(result.body().data.token, reward);
                        }
                    } else {
                        Utils.displayErrorMessageToast(context, getString(R.string.txt_something_wrong), Toast.LENGTH_LONG);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.displayErrorMessageToast(context, getString(R.string.txt_something_wrong), Toast.LENGTH_LONG);
                }
            }

            @Override
            public void onResponseFailure(int status, String message) {
                Utils.beingDelayTransition(parentLayout);
                txt_verify_email.setVisibility(View.VISIBLE);
                Utils.sendEventGA(screenName, "Registration", "Error : " + message);
                Utils.displayErrorMessageToast(context, message, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Takes user_id and first_name from the argument and the other fields from SingletonUserInfo,
     * which verifyEmail has just set to the same customer; null fields are stored as null values
     * in the map.
     */
    private Map<String, String> mapValues(UserData userData) {
        Map<String, String> map = new HashMap<>();
        UserData userdetails = SingletonUserInfo.getInstance().getUserDetails();
        map.put("user_id", userData._id);
        map.put("first_name", userData.first_name);
        map.put("last_name", userdetails.last_name);
        map.put("email", userdetails.email);
        map.put("gender", userdetails.gender);
        map.put("dob", userdetails.dob);
        map.put("mobile_country_code", userdetails.mobile_country_code);
        map.put("mobile", userdetails.mobile);
        map.put("picture", userdetails.picture);
        return map;
    }

    /**
     * Asks for a new OTP at the address in edt_email, hiding the label during the request. A 200
     * with a body shows the error list, the server message, or a fallback, by the error flag and
     * status code; any other reply shows a generic error toast.
     */
    private void callResendApi() {
        Utils.beingDelayTransition(parentLayout);
        txt_verify_email.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        params.put(ARTIST_ID, "YOUR_ARTIST_ID");
        params.put(PLATFORM, "android");
        params.put(EMAIL, edt_email.getText().toString());
        PostApiClient.get().resendOtpToMail(params).enqueue(new RestCallBack<HomePageResponse>() {
            @Override
            public void onResponseSuccess(Response<HomePageResponse> result) {
                Utils.beingDelayTransition(parentLayout);
                txt_verify_email.setVisibility(View.VISIBLE);
                if (result.isSuccessful() && result.code() == 200 && result.body() != null) {
                    if (result.body().error) {
                        Utils.displayErrorToast(context, result.body().errorMessages, Toast.LENGTH_SHORT);
                    } else {
                        if (result.body().statusCode == Appconstants.SUCCESS_STATUS_CODE) {
                            Utils.displaySuccessToast(context, result.body().message, Toast.LENGTH_SHORT);
                        } else {
                            String defaultMessage = getString(R.string.txt_something_wrong);
                            String errorMessage = result.body().message != null ? result.body().message : defaultMessage;
                            Utils.displayErrorMessageToast(context, errorMessage, Toast.LENGTH_SHORT);
                        }
                    }

                } else {
                    Utils.displayErrorToast(context, null, Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onResponseFailure(int status, String message) {
                Utils.beingDelayTransition(parentLayout);
                txt_verify_email.setVisibility(View.VISIBLE);
                Utils.displayErrorMessageToast(context, message, Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Downloads the user's meta data with the new token and, when the reply is valid, replaces the
     * local like records and saves the meta data. A successful call always opens HomeActivity and
     * finishes the host, even when the body is unusable; a failed call only restores the label and
     * the user stays here.
     */
    private void getUserStats(String token, final Reward reward) {
        Utils.beingDelayTransition(parentLayout);
        txt_verify_email.setVisibility(View.GONE);
        PostApiClient.get().getUserMetaIds(token,"YOUR_ARTIST_ID", "android","1.0.1").enqueue(new RestCallBack<UserStats>() {
            @Override
            public void onResponseSuccess(Response<UserStats> result) {
                Utils.beingDelayTransition(parentLayout);
                txt_verify_email.setVisibility(View.VISIBLE);
                if(result.body() != null && result.body().status_code == Appconstants.SUCCESS_STATUS_CODE && result.body().data != null){
                    // Table 1 is emptied before the inserts so the stored likes match this account
                    // only.
                    SqliteDBHandler.getInstance().deleteAllData(1);
                    List<Likes> likes = result.body().data.likeContentIds;
                    if(likes != null && likes.size() != 0){
                        for(int i=0;i< likes.size();i++){
                            SqliteDBHandler.getInstance().insertData(1, likes.get(i));
                        }
                    }
                    Utils.saveMetaDataInDB(result.body().data);
                }
                Intent intent = new Intent(context, HomeActivity.class);
                // NEW_TASK with CLEAR_TOP starts HomeActivity so that it sits on top of a cleared
                // stack, and the following finish removes the login host.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (reward != null) {
                    // Missing reward fields are sent as empty strings, so HomeActivity gets both
                    // extras whenever a reward exists.
                    intent.putExtra("desc", (reward.desc != null ? reward.desc : ""));
                    intent.putExtra("coins", (reward.coins != null ? reward.coins : ""));
                }
                startActivity(intent);
                ((Activity) context).finish();
            }

            @Override
            public void onResponseFailure(int status, String message) {
                // No navigation happens on failure; only the label comes back, leaving the user on
                // the OTP stage.
                Utils.beingDelayTransition(parentLayout);
                txt_verify_email.setVisibility(View.VISIBLE);
            }
        });
    }
}
