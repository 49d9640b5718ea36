/*
 * Exercises the Settings screen reached from the home drawer: the notification switch, the
 * language picker, the About pages, contact, feedback, and what a guest is offered. Most tests log
 * in a new number and open Settings through open. They then check the result in three places: the
 * screen, the shared preferences read by pref, and the records kept by StubServer. Turning the
 * network off with online(false) shows that a step stops before it reaches the server.
 */
package com.zenvorix.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.zenvorix.user.R;
import com.zenvorix.user.activities.ActivitySetting;
import com.zenvorix.user.activities.HelpSupportActivity;
import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.activities.LoginActivityNew;
import com.zenvorix.user.activities.SplashActivity;
import com.zenvorix.user.activities.WebLinkActivity;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.common.SwadesSharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubs.server.StubServer;

/** Notifications, app language and the other settings items. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ProfileBase {

    /** Settings from the home drawer. */
    static ActivitySetting open(HomeActivity home) throws Exception {
        // Picks the drawer entry by its label and follows the started intent to the new
        // ActivitySetting. Calling it again builds a fresh screen from the saved state.
        drawer(home, "Settings");
        return follow(home, ActivitySetting.class);
    }

    /**
     * Reads a string preference directly. A null result means the key was never written, and flags
     * read back as the strings "true" and "false".
     */
    static String pref(String key) {
        return SwadesSharedPreference.getInstance().getSharedPreferences().getString(key, null);
    }

    @Test
    public void notificationsOnAndOff() throws Exception {
        String m = number();
        HomeActivity home = login(m);
        LabeledSwitch toggle = open(home).findViewById(R.id.switchButton);
        // Notifications start enabled for a newly logged-in user.
        assertTrue(toggle.isOn());
        tap(toggle);
        // Waits for the switch to be clickable again before reading the server's record, so the
        // asserts see the finished request.
        waitFor(toggle::isClickable);
        // The stub server records the setting as 0 for off and 1 for on.
        assertEquals("0", StubServer.notifications(m));
        assertEquals("Notifications disabled.", ShadowToast.getTextOfLatestToast());
        assertEquals("false", pref("notification_enabled"));
        // A second Settings screen, built from the saved state, shows the switch off. The next tap
        // still goes to the toggle from the first screen.
        assertFalse(((LabeledSwitch) open(home).findViewById(R.id.switchButton)).isOn());
        tap(toggle);
        waitFor(toggle::isClickable);
        assertEquals("1", StubServer.notifications(m));
        assertEquals("true", pref("notification_enabled"));
    }

    @Test
    public void appLanguage() throws Exception {
        HomeActivity home = login(number());
        ActivitySetting settings = open(home);
        assertEquals("English", text(root(settings), R.id.txt_selected_language));
        tap(settings.findViewById(R.id.txt_selected_language));
        AlertDialog choice = (AlertDialog) top();
        ListView list = choice.getListView();
        // Position 1 of the list is Hindi. Clicking the item only marks the choice, and the
        // positive button applies it.
        assertEquals("Hindi", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        tap(choice.getButton(DialogInterface.BUTTON_POSITIVE));
        // A new language updates both the stored user language and the resource locale, and then
        // Settings finishes.
        assertEquals("hi", SingletonUserInfo.getInstance().getUserLanguage());
        assertEquals("hi", settings.getResources().getConfiguration().locale.getLanguage());
        assertTrue(settings.isFinishing());
        // Home starts again with a LanguageChanged extra, and Settings opened from it shows the
        // new language.
        home = follow(settings, HomeActivity.class);
        assertEquals("changed", home.getIntent().getStringExtra("LanguageChanged"));
        assertEquals("Hindi", text(root(open(home)), R.id.txt_selected_language));
    }

    @Test
    public void otherItems() throws Exception {
        String m = number();
        HomeActivity home = login(m);
        ActivitySetting settings = open(home);
        tap(settings.findViewById(R.id.cardview_about));
        // Each row holds a view id, the URL the web view should load and the page title. The id is
        // stored as a string so all three fit in one String array, and the loop parses it back.
        String[][] pages = {{"" + R.id.txt_privacy_policy, Appconstants.PRIVACY_POLICY_URL, "Privacy Policy"},
                {"" + R.id.txt_terms_condition, Appconstants.TERMS_URL, "Terms & Conditions"},
                {"" + R.id.txt_community_guide, Appconstants.COMMUNITY_GUID_URL, "Community Guidelines"}};
        for (String[] page : pages) {
            // The About card was tapped first, which is how these links are reached.
            tap(settings.findViewById(Integer.parseInt(page[0])));
            WebLinkActivity web = follow(settings, WebLinkActivity.class);
            assertEquals(page[1], shadowOf((android.webkit.WebView) web.findViewById(R.id.web_link)).getLastLoadedUrl());
            assertEquals(page[2], text(root(web), R.id.txt_web_link_title));
        }
        tap(settings.findViewById(R.id.cardview_contact_us));
        // Contact us starts an ACTION_SEND intent, and the test checks its first recipient.
        Intent mail = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        tap(settings.findViewById(R.id.cardview_content_feedback));
        View feedback = dialog();
        ((RatingBar) feedback.findViewById(R.id.ratingBar)).setRating(4);
        type(feedback, R.id.edt_comment, "Lovely app");
        tap(feedback.findViewById(R.id.txt_send));
        waitFor(() -> "Thank you for your feedback.".equals(message()));
        // Takes the newest recorded feedback, so anything sent earlier does not affect the
        // asserts.
        Map<String, String> sent = StubServer.feedbacks().get(StubServer.feedbacks().size() - 1);
        assertEquals("general", sent.get("kind"));
        assertEquals("4.0", sent.get("ratings"));
        assertEquals("Lovely app", sent.get("feedback"));
        assertEquals(SingletonUserInfo.getInstance().getUserDetails()._id, sent.get("customer_id"));
        // Done on the thank-you dialog closes it, and the feedback view is no longer shown.
        tap(dialog().findViewById(R.id.btn_done));
        assertFalse(feedback.isShown());
    }

    @Test
    public void settingsRules() throws Exception {
        ActivitySetting settings = open(login(number()));
        tap(settings.findViewById(R.id.txt_selected_language));
        // Confirming without choosing another language shows the already-selected toast and keeps
        // Settings open.
        tap(((AlertDialog) top()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(str(R.string.str_already_selected_language), ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());

        // Counts the recorded feedback first, so the last assert can prove nothing was sent.
        int sent = StubServer.feedbacks().size();
        tap(settings.findViewById(R.id.cardview_content_feedback));
        View feedback = dialog();
        // The send checks run in order: comment first, then rating, then connection.
        tap(feedback.findViewById(R.id.txt_send));
        assertEquals("Please write some feedback", message());
        type(feedback, R.id.edt_comment, "Nice");
        tap(feedback.findViewById(R.id.txt_send));
        assertEquals("Please rate between 1 to 5 stars", message());
        ((RatingBar) feedback.findViewById(R.id.ratingBar)).setRating(5);
        online(false);
        tap(feedback.findViewById(R.id.txt_send));
        assertEquals(str(R.string.msg_internet_connection), message());
        assertEquals(sent, StubServer.feedbacks().size());

        // Offline, a policy link shows the no-connection message and starts no activity.
        tap(settings.findViewById(R.id.cardview_about));
        tap(settings.findViewById(R.id.txt_terms_condition));
        assertEquals(str(R.string.msg_internet_connection), message());
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void guestGetsLoginPrompts() throws Exception {
        // Launches from the splash screen and skips login, so home opens as a guest.
        LoginActivityNew login = follow(launch(SplashActivity.class, null).get(), LoginActivityNew.class);
        tap(login.findViewById(R.id.txt_skip_now));
        HomeActivity home = follow(login, HomeActivity.class);
        drawer(home, "Invite Friends");
        // Actions that need an account open an alert dialog instead of going ahead.
        assertTrue(top().findViewById(R.id.txt_alert_dialog).isShown());
        tap(top().findViewById(R.id.btn_cancel));
        ActivitySetting settings = open(home);
        // Change password and sign out are hidden for a guest.
        assertFalse(settings.findViewById(R.id.cardview_change_password).isShown());
        assertFalse(settings.findViewById(R.id.cardview_logout).isShown());
        tap(settings.findViewById(R.id.cardview_help_support));
        HelpSupportActivity help = follow(settings, HelpSupportActivity.class);
        tap(help.findViewById(R.id.tv_submit));
        assertTrue(top().findViewById(R.id.txt_alert_dialog).isShown());
        tap(settings.findViewById(R.id.cardview_content_feedback));
        View feedback = dialog();
        tap(feedback.findViewById(R.id.txt_send));
        assertTrue(top().findViewById(R.id.txt_alert_dialog).isShown());
        tap(top().findViewById(R.id.btn_ok));
        // OK on the prompt starts the login screen.
        assertEquals(LoginActivityNew.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
