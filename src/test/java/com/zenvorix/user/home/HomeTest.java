/*
 * Drives the home and artist screens under Robolectric, starting each test from the splash screen.
 * A test enters either as a guest, by skipping the login screen, or as a user whose account is
 * first created through PostApiClient and then logged in by e-mail. The helpers find shown text by
 * walking the view tree, tap with the click guard cleared, and advance the main looper a fixed
 * span so the tap's work settles. Navigation is checked through the shadow's next started intent,
 * and fragments by a tag lookup. StubServer state and static app fields (Utils.lastClickTime,
 * Appconstants.DeepLink, HomeActivity.artistConfig) outlive a single call, so config changes are
 * undone in finally blocks.
 */
package com.zenvorix.user.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenvorix.user.AppTest;
import com.zenvorix.user.R;
import com.zenvorix.user.activities.ActivityAlbumViewPager;
import com.zenvorix.user.activities.ActivityArtistProfile;
import com.zenvorix.user.activities.ActivityArtistSearch;
import com.zenvorix.user.activities.ActivityLeaderboard;
import com.zenvorix.user.activities.ActivityViewAllArtist;
import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.activities.LoginActivityNew;
import com.zenvorix.user.activities.SplashActivity;
import com.zenvorix.user.activities.VideoViewAllActivity;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.fragments.FragmentComingSoonVideos;
import com.zenvorix.user.fragments.FragmentDashboard;
import com.zenvorix.user.fragments.FragmentGallery;
import com.zenvorix.user.fragments.FragmentUserProfile;
import com.zenvorix.user.fragments.FragmentVideos;
import com.zenvorix.user.models.BucketDetails;
import com.zenvorix.user.models.UserData;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import stubs.server.StubServer;

/** Home and artist jobs, from the app's start against the server stand-in, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {
    /**
     * Used both to create the account and to log in with it in signedInHome, so the two always
     * match.
     */
    private static final String PASSWORD = "Secret@12";

    /** What a device has and Robolectric lacks: typed networks, a device id, Picasso's provider; and a fresh process. */
    static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs every task that falls due in that
        // window, which is how the app's delayed posts and animations get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Gathers the texts that visibleTexts reports under v, in the order it visits them; some
     * assertions compare this list exactly or by its leading entries, so that order matters.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        visibleTexts(v, out);
        return out;
    }

    /**
     * Depth-first, parent before children; the first shown TextView whose text equals the target
     * exactly wins. contentEquals also matches styled text. The result is null when nothing
     * matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText()))
            return v;
        // The instanceof test sits in the loop condition, so a leaf view ends the loop at once
        // without a cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null)
                return found;
        }
        return null;
    }

    /** Taps the shown text (or its clickable parent) a while after the last tap. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        // Climbs to the nearest clickable ancestor, since the matched text view itself may not
        // take clicks and its row container does.
        while (!v.isClickable())
            v = (View) v.getParent();
        tap(v);
    }

    static void tap(View v) {
        // Clearing lastClickTime lets the app's repeated-click guard accept this tap; the 600 ms
        // idle then lets the click's handlers and any activity start settle.
        Utils.lastClickTime = 0;
        v.performClick();
        idle(600);
    }

    /** The showing dialog with this text, or null. */
    static Dialog dialog(String text) {
        // ShadowDialog keeps every dialog ever shown, dismissed ones included, which is why
        // isShowing is checked; the first match in that list is returned.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && find(d.getWindow().getDecorView(), text) != null)
                return d;
        return null;
    }

    static RecyclerView rows(Activity a, int id, int atLeast) {
        RecyclerView rv = a.findViewById(id);
        // Waits until the adapter is set and holds at least atLeast items, then idles so those
        // rows are laid out and bound before anyone reads their views.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= atLeast);
        idle(600);
        return rv;
    }

    static HomeActivity home(Activity from) {
        HomeActivity home = follow(from, HomeActivity.class);
        // recycle_view is the drawer's menu list; waiting for one row means home has received its
        // menu data.
        rows(home, R.id.recycle_view, 1);
        return home;
    }

    static HomeActivity guestHome() {
        // The splash screen leads to the login screen, whose skip link opens home without an
        // account.
        LoginActivityNew login = follow(launch(SplashActivity.class, null).get(), LoginActivityNew.class);
        tap(login.findViewById(R.id.txt_skip_now));
        return home(login);
    }

    /** An account made at the server, then the login screen's e-mail login, to home. */
    static HomeActivity signedInHome(String email) throws Exception {
        HashMap<String, String> account = new HashMap<>();
        account.put("first_name", "Asha");
        account.put("last_name", "Rao");
        account.put("email", email);
        account.put("password", PASSWORD);
        // Creating the account must answer 201, or the login below would have no user to log in.
        assertEquals(201, PostApiClient.get().createNewUser(account, "1.0.1").execute().body().status_code);
        LoginActivityNew login = follow(launch(SplashActivity.class, null).get(), LoginActivityNew.class);
        login.loginEmail(email, PASSWORD, "false");
        // The e-mail login answers asynchronously, so this waits until the login screen has
        // started its next activity.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return home(login);
    }

    static void openDrawer(HomeActivity home) {
        tap(home.findViewById(R.id.ivMenuDrawer));
        // computeScroll drives the drawer's settle step so it actually reaches the open state
        // under the paused looper.
        home.drawerLayout.computeScroll();
        idle(100);
    }

    static List<String> menu(HomeActivity home) {
        List<String> names = new ArrayList<>();
        // Reads the drawer's data list, not its views, so rows scrolled off screen are included
        // too.
        home.bucketDetailsList.forEach(b -> names.add(b.name));
        return names;
    }

    /** Opens the drawer, scrolls to the row and taps it. */
    static void tapMenu(HomeActivity home, String name) {
        openDrawer(home);
        RecyclerView rv = home.findViewById(R.id.recycle_view);
        // Scrolls by the row's index in that data list; find only sees shown views, so the row
        // must be laid out before it can be tapped.
        rv.scrollToPosition(menu(home).indexOf(name));
        idle(100);
        tap(rv, name);
    }

    @Test
    public void openHome() throws Exception {
        HomeActivity home = signedInHome("asha@fans.example");
        // A new account starts with 50 coins at the server, and the welcome dialog must be
        // dismissed before home can be used.
        assertEquals(50, StubServer.balance("asha@fans.example"));
        tap(dialog("Welcome bonus for joining").findViewById(R.id.btn_done));
        assertTrue(texts(home.getWindow().getDecorView()).contains("Search for artists here"));
        TextView balance = home.findViewById(R.id.tv_tool_wallet_balance);
        // The toolbar balance fills in later, so each poll advances the looper 100 ms until the
        // label reads 50.
        waitFor(() -> {
            idle(100);
            return balance.getText().toString().equals("50");
        });
        openDrawer(home);
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals("Asha Rao", ((TextView) home.findViewById(R.id.txt_user_name)).getText().toString());
        assertEquals("asha@fans.example", ((TextView) home.findViewById(R.id.txt_header_email)).getText().toString());
        // The drawer's order is checked exactly, including Sign Out last.
        assertEquals(List.of("Home", "Photos", "Videos", "Coming Soon", "Gallery", "Top Fans", "Settings", "Invite Friends", "Sign Out"), menu(home));
        HomeActivity again = launch(HomeActivity.class, null).get();
        idle(600);
        // A second HomeActivity in the same process no longer shows the search hint text.
        assertFalse(texts(again.getWindow().getDecorView()).contains("Search for artists here"));
    }

    @Test
    public void drawer() throws Exception {
        HomeActivity home = signedInHome("dev@fans.example");
        // Pairs of a menu label and the simple name of the activity it starts;
        // getNextStartedActivity consumes each intent, so every iteration sees only its own start.
        String[][] opens = {{"Photos", "ActivityGallery"}, {"Videos", "ActivityComingSoon"}, {"Top Fans", "ActivityLeaderboard"},
                {"Settings", "ActivitySetting"}, {"Invite Friends", "ReferAndEarnActivity"}};
        for (String[] o : opens) {
            tapMenu(home, o[0]);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(o[0], "com.zenvorix.user.activities." + o[1], next.getComponent().getClassName());
        }
        // Coming Soon and Home do not start activities; they swap fragments inside home and change
        // its toolbar title.
        tapMenu(home, "Coming Soon");
        assertEquals("Coming Soon", title(home));
        assertTrue(shown(home, FragmentComingSoonVideos.class));
        tapMenu(home, "Home");
        assertTrue(shown(home, FragmentDashboard.class));
    }

    static boolean shown(HomeActivity home, Class<?> fragment) {
        // Relies on HomeActivity adding each fragment with its class name as the tag; isVisible
        // also requires the fragment to be added, not hidden and attached to a view.
        Fragment f = home.getSupportFragmentManager().findFragmentByTag(fragment.getName());
        return f != null && f.isVisible();
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.txt_toolbar_title)).getText().toString();
    }

    @Test
    public void bottomTabs() {
        HomeActivity home = guestHome();
        tap(home.findViewById(R.id.linear_option_videos));
        assertTrue(shown(home, FragmentVideos.class));
        assertEquals("Videos", title(home));
        // The wallet tab opens the Coming Soon fragment, and the profile tab hides the toolbar.
        tap(home.findViewById(R.id.linear_option_wallet));
        assertTrue(shown(home, FragmentComingSoonVideos.class));
        assertEquals("Coming Soon", title(home));
        tap(home.findViewById(R.id.linear_option_profile));
        assertTrue(shown(home, FragmentUserProfile.class));
        assertEquals(View.GONE, home.findViewById(R.id.toolbar).getVisibility());
        tap(home.findViewById(R.id.linear_option_home));
        assertTrue(shown(home, FragmentDashboard.class));
        // For a guest, Go Live asks for a login instead of opening, and the dialog's OK button
        // goes to the login screen.
        tap(home.findViewById(R.id.linear_option_golive));
        tap(dialog("Please log in first").findViewById(R.id.btn_ok));
        assertEquals(LoginActivityNew.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deepLink() {
        SingletonUserInfo.getInstance().setUserDetails(new UserData());
        // The deeplink and field_Id extras choose the target. The same intent is reused below,
        // with putExtra replacing both values.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("deeplink", "artist")
                .putExtra("field_Id", "a00000000000000000000003");
        HomeActivity home = follow(launch(SplashActivity.class, push).get(), HomeActivity.class);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        ActivityArtistProfile profile = follow(home, ActivityArtistProfile.class);
        rows(profile, R.id.rcv_model_contents, 2);
        assertTrue(texts(profile.getWindow().getDecorView()).contains("Zara Ali"));
        push.putExtra("deeplink", "content").putExtra("field_Id", "c_video_free");
        HomeActivity again = follow(launch(SplashActivity.class, push).get(), HomeActivity.class);
        idle(600);
        VideoViewAllActivity video = follow(again, VideoViewAllActivity.class);
        waitFor(() -> texts(video.getWindow().getDecorView()).contains("Rehearsal Clip"));
        // After the second deep link has been handled, the stored deep link is cleared to an empty
        // string, so it is acted on only once.
        assertEquals("", Appconstants.DeepLink);
    }

    @Test
    public void dashboardPagesOn() {
        // The first dashboard page gives at least 5 items; scrolling to position 4 asks for the
        // next page, which adds a Coming Soon section, bringing the count to exactly 6.
        RecyclerView rv = rows(guestHome(), R.id.recycler_dashboard, 5);
        assertTrue(texts(rv).containsAll(List.of("Artists", "Meera Kapoor", "Zara Ali")));
        rv.scrollToPosition(4);
        waitFor(() -> find(rv, "Coming Soon") != null);
        assertTrue(texts(rv).contains("New Single Teaser"));
        assertEquals(6, rv.getAdapter().getItemCount());
    }

    static ActivityArtistProfile profileFromDashboard(String artist) {
        HomeActivity home = guestHome();
        tap(rows(home, R.id.recycler_dashboard, 5), artist);
        ActivityArtistProfile profile = follow(home, ActivityArtistProfile.class);
        // The artist's feed needs at least 3 rows for the album test to have a first row with a
        // photo pager.
        rows(profile, R.id.rcv_model_contents, 3);
        return profile;
    }

    @Test
    public void artistProfileAndFeed() throws Exception {
        HomeActivity home = guestHome();
        RecyclerView dashboard = rows(home, R.id.recycler_dashboard, 5);
        // A profile that could not load comes up from its retry button once the server answers.
        ActivityArtistProfile profile = openedWhileServerDown(home, ActivityArtistProfile.class, () -> tap(dashboard, "Rohan Das"));
        tap(profile.findViewById(R.id.btn_error_retry));
        RecyclerView feed = rows(profile, R.id.rcv_model_contents, 3);
        // The feed's first row is the artist header, with the name and then the bio; a later row
        // shows another artist.
        assertEquals(List.of("Rohan Das", "Dancer and choreographer."), texts(feed).subList(0, 2));
        feed.scrollToPosition(2);
        idle(600);
        assertTrue(texts(feed).contains("Zara Ali"));
        assertEquals(3, feed.getAdapter().getItemCount());
    }

    /** The page a pager shows now. */
    static View page(ViewPager pager) {
        // computeScroll completes any pending scroll first. ViewPager keeps neighbouring pages as
        // children, so the current page is found as the child whose left edge equals scrollX; null
        // if none lines up.
        pager.computeScroll();
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX())
                return pager.getChildAt(i);
        return null;
    }

    @Test
    public void albumFromArtistFeed() {
        ActivityArtistProfile profile = profileFromDashboard("Meera Kapoor");
        // The first feed row holds the multi-photo pager, and tapping its shown photo opens the
        // album.
        ViewPager media = ((RecyclerView) profile.findViewById(R.id.rcv_model_contents)).getChildAt(0).findViewById(R.id.vp_multi_photo);
        tap(page(media).findViewById(R.id.iv_country_photo));
        ActivityAlbumViewPager album = follow(profile, ActivityAlbumViewPager.class);
        ViewPager pages = album.findViewById(R.id.viewPager_Content);
        // The album has 11 pages: the first is unlocked, and the second shows the paid lock.
        assertEquals(11, pages.getAdapter().getCount());
        assertEquals(View.GONE, page(pages).findViewById(R.id.relative_paid_lock).getVisibility());
        pages.setCurrentItem(1);
        idle(600);
        assertEquals(View.VISIBLE, page(pages).findViewById(R.id.relative_paid_lock).getVisibility());
    }

    @Test
    public void searchArtists() {
        HomeActivity home = guestHome();
        tap(home.findViewById(R.id.iv_search_model));
        ActivityArtistSearch search = follow(home, ActivityArtistSearch.class);
        ((EditText) search.findViewById(R.id.edtSearchText)).setText("ro");
        // Typing two letters is enough to list a match in the search results, and tapping it opens
        // that artist's profile.
        tap(rows(search, R.id.rcv_searchList, 1), "Rohan");
        ActivityArtistProfile profile = follow(search, ActivityArtistProfile.class);
        rows(profile, R.id.rcv_model_contents, 2);
        assertTrue(texts(profile.getWindow().getDecorView()).contains("Rohan Das"));
        ActivityArtistSearch again = launch(ActivityArtistSearch.class, null).get();
        // A fresh search screen lists the earlier pick as its only recent search, with the recent
        // label shown, so recent searches outlive the activity.
        assertEquals(List.of("Rohan"), texts(rows(again, R.id.rcv_searchList, 1)));
        assertEquals(View.VISIBLE, again.findViewById(R.id.txt_recent_search).getVisibility());
    }

    static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (String t : texts(rv))
            if (t.contains(" ") && !t.startsWith("Hot") && !t.startsWith("Cold"))
                names.add(t);
        return names;
    }

    @Test
    public void viewAllArtistsAndSort() throws Exception {
        HomeActivity home = signedInHome("zfan@fans.example");
        // Liking one content item as hot before the list loads makes that content's artist the
        // first entry once the grid is sorted by Likes; unsorted, the names come in alphabetical
        // order.
        PostApiClient.get().createLike(SingletonUserInfo.getInstance().getUserToken(), "content", "c_zara_1", "", "hot", "android").execute();
        RecyclerView dashboard = rows(home, R.id.recycler_dashboard, 5);
        // A list that could not load comes up from its retry button once the server answers.
        ActivityViewAllArtist all = openedWhileServerDown(home, ActivityViewAllArtist.class, () -> tap(dashboard, "View All"));
        tap(all.findViewById(R.id.btn_error_retry));
        RecyclerView grid = rows(all, R.id.rcv_contest, 3);
        assertEquals(List.of("Meera Kapoor", "Rohan Das", "Zara Ali"), names(grid));
        tap(all.findViewById(R.id.iv_filter));
        // The sort options open in a popup window, not a dialog, so they are reached through the
        // application shadow.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(filter, "Likes");
        tap(filter, "Done");
        waitFor(() -> names(grid).get(0).equals("Zara Ali"));
        tap(grid, "Zara Ali");
        assertEquals(ActivityArtistProfile.class.getName(), shadowOf(all).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void topFans() {
        HomeActivity home = guestHome();
        tapMenu(home, "Top Fans");
        ActivityLeaderboard board = follow(home, ActivityLeaderboard.class);
        RecyclerView list = rows(board, R.id.rcv_list, 3);
        assertEquals("Top Fans", title(board));
        // Each leaderboard row shows its rank beside the name, from 1 to 3.
        assertTrue(texts(list).containsAll(List.of("1", "Meera Kapoor", "2", "Rohan Das", "3", "Zara Ali")));
        tap(list, "Rohan Das");
        assertEquals(ActivityArtistProfile.class.getName(), shadowOf(board).getNextStartedActivity().getComponent().getClassName());
    }

    static BucketDetails bucket(String code) {
        // Only code is set, since clickOnItem picks its action from the bucket's code.
        BucketDetails bucket = new BucketDetails();
        bucket.code = code;
        return bucket;
    }

    static void code(HomeActivity home, String code) {
        Utils.lastClickTime = 0;
        // Calls the drawer's item handler directly at position 0, skipping the view, after
        // clearing the click guard.
        home.clickOnItem(0, 0, bucket(code));
        idle(600);
    }

    static String started(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        // Component short class names are package-relative, such as ".activities.Name", so
        // stripping that part leaves the simple name; null when nothing was started. Reading it
        // also consumes the intent.
        return next == null ? null : next.getComponent().getShortClassName().replace(".activities.", "");
    }

    @Test
    public void menuCodes() {
        HomeActivity home = guestHome();
        // For a guest, each code in this table starts exactly one activity.
        String[][] starts = {{"Log In", "LoginActivityNew"}, {"photos", "ActivityGallery"}, {"originals", "ActivityComingSoon"},
                {"favourite", "ActivityLeaderboard"}, {"Settings", "ActivitySetting"}, {"Help", "HelpSupportActivity"},
                {"contest", "ActivityViewAllArtist"}};
        for (String[] s : starts) {
            code(home, s[0]);
            assertEquals(s[0], s[1], started(home));
        }
        // A null code and an unknown code both fall back to the dashboard.
        for (Object[] f : new Object[][]{{"gallery", FragmentGallery.class}, {null, FragmentDashboard.class},
                {"profile", FragmentUserProfile.class}, {"other", FragmentDashboard.class}}) {
            code(home, (String) f[0]);
            assertTrue(String.valueOf(f[0]), shown(home, (Class<?>) f[1]));
        }
        code(home, "Notifications");
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
        code(home, "Sign Out");
        // Sign Out first asks for confirmation; cancelling keeps the guest on home.
        tap(dialog("Are you sure you want to log out?").findViewById(R.id.btn_cancel));
        code(home, "Invite");
        assertNotNull(dialog("Please log in first"));
        code(home, "Help");
        // This call comes right after Help's without clearing lastClickTime, so the click guard
        // drops it: only Help's activity was started, and nothing follows it.
        home.clickOnItem(0, 0, bucket("Settings"));
        assertEquals("HelpSupportActivity", started(home));
        assertEquals(null, started(home));
        Utils.lastClickTime = 0;
        // Position 2 starts ActivityLedger even with a null bucket, so that position is handled
        // before any code is read.
        home.clickOnItem(2, 2, null);
        assertEquals("ActivityLedger", started(home));
    }

    @Test
    public void dashboardPagingEnds() {
        // The first home load goes to a base URL where nothing answers; finally puts back the
        // server's port whether or not guestHome throws.
        System.setProperty("zenvorix.base_url", "http://localhost:1/");
        HomeActivity home;
        try {
            home = guestHome();
        } finally {
            System.setProperty("zenvorix.base_url", "http://localhost:" + port + "/");
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.layoutNoInternet).getVisibility());
        tap(home.findViewById(R.id.btn_error_retry));
        RecyclerView rv = rows(home, R.id.recycler_dashboard, 5);
        // With the device offline, the scroll that would fetch the next page only shows the
        // no-connection toast.
        online(false);
        rv.scrollToPosition(4);
        idle(600);
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        online(true);
        // Scrolling again asks for no later page: the footer's retry asks for the one that failed.
        rv.scrollToPosition(0);
        idle(100);
        rv.scrollToPosition(4);
        idle(600);
        // requestLayout lets the footer row bind its retry view before it is looked up.
        rv.requestLayout();
        idle(100);
        tap(rv, "Tap to retry");
        waitFor(() -> find(rv, "Coming Soon") != null);
        // The retried page brings the dashboard to the same 6 items as an uninterrupted load.
        assertEquals(6, rv.getAdapter().getItemCount());
    }

    static Dialog versionDialog() {
        // Clearing HomeActivity's static artistConfig makes a new HomeActivity fetch the config
        // again and rerun its version check. The result is the version dialog, or null when none
        // is shown.
        ReflectionHelpers.setStaticField(HomeActivity.class, "artistConfig", null);
        rows(launch(HomeActivity.class, null).get(), R.id.recycle_view, 1);
        return dialog("New version found");
    }

    @Test
    public void forcedUpdateRule() {
        try {
            // With the starting config no dialog appears. A higher version name brings an optional
            // one that Not Now dismisses. A higher version number with force update set brings one
            // without Not Now, whose Update Now opens the store page.
            assertEquals(null, versionDialog());
            StubServer.setConfig("android_version_name", "1.0.2");
            tap(versionDialog(), "Not Now");
            assertEquals(null, dialog("New version found"));
            StubServer.setConfig("android_version_name", "1.0.1");
            StubServer.setConfig("android_version_no", "4");
            StubServer.setConfig("android_force_update", "TRUE");
            Dialog force = versionDialog();
            assertEquals(null, find(force.getWindow().getDecorView(), "Not Now"));
            tap(force, "Update Now");
            assertEquals("market://details?id=com.zenvorix.user", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        } finally {
            // All three config keys are reset even when an assertion above fails.
            StubServer.setConfig("android_version_name", "1.0.1");
            StubServer.setConfig("android_version_no", "3");
            StubServer.setConfig("android_force_update", "false");
        }
    }

    static void tap(Dialog d, String text) {
        // Searches only the dialog's own decor view, so text in the activity behind it cannot
        // match.
        tap(d.getWindow().getDecorView(), text);
    }
}
