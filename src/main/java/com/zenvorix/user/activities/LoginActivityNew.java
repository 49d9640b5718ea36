/*
 * Runs the sign-in screen: it hosts the login, remembered-login and registration fragments in
 * R.id.frame_login and receives their login and sign-up requests through OnActionLoginSignUp. A
 * login request fills the shared loginParams map and calls the login API. On success it stores the
 * customer and token in SingletonUserInfo and saves or clears the remember-me preferences. It then
 * fetches the user's meta ids before opening HomeActivity. The flags isSignupClick, isEmailclicked
 * and isMobileClicked, together with the global Appconstants.isEmail, decide whether the mobile
 * and email tabs show a login form or the registration page.
 */
package com.zenvorix.user.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenvorix.user.R;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.QuicksandMediumTextView;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.common.SwadesSharedPreference;
import com.zenvorix.user.fragments.FragmentLoginNew;
import com.zenvorix.user.fragments.FragmentLoginWithEmail;
import com.zenvorix.user.fragments.FragmentLoginWithMobile;
import com.zenvorix.user.fragments.FragmentSignupNew;
import com.zenvorix.user.fragments.Fragment_Remember_Login;
import com.zenvorix.user.fragments.UserRegistrationPage;
import com.zenvorix.user.interfaces.OnActionLoginSignUp;
import com.zenvorix.user.interfaces.OnFragmentTransaction;
import com.zenvorix.user.models.Login;
import com.zenvorix.user.models.ResponseData;
import com.zenvorix.user.models.Reward;
import com.zenvorix.user.models.UserData;
import com.zenvorix.user.models.UserStats;
import com.zenvorix.user.models.sqlite.Likes;
import com.zenvorix.user.models.sqlite.Purchases;
import com.zenvorix.user.models.sqlite.Stickers;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.SqliteDBHandler;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.widget.progressbar.CustomProgressBar;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class LoginActivityNew extends AppCompatActivity implements OnFragmentTransaction, OnActionLoginSignUp, View.OnClickListener {
    /**
     * Fetched when the activity object is built, so every fragment swap in loadFragment and
     * onBackPressed uses this one manager; gotoSignupPage fetches the manager again instead.
     */
    FragmentManager fm = getSupportFragmentManager();
    /**
     * Opened in onCreate on the Appconstants.SharePrefrence_Remember file. It holds the
     * remember-me values that onCreate reads and callLogin writes.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Created once in onCreate and reused for every remember-me write in callLogin, so values from
     * earlier logins stay in place until they are overwritten or cleared.
     */
    public SharedPreferences.Editor editor;
    private static final String TAG = "LoginActivity";
    private FragmentLoginNew fragmentLogin;
    private Fragment_Remember_Login fragment_remember_login;
    private FragmentLoginWithMobile fragmentLoginWithMobile;
    private FragmentLoginWithEmail fragmentLoginWithEmail;
    private FragmentSignupNew fragmentSignup;
    private UserRegistrationPage userRegistrationPage;
    /**
     * Used only to build analytics labels such as "Login via Email". loginEmail and loginMobile
     * set it before each login call.
     */
    private String loginSource = "Email";
    private String screenName = "Login Screen";
    private static final int RC_SIGN_IN = 0;
    /**
     * One map is reused for every login: loginEmail and loginMobile clear it and refill it, and
     * callLogin reads it back to save the remember-me values.
     */
    public HashMap<String, String> loginParams = new HashMap<>();
    private Context context;
    private String deviceId;
    private RelativeLayout lnr_footer;
    private LinearLayout lnr_login_link, lnr_signup;
    private TextView txt_login, txt_skip_now;
    /**
     * Set to the last fragment passed to loadFragment. It is not updated by gotoSignupPage, which
     * swaps the container on its own.
     */
    private Fragment active;
    private TextView txtheader, relative_login_signup;
    private QuicksandMediumTextView relative_login_mobile, relative_login_email;
    private CustomProgressBar progressBar;
    /**
     * Signup-mode state. isSignupClick is true between a tap on the sign-up link and a tap on
     * login. The other two record which tab last opened the registration page, so a second tap on
     * the same tab does not rebuild it.
     */
    private boolean isSignupClick = false, isEmailclicked = false, isMobileClicked = false;

    /**
     * Sends the login request and handles the reply asynchronously. rem_login is compared with the
     * literal "true" to decide whether credentials are remembered. The progress bar is only shown
     * while the activity is not finishing.
     */
    private void callLogin(HashMap<String, String> loginParams, String rem_login) {
        if (!isFinishing())
            progressBar.show();
        PostApiClient.get().login(loginParams, "1.0.1").enqueue(new RestCallBack<Login>() {
            @Override
            public void onResponseSuccess(Response<Login> response) {
                // A reply with no body counts as a failure: it is reported to analytics with the
                // HTTP message and the progress bar is dismissed.
                if (response.body() != null) {
                    // When the server sets error, only the first entry of error_messages is logged
                    // and shown in a dialog. If that list is null or empty, the progress bar is
                    // dismissed and nothing else happens.
                    if (response.body().error)

                    {
                        if (progressBar != null) progressBar.dismiss();
                        if (response.body().error_messages != null && response.body().error_messages.size() != 0) {
                            RazrApplication.getInstance().actionEmailLogIn("Failure", response.body().error_messages.get(0), "Login via " + loginSource, "");
                            Utils.singleBtnMsgDialog(LoginActivityNew.this, response.body().error_messages.get(0));
                        }
                    } else {
                        // A reply without the error flag continues only when status_code equals
                        // Appconstants.SUCCESS_STATUS_CODE; this block does nothing for any other
                        // code.
                        if (response.body().status_code == Appconstants.SUCCESS_STATUS_CODE) {
                            Utils.sendEventGA(screenName, "Login via " + loginSource, "Success");

                            RazrApplication.getInstance().actionEmailLogIn("Success", "",
                                    "Login via " + loginSource, response.body().data.customer._id);
                            if (progressBar != null)
                                progressBar.dismiss();
                            // The customer and token go into the shared singleton before any
                            // screen change, so HomeActivity and getUserStats see the logged-in
                            // user.
                            SingletonUserInfo.getInstance().setUserDetails(response.body().data.customer);
                            SingletonUserInfo.getInstance().setUserToken(response.body().data.token);
                            // login_type was written by loginEmail or loginMobile just before the
                            // request started. Remember-me values are written only when it equals
                            // the literal "Email" or "Mobile"; any other value skips the whole
                            // switch.
                            String login_type = SwadesSharedPreference.getInstance().getSharedPreferences().getString("login_type", "");
                            switch (login_type) {
                                case "Email":
                                    // The remember flag is saved in every case, so onCreate shows
                                    // the remembered-login fragment next time only when this login
                                    // passed "true".
                                    editor.putString("is_remember", rem_login).commit();
                                    if (rem_login.equals("true")) {
                                        // The email used to sign in, the identity value, the
                                        // password and the profile picture are stored under the
                                        // keys that the remembered-login screen reads back.
                                        editor.putString("email_mobile", loginParams.get("email")).apply();
                                        editor.putString(IDENTITY, loginParams.get(IDENTITY)).apply();
                                        editor.putString(PASSWORD, loginParams.get(PASSWORD)).apply();
                                        editor.putString("user_profile", response.body().data.customer.picture).apply();
                                        String l_name = response.body().data.customer.last_name;
                                        // Falls back to first_name alone when last_name is null or
                                        // empty.
                                        if (l_name != null && !l_name.equals("")) {
                                            editor.putString("username", response.body().data.customer.first_name + l_name).apply();
                                        } else {
                                            editor.putString("username", response.body().data.customer.first_name).apply();
                                        }
                                    } else {
                                        // Without remember-me, the stored values are wiped through
                                        // Utils.clear_rememberShared, so an earlier remembered
                                        // account is not shown again.
                                        Utils.clear_rememberShared(context);
                                    }
                                    break;
                                case "Mobile":
                                    editor.putString("is_remember", rem_login).apply();
                                    if (rem_login.equals("true")) {
                                        // Same as the email branch, except that the mobile number
                                        // and its country code from loginParams are stored instead
                                        // of the email.
                                        editor.putString("email_mobile", loginParams.get("mobile")).apply();
                                        editor.putString("mobile_countrycode", loginParams.get(MOBILE_COUNTRY_CODE)).apply();
                                        editor.putString(IDENTITY, loginParams.get(IDENTITY)).apply();
                                        editor.putString(PASSWORD, loginParams.get(PASSWORD)).apply();
                                        editor.putString("user_profile", response.body().data.customer.picture).apply();
                                        String l_name = response.body().data.customer.last_name;
                                        if (l_name != null && !l_name.equals("")) {
                                            editor.putString("username", response.body().data.customer.first_name + l_name).apply();
                                        } else {
                                            editor.putString("username", response.body().data.customer.first_name).apply();
                                        }
                                    } else {
                                        Utils.clear_rememberShared(context);
                                    }
                                    break;
                            }
                            // The server's reward is passed on only for a new user; getUserStats
                            // adds its desc and coins to the HomeActivity intent only when it is
                            // not null.
                            Reward reward = null;
                            if (response.body().data.new_user)
                                reward = response.body().data.reward;
                            // The login token is used to load the user's meta ids; that call
                            // always ends by opening HomeActivity, whether it succeeds or fails.
                            getUserStats(response.body().data.token, reward);

                        }
                    }
                } else {
                    Utils.sendEventGA(screenName, "Login via " + loginSource, "Error : " + response.message());
                    RazrApplication.getInstance().actionEmailLogIn("Failure", response.message(), "Login via " + loginSource, "");
                    if (progressBar != null)
                        progressBar.dismiss();
                }
            }

            // Covers transport or server failures: the server message goes to the login event,
            // while analytics and the toast both use the generic something-wrong string.
            @Override
            public void onResponseFailure(int statusCode, String message) {
                Utils.sendEventGA(screenName, "Login via " + loginSource, "Error : " + getString(R.string.str_something_wrong));
                RazrApplication.getInstance().actionEmailLogIn("Failure", message, "Login via " + loginSource, "");
                if (progressBar != null)
                    progressBar.dismiss();
                Toast.makeText(context, getString(R.string.str_something_wrong), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Looks up the footer, tab, header and link views from activity_login_new. It must run after
     * setContentView and before setListeners, because the listeners are attached to these same
     * fields.
     */
    private void initViews() {
        lnr_login_link = findViewById(R.id.lnr_login_link);
        lnr_signup = findViewById(R.id.lnr_signup);
        txt_skip_now = findViewById(R.id.txt_skip_now);
        relative_login_signup = findViewById(R.id.txt_login_signup);
        txt_login = findViewById(R.id.txt_login);
        relative_login_mobile = findViewById(R.id.relative_login_mobile);
        relative_login_email = findViewById(R.id.relative_login_email);
        txtheader = findViewById(R.id.txtheader);
        lnr_footer = findViewById(R.id.lnr_footer);
        setListeners();
    }

    /**
     * Replaces the frame_login container with the given fragment, tagged by its class name.
     * executePendingTransactions applies the swap at once instead of waiting for the next frame.
     * commitAllowingStateLoss lets the swap run even after state is saved. Any exception is
     * printed and ignored, so a failed swap leaves the previous fragment showing.
     */
    private void loadFragment(Fragment fragment) {
        try {
            active = fragment;
            String name = active.getClass().getName();
            fm.beginTransaction().replace(R.id.frame_login, fragment, name).commitAllowingStateLoss();
            fm.executePendingTransactions();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds a profile map in which user_id and first_name come from the userData argument and all
     * other fields come from the singleton's stored user details. The singleton must therefore
     * already hold a user.
     */
    private Map<String, String> mapValues(UserData userData) {
        Map<String, String> stringMap = new HashMap<>();
        UserData objUserDetails = SingletonUserInfo.getInstance().getUserDetails();
        stringMap.put("user_id", userData._id);
        stringMap.put("first_name", userData.first_name);
        stringMap.put("last_name", objUserDetails.last_name);
        stringMap.put("email", objUserDetails.email);
        stringMap.put("gender", objUserDetails.gender);
        stringMap.put("dob", objUserDetails.dob);
        stringMap.put("mobile_country_code", objUserDetails.mobile_country_code);
        stringMap.put("mobile", objUserDetails.mobile);
        stringMap.put("picture", objUserDetails.picture);
        return stringMap;
    }

    /**
     * Replaces the locally stored purchase and sticker data with the server's. Selectors 1, 2 and
     * 14 are cleared before their new rows go in. The Likes row inserted under 1 is a new empty
     * object, and purchase and sticker ids are stored as JSON strings. The wallet balance is
     * updated only when coinsxp is present.
     */
    private void saveDataIntoDB(ResponseData responseData) {
        Gson gson = new Gson();
        String likeContentIds = gson.toJson(responseData.metaids.likeContentIds);
        String purchaseContentIds = gson.toJson(responseData.metaids.purchaseContentIds);
        SqliteDBHandler.getInstance().deleteAllData(1);
        SqliteDBHandler.getInstance().deleteAllData(2);
        Likes likes = new Likes();
        SqliteDBHandler.getInstance().insertData(1, likes);
        Purchases purchases = new Purchases();
        purchases.setPurchase_content_ids(purchaseContentIds);
        SqliteDBHandler.getInstance().insertData(2, purchases);
        SqliteDBHandler.getInstance().deleteAllData(14);
        String puchaseSticker = gson.toJson(responseData.metaids.purchaseStickers);
        Stickers stickers = new Stickers(puchaseSticker);
        SqliteDBHandler.getInstance().insertData(14, stickers);
        if (responseData.coinsxp != null)
            SingletonUserInfo.getInstance().setUpWalletBalance(responseData.coinsxp.coins + "");
    }

    /**
     * Every tap is sent to this activity's onClick, which switches on the view id.
     */
    private void setListeners() {
        txt_skip_now.setOnClickListener(this);
        relative_login_signup.setOnClickListener(this);
        relative_login_mobile.setOnClickListener(this);
        relative_login_email.setOnClickListener(this);
        txt_login.setOnClickListener(this);
    }

    /**
     * Called by the hosted fragments and by onClick to move between screens. The tab cases also
     * recolour the selected tab and clear the background of the other one.
     */
    @Override
    public void transactFragment(int tag) {
        switch (tag) {
            case Appconstants.LOGIN_SCREEN:
                loadFragment(fragmentLogin);
                break;
            case Appconstants.LOGIN_REGISTRATION:
                loadFragment(userRegistrationPage);
                break;
            case Appconstants.SIGNUP_SCREEN:
                loadFragment(fragmentSignup);
                break;
            case Appconstants.LOGIN_MOBILE:
                relative_login_email.setBackground(null);
                relative_login_mobile.setBackgroundColor(context.getResources().getColor(R.color.red_razr_color));
                // In signup mode the mobile tab rebuilds the registration page only if the mobile
                // tab is not already the active one. For example, after sign-up was opened with
                // isEmail true, one tap on mobile flips the flags and reloads the page, and a
                // second tap does nothing.
                if (isSignupClick) {
                    if (!isMobileClicked) {
                        isEmailclicked = false;
                        isMobileClicked = true;
                        gotoSignupPage();
                        break;
                    } else {
                        break;
                    }
                } else
                    loadFragment(fragmentLoginWithMobile);
                break;
            case Appconstants.LOGIN_EMAIL:
                relative_login_mobile.setBackground(null);
                relative_login_email.setBackgroundColor(context.getResources().getColor(R.color.red_razr_color));
                // Mirrors the mobile case: in signup mode the registration page is rebuilt only
                // when switching from mobile to email; outside signup mode the email login form is
                // loaded.
                if (isSignupClick) {
                    if (!isEmailclicked) {
                        isEmailclicked = true;
                        isMobileClicked = false;
                        gotoSignupPage();
                    }
                } else
                    loadFragment(fragmentLoginWithEmail);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Clears the whole fragment back stack, including its bottom entry, and then closes the
     * activity, so back never steps between the login fragments.
     */
    @Override
    public void onBackPressed() {
        fm.popBackStack((String) null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        finish();
    }

    /**
     * Shows a full-screen message dialog with the given text. Its button dismisses the dialog,
     * starts a fresh LoginActivityNew and finishes this one, so after a successful sign-up the
     * user starts again from the first login screen.
     */
    private void singleMessageDialog(Context mContext, String header) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dialog_feedback);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The views are looked up after show() because the dialog's content view is set in the
        // lines above and shown before the text is filled in.
        TextView tvHeading = dialog.findViewById(R.id.get_feedback);
        tvHeading.setText("Message");
        tvHeading.setTextSize(20);
        TextView textView = dialog.findViewById(R.id.tv_descrip);
        textView.setText(header);
        dialog.findViewById(R.id.btn_done).setBackgroundResource(R.drawable.green_bg_box);
        dialog.findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                startActivity(new Intent(LoginActivityNew.this, LoginActivityNew.class));
                finish();
            }
        });
    }


    /**
     * Loads the user's meta ids with the login token and then always moves to HomeActivity, on
     * success or failure. NEW_TASK and CLEAR_TOP are set and this activity finishes, so login does
     * not stay beneath home.
     */
    public void getUserStats(String authToken, final Reward reward) {
        PostApiClient.get().getUserMetaIds(authToken, "YOUR_ARTIST_ID", "android", "1.0.1").enqueue(new RestCallBack<UserStats>() {
            @Override
            public void onResponseSuccess(Response<UserStats> response) {
                // The local data is replaced only when the body exists, the status code is the
                // success code and data is not null; otherwise the stored data stays unchanged and
                // navigation still happens.
                if (response.body() != null && response.body().status_code == Appconstants.SUCCESS_STATUS_CODE && response.body().data != null) {
                    // The rows under selector 1 are cleared first, so an empty or null like list
                    // leaves that store empty instead of keeping the previous user's likes.
                    SqliteDBHandler.getInstance().deleteAllData(1);
                    List<Likes> likes = response.body().data.likeContentIds;
                    if (likes != null && likes.size() != 0) {
                        for (int i = 0; i < likes.size(); i++) {
                            SqliteDBHandler.getInstance().insertData(1, likes.get(i));
                        }
                    }
                    Utils.saveMetaDataInDB(response.body().data);
                }
                Intent intent = new Intent(context, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The reward extras are added only for a new user. A null desc or coins is sent as
                // an empty string, so HomeActivity always receives a String for both keys.
                if (reward != null) {
                    String desc = reward.desc;
                    intent.putExtra("desc", desc != null ? desc : "");
                    String coins = reward.coins;
                    intent.putExtra("coins", coins != null ? coins : "");
                }
                startActivity(intent);
                finish();
            }

            // Failure still goes to home, but without reward extras, and the meta data is not
            // refreshed.
            @Override
            public void onResponseFailure(int statusCode, String message) {
                startActivity(new Intent(context, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Sets up preferences, the progress bar and one instance of each fragment, then picks the
     * first screen to show.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new);
        context = this;
        // Mode 0 is Context.MODE_PRIVATE.
        sharedPreferences = getSharedPreferences(Appconstants.SharePrefrence_Remember, 0);
        editor = sharedPreferences.edit();
        progressBar = new CustomProgressBar(context, "");
        fragmentLogin = new FragmentLoginNew();
        fragmentSignup = new FragmentSignupNew();
        fragment_remember_login = new Fragment_Remember_Login();
        fragmentLoginWithMobile = new FragmentLoginWithMobile();
        fragmentLoginWithEmail = new FragmentLoginWithEmail();
        userRegistrationPage = new UserRegistrationPage();
        // initViews must run before the fragment choice below, because that code sets the
        // visibility of lnr_footer.
        initViews();
        String is_remember = sharedPreferences.getString("is_remember", "");
        // A true "Registration" extra opens the registration page directly. Bundle.getBoolean
        // returns false for a missing key, so any other extras fall through to the remember check,
        // which also runs when there are no extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (Boolean.valueOf(getIntent().getExtras().getBoolean("Registration")))
                loadFragment(userRegistrationPage);
            else {
                // A stored is_remember of "true" shows the remembered-login fragment and hides the
                // tab footer. Any other value, including the empty default, shows mobile login
                // with the footer visible.
                if (is_remember != null && is_remember.equals("true")) {
                    lnr_footer.setVisibility(View.GONE);
                    loadFragment(fragment_remember_login);
                } else {
                    lnr_footer.setVisibility(View.VISIBLE);
                    loadFragment(fragmentLoginWithMobile);
                }
            }
        } else if (is_remember != null && is_remember.equals("true")) {
            lnr_footer.setVisibility(View.GONE);
            loadFragment(fragment_remember_login);
        } else {
            lnr_footer.setVisibility(View.VISIBLE);
            loadFragment(fragmentLoginWithMobile);
        }
        // deviceId is read last; loginEmail and loginMobile put it into every login request.
        deviceId = Utils.getDeviceId();
    }

    /**
     * Logs the screen view to analytics with the current user's _id each time the activity comes
     * to the front, before super.onResume.
     */
    @Override
    public void onResume() {
        Utils.setFirebaseAndGA(screenName);
        RazrApplication.getInstance().actionActivity(screenName,
                SingletonUserInfo.getInstance().getUserDetails()._id);
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Routes the footer and header taps, using Appconstants.isEmail to remember which tab was
     * chosen last.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Skipping login opens HomeActivity with NEW_TASK and CLEAR_TOP and finishes this
            // screen.
            case R.id.txt_skip_now:
                Intent intent = new Intent(this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                break;
            // Enters signup mode. The flag for the current tab is set before gotoSignupPage, so an
            // immediate tap on that same tab in transactFragment does not rebuild the page.
            case R.id.txt_login_signup:
                txtheader.setText("Sign Up");
                isSignupClick = true;
                if (Appconstants.isEmail) {
                    isEmailclicked = true;
                    isMobileClicked = false;
                } else {
                    isEmailclicked = false;
                    isMobileClicked = true;
                }
                lnr_login_link.setVisibility(View.VISIBLE);
                lnr_signup.setVisibility(View.GONE);
                gotoSignupPage();
                break;
            // Leaves signup mode and shows the login form for whichever tab was active last.
            case R.id.txt_login:
                isSignupClick = false;
                txtheader.setText(getResources().getString(R.string.str_log_in));
                lnr_login_link.setVisibility(View.GONE);
                lnr_signup.setVisibility(View.VISIBLE);
                if (Appconstants.isEmail)
                    transactFragment(Appconstants.LOGIN_EMAIL);
                else
                    transactFragment(Appconstants.LOGIN_MOBILE);
                break;
            // The tab taps update the global isEmail first, so the sign-up and login links later
            // open the same tab.
            case R.id.relative_login_mobile:
                Appconstants.isEmail = false;
                transactFragment(Appconstants.LOGIN_MOBILE);
                break;
            case R.id.relative_login_email:
                Appconstants.isEmail = true;
                transactFragment(Appconstants.LOGIN_EMAIL);
                break;
            default:
                break;
        }
    }

    public void hide_Mobile_Email() {
    }

    /**
     * Always creates a new UserRegistrationPage, not the one built in onCreate, and uses a plain
     * commit. The replaced screen therefore starts fresh, and the active field is left unchanged.
     */
    public void gotoSignupPage() {
        UserRegistrationPage userRegistrationPage = new UserRegistrationPage();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_login, userRegistrationPage).commit();
    }


    /**
     * Called by the fragments to close the spinner; it checks for null because progressBar is only
     * created in onCreate.
     */
    public void hideProgress() {
        if (progressBar != null)
            progressBar.dismiss();
    }

    /**
     * Builds an email login request and starts it only when the network is available. isRembmer is
     * passed through to callLogin as the remember-me flag.
     */
    @Override
    public void loginEmail(String email, String password, String isRembmer) {
        // Clearing first removes the mobile-only keys, such as the country code, that a previous
        // mobile attempt left in the shared map.
        loginParams.clear();
        loginParams.put(EMAIL, email);
        loginParams.put(PASSWORD, password);
        loginParams.put(IDENTITY, getString(R.string.str_email_non_tras));
        loginParams.put(DEVICE_ID, deviceId);
        loginParams.put(SEGMENT_ID, Appconstants.SEGMENT_ID);
        // A null FCM id is sent as an empty string.
        loginParams.put(FCM_ID, Appconstants.FCM_ID == null ? "" : Appconstants.FCM_ID);
        loginParams.put(PLATFORM, "android");
        loginParams.put(ARTIST_ID, "YOUR_ARTIST_ID");
        if (Utils.isNetworkAvailable(context)) {
            // login_type is stored before the call because callLogin reads it in its success
            // callback to decide what to remember. apply updates the in-memory value at once, so
            // the callback sees the new type.
            SwadesSharedPreference.getInstance().getSharedPreferences().edit().putString("login_type", getString(R.string.str_email_non_tras)).apply();
            loginSource = "Email";
            callLogin(loginParams, isRembmer);
        } else {
            if (progressBar != null)
                progressBar.dismiss();
            Utils.sendEventGA(screenName, "Login via Email", "No Internet");
            Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    //Register User Email
    @Override
    public void registerEmail(HashMap<String, String> registerParams) {
        PostApiClient.get().createNewUser(registerParams, "1.0.1").enqueue(new RestCallBack<Login>() {

            @Override
            public void onResponseFailure(int statusCode, String message) {
                if (progressBar != null)
                    progressBar.dismiss();
                Utils.sendEventGA(screenName, "Register via Email", "Error : " + message);
                RazrApplication.getInstance().actionEmailSignUp("Failure", "Error : " + message, "");
                Toast.makeText(LoginActivityNew.this, "Sign Up failed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponseSuccess(Response<Login> response) {
                if (progressBar != null)
                    progressBar.dismiss();
                // Status 201 shows the success dialog, which restarts this activity. Status 202
                // shows the first server error message. Any other status, or a null body, only
                // dismisses the spinner.
                if (response.body() != null) {
                    if (response.body().status_code == 201) {
                        singleMessageDialog(LoginActivityNew.this, getString(R.string.str_success_registration));
                        Utils.sendEventGA(screenName, "Register via Email", "Success");
                    }
                    if (response.body().status_code == 202) {
                        Utils.singleBtnMsgDialog(LoginActivityNew.this, response.body().error_messages.get(0));
                        Utils.sendEventGA(screenName, "Register via Email", "Error : " + response.body().error_messages.get(0));
                    }
                }
            }
        });

    }

    /**
     * Same as loginEmail, but the request carries the mobile number and its country code, so
     * callLogin can save both for remember-me.
     */
    @Override
    public void loginMobile(String mobile_number, String mobile_pass, String mobile_coutrycode, String isRemember) {
        loginParams.clear();
        loginParams.put(MOBILE, mobile_number);
        loginParams.put(PASSWORD, mobile_pass);
        loginParams.put(IDENTITY, getString(R.string.str_mobile));
        loginParams.put(DEVICE_ID, deviceId);
        loginParams.put(SEGMENT_ID, Appconstants.SEGMENT_ID);
        loginParams.put(FCM_ID, Appconstants.FCM_ID == null ? "" : Appconstants.FCM_ID);
        loginParams.put(PLATFORM, "android");
        loginParams.put(ARTIST_ID, "YOUR_ARTIST_ID");
        loginParams.put(MOBILE_COUNTRY_CODE, mobile_coutrycode);
        if (Utils.isNetworkAvailable(context)) {
            SwadesSharedPreference.getInstance().getSharedPreferences().edit().putString("login_type", getString(R.string.str_mobile)).apply();
            loginSource = "Mobile";
            callLogin(loginParams, isRemember);
        } else {
            if (progressBar != null)
                progressBar.dismiss();
            Utils.sendEventGA(screenName, "Login via Mobile", "No Internet");
            Toast.makeText(context, "Please Check Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Goes back to the default screen: sets the global tab to mobile, loads the mobile login form
     * and shows the tab footer.
     */
    public void showLogin() {
        Appconstants.isEmail = false;
        loadFragment(fragmentLoginWithMobile);
        lnr_footer.setVisibility(View.VISIBLE);
    }

    /**
     * Skips the spinner while the activity is finishing, because showing a dialog on a finishing
     * activity can fail.
     */
    public void showprogress() {
        if (!isFinishing())
            progressBar.show();
    }

    /**
     * Keys for the login request map. IDENTITY, PASSWORD and MOBILE_COUNTRY_CODE are also read
     * back from loginParams in callLogin, and IDENTITY and PASSWORD double as keys in the
     * remember-me preferences.
     */
    public static final String IDENTITY = "identity";
    public static final String EMAIL = "email";
    public static final String MOBILE = "mobile";
    public static final String PASSWORD = "password";
    public static final String DEVICE_ID = "device_id";
    public static final String FCM_ID = "fcm_id";
    public static final String REFERRER_ID = "referrer_customer_id";
    public static final String SEGMENT_ID = "segment_id";
    public static final String PLATFORM = "platform";
    public static final String ARTIST_ID = "artist_id";
    public static final String MOBILE_COUNTRY_CODE = "mobile_country_code";

    /**
     * Profile and social-account key names, made public for other classes; this activity uses none
     * of these.
     */
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String IMAGE_URL = "profile_pic_url";
    public static final String GENDER = "gender";
    public static final String FACEBOOK_ID = "facebook_id";
    public static final String GOOGLE_ID = "google_id";


}
