/*
 * Robolectric tests for the change-password dialog reached from Settings, each run on a customer
 * that ProfileBase registers and logs in with Secret@1. open and change are steps these tests
 * share. The outcome is checked against the server through canLogin, not against the app's state.
 * passwordRules walks the dialog's checks one by one, then the server's refusal and the offline
 * refusal.
 */
package com.zenvorix.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.ActivitySetting;
import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.utils.ChangePasswordDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Change the password from Settings. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends ProfileBase {

    /**
     * Opens Settings from Home, taps the change-password card, asserts that the top dialog is a
     * ChangePasswordDialog and returns that dialog's root view.
     */
    static View open(HomeActivity home) throws Exception {
        ActivitySetting settings = SettingsTest.open(home);
        tap(settings.findViewById(R.id.cardview_change_password));
        assertTrue(top() instanceof ChangePasswordDialog);
        return dialog();
    }

    /** Changes Secret@1 to Fresh#2024 and waits for the server's answer. */
    static Dialog change(View d) {
        // Captured before the update, because the success message opens another dialog on top and
        // the test later checks that this one has closed.
        Dialog change = top();
        type(d, R.id.et_old_password, "Secret@1");
        type(d, R.id.et_new_password, "Fresh#2024");
        tap(d.findViewById(R.id.tv_update_password));
        // The old password matches the one login and emailLogin register with, so only the
        // server's success message ends the wait.
        waitFor(() -> "Password changed successfully.".equals(message()));
        return change;
    }

    @Test
    public void changePassword() throws Exception {
        String m = number();
        Dialog change = change(open(login(m)));
        assertTrue(canLogin(m, "Fresh#2024"));
        assertFalse(canLogin(m, "Secret@1"));
        // Done on the success message also closes the change-password dialog under it.
        tap(dialog().findViewById(R.id.btn_done));
        assertFalse(change.isShowing());
    }

    /** An account without a mobile number (signed up by e-mail). */
    @Test
    public void changePasswordOfEmailAccount() throws Exception {
        // The address is made unique with number(), and this customer has no mobile.
        String mail = "p" + number() + "@mail.example";
        change(open(emailLogin(mail)));
        assertTrue(canLogin(mail, "Fresh#2024"));
    }

    @Test
    public void passwordRules() throws Exception {
        String m = number();
        View d = open(login(m));
        EditText old = d.findViewById(R.id.et_old_password), pw = d.findViewById(R.id.et_new_password);
        View update = d.findViewById(R.id.tv_update_password);
        tap(update);
        assertEquals(str(R.string.str_old_pass_error_msg), old.getError().toString());
        old.setText("Wrong@123");
        tap(update);
        assertEquals(str(R.string.str_new_pass_error_msg), pw.getError().toString());
        // Ab@1 has four characters, under the six-character minimum.
        pw.setText("Ab@1");
        tap(update);
        assertEquals("Password should be of minimum 6 characters", pw.getError().toString());
        // Eight letters pass the length rule but fail the alphanumeric rule.
        pw.setText("abcdefgh");
        tap(update);
        assertEquals(str(R.string.str_alphanumeric), pw.getError().toString());
        // Passes every check in the dialog, so only the server catches the wrong old password.
        pw.setText("Fresh#2024");
        tap(update);
        waitFor(() -> message() != null);
        assertEquals("Old password is incorrect.", message());
        assertTrue(canLogin(m, "Secret@1"));
        tap(dialog().findViewById(R.id.btn_done));
        // Offline with the right old password, the network check refuses it and the password stays
        // Secret@1.
        online(false);
        old.setText("Secret@1");
        tap(update);
        assertEquals(str(R.string.msg_internet_connection), message());
        assertTrue(canLogin(m, "Secret@1"));
    }
}
