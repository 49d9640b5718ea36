/*
 * Checks where SplashActivity sends the user: to LoginActivityNew when no user details are stored,
 * and to HomeActivity when they are. In the second case the launch's deep link extras are copied
 * into Appconstants.
 */
package com.zenvorix.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.activities.LoginActivityNew;
import com.zenvorix.user.activities.SplashActivity;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.models.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher brings a new user to the login screen and a logged-in one home, deep link kept. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest extends AppTest {

    @Test
    public void newUserGoesToLogin() {
        // No details are set, and the per-test reset cleared the user singleton, so this launch
        // counts as a new user.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LoginActivityNew login = follow(splash, LoginActivityNew.class);
        // Splash finishes itself once it has started the login screen.
        assertEquals(true, splash.isFinishing());
        assertEquals(false, login.isFinishing());
    }

    @Test
    public void loggedInUserGoesHomeWithTheDeepLink() {
        // An empty UserData is enough for the splash screen to send the user home.
        SingletonUserInfo.getInstance().setUserDetails(new UserData());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("deeplink", "artist").putExtra("field_Id", "a1");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The reset set DeepLink to an empty string before this test, so the value here can only
        // come from the launch's deeplink extra.
        assertEquals("artist", Appconstants.DeepLink);
        assertEquals("a1", Appconstants.Field_Id);
    }
}
