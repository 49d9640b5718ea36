/*
 * Drives the forgot-password dialog opened from the login screen through its three stages: request
 * an OTP for a mobile or e-mail, verify the OTP, then set a new password. The tests wait for
 * lnr_verifyotp and then lnr_create_pswd to be shown before typing into the next stage. The
 * successful paths end on the home screen and check with the stub server that the new password
 * logs in and the old one does not. The rules test walks through each refusal in the order the
 * dialog raises it.
 */
package com.zenvorix.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.LoginActivityNew;
import com.zenvorix.user.utils.ForgetPasswordDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.StubServer;

/** Resetting a forgotten password from the login screen, and the checks on its three steps. */
@RunWith(RobolectricTestRunner.class)
public class ResetTest extends LoginBase {

    /**
     * Taps the forgot-password link on the activity's root view, checks that the newest dialog is
     * a ForgetPasswordDialog, and returns that dialog's view for later type and tap calls.
     */
    static View open(LoginActivityNew login) {
        tap(login.getWindow().getDecorView(), R.id.txt_forget_password);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ForgetPasswordDialog);
        return dialog();
    }

    @Test
    public void otpSentVerifiedNewPasswordSetLoggedIn() throws Exception {
        // Registers a fresh number under the old password, so the end of the test can tell the old
        // and new passwords apart.
        String mobile = fresh(null);
        customer(mobile, "Secret@1");
        LoginActivityNew login = openLogin();
        View f = open(login);
        pickCountry(f, R.id.txt_country_code, "India");
        type(f, R.id.edt_mobile_num, mobile);
        tap(f, R.id.tv_getOtp);
        // The OTP request answers later, so the test waits for the verify panel instead of
        // asserting at once.
        waitFor(() -> f.findViewById(R.id.lnr_verifyotp).isShown());
        type(f, R.id.et_otp, StubServer.lastOtp(mobile));
        tap(f, R.id.relative_reset);
        waitFor(() -> f.findViewById(R.id.lnr_create_pswd).isShown());
        type(f, R.id.edt_password, "Newer@22");
        // A reset the server does not answer leaves no spinner over the login screen.
        serverDown(() -> {
            // Clearing the dialog record first means awaitMessage reads the message from the
            // failed reset, not from an earlier dialog.
            ShadowDialog.reset();
            tap(f, R.id.relative_login);
            awaitMessage();
        });
        // Reads the activity's private progressBar field by reflection. After the unanswered call
        // it must not still be showing.
        assertFalse(((Dialog) ReflectionHelpers.getField(login, "progressBar")).isShowing());
        // The same password is submitted again once the server is back, and this time the reset
        // goes through.
        tap(f, R.id.relative_login);
        home(login);
        assertEquals(str(R.string.str_password_reset_success), toast());
        assertTrue(canLogIn(mobile, "Newer@22"));
        assertFalse(canLogIn(mobile, "Secret@1"));
        assertTrue(me().contains("\"mobile\":\"" + mobile + "\""));
    }

    @Test
    public void byEmailFromTheEmailForm() throws Exception {
        String email = fresh("@mail.example");
        customer(email, "Secret@1");
        LoginActivityNew login = openLogin();
        View root = login.getWindow().getDecorView();
        tap(root, R.id.relative_login_email);
        type(root, R.id.edt_username, email);
        View f = open(login);
        // The address typed into the login screen's e-mail form carries over into the dialog's
        // e-mail field, so no country or mobile number is entered on this path.
        assertEquals(email, text(f, R.id.et_email_forget_password));
        tap(f, R.id.tv_getOtp);
        waitFor(() -> f.findViewById(R.id.lnr_verifyotp).isShown());
        type(f, R.id.et_otp, StubServer.lastOtp(email));
        tap(f, R.id.relative_reset);
        waitFor(() -> f.findViewById(R.id.lnr_create_pswd).isShown());
        type(f, R.id.edt_password, "Newer@22");
        tap(f, R.id.relative_login);
        home(login);
        assertTrue(canLogIn(email, "Newer@22"));
        assertEquals("Email", pref("login_type"));
    }

    @Test
    public void eachStepChecksItsInput() throws Exception {
        String mobile = fresh(null);
        customer(mobile, "Secret@1");
        View f = open(openLogin());
        // With no country chosen, the first refusal is a toast rather than a field error. The
        // mobile checks only come after it.
        tap(f, R.id.tv_getOtp);
        assertEquals(str(R.string.str_enter_valid_country_code), toast());
        pickCountry(f, R.id.txt_country_code, "India");
        tap(f, R.id.tv_getOtp);
        assertEquals(str(R.string.str_enter_mobile_number), error(f, R.id.edt_mobile_num));
        // A three-digit number gets past the empty check but fails the validity check.
        type(f, R.id.edt_mobile_num, "123");
        tap(f, R.id.tv_getOtp);
        assertEquals(str(R.string.str_valid_mobile_number), error(f, R.id.edt_mobile_num));
        type(f, R.id.edt_mobile_num, mobile);
        tap(f, R.id.tv_getOtp);
        waitFor(() -> f.findViewById(R.id.lnr_verifyotp).isShown());

        tap(f, R.id.relative_reset);
        assertEquals(str(R.string.str_enter_otp), error(f, R.id.et_otp));
        type(f, R.id.et_otp, "123");
        tap(f, R.id.relative_reset);
        assertEquals(str(R.string.str_invalid_otp), error(f, R.id.et_otp));
        String otp = StubServer.lastOtp(mobile);
        // Picks a code that cannot match the issued one: 9999 when the real code is 1000,
        // otherwise 1000. This leaves the server to refuse it with its own message.
        type(f, R.id.et_otp, otp.equals("1000") ? "9999" : "1000");
        ShadowDialog.reset();
        tap(f, R.id.relative_reset);
        assertEquals("Invalid OTP. Please try again.", awaitMessage());
        type(f, R.id.et_otp, otp);
        tap(f, R.id.relative_reset);
        waitFor(() -> f.findViewById(R.id.lnr_create_pswd).isShown());

        // The password checks run in order: empty, then under six characters (Ab@1x has five),
        // then the character rule, which rejects abcdef1 because it has only lower-case letters
        // and digits.
        tap(f, R.id.relative_login);
        assertEquals("Enter Password", error(f, R.id.edt_password));
        type(f, R.id.edt_password, "Ab@1x");
        tap(f, R.id.relative_login);
        assertEquals("Password should be of minimum 6 characters", error(f, R.id.edt_password));
        type(f, R.id.edt_password, "abcdef1");
        tap(f, R.id.relative_login);
        assertEquals(str(R.string.str_alphanumeric), error(f, R.id.edt_password));
        // With the network off, a valid password stops at the no-connection toast. The last assert
        // shows the old password still works.
        online(false);
        type(f, R.id.edt_password, "Newer@22");
        tap(f, R.id.relative_login);
        assertEquals(str(R.string.msg_internet_connection), toast());
        assertTrue(canLogIn(mobile, "Secret@1"));
    }
}
