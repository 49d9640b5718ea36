/*
 * Holds helpers shared by the account tests: fresh identities, the login screen reached through
 * splash, and tap and type helpers that assert the view is usable. Others read dialogs, toasts and
 * preferences, or call the test server directly. tap runs posted main-looper work before it
 * returns, so a test can read the screen at once; server answers still need waitFor.
 */
package com.zenvorix.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.AppTest;
import com.zenvorix.user.R;
import com.zenvorix.user.activities.LoginActivityNew;
import com.zenvorix.user.activities.SplashActivity;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.utils.CountryCustomDialog;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.time.Duration;

import stubs.server.StubServer;

/** Steps shared by the login, sign-up, reset and country tests. */
abstract class LoginBase extends AppTest {
    /**
     * Static and shared by all subclasses, so each fresh call in a run gets a value that no
     * earlier call got.
     */
    static int seq = 1000;

    @Before
    public void mobileForm() {
        // Resets the shared static flag before each test so that a value set by an earlier test
        // does not carry over.
        Appconstants.isEmail = false;
    }

    /** A number (or e-mail) no other test has used. */
    static String fresh(String mail) {
        seq++;
        // The first call gives 987651001 for a number, or u1001 followed by the given suffix for
        // an e-mail.
        return mail == null ? "98765" + seq : "u" + seq + mail;
    }

    static LoginActivityNew openLogin() {
        return follow(launch(SplashActivity.class, null).get(), LoginActivityNew.class);
    }

    static void later(int ms) {
        // Advances the main looper's clock by ms and runs whatever falls due; 0 runs only what is
        // already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void type(View root, int id, String text) {
        EditText e = root.findViewById(id);
        assertTrue(e.isShown() && e.isEnabled());
        e.setText(text);
    }

    static void tap(View root, int id) {
        View v = root.findViewById(id);
        // Fails, naming the view, when it is hidden or disabled, so a test cannot click what a
        // user could not.
        assertTrue("not shown or disabled " + v, v.isShown() && v.isEnabled());
        v.performClick();
        later(0);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static CharSequence error(View root, int id) {
        return ((EditText) root.findViewById(id)).getError();
    }

    static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts; a latest dialog that has been dismissed
        // fails here.
        assertTrue(d != null && d.isShowing());
        return d.getWindow().getDecorView();
    }

    /** The message of the app's one-button message dialog now on screen. */
    static String message() {
        return text(dialog(), R.id.tv_descrip);
    }

    /** Waits for a message dialog opened after the last ShadowDialog.reset(), and reads it. */
    static String awaitMessage() {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Waits for a showing dialog that has the message view and skips others, such as the
            // progress dialog.
            return d != null && d.isShowing() && d.findViewById(R.id.tv_descrip) != null;
        });
        return message();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Taps the field that opens the country picker, searches for the country and picks its row. */
    static void pickCountry(View root, int field, String country) {
        tap(root, field);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof CountryCustomDialog);
        ((EditText) d.findViewById(R.id.edit_country)).setText(country);
        RecyclerView list = d.findViewById(R.id.rcv_countryList);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The searched country must be the first row after filtering.
        assertEquals(country, text(list.getChildAt(0), R.id.txt_title));
        list.getChildAt(0).findViewById(R.id.rowParent).performClick();
        assertTrue(!d.isShowing());
    }

    static SharedPreferences remembered() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Appconstants.SharePrefrence_Remember, 0);
    }

    static String pref(String key) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString(key, "");
    }

    /** Waits until the activity has started HomeActivity and finished. */
    static Intent home(Activity from) {
        // Checks home only after the activity has finished, which also gives its server calls time
        // to land.
        waitFor(from::isFinishing);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals("com.zenvorix.user.activities.HomeActivity", next.getComponent().getClassName());
        return next;
    }

    /** Calls the server stand-in directly, as another device would; returns its JSON answer. */
    static String call(String path, String auth, String... form) throws Exception {
        StringBuilder b = new StringBuilder();
        // form holds key, value pairs, and only values are URL-encoded; ("a","1","b","x y") gives
        // a=1&b=x+y. An odd count reads past the end of the array.
        for (int i = 0; i < form.length; i += 2) {
            b.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        // With no pairs, serverCall sends a GET.
        return serverCall(path, auth, form.length > 0 ? b.toString() : null).toString();
    }

    /** A verified customer on the server, signed up elsewhere. */
    static void customer(String who, String password) throws Exception {
        boolean mail = who.contains("@");
        call("account/customerregister", null, "first_name", "Asha", mail ? "email" : "mobile", who,
                "mobile_country_code", "+91", "password", password);
        // Verifies with the last OTP the server issued for who, through the e-mail check or the
        // mobile login.
        call(mail ? "account/customeremailverification" : "account/customerloginviamobile", null,
                mail ? "email" : "mobile", who, "otp", StubServer.lastOtp(who));
    }

    /** The customer the server knows by the token the app stored. */
    static String me() throws Exception {
        return call("customers/profile", pref("auth_token"));
    }

    static boolean canLogIn(String who, String password) throws Exception {
        // Matches the compact JSON text that Gson prints, which has no space after the colon.
        return call("account/customerlogin", null, who.contains("@") ? "email" : "mobile", who, "password", password)
                .contains("\"error\":false");
    }
}
