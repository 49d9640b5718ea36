/*
 * Robolectric tests that push the login screen into each refusal in turn. They cover the form's
 * own checks on country code, mobile number, password, e-mail and OTP, the server's answer to
 * wrong credentials or a wrong OTP, and having no connection. Each test fixes one field at a time
 * and taps the same button again, so every assertion sees only the next rule that fails. The
 * server refusals are also checked to leave the auth_token preference empty.
 */
package com.zenvorix.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.LoginActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** The checks the login forms make, the server's refusals, and no connection. */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest extends LoginBase {

    @Test
    public void mobileAndPasswordChecks() throws Exception {
        String mobile = fresh(null);
        // The customer exists with Secret@1, so only the typed password decides the server's
        // answer further down.
        customer(mobile, "Secret@1");
        LoginActivityNew login = openLogin();
        View root = login.getWindow().getDecorView();
        tap(root, R.id.relative_mobile_login);
        // No country has been picked yet, so the country-code check fires first, and it reports by
        // toast rather than by a field error.
        assertEquals(str(R.string.str_enter_valid_country_code), toast());
        pickCountry(root, R.id.txt_country_code, "India");
        tap(root, R.id.relative_mobile_login);
        assertEquals(str(R.string.str_enter_mobile_number), error(root, R.id.edt_mobile_num));
        // Three digits are not empty but are still refused, so this reaches the valid-number rule
        // instead of the empty-number rule.
        type(root, R.id.edt_mobile_num, "123");
        tap(root, R.id.relative_mobile_login);
        assertEquals(str(R.string.str_valid_mobile_number), error(root, R.id.edt_mobile_num));
        type(root, R.id.edt_mobile_num, mobile);
        tap(root, R.id.relative_mobile_login);
        assertEquals(str(R.string.msg_enter_password), error(root, R.id.edt_password));
        type(root, R.id.edt_password, "Wrong@99");
        // Clears Robolectric's record of dialogs, so no earlier dialog can be taken as the answer
        // to this tap.
        ShadowDialog.reset();
        tap(root, R.id.relative_mobile_login);
        assertEquals("Invalid credentials. Please check and try again.", awaitMessage());
        // A refused login must leave no session token behind.
        assertEquals("", pref("auth_token"));
        // With the network off, even the right password is stopped by the connectivity check, and
        // the login screen stays open.
        online(false);
        type(root, R.id.edt_password, "Secret@1");
        tap(root, R.id.relative_mobile_login);
        assertEquals("Please Check Internet Connection", toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void otpChecks() throws Exception {
        String mobile = fresh(null);
        customer(mobile, "Secret@1");
        View root = openLogin().getWindow().getDecorView();
        pickCountry(root, R.id.txt_country_code, "India");
        type(root, R.id.edt_mobile_num, mobile);
        tap(root, R.id.relative_otp);
        // The OTP panel appears only after the request is answered, so the test waits for it
        // before going on.
        waitFor(() -> root.findViewById(R.id.linear_otp).isShown());
        tap(root, R.id.relative_sign_in);
        assertEquals(str(R.string.str_enter_otp), error(root, R.id.edt_otp));
        String otp = StubServer.lastOtp(mobile);
        // Picks a code sure to differ from the one sent: 1000, or 9999 when 1000 is the real code.
        type(root, R.id.edt_otp, otp.equals("1000") ? "9999" : "1000");
        tap(root, R.id.relative_sign_in);
        // The OTP form will not sign in until chb_remember_me is ticked and shows the age-18
        // message instead; the next tap ticks it.
        assertEquals(str(R.string.str_agemustbe18), toast());
        tap(root, R.id.chb_remember_me);
        tap(root, R.id.relative_sign_in);
        // txt_sign_in being shown again marks the end of the request, so the refusal toast can be
        // read after it.
        waitFor(() -> root.findViewById(R.id.txt_sign_in).isShown());
        assertEquals("Invalid OTP. Please try again.", toast());
        assertEquals("", pref("auth_token"));

        // A second tap on the request button in the OTP step goes back to entering the number: the
        // label reverts and the mobile field can be edited again.
        tap(root, R.id.relative_otp);
        assertEquals(str(R.string.str_request_otp), text(root, R.id.txt_request_otp));
        assertTrue(root.findViewById(R.id.edt_mobile_num).isEnabled());
    }

    @Test
    public void emailChecks() {
        // No customer is created here, so the well-formed address at the end is unknown to the
        // server and is refused with the same text as a wrong password.
        View root = openLogin().getWindow().getDecorView();
        tap(root, R.id.relative_login_email);
        tap(root, R.id.relative_log_in);
        assertEquals(str(R.string.msg_enter_email_address), error(root, R.id.edt_username));
        // The address has no @ sign, so it fails the format rule rather than the empty rule.
        type(root, R.id.edt_username, "asha.mail.example");
        tap(root, R.id.relative_log_in);
        assertEquals(str(R.string.msg_invalid_email), error(root, R.id.edt_username));
        type(root, R.id.edt_username, "asha@mail.example");
        tap(root, R.id.relative_log_in);
        assertEquals(str(R.string.msg_enter_password), error(root, R.id.edt_password));
        type(root, R.id.edt_password, "Secret@1");
        ShadowDialog.reset();
        tap(root, R.id.relative_log_in);
        assertEquals("Invalid credentials. Please check and try again.", awaitMessage());
    }
}
