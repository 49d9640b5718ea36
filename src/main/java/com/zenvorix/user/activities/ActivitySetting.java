/*
 * Runs the settings screen. It binds the views, builds the language choices from the artist
 * languages kept in SingletonUserInfo, and sends taps on the back arrow, language label, cards and
 * policy links through one onClick handler. Most branches log an analytics action, then open a
 * dialog, web page, mail app or other activity. The notification switch saves its state locally
 * and posts it to the server, staying locked until the reply arrives. Logout wipes stored user
 * data and language change rewrites it, and both then start another activity. onCreate must run
 * initViews before setListeners, because the listeners attach to views and arrays that initViews
 * creates.
 */
package com.zenvorix.user.activities;

import app.helpers.AppHelpers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.zenvorix.user.R;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.common.SwadesSharedPreference;
import com.zenvorix.user.models.ArtistLanguage;
import com.zenvorix.user.models.ReportEventModel;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.retrofit.RestCallBack;
import com.zenvorix.user.utils.ChangePasswordDialog;
import com.zenvorix.user.utils.ContentFeedBackDialog;
import com.zenvorix.user.utils.RazrApplication;
import com.zenvorix.user.utils.Utils;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.github.angads25.toggle.widget.LabeledSwitch;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements View.OnClickListener itself, so every view registered in setListeners shares the
 * single onClick switch that is keyed on the view id.
 */
public class ActivitySetting extends RazrActivity implements View.OnClickListener {
    /**
     * This is a separate preference file from the one SwadesSharedPreference exposes. It is opened
     * in onCreate and read at logout to see whether the user asked to be remembered.
     */
    public SharedPreferences rememberPreferences;
    /**
     * Holds the list index that was checked when the language dialog opened. The OK handler
     * compares the new choice against it to decide whether anything changed.
     */
    private int previousPosition = 0;
    private Context mContext;
    private CardView cardview_content_feedback;
    private CardView cardview_help_support;
    private CardView cardview_contact_us;
    private CardView cardview_logout;
    private CardView cardview_about;
    private CardView cardview_change_password;
    private LabeledSwitch switchButton;
    private TextView txt_selected_language;
    private TextView txt_privacy_policy;
    private TextView txt_terms_condition;
    private TextView txt_refund_policy;
    private TextView txt_faqs;
    private TextView txt_toolbar_title;
    private TextView txt_app_version;
    private TextView txt_community_guide;

    /**
     * Prefix for every analytics action name sent from this screen, e.g. "Setting Activity -
     * Contact Us". It is also the screen name reported in onResume.
     */
    private String screenName = "Setting Activity";
    private ProgressBar progress_bar;
    /**
     * Filled from the stored user details in onCreate and sent with each analytics call. It stays
     * "" only if onCreate has not run yet.
     */
    public String userId = "";

    /**
     * Sends flag "1" (on) or "0" (off) with the stored auth token. Both callbacks make the switch
     * clickable again, which undoes the lock that onSwitched sets before calling here.
     */
    private void callNotificationAPI(String flag) {
        String authToken = AppHelpers.getPreferenceString("auth_token", "");
        final HashMap<String, String> postParamQuick = new HashMap<String, String>();
        postParamQuick.put("flag", flag);

        Call<ReportEventModel> call = PostApiClient.get().postEnableDisableNotification(authToken, postParamQuick);

        call.enqueue(new RestCallBack<ReportEventModel>() {
            @Override
            public void onResponseFailure(int statusCode, String strMessage) {
                // On failure the switch is unlocked but not reverted, so it keeps the new position
                // and the locally saved preference stays as written.
                switchButton.setClickable(true);
                Toast.makeText(ActivitySetting.this, strMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponseSuccess(Response<ReportEventModel> response) {
                switchButton.setClickable(true);
                if (response.body() != null) {
                    // A body with the success status shows the server message; any other status
                    // shows only the first entry of error_messages.
                    if (response.body().getStatus_code() == Appconstants.SUCCESS_STATUS_CODE) {
                        Toast.makeText(ActivitySetting.this, response.body().message, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ActivitySetting.this, response.body().error_messages.get(0), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // With no parsed body, the HTTP reason phrase from the raw Response is shown
                    // instead.
                    Toast.makeText(ActivitySetting.this, response.message(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * User details are cleared unless the remember flag is exactly "true". A missing key gives the
     * default "", so those details are cleared.
     */
    private void clearLogInData() {
        String isChecked = rememberPreferences.getString("is_remember", "");

        if (isChecked == null || !isChecked.equals("true")) {
            SingletonUserInfo.getInstance().clearUserDetails();
        }

        Toast.makeText(mContext, getString(R.string.str_success_logout), Toast.LENGTH_SHORT).show();
    }

    private LinearLayout linear_about_us_child;
    private ImageView iv_down_arrow;
    private ImageView iv_about_child_arrow;
    private ImageView iv_back_arrow;

    /**
     * Order matters here. Local data is deleted first, then the remember check runs against
     * rememberPreferences. login_type is read before the SwadesSharedPreference store is emptied,
     * and only then is the user sent to the login screen.
     */
    private void clearLogOutUserData() {
        Utils.deleteAllData();
        clearLogInData();
        String loginType = AppHelpers.getPreferenceString("login_type", "");
        SwadesSharedPreference.getInstance().getSharedPreferences().edit().clear().apply();
        if (loginType.contains(getString(R.string.str_facebook))) {
            Intent intent = new Intent(mContext, LoginActivityNew.class);
            // NEW_TASK with CLEAR_TASK starts the login screen in a fresh task, so Back cannot
            // return to screens opened while logged in.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (loginType.contains(getString(R.string.str_google))) {
            try {
                Intent intent = new Intent(mContext, LoginActivityNew.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(mContext, LoginActivityNew.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Reads the current index fresh on each open, so the checked row matches the stored language
     * even after an earlier change.
     */
    private void displayLanguageDialog() {
        previousPosition = getSelectedLanguage();

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.datepicker)
                .setSingleChoiceItems(languageLabelArray, previousPosition, null)
                .setTitle(getString(R.string.str_select_language))
                .setCancelable(false)
                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AlertDialog alert = (AlertDialog) dialog;
                        // Takes the checked row from the dialog's ListView, because the item
                        // listener passed above is null and nothing records taps as they happen.
                        int selectedPosition = alert.getListView().getCheckedItemPosition();
                        // Example: codes {"en","fr"} with "fr" stored gives previousPosition 1.
                        // Choosing row 0 saves "en", shows its label, sets the locale and restarts
                        // HomeActivity with LanguageChanged="changed". Choosing row 1 only shows
                        // the already-selected toast.
                        if (previousPosition != selectedPosition) {
                            SingletonUserInfo.getInstance().setUserLanguage(languageCodeArray[selectedPosition]);
                            txt_selected_language.setText(languageLabelArray[selectedPosition]);
                            Utils.setLocale(ActivitySetting.this, languageCodeArray[selectedPosition]);

                            Intent intentLogin = new Intent(ActivitySetting.this, HomeActivity.class);
                            intentLogin.putExtra("LanguageChanged", "changed");
                            // CLEAR_TOP brings any existing HomeActivity forward and removes the
                            // screens above it, so the restarted home screen takes the new locale.
                            intentLogin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intentLogin);
                            finish();
                        } else {
                            Toast.makeText(ActivitySetting.this, getString(R.string.str_already_selected_language), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton(R.string.str_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    // Gives the progress bar Runnables access to the private view
    public static ProgressBar getProgressBar(ActivitySetting setting) {
        return setting.progress_bar;
    }

    /**
     * Does a linear search of the code array for the stored language and returns the first match.
     * With no match, or an empty list, it returns 0, so the first language appears checked.
     */
    private int getSelectedLanguage() {
        String selectedLang = SingletonUserInfo.getInstance().getUserLanguage();

        for (int i = 0; i < languageLabelArray.length; i++) {
            if (languageCodeArray[i].equals(selectedLang)) {
                return i;
            }
        }
        return 0;
    }

    // Initialize Settings

    private void initSetting() {
        // Both cards are hidden for guests. A logged-in user always sees logout, but sees change
        // password only when login_type contains neither of the two social-login resource strings.
        boolean isUserLogin = SingletonUserInfo.getInstance().isUserLoggedIn();

        if (isUserLogin) {
            String loginType = AppHelpers.getPreferenceString("login_type", "");
            if (loginType.contains(getString(R.string.str_google)) || loginType.contains(getString(R.string.str_facebook))) {
                cardview_change_password.setVisibility(View.GONE);
            } else {
                cardview_change_password.setVisibility(View.VISIBLE);
            }

            cardview_logout.setVisibility(View.VISIBLE);
        } else {
            cardview_change_password.setVisibility(View.GONE);
            cardview_logout.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        progress_bar = (ProgressBar) findViewById(R.id.progress_bar);
        // ImageViews
        iv_back_arrow = (ImageView) findViewById(R.id.iv_back_arrow);
        iv_down_arrow = (ImageView) findViewById(R.id.iv_down_arrow);
        iv_about_child_arrow = (ImageView) findViewById(R.id.iv_about_child_arrow);

        // TextViews
        txt_toolbar_title = (TextView) findViewById(R.id.txt_toolbar_title);
        txt_selected_language = (TextView) findViewById(R.id.txt_selected_language);
        txt_app_version = (TextView) findViewById(R.id.txt_app_version);

        txt_privacy_policy = (TextView) findViewById(R.id.txt_privacy_policy);
        txt_terms_condition = (TextView) findViewById(R.id.txt_terms_condition);
        txt_refund_policy = (TextView) findViewById(R.id.txt_refund_policy);
        txt_faqs = (TextView) findViewById(R.id.txt_faqs);
        txt_community_guide = (TextView) findViewById(R.id.txt_community_guide);
        // Switch Button

        switchButton = (LabeledSwitch) findViewById(R.id.switchButton);
        switchButton.setColorOn(ContextCompat.getColor(ActivitySetting.this, R.color.red_razr_color));
        // The switch starts from the saved preference, so it shows the last state the user toggled
        // rather than a state fetched from the server.
        switchButton.setOn(isNotificationEnable());

        // CardViews

        cardview_about = (CardView) findViewById(R.id.cardview_about);
        cardview_logout = (CardView) findViewById(R.id.cardview_logout);
        cardview_change_password = (CardView) findViewById(R.id.cardview_change_password);
        cardview_help_support = (CardView) findViewById(R.id.cardview_help_support);
        cardview_content_feedback = (CardView) findViewById(R.id.cardview_content_feedback);
        cardview_contact_us = (CardView) findViewById(R.id.cardview_contact_us);

        // Set Value
        txt_toolbar_title.setText(getString(R.string.str_settings));

        // App version
        txt_app_version.setText("Version : 1.0.1");

        // The languages of the artist config that HomeActivity stored
        List<ArtistLanguage> languages = SingletonUserInfo.getInstance().getArtistLanguage();
        // The two arrays are filled in parallel, so index i of the code array and of the label
        // array always describe the same language. The dialog and getSelectedLanguage rely on
        // this.
        languageCodeArray = new String[languages.size()];
        languageLabelArray = new String[languages.size()];
        for (int i = 0; i < languages.size(); i++) {
            languageCodeArray[i] = languages.get(i).getCode2();
            languageLabelArray[i] = languages.get(i).getLanguageLabel();
            // If no code matches the stored language, the label keeps whatever text the layout
            // gives it.
            if (languageCodeArray[i].equals(SingletonUserInfo.getInstance().getUserLanguage())) {
                txt_selected_language.setText(languageLabelArray[i]);
            }
        }

        // LinearLayout
        linear_about_us_child = (LinearLayout) findViewById(R.id.linear_about_us_child);

        // Runs last, after the card views it changes have been found.
        initSetting();
    }

    // Notification Setting

    private boolean isNotificationEnable() {
        // A missing key defaults to "true", so notifications count as enabled until the user turns
        // them off. Any stored value other than exactly "true" reads as disabled.
        String isNotificationEnabled = SwadesSharedPreference.getInstance().getSharedPreferences().getString("notification_enabled", "true");
        boolean isEnable = "true".equals(isNotificationEnabled);

        return isEnable;
    }

    /**
     * Both arrays stay null until initViews fills them. The language dialog and
     * getSelectedLanguage index into them, so they must not run before that.
     */
    private String[] languageCodeArray;
    private String[] languageLabelArray;


    private void openEmailApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.setType("text/plain");

        final PackageManager pm = getPackageManager();
        // Lists every activity that can take this text/plain send intent, to pick a preferred
        // handler from among them.
        final List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
        ResolveInfo best = null;
        for (final ResolveInfo info : matches) {
            // The loop does not break, so when several entries match, the last one in the list
            // wins.
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                best = info;
        }
        // With no match, the intent stays implicit and the system decides which app handles it.
        if (best != null)
            intent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        startActivity(intent);
    }


    private void setListeners() {
        iv_back_arrow.setOnClickListener(this);

        txt_selected_language.setOnClickListener(this);

        cardview_contact_us.setOnClickListener(this);

        cardview_logout.setOnClickListener(this);
        cardview_help_support.setOnClickListener(this);
        cardview_about.setOnClickListener(this);
        cardview_change_password.setOnClickListener(this);
        cardview_content_feedback.setOnClickListener(this);

        txt_faqs.setOnClickListener(this);
        txt_privacy_policy.setOnClickListener(this);
        txt_terms_condition.setOnClickListener(this);
        txt_refund_policy.setOnClickListener(this);
        txt_community_guide.setOnClickListener(this);

        // The preference is written right away on each toggle, before the server answers, so the
        // local state follows the switch even when the request fails.
        switchButton.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                final Intent intent = new Intent();
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");

                if (isOn) {
                    // Locks the switch so a second toggle cannot send another request while one is
                    // pending. Both callbacks of callNotificationAPI unlock it.
                    switchButton.setClickable(false);
                    callNotificationAPI("1");
                    RazrApplication.getInstance().actionClicked(screenName + " Notification ON", userId);
                    SwadesSharedPreference.getInstance().getSharedPreferences().edit().putString("notification_enabled", "true").apply();
                } else {
                    switchButton.setClickable(false);
                    callNotificationAPI("0");
                    RazrApplication.getInstance().actionClicked(screenName + " Notification OFF", userId);
                    SwadesSharedPreference.getInstance().getSharedPreferences().edit().putString("notification_enabled", "false").apply();

                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mContext = ActivitySetting.this;

        // Opened here, before anything else can run, because the logout path reads it through
        // clearLogInData.
        rememberPreferences = getSharedPreferences(Appconstants.SharePrefrence_Remember, MODE_PRIVATE);
        SharedPreferences.Editor editor = rememberPreferences.edit();
        SingletonUserInfo userInfo = SingletonUserInfo.getInstance();
        // Reads _id from the stored user details. The value is cached once per activity instance
        // for all the analytics calls on this screen.
        userId = userInfo.getUserDetails()._id;

        initViews();
        setListeners();
    }

    /**
     * Logs the logout action for the current user id, then runs the local cleanup, which ends this
     * activity and opens the login screen.
     */
    public void callLogOutAPI() {
        RazrApplication.getInstance().actionLogOut(SingletonUserInfo.getInstance().getUserDetails()._id);
        clearLogOutUserData();
    }

    // On Click

    @Override
    public void onClick(View v) {
        // One guard covers the whole handler, so a rapid second tap on any registered view is
        // ignored.
        if (Utils.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back_arrow: {
                onBackPressed();
                break;
            }

            case R.id.iv_down_arrow: {
                RazrApplication.getInstance().actionClicked(screenName + " - App Language", userId);
                if (!Utils.isDoubleClick()) {
                    // Reuses the language label's click path, so the dialog opens with the same
                    // logging and checks.
                    txt_selected_language.performClick();
                }

                break;
            }

            case R.id.txt_selected_language: {
                RazrApplication.getInstance().actionClicked(screenName + " - App Language", userId);
                displayLanguageDialog();
                break;
            }

            case R.id.cardview_change_password: {
                RazrApplication.getInstance().actionClicked(screenName + " - Change Password", userId);
                ChangePasswordDialog changePasswordDialog = new ChangePasswordDialog(mContext);
                changePasswordDialog.show();
                break;
            }

            case R.id.cardview_help_support: {
                RazrApplication.getInstance().actionClicked(screenName + " - Help & Support", userId);
                Intent intent = new Intent(ActivitySetting.this, HelpSupportActivity.class);
                startActivity(intent);

                break;
            }

            case R.id.cardview_about: {
                RazrApplication.getInstance().actionClicked(screenName + " - About Us", userId);
                // The arrow rotation follows the panel state: 90 when collapsing an open panel and
                // 270 when expanding a closed one.
                if (linear_about_us_child.getVisibility() == View.VISIBLE) {
                    iv_about_child_arrow.setRotation(90);
                    Utils.collapse(linear_about_us_child);
                } else {
                    iv_about_child_arrow.setRotation(270);
                    Utils.expand(linear_about_us_child);
                }
                break;
            }

            case R.id.cardview_contact_us: {
                RazrApplication.getInstance().actionClicked(screenName + " - Contact Us", userId);
                openEmailApp();
                break;
            }

            case R.id.cardview_content_feedback: {
                ContentFeedBackDialog contentFeedBackDialog = new ContentFeedBackDialog(mContext);
                contentFeedBackDialog.show();
                RazrApplication.getInstance().actionClicked(screenName + " - Content Feedback", userId);
                break;
            }

            case R.id.cardview_logout: {
                RazrApplication.getInstance().actionClicked(screenName + " - Logout", userId);
                // Only shows a confirmation dialog with the logout message. No local data is
                // cleared in this handler.
                Utils.AlertDialogLogOut(mContext, getString(R.string.str_logout_msg));
                break;
            }

            case R.id.txt_privacy_policy: {
                // Each web link below checks the network first. When offline, it shows a
                // one-button message and logs no analytics action.
                if (Utils.isNetworkAvailable(mContext)) {
                    RazrApplication.getInstance().actionClicked(screenName + " Privacy Policy", userId);
                    Utils.openWebView(mContext, Appconstants.PRIVACY_POLICY_URL, Appconstants.PRIVACY_POLICY_WEB_TITLE);
                } else {
                    String msg = getString(R.string.msg_internet_connection);
                    Utils.singleBtnMsgDialog(mContext, msg);
                }
                break;
            }

            case R.id.txt_faqs: {
                if (Utils.isNetworkAvailable(mContext)) {
                    RazrApplication.getInstance().actionClicked(screenName + " FAQ's", userId);
                    Utils.openWebView(mContext, Appconstants.FAQS_URL, "FAQ's");
                } else {
                    String msg = getString(R.string.msg_internet_connection);
                    Utils.singleBtnMsgDialog(mContext, msg);
                }
                break;
            }

            case R.id.txt_terms_condition: {
                if (Utils.isNetworkAvailable(mContext)) {
                    RazrApplication.getInstance().actionClicked(screenName + " Terms & Condition", userId);
                    Utils.openWebView(mContext, Appconstants.TERMS_URL, Appconstants.TERMS_WEB_TITLE);
                } else {
                    String msg = getString(R.string.msg_internet_connection);
                    Utils.singleBtnMsgDialog(mContext, msg);
                }
                break;
            }

            case R.id.txt_refund_policy: {
                if (Utils.isNetworkAvailable(mContext)) {
                    RazrApplication.getInstance().actionClicked(screenName + " Refund Policy", userId);
                    Utils.openWebView(mContext, Appconstants.FAQS_URL, "Refund Policy");
                } else {
                    String msg = getString(R.string.msg_internet_connection);
                    Utils.singleBtnMsgDialog(mContext, msg);
                }
                break;
            }

            case R.id.txt_community_guide: {
                if (Utils.isNetworkAvailable(mContext)) {
                    RazrApplication.getInstance().actionClicked(screenName + " Community Guidelines", userId);
                    Utils.openWebView(mContext, Appconstants.COMMUNITY_GUID_URL, "Community Guidelines");
                } else {
                    String msg = getString(R.string.msg_internet_connection);
                    Utils.singleBtnMsgDialog(mContext, msg);
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        // Reports the screen view on every resume, including a return from a web page or dialog,
        // before calling the superclass.
        Utils.setFirebaseAndGA(screenName);
        RazrApplication.getInstance().actionActivity(screenName, userId);

        super.onResume();
    }

    /**
     * Shows the settings progress bar. The activity field must be set before run() is called.
     */
    public static class ShowProgressBar implements Runnable {
        public ActivitySetting activity;

        @Override
        public void run() {
            // progress_bar is assigned in initViews, so this can only show the view after onCreate
            // has run on the given activity.
            ActivitySetting.getProgressBar(this.activity).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the settings progress bar. The activity field must be set before run() is called.
     */
    public static class HideProgressBar implements Runnable {
        public ActivitySetting activity;

        @Override
        public void run() {
            // Uses GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            ActivitySetting.getProgressBar(this.activity).setVisibility(View.GONE);
        }
    }
}
