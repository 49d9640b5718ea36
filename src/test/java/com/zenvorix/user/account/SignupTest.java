/*
 * Signs up new users through the two-step form and OTP dialog in three ways: by mobile, by e-mail,
 * and after an OTP login for an unknown number lands on the same form. signUp holds the shared
 * path from the country step to home. Each test then checks what the stub server and the
 * preferences hold for the new account.
 */
package com.zenvorix.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.LoginActivityNew;
import com.zenvorix.user.utils.VerifyOtpDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Signing up from the login screen, by mobile or e-mail, or from an OTP login with an unknown number. */
@RunWith(RobolectricTestRunner.class)
public class SignupTest extends LoginBase {

    /** From the country step, through the form, to the OTP dialog; resends once and verifies. */
    static void signUp(LoginActivityNew login, String who, String password) {
        View root = login.getWindow().getDecorView();
        // The country step is recognised by its button reading next. After the United Kingdom is
        // chosen, the same button reads verify.
        later(1000);
        assertEquals(str(R.string.str_next), text(root, R.id.txt_verify_email));
        pickCountry(root, R.id.edt_country_code, "United Kingdom");
        tap(root, R.id.relative_sign_in);
        later(1000);
        assertEquals(str(R.string.str_verify_email), text(root, R.id.txt_verify_email));
        type(root, R.id.edt_first_name, "Meena");
        // A mobile number is typed only when its field is enabled, because the OTP-login path
        // arrives with the number already filled in and locked.
        if (who.contains("@")) {
            type(root, R.id.edt_email, who);
        } else if (root.findViewById(R.id.edt_mobile_num).isEnabled()) {
            type(root, R.id.edt_mobile_num, who);
        }
        type(root, R.id.edt_password, password);
        tap(root, R.id.chb_remember_me);
        tap(root, R.id.relative_sign_in);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VerifyOtpDialog);
        View otp = dialog();
        assertTrue(text(otp, R.id.txt_message).startsWith("OTP has been successfully sent"));
        // Moves the clock forward a minute before tapping resend.
        later(60000);
        tap(otp, R.id.txt_resend_otp);
        assertTrue(awaitMessage().startsWith("OTP has been successfully resent"));
        // Called after the resend, so lastOtp returns the newer code.
        type(otp, R.id.et_otp, StubServer.lastOtp(who));
        tap(otp, R.id.chb_age_validate);
        tap(otp, R.id.relative_sign_up);
        // A new account reaches home with 50 coins passed in the coins extra.
        assertEquals("50", home(login).getStringExtra("coins"));
    }

    @Test
    public void byMobileFromTheLoginScreen() throws Exception {
        String mobile = fresh(null);
        LoginActivityNew login = openLogin();
        View root = login.getWindow().getDecorView();
        tap(root, R.id.txt_login_signup);
        assertFalse(root.findViewById(R.id.edt_email).isShown());
        signUp(login, mobile, "Secret@1");
        assertTrue(me().contains("\"first_name\":\"Meena\""));
        // +44 is stored because signUp chooses the United Kingdom.
        assertTrue(me().contains("\"mobile\":\"" + mobile + "\",\"mobile_country_code\":\"+44\""));
        assertEquals(50, StubServer.balance(mobile));
        // The remember-me box ticked in signUp stores the identity type as Mobile.
        assertEquals("Mobile", remembered().getString("identity", ""));
    }

    @Test
    public void byEmailWhenTheEmailTabIsChosen() throws Exception {
        String email = fresh("@mail.example");
        LoginActivityNew login = openLogin();
        View root = login.getWindow().getDecorView();
        // Choosing the e-mail tab before sign-up hides the mobile field.
        tap(root, R.id.relative_login_email);
        tap(root, R.id.txt_login_signup);
        assertFalse(root.findViewById(R.id.edt_mobile_num).isShown());
        signUp(login, email, "Secret@1");
        assertTrue(me().contains("\"email\":\"" + email + "\""));
        assertEquals("Email", pref("login_type"));
    }

    @Test
    public void fromAnOtpLoginWithAnUnknownNumber() throws Exception {
        String mobile = fresh(null);
        LoginActivityNew login = openLogin();
        View root = login.getWindow().getDecorView();
        pickCountry(root, R.id.txt_country_code, "India");
        type(root, R.id.edt_mobile_num, mobile);
        // Requests a login OTP for a number the stub has no account for.
        tap(root, R.id.relative_otp);
        waitFor(() -> root.findViewById(R.id.linear_otp).isShown());
        type(root, R.id.edt_otp, StubServer.lastOtp(mobile));
        tap(root, R.id.chb_remember_me);
        tap(root, R.id.relative_sign_in);
        // The sign-up form appears in place of home, with the number copied in and not editable.
        waitFor(() -> root.findViewById(R.id.edt_first_name) != null);
        assertEquals(mobile, text(root, R.id.edt_mobile_num));
        assertFalse(root.findViewById(R.id.edt_mobile_num).isEnabled());
        signUp(login, mobile, "Secret@1");
        assertTrue(me().contains("\"mobile\":\"" + mobile + "\""));
    }
}
