/*
 * Robolectric tests for each way through the login screen that succeeds: mobile and password,
 * mobile and OTP, e-mail and password, the remembered-account card, and skipping as a guest. After
 * each login they check the session the server reports through me() and the login_type preference.
 * They also check the remembered-account preferences that the remember-me box writes or clears.
 */
package com.zenvorix.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.activities.LoginActivityNew;
import com.zenvorix.user.activities.SplashActivity;
import com.zenvorix.user.common.SingletonUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Logging in by mobile and password, by OTP, by e-mail, from the remembered account, or skipping. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends LoginBase {

    @Test
    public void mobileAndPasswordWithAndWithoutRememberMe() throws Exception {
        String mobile = fresh(null);
        customer(mobile, "Secret@1");
        LoginActivityNew login = openLogin();
        View root = login.getWindow().getDecorView();
        pickCountry(root, R.id.txt_country_code, "India");
        type(root, R.id.edt_mobile_num, mobile);
        type(root, R.id.edt_password, "Secret@1");
        // Ticking remember-me makes the app store the number, country code and password, which the
        // asserts below read back.
        tap(root, R.id.chb_remember_me);
        tap(root, R.id.relative_mobile_login);
        home(login);
        assertTrue(me().contains("\"mobile\":\"" + mobile + "\""));
        assertEquals("Mobile", pref("login_type"));
        assertEquals("true", remembered().getString("is_remember", ""));
        assertEquals(mobile, remembered().getString("email_mobile", ""));
        assertEquals("+91", remembered().getString("mobile_countrycode", ""));
        assertEquals("Secret@1", remembered().getString("password", ""));

        // The second launch opens on the remembered account, so the test first switches to logging
        // in with a different account to reach the empty form, and this time it leaves remember-me
        // unticked.
        login = launch(LoginActivityNew.class, null).get();
        root = login.getWindow().getDecorView();
        tap(root, R.id.txt_login_with_diff);
        pickCountry(root, R.id.txt_country_code, "India");
        type(root, R.id.edt_mobile_num, mobile);
        type(root, R.id.edt_password, "Secret@1");
        tap(root, R.id.relative_mobile_login);
        home(login);
        // A login without remember-me wipes every remembered entry, not only the password.
        assertTrue(remembered().getAll().isEmpty());
    }

    @Test
    public void mobileAndOtpRequestResendVerify() throws Exception {
        String mobile = fresh(null);
        customer(mobile, "Secret@1");
        // Builds the login activity from the very intent that Splash starts, so it is set up the
        // way the app reaches it, and keeps the controller for the lifecycle steps below.
        ActivityController<LoginActivityNew> opened = Robolectric.buildActivity(LoginActivityNew.class,
                shadowOf(launch(SplashActivity.class, null).get()).getNextStartedActivity()).setup();
        LoginActivityNew login = opened.get();
        View root = login.getWindow().getDecorView();
        pickCountry(root, R.id.txt_country_code, "India");
        type(root, R.id.edt_mobile_num, mobile);
        tap(root, R.id.relative_otp);
        waitFor(() -> root.findViewById(R.id.linear_otp).isShown());
        assertEquals("OTP sent to your mobile number.", message());
        assertEquals(str(R.string.str_edit_number), text(root, R.id.txt_request_otp));
        // During the OTP step the number is locked, and the request button becomes an edit-number
        // link.
        assertFalse(root.findViewById(R.id.edt_mobile_num).isEnabled());
        // Reading the OTP in another app and coming back keeps the number and the OTP step.
        opened.pause().stop().start().resume();
        assertTrue(root.findViewById(R.id.linear_otp).isShown());

        // Lets a minute pass on the main looper before the resend tap.
        later(60000);
        // Keeps the "OTP sent" dialog, so the wait below ends only when the resend has shown a new
        // one.
        Dialog sent = ShadowDialog.getLatestDialog();
        tap(root, R.id.txt_resend_otp);
        waitFor(() -> ShadowDialog.getLatestDialog() != sent);
        // lastOtp is read after the resend, so it gives the newest code.
        type(root, R.id.edt_otp, StubServer.lastOtp(mobile));
        // As in the OTP rule test, the form signs in only with this box ticked.
        tap(root, R.id.chb_remember_me);
        tap(root, R.id.relative_sign_in);
        home(login);
        assertTrue(me().contains("\"mobile\":\"" + mobile + "\""));
        assertEquals("Mobile", pref("login_type"));
    }

    @Test
    public void emailAndPassword() throws Exception {
        String email = fresh("@mail.example");
        customer(email, "Secret@1");
        LoginActivityNew login = openLogin();
        View root = login.getWindow().getDecorView();
        tap(root, R.id.relative_login_email);
        type(root, R.id.edt_username, email);
        type(root, R.id.edt_password, "Secret@1");
        tap(root, R.id.relative_log_in);
        home(login);
        assertTrue(me().contains("\"email\":\"" + email + "\""));
        assertEquals("Email", pref("login_type"));
    }

    @Test
    public void againFromTheRememberedAccount() throws Exception {
        String mobile = fresh(null);
        customer(mobile, "Secret@1");
        // Seeds the remembered-account store as a remember-me login would, so the login screen
        // opens on the account card with name and number instead of the form.
        remembered().edit().putString("is_remember", "true").putString("email_mobile", mobile).putString("mobile_countrycode", "+91")
                .putString("identity", "Mobile").putString("password", "Secret@1").putString("username", "Asha").commit();
        LoginActivityNew login = openLogin();
        View root = login.getWindow().getDecorView();
        assertEquals("Asha", text(root, R.id.txt_user_name));
        assertEquals(mobile, text(root, R.id.txt_email_profile));
        // The card's log-in button uses the stored number and password; nothing is typed.
        tap(root, R.id.relative_log_in);
        home(login);
        assertTrue(me().contains("\"mobile\":\"" + mobile + "\""));
    }

    @Test
    public void skipToHomeAsGuest() {
        LoginActivityNew login = openLogin();
        tap(login.getWindow().getDecorView(), R.id.txt_skip_now);
        // Skip closes the login screen and moves on to Home with no user logged in.
        assertTrue(login.isFinishing());
        follow(login, HomeActivity.class);
        assertFalse(SingletonUserInfo.getInstance().isUserLoggedIn());
    }
}
