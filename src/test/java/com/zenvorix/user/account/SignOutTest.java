/*
 * Signs out from two places, Settings and the home drawer, and checks the same end state through
 * confirm. That state covers the dialog text, the closing screen, the login screen, the success
 * toast and an emptied session.
 */
package com.zenvorix.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zenvorix.user.R;
import com.zenvorix.user.activities.ActivitySetting;
import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.activities.LoginActivityNew;
import com.zenvorix.user.common.SingletonUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign out, from Settings and from the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest extends ProfileBase {

    /** Confirms the sign-out dialog; the app is then on its login screen with no session. */
    static void confirm(Activity from) {
        // The sign-out dialog must be the latest one. After OK, the token reads as an empty string
        // rather than null.
        assertEquals(str(R.string.str_logout_msg), text(dialog(), R.id.txt_alert_dialog));
        tap(dialog().findViewById(R.id.btn_ok));
        assertTrue(from.isFinishing());
        follow(from, LoginActivityNew.class);
        assertEquals(str(R.string.str_success_logout), ShadowToast.getTextOfLatestToast());
        assertFalse(SingletonUserInfo.getInstance().isUserLoggedIn());
        assertEquals("", SingletonUserInfo.getInstance().getUserToken());
    }

    @Test
    public void signOutFromSettings() throws Exception {
        ActivitySetting settings = SettingsTest.open(login(number()));
        tap(settings.findViewById(R.id.cardview_logout));
        confirm(settings);
    }

    @Test
    public void signOutFromDrawer() throws Exception {
        HomeActivity home = login(number());
        drawer(home, "Sign Out");
        // Cancel is tried first to show it keeps the session. The drawer item is then chosen again
        // and confirmed.
        tap(dialog().findViewById(R.id.btn_cancel));
        assertTrue(SingletonUserInfo.getInstance().isUserLoggedIn());
        drawer(home, "Sign Out");
        confirm(home);
    }
}
