package com.zenvorix.user.account;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenvorix.user.AppTest;
import com.zenvorix.user.R;
import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.activities.LoginActivityNew;
import com.zenvorix.user.activities.SplashActivity;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.common.SwadesSharedPreference;
import com.zenvorix.user.models.Login;
import com.zenvorix.user.utils.Utils;
import com.zenvorix.user.widget.progressbar.CustomPBar;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import stubs.server.StubServer;

/** Steps shared by the profile, password, settings, sign-out, help and invite tests. */
abstract class ProfileBase extends AppTest {
    static int seq;

    /** The customer as the server holds it now. */
    static JsonObject profile() throws Exception {
        return serverCall("customers/profile", SingletonUserInfo.getInstance().getUserToken(), null).getAsJsonObject("data").getAsJsonObject("customer");
    }

    static boolean canLogin(String who, String password) throws Exception {
        return !serverCall("account/customerlogin", null, (who.contains("@") ? "email=" : "mobile=") + who + "&password=" + password).get("error").getAsBoolean();
    }

    /** A mobile number no other test has used. */
    static String number() {
        return "97" + (System.currentTimeMillis() % 10000000) + (seq++ % 10);
    }

    /** A customer with a verified mobile number and password Secret@1, logged in through the app's login screen: Home. */
    static HomeActivity login(String mobile) throws Exception {
        return login(mobile, null);
    }

    /** The same, with this e-mail, when given, added and verified from another device before the login. */
    static HomeActivity login(String mobile, String email) throws Exception {
        serverCall("account/customerregister", null, "first_name=Asha&mobile=" + mobile + "&mobile_country_code=%2B91&password=Secret@1");
        String token = serverCall("account/customerloginviamobile", null, "mobile=" + mobile + "&otp=" + StubServer.lastOtp(mobile))
                .getAsJsonObject("data").get("token").getAsString();
        if (email != null) {
            serverCall("edit/account/emailotp", token, "email=" + email);
            serverCall("account/verify/email", null, "email=" + email + "&otp=" + StubServer.lastOtp(email));
        }
        LoginActivityNew login = follow(launch(SplashActivity.class, null).get(), LoginActivityNew.class);
        type(root(login), R.id.txt_country_code, "+91");
        type(root(login), R.id.edt_mobile_num, mobile);
        type(root(login), R.id.edt_password, "Secret@1");
        tap(login.findViewById(R.id.relative_mobile_login));
        waitFor(login::isFinishing);
        return follow(login, HomeActivity.class);
    }

    /** A customer signed up by e-mail only, with the session stored as the app's login code stores it: Home. */
    static HomeActivity emailLogin(String email) throws Exception {
        serverCall("account/customerregister", null, "first_name=Ravi&email=" + email + "&password=Secret@1");
        Login l = new Gson().fromJson(serverCall("account/customeremailverification", null, "email=" + email + "&otp=" + StubServer.lastOtp(email)), Login.class);
        SingletonUserInfo.getInstance().setUserDetails(l.data.customer);
        SingletonUserInfo.getInstance().setUserToken(l.data.token);
        SwadesSharedPreference.getInstance().getSharedPreferences().edit().putString("login_type", "Email").apply();
        return follow(launch(SplashActivity.class, null).get(), HomeActivity.class);
    }

    /** Opens the home drawer and taps its item, once the menu has come. */
    static void drawer(HomeActivity home, String item) throws Exception {
        tap(home.findViewById(R.id.ivMenuDrawer));
        RecyclerView list = home.findViewById(R.id.recycle_view);
        for (int n = 0; n < 100; n++) {
            later(100);
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (item.equals(text(list.getChildAt(i), R.id.tv_menu_name))) {
                    Utils.lastClickTime = 0;
                    list.getChildAt(i).findViewById(R.id.menu_parent).performClick();
                    later(0);
                    return;
                }
            }
            Thread.sleep(50);
        }
        fail("no " + item);
    }

    static void later(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A user's tap, seconds after the last one (Utils.isDoubleClick drops taps within 500 ms). */
    static void tap(View v) {
        Utils.lastClickTime = 0;
        assertTrue("not shown: " + v, v.isShown());
        v.performClick();
        later(0);
    }

    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The app's last dialog still on screen, progress spinners aside. */
    static Dialog top() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && !(shown.get(i) instanceof CustomPBar)) {
                return shown.get(i);
            }
        }
        return null;
    }

    static View dialog() {
        assertTrue(top() != null);
        return top().getWindow().getDecorView();
    }

    /** The text of the app's message dialog on screen, or null. */
    static String message() {
        TextView t = top() == null ? null : top().findViewById(R.id.tv_descrip);
        t = t != null || top() == null ? t : top().findViewById(android.R.id.message);
        return t == null ? null : t.getText().toString();
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
