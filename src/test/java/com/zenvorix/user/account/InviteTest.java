/*
 * Taps each share channel of the invite screen and checks that the shared text carries a referral
 * deep link with the inviter's id. It then plays the friend's side: a wiped install opens that
 * link, reaches login through the splash screen and signs up. The server must record the inviter
 * as the friend's referrer, and the stored referrer id must be cleared after sign-up.
 */
package com.zenvorix.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.zenvorix.user.R;
import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.activities.LoginActivityNew;
import com.zenvorix.user.activities.ReferAndEarnActivity;
import com.zenvorix.user.activities.SplashActivity;
import com.zenvorix.user.common.SingletonUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** Invite a friend from the home drawer; each channel shares the referral link, which the friend signs up through. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest extends ProfileBase {

    @Test
    public void inviteFriend() throws Exception {
        HomeActivity home = login(number());
        drawer(home, "Invite Friends");
        ReferAndEarnActivity invite = follow(home, ReferAndEarnActivity.class);
        // Each pair holds a channel's button and the spinner the test waits on before it reads the
        // share.
        int[][] channels = {{R.id.iv_whatsapp, R.id.pb_whatsapp}, {R.id.tv_facebook, R.id.pb_facebook}, {R.id.iv_sms, R.id.pb_sms},
                {R.id.tv_copy_link, R.id.pb_copy_link}, {R.id.iv_email, R.id.pb_email}, {R.id.iv_twitter, R.id.pb_twitter}};
        Intent share = null;
        for (int[] channel : channels) {
            tap(invite.findViewById(channel[0]));
            View spinner = invite.findViewById(channel[1]);
            waitFor(() -> !spinner.isShown());
            share = shadowOf(invite).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            // The shared text is a short link; resolving it gives a URL whose link parameter holds
            // the deep link.
            Uri link = FirebaseDynamicLinks.getInstance().resolve(Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT)));
            Uri deep = Uri.parse(link.getQueryParameter("link"));
            assertEquals("referral", deep.getQueryParameter("type"));
            assertEquals(SingletonUserInfo.getInstance().getUserDetails()._id, deep.getQueryParameter("content_id"));
            // The spinner's first sibling, the channel's button, must be visible again once the
            // spinner is gone.
            assertTrue(((android.view.ViewGroup) spinner.getParent()).getChildAt(0).isShown());
        }
        // The friend opens the link on a new install, where Android hands it to the launcher; the
        // sign-up that follows sends the inviter as referrer.
        String inviter = SingletonUserInfo.getInstance().getUserDetails()._id;
        // Clearing the default preferences and the singletons makes the app look freshly
        // installed, with no login and no stored referrer.
        PreferenceManager.getDefaultSharedPreferences(invite).edit().clear().commit();
        resetSingletons();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT)));
        assertEquals(SplashActivity.class.getName(), invite.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        LoginActivityNew login = follow(launch(SplashActivity.class, view).get(), LoginActivityNew.class);
        // The splash screen stored the inviter's id from the link before anyone logged in.
        assertEquals(inviter, LoginBase.pref("referrer_id"));
        tap(login.findViewById(R.id.relative_login_mobile));
        tap(login.findViewById(R.id.txt_login_signup));
        String friend = LoginBase.fresh(null);
        SignupTest.signUp(login, friend, "Secret@1");
        assertEquals(inviter, StubServer.referrer(friend));
        // After the sign-up has used it, the stored referrer id is gone.
        assertEquals("", LoginBase.pref("referrer_id"));
    }
}
