package com.zenvorix.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.models.ResponseData;
import com.zenvorix.user.retrofit.PostApiClient;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** Shared helpers of the job tests: the server stand-in on this machine, and waiting on the app. */
public abstract class AppTest {
    protected static int port;

    @BeforeClass
    public static void startServer() throws Exception {
        if (port == 0) {
            port = StubServer.start(0);
        }
        System.setProperty("zenvorix.base_url", "http://localhost:" + port + "/");
        System.setProperty("zenvorix.agora_host", "http://localhost:" + port);
    }

    /** The app's singletons outlive a test in Robolectric's sandbox: each test starts afresh. */
    @Before
    public void resetSingletons() throws Exception {
        for (Class<?> c : new Class<?>[]{com.zenvorix.user.common.SwadesSharedPreference.class,
                com.zenvorix.user.common.OneTimeSharedPreference.class, com.zenvorix.user.common.SingletonUserInfo.class,
                com.zenvorix.user.utils.SqliteDBHandler.class}) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        com.zenvorix.user.common.Appconstants.DeepLink = "";
        for (String cached : new String[]{"artistConfig", "bucketList", "homeScreen"}) {
            ReflectionHelpers.setStaticField(com.zenvorix.user.activities.HomeActivity.class, cached, null);
        }
        hostAsAndroid();
    }

    /**
     * What Android gives an app and Robolectric does not: an ANDROID_ID, networks with the type
     * names Utils.isNetworkAvailable reads, and the manifest's content providers started.
     */
    static void hostAsAndroid() {
        Context app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo i : cm.getAllNetworkInfo()) {
            ReflectionHelpers.setField(i, "mTypeName", i.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    /**
     * A new customer (the sign-up reward gives 50 coins), registered and logged in through the
     * app's own API, with the session stored as the login screen stores it.
     */
    public static ResponseData newCustomer() throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("first_name", "Asha");
        form.put("email", "fan" + System.nanoTime() + "@test.example");
        form.put("password", "secret1");
        PostApiClient.get().createNewUser(form, "1.0.1").execute();
        ResponseData d = PostApiClient.get().login(form, "1.0.1").execute().body().data;
        SingletonUserInfo.getInstance().setUserDetails(d.customer);
        SingletonUserInfo.getInstance().setUserToken(d.token);
        return d;
    }

    /** Sends a form (a GET when form is null) to the server stand-in as another client would. */
    public static JsonObject serverCall(String path, String token, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + port + "/" + path).openConnection();
        if (token != null) {
            c.setRequestProperty("Authorization", token);
        }
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Server answers still on their way belong to this test: they are delivered before it ends. */
    @After
    public void settleCalls() throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http"))) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            Thread.sleep(20);
        }
    }

    /** Connects or disconnects every network the app reads. */
    public static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo i : cm.getAllNetworkInfo()) {
            shadowOf(i).setConnectionStatus(on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }

    public interface Step {
        void run() throws Exception;
    }

    /** Runs what with the app's server out of reach, as when it is down. */
    public static void serverDown(Step what) throws Exception {
        System.setProperty("zenvorix.base_url", "http://localhost:1/");
        try {
            what.run();
        } finally {
            System.setProperty("zenvorix.base_url", "http://localhost:" + port + "/");
        }
    }

    /** The screen that open starts from `from` while the server is down, once it shows its error layout. */
    public static <T extends Activity> T openedWhileServerDown(Activity from, Class<T> expected, Step open) throws Exception {
        List<T> opened = new ArrayList<>();
        serverDown(() -> {
            open.run();
            T screen = follow(from, expected);
            waitFor(() -> screen.findViewById(R.id.layoutNoInternet).isShown());
            opened.add(screen);
        });
        return opened.get(0);
    }

    /** Runs the main looper until the condition holds: server answers arrive on it. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the given one started last, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started from " + from, next != null);
        assertTrue("started " + next.getComponent(), next.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    public static <T extends Activity> ActivityController<T> launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent == null ? new Intent(RuntimeEnvironment.getApplication(), cls) : intent).setup();
    }

    /** The visible texts under a view, in layout order. */
    public static void visibleTexts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
