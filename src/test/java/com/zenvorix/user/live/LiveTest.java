/*
 * Exercises the live-event flow: Home's Go Live tab lists events, a row opens the pre-live screen,
 * and paying (or having bought through the API) opens the broadcast screen. On that screen,
 * comments, gifts, hearts, reports, recharge and the end-of-live feedback are checked. Each test
 * makes a fresh customer with login(). device() resets the Agora details and StubServer's
 * broadcaster list before each test, and leave() pauses any resumed broadcast screen after it.
 * Other viewers' comments, gifts, list updates and kick-outs are injected by publishing on
 * AblyRealtime channels, and RtcEngine's static helpers add or remove broadcasters and expire
 * tokens. Server effects are read back from StubServer balances, reports and feedbacks.
 */
package com.zenvorix.user.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.zenvorix.user.AppTest;
import com.zenvorix.user.NewMyFireBaseMessagingClass;
import com.zenvorix.user.R;
import com.zenvorix.user.activities.ActivityGoLiveAgora;
import com.zenvorix.user.activities.ActivityLiveEnd;
import com.zenvorix.user.activities.ActivityWalletRechargePackeges;
import com.zenvorix.user.activities.GoLivePubNub;
import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.activities.ModelBeforeLiveActivity;
import com.zenvorix.user.activities.ModelBeforeUpcoming;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.fragments.FragmentMultipleBroadcaster;
import com.zenvorix.user.models.ResponseData;
import com.zenvorix.user.retrofit.PostApi;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.utils.NoLivePreviewScreenDialog;
import com.zenvorix.user.utils.Utils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.ably.lib.realtime.AblyRealtime;
import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import stubs.server.StubServer;

/** Live jobs from Home's Go Live tab against the server, Agora and Ably stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest extends AppTest {
    /**
     * CHANNEL is the broadcast channel registered with StubServer and RtcEngine; EVENT is the
     * event id that purchases, reports and feedback are checked against.
     */
    private static final String CHANNEL = "meera_live", EVENT = "ev_live_1";
    /**
     * Set by login(); one test calls login three times, and each call replaces both with a new
     * customer's values.
     */
    private String user, token;

    /** What Android gives the app: a named network, Picasso's provider, the permissions granted. */
    @Before
    public void device() {
        // Granting camera and storage up front lets the app's permission checks pass without a
        // prompt the test could not answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Nulling the static lets event() tell that this test's pre-live screen has loaded the
        // details afresh.
        Appconstants.getagoradetais = null;
        // With broadcaster 1001 on CHANNEL the event counts as live; one test clears the list to
        // check the not-live path and then restores it.
        StubServer.setBroadcasters(CHANNEL, 1001);
    }

    /** The viewer leaves the live screens still open; their pause stops the heart timers. */
    @After
    public void leave() {
        // Only resumed broadcast screens are paused; other resumed activities are left alone.
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (a instanceof ActivityGoLiveAgora) InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        }
    }

    /** A registered, logged-in customer with the 50-coin sign-up reward, as the login screens leave it. */
    private void login() throws Exception {
        ResponseData d = newCustomer();
        user = d.customer._id;
        token = d.token;
    }

    /** The views added to group from now on: hearts are added and removed within one looper run. */
    private static List<View> added(ViewGroup group) {
        List<View> added = new ArrayList<>();
        // Replaces any hierarchy listener the group had. Removals are ignored, so a heart stays in
        // the list after it has flown off and been removed.
        group.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) {
                added.add(child);
            }

            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return added;
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps after the app's double-tap guard (500 ms of wall-clock time). */
    private static void click(View v) throws InterruptedException {
        idle(600);
        // idle moves looper time, but the guard compares wall-clock time, so this sleeps whatever
        // is left of 501 ms since the last click. For example, a click 200 ms ago means a 301 ms
        // sleep; the max keeps older clicks from giving a negative sleep.
        Thread.sleep(Math.max(0, 501 - (System.currentTimeMillis() - Utils.lastClickTime)));
        // performClick returns true only when a click listener handled it, so a tap on a view with
        // no listener fails here.
        assertTrue(v.performClick());
    }

    private static List<String> texts(View v) {
        List<String> t = new ArrayList<>();
        visibleTexts(v, t);
        return t;
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    private static Dialog dialog() {
        // The latest dialog created, whether or not it is still showing.
        return ShadowDialog.getLatestDialog();
    }

    /** Home's Go Live tab with the live grid loaded. */
    private HomeActivity broadcasters() throws Exception {
        HomeActivity home = launch(HomeActivity.class, null).get();
        // Waits for the wallet balance to reach the singleton before opening the Go Live tab.
        waitFor(() -> SingletonUserInfo.getInstance().getWalletBalance() != null);
        click(home.findViewById(R.id.linear_option_golive));
        // rcv_live is null until the tab's fragment is inflated, hence the null check before
        // counting rows.
        waitFor(() -> list(home, R.id.rcv_live) != null && list(home, R.id.rcv_live).getChildCount() > 0);
        return home;
    }

    private static View liveTab(HomeActivity home) {
        // Looks the fragment up by its class-name tag; this throws if the tab has not been added
        // yet.
        return home.getSupportFragmentManager().findFragmentByTag(FragmentMultipleBroadcaster.class.getName()).getView();
    }

    /** The live event's screen, once its artist config and Agora details have arrived. */
    private ModelBeforeLiveActivity event() throws Exception {
        HomeActivity home = broadcasters();
        click(list(home, R.id.rcv_live).getChildAt(0).findViewById(R.id.linear_parent));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        ModelBeforeLiveActivity before = follow(home, ModelBeforeLiveActivity.class);
        // device() nulled these details, so a non-null value means this pre-live screen fetched
        // them.
        waitFor(() -> Appconstants.getagoradetais != null);
        return before;
    }

    private void pay(ModelBeforeLiveActivity before) throws Exception {
        click(before.payToGoLayout);
        click(dialog().findViewById(R.id.relative_pay_now));
        // Finishing without a start covers the path where the event turns out not to be live and
        // the screen just closes.
        waitFor(() -> shadowOf(before).peekNextStartedActivity() != null || before.isFinishing());
    }

    /** Pays for the live event and opens its broadcast, comment pack and gifts loaded. */
    private ActivityGoLiveAgora live() throws Exception {
        ModelBeforeLiveActivity before = event();
        pay(before);
        return opened(before);
    }

    private ActivityGoLiveAgora opened(Activity from) {
        ActivityGoLiveAgora live = follow(from, ActivityGoLiveAgora.class);
        // A positive comment count and a set gift adapter show that the comment pack and the gift
        // list have both arrived.
        waitFor(() -> live.commentsRemaining > 0 && list(live, R.id.rcvGiftItem).getAdapter() != null);
        return live;
    }

    private void buyEventThroughServer() throws Exception {
        HashMap<String, String> m = new HashMap<>();
        m.put("artist_id", "5d3ee748929d960e7d388ee2");
        m.put("entity_id", EVENT);
        // The answer is not checked; the pre-live screen then shows the paid layout instead of the
        // pay button.
        PostApiClient.get().purchaseLiveEvents(token, m).execute();
    }

    private void spend(String gift, String quantity) throws Exception {
        HashMap<String, String> m = new HashMap<>();
        m.put("gift_id", gift);
        m.put("total_quantity", quantity);
        // Spends coins at the server, not in the app. Worked from the tests: 3 hearts take 50 down
        // to 20, so 10 each; after the 25-coin event, 4 roses take 25 down to 5, so 5 each,
        // matching the grid's price.
        PostApi.get().postSendGift(token, "5d3ee748929d960e7d388ee2", m, "1.0.1").execute();
    }

    private static void publish(String channel, String event, Object data) throws Exception {
        new AblyRealtime("key").channels.get(channel).publish(event, data, null);
        // The always-true waitFor serves throughout as a single settle step after an action.
        waitFor(() -> true);
    }

    private static String json(Object... kv) throws Exception {
        JSONObject o = new JSONObject();
        // Arguments alternate key then value; a value may itself be json() output, which is then
        // stored as a string, not as a nested object.
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o.toString();
    }

    private static void comment(ActivityGoLiveAgora live, String text) {
        // Waits 1100 ms of looper time so the screen's pause between comments has passed;
        // freeCommentsAreSpentOnlyOnSentText shows that a post without this wait is refused.
        idle(1100);
        ((EditText) live.findViewById(R.id.et_comment)).setText(text);
        live.findViewById(R.id.post_btn).performClick();
        waitFor(() -> true);
    }

    private static String balance(Activity a) {
        return ((TextView) a.findViewById(R.id.tvCoinsBalance)).getText().toString();
    }

    // ---- jobs

    @Test
    public void browseLiveAndUpcomingAndSeeThePushedLiveList() throws Exception {
        login();
        HomeActivity home = launch(HomeActivity.class, null).get();
        waitFor(() -> SingletonUserInfo.getInstance().getWalletBalance() != null);
        // A live list that could not load comes up from its retry button once the server answers.
        serverDown(() -> {
            click(home.findViewById(R.id.linear_option_golive));
            waitFor(() -> liveTab(home).findViewById(R.id.layoutNoInternet).isShown());
        });
        click(liveTab(home).findViewById(R.id.btn_error_retry));
        waitFor(() -> list(home, R.id.rcv_live).getChildCount() > 0);
        // The bottom bar marks the Go Live tab alone, not the profile tab's label with it.
        assertTrue(home.findViewById(R.id.iv_bottom_option_live).isSelected());
        assertFalse(home.findViewById(R.id.tv_bottom_option_more).isSelected());
        assertTrue(texts(list(home, R.id.rcv_live)).containsAll(List.of("Meera Kapoor", "25")));
        JsonObject upcomingList = serverCall("producer/upcoming/event", null, null);
        String upcoming = upcomingList.toString();
        // Pushing the server's upcoming list on the live list channel replaces the grid's data,
        // which then shows that list's price of 40.
        publish("liveEventChannel", "getLiveEventList", upcoming);
        assertTrue(texts(list(home, R.id.rcv_live)).contains("40"));
        click(home.findViewById(R.id.txt_upcoming));
        waitFor(() -> list(home, R.id.rcv_upcomming).getChildCount() > 0);
        assertTrue(list(home, R.id.rcv_upcomming).isShown());
        assertTrue(texts(list(home, R.id.rcv_upcomming)).containsAll(List.of("Meera Kapoor", "40")));
        // Each row shows its event's schedule.
        Date at = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(upcomingList.getAsJsonObject("data").getAsJsonObject("results")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("schedule_at").getAsString());
        View row = list(home, R.id.rcv_upcomming).getChildAt(0);
        assertEquals(new SimpleDateFormat("dd MMM yyyy").format(at), ((TextView) row.findViewById(R.id.txt_date)).getText().toString());
        assertEquals(new SimpleDateFormat("h:mm a").format(at), ((TextView) row.findViewById(R.id.txt_time)).getText().toString());
    }

    @Test
    public void payTheEventsCoinsAndGoIn() throws Exception {
        login();
        ModelBeforeLiveActivity before = event();
        assertTrue(texts(before.getWindow().getDecorView()).containsAll(List.of("Meera Kapoor", "25")));
        click(before.payToGoLayout);
        // The pay dialog's texts are checked exactly and in order; with enough coins the last one
        // is Pay.
        assertEquals(List.of("Watch live by spending ", "25", "Pay"), texts(dialog().getWindow().getDecorView()));
        click(dialog().findViewById(R.id.relative_pay_now));
        waitFor(() -> shadowOf(before).peekNextStartedActivity() != null);
        opened(before);
        // 50 minus the 25-coin price leaves 25, both at the server and in the singleton; the event
        // is recorded as bought and the pre-live screen finishes.
        assertEquals(25, StubServer.balance(user));
        assertEquals("25", SingletonUserInfo.getInstance().getWalletBalance());
        assertTrue(Utils.isEventPurchased(EVENT));
        assertTrue(before.isFinishing());
    }

    @Test
    public void tooFewCoinsLeadToRecharge() throws Exception {
        login();
        spend("g_heart", "3");
        ModelBeforeLiveActivity before = event();
        click(before.payToGoLayout);
        // 20 coins is below the 25 price, so the dialog adds the insufficient note and its button
        // turns to Recharge.
        assertEquals(List.of("Watch live by spending ", "25", "Insufficient balance", "Recharge"), texts(dialog().getWindow().getDecorView()));
        click(dialog().findViewById(R.id.relative_pay_now));
        follow(before, ActivityWalletRechargePackeges.class);
        // Opening recharge charges nothing, so the balance stays at 20.
        assertEquals(20, StubServer.balance(user));
    }

    @Test
    public void joinAPaidEventAfterTheKickOutCheck() throws Exception {
        login();
        buyEventThroughServer();
        ModelBeforeLiveActivity before = event();
        waitFor(() -> before.livePaidLayout.isShown());
        assertFalse(before.payToGoLayout.isShown());
        click(before.livePaidLayout);
        waitFor(() -> shadowOf(before).peekNextStartedActivity() != null);
        opened(before);
        // An event bought earlier is not charged again: the balance stays at 50 minus 25.
        assertEquals(25, StubServer.balance(user));
    }

    @Test
    public void followAndUnfollowAnUpcomingEventsArtist() throws Exception {
        login();
        HomeActivity home = broadcasters();
        click(home.findViewById(R.id.txt_upcoming));
        waitFor(() -> list(home, R.id.rcv_upcomming).getChildCount() > 0);
        click(list(home, R.id.rcv_upcomming).getChildAt(0).findViewById(R.id.linear_parent));
        ModelBeforeUpcoming upcoming = follow(home, ModelBeforeUpcoming.class);
        waitFor(() -> true);
        TextView remind = upcoming.findViewById(R.id.txt_remind);
        assertTrue(texts(upcoming.getWindow().getDecorView()).containsAll(List.of("Meera Kapoor", "Ask Meera anything.", "Follow")));
        click(remind);
        // Following is confirmed by the button turning to Unfollow and a toast.
        waitFor(() -> remind.getText().toString().equals("Unfollow"));
        assertEquals("You are now following this artist.", ShadowToast.getTextOfLatestToast());
        ModelBeforeUpcoming back = launch(ModelBeforeUpcoming.class, null).get();
        TextView remind2 = back.findViewById(R.id.txt_remind);
        // A new instance of the screen shows the followed state, and tapping again unfollows.
        waitFor(() -> remind2.getText().toString().equals("Unfollow"));
        click(remind2);
        waitFor(() -> remind2.getText().toString().equals("Follow"));
        assertEquals("You have unfollowed this artist.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void watchTheBroadcast() throws Exception {
        login();
        ActivityGoLiveAgora live = live();
        ViewGroup video = live.findViewById(R.id.remote_video_view_container);
        // Before a broadcaster joins, only the connecting label shows and no video view is
        // attached.
        assertTrue(live.findViewById(R.id.tvConnecting).isShown() && video.getChildCount() == 0);
        List<View> hearts = added(live.findViewById(R.id.heart_layout));
        // A broadcaster joining CHANNEL brings the remote video view, the live badge animation and
        // the hearts.
        RtcEngine.setBroadcaster(CHANNEL, 1002);
        idle(1600);
        waitFor(() -> !hearts.isEmpty());
        assertTrue(video.getChildCount() == 1 && video.getChildAt(0).isShown());
        assertFalse(live.findViewById(R.id.tvConnecting).isShown());
        assertTrue(live.findViewById(R.id.imgLive).getAnimation() != null);
        assertTrue(texts(live.getWindow().getDecorView()).contains("LIVE "));
        // Fifteen seconds of looper time gives the viewer count time to refresh to this single
        // viewer.
        idle(15000);
        waitFor(() -> ((TextView) live.findViewById(R.id.tv_connected_people)).getText().toString().equals("1"));
        // A token near its expiry is renewed with a new one from the server, not with itself.
        String expiring = RtcEngine.expireTokens(CHANNEL).get(0);
        waitFor(() -> !expiring.equals(RtcEngine.tokens(CHANNEL).get(0)));
    }

    @Test
    public void commentFreeThenBuyACommentPackAndSeeOthers() throws Exception {
        login();
        ActivityGoLiveAgora live = live();
        // A new viewer of a bought event gets 3 free comments.
        assertEquals(3, live.commentsRemaining);
        comment(live, "Hello");
        publish("1.0.1.c.0", "1.0.1.c.0", json("userName", "Ravi", "userComment", "Hi all", "userUid", "uid_other"));
        assertTrue(texts(list(live, R.id.rcv_list_chat)).containsAll(List.of("Asha", "Hello", "Ravi", "Hi all")));
        comment(live, "Two");
        comment(live, "Three");
        assertTrue(texts(list(live, R.id.rcv_list_chat)).containsAll(List.of("Two", "Three")));
        // After three sent comments none are left, and a fourth opens the comment pack offer
        // instead of posting.
        assertEquals(0, live.commentsRemaining);
        comment(live, "Four");
        assertTrue(live.relativePay.isShown());
        assertFalse(texts(list(live, R.id.rcv_list_chat)).contains("Four"));
        click(live.relativePay);
        waitFor(() -> live.commentsRemaining == 20);
        // The pack gives 20 comments for 10 coins: 50 minus 25 for the event minus 10 leaves 15,
        // which both the server and the label show.
        assertEquals(15, StubServer.balance(user));
        assertEquals("15", balance(live));
        comment(live, "Four");
        assertTrue(texts(list(live, R.id.rcv_list_chat)).contains("Four"));
        // The first paid comment takes the count from 20 to 19.
        assertEquals(19, live.commentsRemaining);
    }

    @Test
    public void sendGiftsFromTheStripAndTheGridAndSeeOthersGifts() throws Exception {
        login();
        // 500 extra coins plus the sign-up 50, minus the 25-coin event, leaves 525 on the live
        // screen.
        StubServer.credit(user, 500);
        ActivityGoLiveAgora live = live();
        click(live.findViewById(R.id.iv_gift_box));
        waitFor(() -> list(live, R.id.rv_easy_gifts).getChildCount() > 0 && list(live, R.id.rcvGiftItem).getChildCount() > 1);
        click(list(live, R.id.rv_easy_gifts).getChildAt(0).findViewById(R.id.parentView));
        waitFor(() -> list(live, R.id.rv_x_selector).getChildCount() > 1);
        click(list(live, R.id.rv_x_selector).getChildAt(1).findViewById(R.id.rl_parent));
        // The second multiplier of the first easy gift totals 100 coins, shown before sending.
        assertEquals("100", ((TextView) live.findViewById(R.id.tv_total_coins)).getText().toString());
        click(live.findViewById(R.id.lnr_send_gift));
        // Sending that combo takes 525 down to 425, and the combo banner shows the multiplier.
        waitFor(() -> StubServer.balance(user) == 425 && balance(live).equals("425"));
        waitFor(() -> live.findViewById(R.id.relative_gift_combo_two).isShown());
        assertEquals("x10  ", ((TextView) live.findViewById(R.id.tv_combo_name_two)).getText().toString());
        click(live.findViewById(R.id.iv_gift_box));
        RecyclerView grid = list(live, R.id.rcvGiftItem);
        // The gift grid lists each gift's name followed by its price.
        assertEquals(List.of("Rose", "5", "Crown", "100"), texts(grid));
        click(grid.getChildAt(0).findViewById(R.id.parentView));
        // The label shows the deducted balance before the server answers; the answer sets the wallet.
        waitFor(() -> StubServer.balance(user) == 420 && balance(live).equals("420") && "420".equals(SingletonUserInfo.getInstance().getWalletBalance()));
        assertEquals("420", SingletonUserInfo.getInstance().getWalletBalance());
        // Another viewer's gift arrives on the gift channel with its own multiplier, here 7.
        publish("1.0.1.g.0", "1.0.1.g.0", json("userName", "Ravi", "giftComboName", "7", "uniqueId", "gift_crown",
                "extension", "png", "frame_duration", "1", "giftUrl", "x"));
        // The banners before it leave on timers, which may start only after it came: time passes while waiting.
        waitFor(() -> {
            idle(1000);
            return ((TextView) live.findViewById(R.id.txtGiftUserName_two)).getText().toString().equals("Ravi");
        });
        assertEquals("x7 ", ((TextView) live.findViewById(R.id.tv_combo_name_two)).getText().toString());
    }

    @Test
    public void sendHearts() throws Exception {
        login();
        ActivityGoLiveAgora live = live();
        // Each tap on the like button adds one flying heart to heart_layout4, so two taps give
        // two.
        List<View> flown = added(live.findViewById(R.id.heart_layout4));
        click(live.findViewById(R.id.iv_like_live));
        click(live.findViewById(R.id.iv_like_live));
        waitFor(() -> flown.size() == 2);
    }

    @Test
    public void reportTheLiveEvent() throws Exception {
        login();
        ActivityGoLiveAgora live = live();
        click(live.findViewById(R.id.lnr_report));
        Dialog report = dialog();
        click(report.findViewById(R.id.txt_paynow));
        // Sending with no reason ticked only shows a toast and files nothing.
        assertEquals("Please select reason", ShadowToast.getTextOfLatestToast());
        CheckBox reason = report.findViewById(R.id.cb_2);
        reason.setChecked(true);
        click(report.findViewById(R.id.txt_paynow));
        waitFor(() -> StubServer.reports().stream().anyMatch(r -> user.equals(r.get("customer_id"))));
        Map<String, String> r = StubServer.reports().stream().filter(x -> user.equals(x.get("customer_id"))).findFirst().get();
        // The report is filed as kind live for EVENT, carrying the ticked box's trimmed label as
        // the feedback.
        assertEquals(List.of("live", EVENT, reason.getText().toString().trim()), List.of(r.get("kind"), r.get("entity_id"), r.get("feedback")));
        assertEquals("Thank you. Your report has been submitted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openRechargeFromTheLiveScreen() throws Exception {
        login();
        ActivityGoLiveAgora live = live();
        click(live.findViewById(R.id.linear_coin));
        Intent next = shadowOf(live).getNextStartedActivity();
        assertEquals(ActivityWalletRechargePackeges.class.getName(), next.getComponent().getClassName());
        // Recharge opened from the live screen carries IS_LIVE set to true.
        assertTrue(next.getBooleanExtra("IS_LIVE", false));
    }

    @Test
    public void theBroadcastEndsThenEventFeedback() throws Exception {
        login();
        Bundle b = new Bundle();
        b.putString("vendor", "razr");
        b.putString("deeplink", "live");
        // Feeding a push message to the messaging service posts notification 1, whose content
        // intent then launches home.
        Robolectric.setupService(NewMyFireBaseMessagingClass.class).onMessageReceived(new RemoteMessage(b));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        HomeActivity home = launch(HomeActivity.class, shadowOf(shadowOf(nm).getNotification(1).contentIntent).getSavedIntent()).get();
        // The push leads home to show NoLivePreviewScreenDialog, whose two buttons lead on to the
        // pre-live screen.
        waitFor(() -> dialog() instanceof NoLivePreviewScreenDialog);
        click(dialog().findViewById(R.id.relative_log_in));
        click(dialog().findViewById(R.id.relative_pay_now));
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        ModelBeforeLiveActivity before = follow(home, ModelBeforeLiveActivity.class); // the bought event, then its kick-out check
        waitFor(() -> before.livePaidLayout.isShown() && Appconstants.getagoradetais != null);
        click(before.livePaidLayout);
        waitFor(() -> shadowOf(before).peekNextStartedActivity() != null);
        ActivityGoLiveAgora live = opened(before);
        RtcEngine.setBroadcaster(CHANNEL, 1003);
        idle(1600);
        // The broadcaster quitting ends the broadcast screen, which opens the live-end screen.
        RtcEngine.removeBroadcaster(CHANNEL, 1003, Constants.USER_OFFLINE_QUIT);
        waitFor(() -> live.isFinishing());
        ActivityLiveEnd end = follow(live, ActivityLiveEnd.class);
        assertEquals("Thank you for watching, see you next time!", ((TextView) end.findViewById(R.id.tvLiveMessage)).getText().toString());
        click(end.findViewById(R.id.tvCloseDialog));
        Dialog feedback = dialog();
        click(feedback.findViewById(R.id.txt_send));
        // Sending feedback with no rating only opens a prompt for 1 to 5 stars.
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("Please rate between 1 to 5 stars"));
        dialog().dismiss();
        ((android.widget.RatingBar) feedback.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) feedback.findViewById(R.id.edt_comment)).setText(" Great show ");
        click(feedback.findViewById(R.id.txt_send));
        waitFor(() -> StubServer.feedbacks().stream().anyMatch(f -> user.equals(f.get("customer_id"))));
        Map<String, String> f = StubServer.feedbacks().stream().filter(x -> user.equals(x.get("customer_id"))).findFirst().get();
        // A rating of 4 is stored as 4.0, and the comment is stored with its surrounding spaces
        // trimmed.
        assertEquals(List.of("live", EVENT, "4.0", "Great show"), List.of(f.get("kind"), f.get("entity_id"), f.get("ratings"), f.get("feedback")));
        click(dialog().findViewById(R.id.btn_done));
        assertTrue(end.isFinishing());
    }

    /** The GIF view's native decoder cannot load on this JVM; as for a plain image it falls back to ImageView. */
    @Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
    public static class NoNativeGif {
        /**
         * Only tests that list this shadow in their Config use it.
         */
        @Implementation
        protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
            return false;
        }
    }

    /**
     * The gif package must be instrumented for Robolectric to swap in the shadow's method.
     */
    @Test
    @Config(instrumentedPackages = "pl.droidsonroids.gif", shadows = NoNativeGif.class)
    public void goLivePubNubControls() throws Exception {
        login();
        SingletonUserInfo.getInstance().setUpWalletBalance("8");
        GoLivePubNub pub = launch(GoLivePubNub.class, null).get();
        assertTrue(((ImageView) pub.findViewById(R.id.iv_no_signal)).getDrawable() != null);
        // With a wallet balance of 8, the low-balance alert shows as soon as the screen opens.
        assertTrue(pub.findViewById(R.id.tv_low_balance_alert).isShown());
        EditText et = pub.findViewById(R.id.et_comment);
        click(pub.findViewById(R.id.post_btn));
        assertEquals("Write Something", ShadowToast.getTextOfLatestToast());
        et.setText("Hi");
        click(pub.findViewById(R.id.post_btn));
        // Posting a comment clears the input field.
        assertEquals("", et.getText().toString());
        click(pub.findViewById(R.id.iv_gift_box));
        assertTrue(pub.findViewById(R.id.gifts).isShown());
        // With no gift pack chosen, sending shows a toast asking for a gift first.
        GoLivePubNub.giftsPackItem = null;
        click(pub.findViewById(R.id.tv_send_gifts));
        assertEquals("please select a gift first", ShadowToast.getTextOfLatestToast());
        // Back closes the open gift panel instead of leaving the screen.
        pub.onBackPressed();
        assertFalse(pub.findViewById(R.id.gifts).isShown());
    }

    // ---- rules

    @Test
    public void balanceIsCheckedBeforeAGiftAndACommentPack() throws Exception {
        login();
        buyEventThroughServer();
        spend("g_rose", "4");
        ModelBeforeLiveActivity before = event();
        waitFor(() -> before.livePaidLayout.isShown());
        click(before.livePaidLayout);
        waitFor(() -> shadowOf(before).peekNextStartedActivity() != null);
        ActivityGoLiveAgora live = opened(before);
        // 50 minus 25 for the event minus 20 for four roses leaves 5 coins, which is under the
        // low-balance line.
        assertEquals("5", balance(live));
        assertTrue(live.findViewById(R.id.tv_low_balance_alert).isShown());
        click(live.findViewById(R.id.iv_gift_box));
        waitFor(() -> list(live, R.id.rcvGiftItem).getChildCount() > 0);
        // The second grid gift costs 100, far above 5, so confirming it brings the
        // not-enough-coins dialog.
        click(list(live, R.id.rcvGiftItem).getChildAt(1).findViewById(R.id.parentView));
        click(dialog().findViewById(R.id.btn_ok));
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("Not Enough Coins. Please recharge and try again."));
        // Three comments use up the free ones and the fourth opens the pack offer, whose 10-coin
        // price is also above the balance of 5.
        for (String c : List.of("1", "2", "3", "4")) {
            comment(live, c);
        }
        click(live.relativePay);
        assertTrue(texts(dialog().getWindow().getDecorView()).contains("Not Enough Coins. Please recharge and try again."));
        click(dialog().findViewById(R.id.txt_paynow));
        follow(live, ActivityWalletRechargePackeges.class);
        waitFor(() -> true);
        // Neither refused purchase charged anything, so both the server and the singleton still
        // show 5.
        assertEquals(5, StubServer.balance(user));
        assertEquals("5", SingletonUserInfo.getInstance().getWalletBalance());
    }

    @Test
    public void freeCommentsAreSpentOnlyOnSentText() throws Exception {
        login();
        ActivityGoLiveAgora live = live();
        // Whitespace-only text is refused with a toast and does not use a free comment.
        comment(live, "  ");
        assertEquals(live.getString(R.string.str_write_something), ShadowToast.getTextOfLatestToast());
        assertEquals(3, live.commentsRemaining);
        comment(live, "One");
        ((EditText) live.findViewById(R.id.et_comment)).setText("Again");
        // Posted without waiting after the last comment, this one is refused with the wait toast,
        // so the count stays at 2 and one comment was sent.
        live.findViewById(R.id.post_btn).performClick();
        assertEquals(live.getString(R.string.str_wait_sec_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(2, live.commentsRemaining);
        assertEquals(1, live.sentCommentCount);
    }

    @Test
    public void kickedOutOrNotLiveUsersAreStopped() throws Exception {
        login();
        buyEventThroughServer();
        // A kicked-out buyer reaching the paid layout gets the removal dialog and starts nothing.
        StubServer.kick(user, EVENT);
        ModelBeforeLiveActivity before = event();
        waitFor(() -> before.livePaidLayout.isShown());
        click(before.livePaidLayout);
        waitFor(() -> dialog() != null && texts(dialog().getWindow().getDecorView()).contains("You have been removed from this live event."));
        assertNull(shadowOf(before).peekNextStartedActivity());

        login();
        // With no broadcasters on CHANNEL, paying only shows the not-live toast and closes the
        // screen, and no coins are taken, so the balance stays at 50.
        StubServer.setBroadcasters(CHANNEL);
        ModelBeforeLiveActivity notLive = event();
        pay(notLive);
        assertEquals("This Artist is not Live now!!", ShadowToast.getTextOfLatestToast());
        assertTrue(notLive.isFinishing());
        assertNull(shadowOf(notLive).peekNextStartedActivity());
        assertEquals(50, StubServer.balance(user));
        StubServer.setBroadcasters(CHANNEL, 1001);

        login();
        ActivityGoLiveAgora live = live();
        // A kick-out during the broadcast comes on the producer channel with the user's id inside
        // data; the block overlay shows its message and hides the live pager.
        publish("producerEventChannel", "KickoutUser", json("message", "Removed by the artist", "data", json("customer_id", user)));
        assertTrue(live.findViewById(R.id.include_block).isShown());
        assertEquals("Removed by the artist", ((TextView) live.findViewById(R.id.tv_message)).getText().toString());
        assertFalse(live.pagerGoLive.isShown());
    }
}
