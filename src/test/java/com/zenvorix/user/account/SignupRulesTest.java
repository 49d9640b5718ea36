/*
 * Checks that the sign-up form and its OTP dialog refuse bad input one rule at a time, in the
 * order the app raises them. It then checks how the server's refusals and a lost connection are
 * shown. form brings a new login screen to the details step, and alert reads the message of the
 * newest platform alert.
 */
package com.zenvorix.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.zenvorix.user.R;
import com.zenvorix.user.utils.VerifyOtpDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** The checks of the sign-up steps and its OTP dialog, the server's refusals, and no connection. */
@RunWith(RobolectricTestRunner.class)
public class SignupRulesTest extends LoginBase {

    /**
     * When email is true, switches to the e-mail tab before tapping sign-up. When country is null,
     * first taps next with no country to check the select-country toast, then falls back to India.
     * Each later(1000) lets a step's transition finish before the next tap.
     */
    static View form(String country, boolean email) {
        View root = openLogin().getWindow().getDecorView();
        if (email) {
            tap(root, R.id.relative_login_email);
        }
        tap(root, R.id.txt_login_signup);
        later(1000);
        if (country == null) {
            tap(root, R.id.relative_sign_in);
            assertEquals(str(R.string.str_select_country), toast());
            country = "India";
        }
        pickCountry(root, R.id.edt_country_code, country);
        tap(root, R.id.relative_sign_in);
        later(1000);
        return root;
    }

    /**
     * Reads android.R.id.message from the newest dialog's window, which is where an AlertDialog
     * puts its message.
     */
    static String alert() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    @Test
    public void formChecks() throws Exception {
        String taken = fresh(null);
        customer(taken, "Secret@1");
        View root = form(null, false);
        // On an empty form, the first-name check fires first.
        tap(root, R.id.relative_sign_in);
        assertEquals(str(R.string.str_enter_first_name), error(root, R.id.edt_first_name));
        type(root, R.id.edt_first_name, "Meena");
        // Ab@12 has five characters, under the six-character minimum. The next try, abcdef12, is
        // long enough but has only lower-case letters and digits.
        type(root, R.id.edt_password, "Ab@12");
        tap(root, R.id.relative_sign_in);
        assertEquals("Password should be of minimum 6 characters", error(root, R.id.edt_password));
        type(root, R.id.edt_password, "abcdef12");
        tap(root, R.id.relative_sign_in);
        assertEquals(str(R.string.str_alphanumeric), error(root, R.id.edt_password));
        type(root, R.id.edt_password, "Secret@1");
        type(root, R.id.edt_mobile_num, "123");
        tap(root, R.id.relative_sign_in);
        assertEquals(str(R.string.str_valid_mobile_number), error(root, R.id.edt_mobile_num));
        // A number the stub already holds passes every local check and is refused by the server
        // with its own message.
        type(root, R.id.edt_mobile_num, taken);
        ShadowDialog.reset();
        tap(root, R.id.relative_sign_in);
        assertEquals("The mobile has already been taken.", awaitMessage());
        online(false);
        tap(root, R.id.relative_sign_in);
        assertEquals(str(R.string.msg_internet_connection), toast());
    }

    @Test
    public void emailMustBeValid() {
        View root = form("India", true);
        type(root, R.id.edt_first_name, "Meena");
        type(root, R.id.edt_password, "Secret@1");
        type(root, R.id.edt_email, "meena.mail.example");
        tap(root, R.id.relative_sign_in);
        assertEquals(str(R.string.msg_enter_email_address), error(root, R.id.edt_email));
    }

    @Test
    public void otpDialogChecks() throws Exception {
        String mobile = fresh(null);
        View root = form("India", false);
        type(root, R.id.edt_first_name, "Meena");
        type(root, R.id.edt_mobile_num, mobile);
        type(root, R.id.edt_password, "Secret@1");
        tap(root, R.id.relative_sign_in);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VerifyOtpDialog);
        View otp = dialog();
        tap(otp, R.id.relative_sign_up);
        assertEquals(str(R.string.str_enter_otp), error(otp, R.id.et_otp));
        type(otp, R.id.et_otp, "12");
        tap(otp, R.id.relative_sign_up);
        // With the age box unchecked, a two-digit OTP brings up the age alert, so the age check
        // comes before the OTP length check.
        assertEquals(str(R.string.str_agemustbe18), alert());
        tap(otp, R.id.chb_age_validate);
        tap(otp, R.id.relative_sign_up);
        assertEquals(str(R.string.str_invalid_otp), error(otp, R.id.et_otp));
        // Types a code that cannot match the issued one: 9999 when the real code is 1000,
        // otherwise 1000.
        type(otp, R.id.et_otp, StubServer.lastOtp(mobile).equals("1000") ? "9999" : "1000");
        ShadowDialog.reset();
        tap(otp, R.id.relative_sign_up);
        assertEquals("Invalid OTP. Please try again.", awaitMessage());
        // A refused OTP leaves the auth token preference empty and creates no account.
        assertEquals("", pref("auth_token"));
        assertFalse(canLogIn(mobile, "Secret@1"));
    }
}
