/*
 * Drives the app through Robolectric by tapping real views, from the home screen into the gallery,
 * album, video and coming-soon screens, the pay dialog, reporting and feedback. It checks both
 * what those screens show and what StubServer recorded: balances, view counts, reports and
 * feedback. A typical test calls login() for a fresh customer, then home(), then moves through
 * screens with drawer(), item(), tap() and follow(). The fields email, homeController and home are
 * set by login() and home() and read by drawer(), gallery(), pay() and the balance checks, so
 * login() and home() must run before those helpers. The static helpers find views by exact text,
 * reach popup windows through the window list, and read the latest dialog and toast from
 * Robolectric's shadows.
 */
package com.zenvorix.user.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.zenvorix.user.AppTest;
import com.zenvorix.user.R;
import com.zenvorix.user.activities.ActivityArtistProfile;
import com.zenvorix.user.activities.ActivityComingSoon;
import com.zenvorix.user.activities.ActivityGallery;
import com.zenvorix.user.activities.ActivityImagePreview;
import com.zenvorix.user.activities.ActivitySetting;
import com.zenvorix.user.activities.ActivityWalletRechargePackeges;
import com.zenvorix.user.activities.AlbumActivity;
import com.zenvorix.user.activities.ExoplayerView;
import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.activities.VideoViewAllActivity;
import com.zenvorix.user.adapters.AlbumAdapter;
import com.zenvorix.user.adapters.BollyGalleryAdapter;
import com.zenvorix.user.adapters.ComingSoonAdapter;
import com.zenvorix.user.adapters.GalleryAdapter;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.SingletonUserInfo;
import com.zenvorix.user.models.ResponseData;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.push.PushTest;
import com.zenvorix.user.retrofit.PostApiClient;
import com.zenvorix.user.fragments.FragmentComingSoonVideos;
import com.zenvorix.user.fragments.FragmentGallery;
import com.zenvorix.user.utils.ContentFeedBackDialog;
import com.zenvorix.user.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.StubServer;

/** Media and paid-content jobs, from home through the app's own screens, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest extends AppTest {
    /**
     * Email of the customer made by login(); pay() and the balance assertions use it to ask
     * StubServer for that customer's coins.
     */
    private String email;
    /**
     * Kept so a test can pause and resume home to make it refresh, as the purchase test does
     * before it reads the wallet.
     */
    private ActivityController<HomeActivity> homeController;
    private HomeActivity home;

    /** A new customer (the sign-up reward gives 50 coins), logged in as the login screen leaves it. */
    private String login() throws Exception {
        ResponseData d = newCustomer();
        // Saved for pay() and the later StubServer.balance checks, which look the customer up by
        // email.
        email = d.customer.email;
        // The token lets a test call the server directly, for likes or purchases made outside the
        // app.
        return d.token;
    }

    private HomeActivity home() {
        // Started with no extras; drawer(), gallery() and follow(home, ...) all depend on the
        // activity stored here.
        homeController = launch(HomeActivity.class, null);
        home = homeController.get();
        return home;
    }

    /** Opens the drawer entry with this name, scrolling the drawer's list to it. */
    private void drawer(String name) {
        RecyclerView list = home.findViewById(R.id.recycle_view);
        // More than three rows is the sign that the drawer's entries have been bound, not just its
        // header.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        // Scrolls one position further on each pass until some bound row shows the name. Rows that
        // are not bound have no views, so text() cannot find them. waitFor(() -> true) lets the
        // layout run between scrolls.
        for (int k = 0; text(list, name) == null; k++) {
            list.scrollToPosition(k);
            waitFor(() -> true);
        }
        View v = text(list, name);
        // Climbs from the label to its menu_parent row so that the tap lands on the row, not on
        // the TextView.
        while (v.getId() != R.id.menu_parent)
            v = (View) v.getParent();
        tap(v);
    }

    /** A user's tap: Utils.isDoubleClick ignores taps within 500 ms of the last one. */
    static void tap(View v) {
        // Zeroing the last click time puts every tap more than 500 ms after the one before it. Two
        // taps in one test at the same frozen clock would otherwise count as a double click, and
        // the second would be dropped.
        Utils.lastClickTime = 0;
        v.performClick();
    }

    static void later(int ms) {
        // Moves the main looper's clock forward and runs every task due within that time. For
        // example, later(500) lets delayed paging or refresh posts fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Depth-first search in child order. It returns the first TextView whose whole text equals s,
     * and null if there is none. contentEquals compares the CharSequence, so styled text matches
     * too.
     */
    static View text(View v, String s) {
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText()))
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = text(((ViewGroup) v).getChildAt(i), s);
                if (r != null)
                    return r;
            }
        return null;
    }

    static View item(RecyclerView list, int position, int id) {
        // Scrolling first makes the list bind the holder; until then
        // findViewHolderForAdapterPosition returns null. The result is whatever view inside that
        // row has the id.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static RecyclerView loaded(RecyclerView list, int count) {
        // Waits for an exact count, not a minimum. In the photos bucket, 6 means both pages have
        // arrived.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    /** The window shown last, such as a popup. */
    static View popup() throws Exception {
        // Lets pending main-thread work run so that a popup shown just before is attached as a
        // window.
        waitFor(() -> true);
        // WindowManagerGlobal is hidden from apps, so it is reached by reflection. Its mViews list
        // holds root views in the order they were added, so the last one is the newest window.
        Object wmg = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        List<View> roots = ReflectionHelpers.getField(wmg, "mViews");
        return roots.get(roots.size() - 1);
    }

    /** Taps an item of the popup menu on screen. */
    static void menu(String title) throws Exception {
        View row = text(popup(), title);
        // Climbs to the row that is a direct child of the popup's ListView, which is what
        // getPositionForView expects.
        while (!(row.getParent() instanceof ListView))
            row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        int pos = list.getPositionForView(row);
        // performItemClick with the row's position and id fires the list's item listener the same
        // way a real touch would.
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
    }

    static Dialog dialog() {
        waitFor(() -> true);
        // This is the latest dialog shown. If no new one appeared, it is the one shown earlier, so
        // callers tap only after the action that opens the dialog.
        return ShadowDialog.getLatestDialog();
    }

    static String toast() {
        waitFor(() -> true);
        // Null when no toast has been shown; pagingEndsAtTheLastPage relies on that.
        return ShadowToast.getTextOfLatestToast();
    }

    private ActivityGallery photos() {
        drawer("Photos");
        // Returns the ActivityGallery that home started from the drawer's Photos entry, so home()
        // must have run.
        return follow(home, ActivityGallery.class);
    }

    private void pay(String balanceAfter) {
        // Acts on the dialog already on screen, which must be the pay dialog.
        Dialog d = dialog();
        tap(d.findViewById(R.id.relative_pay_now));
        // First waits for the app's cached balance, then checks the server agrees. Example: 50
        // sign-up coins plus 50 credited is 100, and a 20-coin photo leaves "80".
        waitFor(() -> balanceAfter.equals(SingletonUserInfo.getInstance().getWalletBalance()));
        assertEquals(Long.parseLong(balanceAfter), StubServer.balance(email));
    }

    @Test
    public void photosBucketPagesToTheLastPageAndOpensItems() throws Exception {
        login();
        home();
        ActivityGallery gallery = photos();
        RecyclerView list = loaded(gallery.findViewById(R.id.rcv_list), 6);
        BollyGalleryAdapter adapter = (BollyGalleryAdapter) list.getAdapter();
        // Gives the scroll listener and the delayed next-page load time to run after the first
        // page arrives.
        later(200);
        // Two pages of five: all six items, and no loading footer or third request once last_page is reached.
        waitFor(() -> "c_photo_6".equals(adapter.getItem(5)._id));
        later(500);
        assertEquals(6, adapter.getItemCount());
        // The screen's private isLastPage flag is read by reflection; it must be true after page
        // two.
        assertTrue(ReflectionHelpers.<Boolean>getField(gallery, "isLastPage"));
        assertNotNull(text(item(list, 5, R.id.card_view), "Encore"));
        // Item 0 is free, so a tap goes straight to the preview rather than to a dialog.
        tap(item(list, 0, R.id.iv_country_photo));
        ActivityImagePreview preview = follow(gallery, ActivityImagePreview.class);
        assertNotNull(text(preview.findViewById(R.id.tv_details_preview), "Backstage"));
    }

    /** The first item of the grid's next load. */
    private View gallery() {
        // Root view of the FragmentGallery that home added under its class name as tag; views are
        // looked up inside it because the tab may not be the only content on home.
        return home.getSupportFragmentManager().findFragmentByTag(FragmentGallery.class.getName()).getView();
    }

    static BucketWiseContentObjectData reloaded(RecyclerView grid, BucketWiseContentObjectData before) {
        // Compares the object, not its data. A reload sorted by name keeps Candid first but builds
        // a new item, and that new object is what ends the wait.
        waitFor(() -> grid.getAdapter().getItemCount() == 2 && ((GalleryAdapter) grid.getAdapter()).getItem(0) != before);
        return ((GalleryAdapter) grid.getAdapter()).getItem(0);
    }

    @Test
    public void galleryTabSortsAndItsPreviewFollowsTheProducer() throws Exception {
        String token = login();
        // Candid, second in the server's own order, gets a hot like, so the likes order differs from it.
        PostApiClient.get().createLike(token, "content", "c_gallery_2", "", "hot", "android").execute();
        home();
        // A gallery that could not load comes up from its retry button once the server answers.
        serverDown(() -> {
            drawer("Gallery");
            waitFor(() -> gallery().findViewById(R.id.layoutNoInternet).isShown());
        });
        // The retry button is tapped after serverDown returns, so this request reaches the server.
        tap(gallery().findViewById(R.id.btn_error_retry));
        RecyclerView grid = loaded(home.findViewById(R.id.rcv_contest), 2);
        assertFalse(gallery().findViewById(R.id.layoutNoInternet).isShown());
        // The pull-to-refresh spinner must be stopped once the retried load has filled the grid.
        assertFalse(((SwipeRefreshLayout) gallery().findViewById(R.id.swipe_hot_contest)).isRefreshing());
        BucketWiseContentObjectData first = ((GalleryAdapter) grid.getAdapter()).getItem(0);
        assertEquals("Candid", first.name);
        tap(home.findViewById(R.id.iv_filter));
        View pop = popup(), done = pop.findViewById(R.id.relative_done);
        tap(text(pop, "Name"));
        // The first Done applies the Name choice; the toast and the reload are checked next.
        tap(done);
        assertEquals("Select Filter", toast());
        // Done reloads the grid from the server, sorted as chosen: by name (unchanged) first, then by likes.
        BucketWiseContentObjectData byName = reloaded(grid, first);
        // The same popup is still attached, so its Likes option and Done button are reused without
        // opening it again.
        tap(text(pop, "Likes"));
        tap(done);
        // After the second Done the popup must close, which is seen as the Done view leaving the
        // window.
        waitFor(() -> !done.isAttachedToWindow());
        assertEquals("Candid", reloaded(grid, byName).name);
        // Cold again: the artists' hot likes, which HomeTest sorts by, are the seed's once more.
        PostApiClient.get().createLike(token, "content", "c_gallery_2", "", "cold", "android").execute();
        // Item 1 of the grid is Portrait, whose preview shows a follow button for its producer.
        tap(item(grid, 1, R.id.linear_parent));
        ActivityImagePreview preview = follow(home, ActivityImagePreview.class);
        assertNotNull(text(preview.findViewById(R.id.tv_details_preview), "Portrait"));
        TextView follow = preview.findViewById(R.id.btn_follow);
        assertTrue(follow.isShown());
        tap(follow);
        waitFor(() -> "Unfollow".contentEquals(follow.getText()));
        // The server's list of followed ids for this customer must now contain the producer's id.
        assertTrue(serverCall("account/customermetaids", token, null).toString().contains("a00000000000000000000003"));
        // Share makes a link that, opened through the launcher, shows this photo.
        tap(preview.findViewById(R.id.ll_share));
        waitFor(() -> true);
        // Robolectric records the share intent instead of starting it, so the test can read it.
        Intent share = shadowOf(preview).getNextStartedActivity();
        // PushTest.openShared builds the launch intent from the shared one, and a new preview is
        // started with it.
        ActivityImagePreview shown = launch(ActivityImagePreview.class, PushTest.openShared(share)).get();
        waitFor(() -> text(shown.findViewById(R.id.tv_details_preview), "Portrait") != null);
        tap(shown.findViewById(R.id.ll_share));
        waitFor(() -> true);
        // Sharing from the preview that the link opened sends an ACTION_SEND intent again.
        assertEquals(Intent.ACTION_SEND, shadowOf(shown).getNextStartedActivity().getAction());
    }

    @Test
    public void albumSwipeViewerPlaysItsVideoAndCountsTheView() throws Exception {
        login();
        home();
        ActivityGallery gallery = photos();
        RecyclerView list = loaded(gallery.findViewById(R.id.rcv_list), 6);
        // An album that could not load comes up from its retry button once the server answers.
        AlbumActivity album = openedWhileServerDown(gallery, AlbumActivity.class, () -> tap(item(list, 2, R.id.iv_country_photo)));
        tap(album.findViewById(R.id.btn_error_retry));
        RecyclerView children = loaded(album.findViewById(R.id.rcv_list), 3);
        // Tapping a child in the album opens the swipe viewer inside the same activity; no new
        // screen starts.
        tap(item(children, 0, R.id.iv_country_photo));
        waitFor(() -> true);
        ViewPager pager = album.findViewById(R.id.vp_album);
        assertTrue(pager.isShown());
        assertEquals(3, pager.getAdapter().getCount());
        // The third page holds the album's video, so its play icon is the visible one.
        pager.setCurrentItem(2);
        waitFor(() -> true);
        // Views are counted before the tap so the test can check for a rise of exactly one.
        int views = StubServer.views("c_album_3");
        tap(page(pager, R.id.ivPlayVideo));
        ExoplayerView player = follow(album, ExoplayerView.class);
        assertTrue(player.getIntent().getStringExtra("VIDEO_URL").endsWith("/media/tour.mp4"));
        waitFor(() -> StubServer.views("c_album_3") == views + 1);
    }

    /** The visible view with this id on the pager's pages. */
    static View page(ViewPager pager, int id) {
        // A ViewPager keeps neighbouring pages as children, so a child's index is not its page
        // number. The first child whose view with this id is VISIBLE is taken instead.
        for (int k = 0; k < pager.getChildCount(); k++)
            if (pager.getChildAt(k).findViewById(id).getVisibility() == View.VISIBLE)
                return pager.getChildAt(k).findViewById(id);
        return null;
    }

    @Test
    public void originalsPlayAVideoItemAndCountTheView() throws Exception {
        login();
        home();
        drawer("Videos");
        ActivityComingSoon originals = follow(home, ActivityComingSoon.class);
        RecyclerView list = loaded(originals.findViewById(R.id.rcv_list), 2);
        assertEquals("Videos", ((TextView) originals.findViewById(R.id.txt_toolbar_title)).getText().toString());
        // The count before the tap; the play must raise it by one.
        int views = StubServer.views("c_video_free");
        tap(item(list, 0, R.id.iv_country_photo));
        ExoplayerView player = follow(originals, ExoplayerView.class);
        assertTrue(player.getIntent().getStringExtra("VIDEO_URL").endsWith("/media/rehearsal.mp4"));
        waitFor(() -> StubServer.views("c_video_free") == views + 1);
        // A first subtitle entry with a language shows that language, and does not turn subtitles off.
        player.onSubtitleMenuItemClick(new ArrayList<>(List.of("en", "OFF")), new RoboMenuItem(0));
        // The player's private trackSelector is read by reflection to see which text language it
        // now prefers.
        assertEquals("en", ReflectionHelpers.<DefaultTrackSelector>getField(player, "trackSelector").getParameters().preferredTextLanguage);
    }

    @Test
    public void videosTabOpensTheVideoScreenWhoseEpisodesPlay() throws Exception {
        login();
        home();
        // The bottom tab whose view id is linear_option_videos.
        tap(home.findViewById(R.id.linear_option_videos));
        RecyclerView list = loaded(home.findViewById(R.id.rcv_videos), 2);
        tap(item(list, 0, R.id.iv_content_thumb));
        VideoViewAllActivity screen = follow(home, VideoViewAllActivity.class);
        // The episodes list may not exist until the screen has loaded, so the wait comes before
        // the list is read.
        waitFor(() -> screen.findViewById(R.id.rcv_episodes) != null);
        RecyclerView episodes = loaded(screen.findViewById(R.id.rcv_episodes), 1);
        assertNotNull(text(screen.findViewById(R.id.txt_video_title), "Rehearsal Clip"));
        int views = StubServer.views("c_ep_1");
        tap(item(episodes, 0, R.id.iv_content_thumb));
        // An episode plays its own file, while the screen's play icon plays the main video.
        assertTrue(follow(screen, ExoplayerView.class).getIntent().getStringExtra("VIDEO_URL").endsWith("/media/ep1.mp4"));
        tap(screen.findViewById(R.id.iv_video_play));
        assertTrue(follow(screen, ExoplayerView.class).getIntent().getStringExtra("VIDEO_URL").endsWith("/media/rehearsal.mp4"));
        // The view counted is the episode's, c_ep_1.
        waitFor(() -> StubServer.views("c_ep_1") == views + 1);
    }

    @Test
    public void comingSoonTabOpensItsTeaser() throws Exception {
        login();
        home();
        // The bottom tab whose view id is linear_option_wallet; it leads to the Coming Soon tab,
        // as the title check shows.
        tap(home.findViewById(R.id.linear_option_wallet));
        waitFor(() -> true);
        assertEquals("Coming Soon", ((TextView) home.findViewById(R.id.txt_toolbar_title)).getText().toString());
        View tab = home.getSupportFragmentManager().findFragmentByTag(FragmentComingSoonVideos.class.getName()).getView();
        RecyclerView list = loaded(tab.findViewById(R.id.rcv_videos), 1);
        tap(item(list, 0, R.id.iv_content_thumb));
        VideoViewAllActivity screen = follow(home, VideoViewAllActivity.class);
        waitFor(() -> true);
        assertNotNull(text(screen.findViewById(R.id.txt_video_title), "New Single Teaser"));
        tap(screen.findViewById(R.id.iv_video_play));
        assertTrue(follow(screen, ExoplayerView.class).getIntent().getStringExtra("VIDEO_URL").endsWith("/media/teaser.mp4"));
    }

    @Test
    public void buyLockedPhotoAlbumItemAndVideoWithCoins() throws Exception {
        login();
        // Sign-up gives 50, so the wallet holds 100 before any purchase.
        StubServer.credit(email, 50);
        home();
        ActivityGallery gallery = photos();
        RecyclerView list = loaded(gallery.findViewById(R.id.rcv_list), 6);
        tap(item(list, 1, R.id.iv_country_photo));
        assertNotNull(text(dialog().getWindow().getDecorView(), "Pay to see this photo"));
        // 100 minus the 20-coin photo leaves 80.
        pay("80");
        // The same photo now opens the preview instead of the pay dialog.
        tap(item(list, 1, R.id.iv_country_photo));
        follow(gallery, ActivityImagePreview.class);
        // An album item bought in the swipe viewer: the viewer stays on it.
        tap(item(list, 2, R.id.iv_country_photo));
        AlbumActivity album = follow(gallery, AlbumActivity.class);
        RecyclerView children = loaded(album.findViewById(R.id.rcv_list), 3);
        tap(item(children, 0, R.id.iv_country_photo));
        ViewPager pager = album.findViewById(R.id.vp_album);
        pager.setCurrentItem(1);
        waitFor(() -> true);
        // The paid lock is shown on the second page of the viewer.
        tap(page(pager, R.id.relative_paid_lock));
        // 80 minus 15 for the album item leaves 65.
        pay("65");
        assertEquals(1, pager.getCurrentItem());
        // The lock flag is a string, and the adapter's item must now read "false".
        assertEquals("false", ((AlbumAdapter) children.getAdapter()).getItem(1).locked);
        // A video: once bought, it plays.
        drawer("Videos");
        ActivityComingSoon originals = follow(home, ActivityComingSoon.class);
        RecyclerView videos = loaded(originals.findViewById(R.id.rcv_list), 2);
        tap(item(videos, 1, R.id.iv_country_photo));
        assertNotNull(text(dialog().getWindow().getDecorView(), "Pay to watch the full video"));
        // 65 minus 30 for the video leaves 35.
        pay("35");
        tap(item(videos, 1, R.id.iv_country_photo));
        assertTrue(follow(originals, ExoplayerView.class).getIntent().getStringExtra("VIDEO_URL").endsWith("/media/concert.mp4"));
        // The wallet on home shows the new balance, and a bought photo opens when its bucket is opened again.
        homeController.pause().resume();
        later(1300);
        assertEquals("35", ((TextView) home.findViewById(R.id.tv_tool_wallet_balance)).getText().toString());
        ActivityGallery reopened = photos();
        tap(item(loaded(reopened.findViewById(R.id.rcv_list), 6), 1, R.id.iv_country_photo));
        follow(reopened, ActivityImagePreview.class);
        // So does the bought video, from its bucket and from the Videos tab's screen.
        drawer("Videos");
        ActivityComingSoon again = follow(home, ActivityComingSoon.class);
        tap(item(loaded(again.findViewById(R.id.rcv_list), 2), 1, R.id.iv_country_photo));
        assertTrue(follow(again, ExoplayerView.class).getIntent().getStringExtra("VIDEO_URL").endsWith("/media/concert.mp4"));
        tap(home.findViewById(R.id.linear_option_videos));
        tap(item(loaded(home.findViewById(R.id.rcv_videos), 2), 1, R.id.iv_content_thumb));
        VideoViewAllActivity screen = follow(home, VideoViewAllActivity.class);
        waitFor(() -> text(screen.findViewById(R.id.txt_video_title), "Concert Highlights") != null);
        tap(screen.findViewById(R.id.iv_video_play));
        assertTrue(follow(screen, ExoplayerView.class).getIntent().getStringExtra("VIDEO_URL").endsWith("/media/concert.mp4"));
    }

    @Test
    public void tooFewCoinsLeadToTheRecharge() throws Exception {
        String token = login();
        // Buying outside the app spends 30 and then 15 of the 50 sign-up coins, which leaves 5,
        // too few for the 20-coin photo.
        serverCall("customers/passbook/purchasecontent?v=1.0.1", token, "content_id=c_video_paid&coins=30");
        serverCall("customers/passbook/purchasecontent?v=1.0.1", token, "content_id=c_album_2&coins=15");
        home();
        ActivityGallery gallery = photos();
        RecyclerView list = loaded(gallery.findViewById(R.id.rcv_list), 6);
        // Waits until the app shows the 5 left after the two purchases, so the dialog is built
        // from that balance.
        waitFor(() -> "5".equals(SingletonUserInfo.getInstance().getWalletBalance()));
        tap(item(list, 1, R.id.iv_country_photo));
        Dialog d = dialog();
        assertEquals("Recharge", ((TextView) d.findViewById(R.id.txt_paynow)).getText().toString());
        assertTrue(d.findViewById(R.id.tv_insufficient_blance).isShown());
        // With too few coins the pay button leads to the recharge packages and spends nothing.
        tap(d.findViewById(R.id.relative_pay_now));
        follow(gallery, ActivityWalletRechargePackeges.class);
        assertEquals(5, StubServer.balance(email));
    }

    @Test
    public void reportAContentItem() throws Exception {
        login();
        home();
        drawer("Gallery");
        // The first gallery item, which the report is later checked against as c_gallery_2.
        tap(item(loaded(home.findViewById(R.id.rcv_contest), 2), 0, R.id.linear_parent));
        ActivityImagePreview preview = follow(home, ActivityImagePreview.class);
        tap(preview.findViewById(R.id.iv_report));
        menu("Report");
        Dialog d = dialog();
        int before = StubServer.reports().size();
        // OK with no reason chosen only shows a toast; no report is sent.
        tap(d.findViewById(R.id.btn_ok));
        assertEquals("Please select the issue for which you are reporting.", toast());
        tap(text(d.getWindow().getDecorView(), "Spam"));
        tap(d.findViewById(R.id.btn_ok));
        waitFor(() -> StubServer.reports().size() == before + 1);
        assertEquals("c_gallery_2", StubServer.reports().get(before).get("entity_id"));
        assertEquals("Spam", StubServer.reports().get(before).get("feedback"));
        waitFor(() -> "Thank you. Your report has been submitted.".equals(toast()));
    }

    @Test
    public void giveContentFeedback() throws Exception {
        login();
        home();
        drawer("Settings");
        ActivitySetting settings = follow(home, ActivitySetting.class);
        tap(settings.findViewById(R.id.cardview_content_feedback));
        Dialog d = null;
        // Walks all shown dialogs and keeps the last ContentFeedBackDialog. Each validation
        // message opens its own dialog, so dialog() would not return the form.
        for (Dialog x : ShadowDialog.getShownDialogs())
            if (x instanceof ContentFeedBackDialog)
                d = x;
        // Sending with an empty comment shows a message and sends nothing.
        tap(d.findViewById(R.id.txt_send));
        assertNotNull(text(dialog().getWindow().getDecorView(), "Please write some feedback"));
        ((EditText) d.findViewById(R.id.edt_comment)).setText("Loved the album");
        tap(d.findViewById(R.id.txt_send));
        assertNotNull(text(dialog().getWindow().getDecorView(), "Please rate between 1 to 5 stars"));
        ((RatingBar) d.findViewById(R.id.ratingBar)).setRating(4);
        int before = StubServer.feedbacks().size();
        tap(d.findViewById(R.id.txt_send));
        waitFor(() -> StubServer.feedbacks().size() == before + 1);
        assertEquals("Loved the album", StubServer.feedbacks().get(before).get("feedback"));
        // The rating reaches the server as the float's text, so 4 stars is "4.0".
        assertEquals("4.0", StubServer.feedbacks().get(before).get("ratings"));
        waitFor(() -> text(dialog().getWindow().getDecorView(), "Thank you for your feedback.") != null);
    }

    // ---- the rules these jobs rest on

    @Test
    public void lockRuleGuestsFreeItemsAndAClosedPayDialog() throws Exception {
        // No login here, so the guest rules apply.
        home();
        ActivityGallery gallery = photos();
        RecyclerView list = loaded(gallery.findViewById(R.id.rcv_list), 6);
        // A guest tapping a paid photo is asked to log in.
        tap(item(list, 1, R.id.iv_country_photo));
        // The guest dialog has an OK button and no pay button.
        assertTrue(dialog().findViewById(R.id.btn_ok).isShown());
        assertNull(dialog().findViewById(R.id.relative_pay_now));
        // The guest's gallery is closed so that photos() opens a new one after login.
        gallery.finish();
        login();
        gallery = photos();
        list = loaded(gallery.findViewById(R.id.rcv_list), 6);
        // A free photo opens at once; a paid one asks for its price, and closing that buys nothing.
        tap(item(list, 0, R.id.iv_country_photo));
        follow(gallery, ActivityImagePreview.class);
        // Tapping the lock over the photo opens the same pay dialog as tapping the photo.
        tap(item(list, 1, R.id.relative_paid_lock));
        Dialog d = dialog();
        assertEquals("20", ((TextView) d.findViewById(R.id.txt_coins)).getText().toString());
        tap(d.findViewById(R.id.iv_close));
        assertFalse(d.isShowing());
        // Closing the dialog leaves the 50 sign-up coins on the server and the item still locked.
        assertEquals(50, StubServer.balance(email));
        assertEquals("true", ((BollyGalleryAdapter) list.getAdapter()).getItem(1).locked);
    }

    @Test
    public void aPurchaseTheServerRefusesLeavesTheItemLocked() throws Exception {
        String token = login();
        home();
        ActivityGallery gallery = photos();
        RecyclerView list = loaded(gallery.findViewById(R.id.rcv_list), 6);
        // The app has cached 50 before the server is changed behind it.
        waitFor(() -> "50".equals(SingletonUserInfo.getInstance().getWalletBalance()));
        // Coins spent elsewhere meanwhile: the app still shows 50, the server holds 5.
        serverCall("customers/passbook/purchasecontent?v=1.0.1", token, "content_id=c_video_paid&coins=30");
        serverCall("customers/passbook/purchasecontent?v=1.0.1", token, "content_id=c_album_2&coins=15");
        tap(item(list, 1, R.id.iv_country_photo));
        // The app thinks 50 covers 20, so it asks the server, which refuses with only 5 held.
        tap(dialog().findViewById(R.id.relative_pay_now));
        waitFor(() -> text(dialog().getWindow().getDecorView(), "Insufficient coins balance. Please recharge your wallet.") != null);
        assertEquals(5, StubServer.balance(email));
        // The refusal leaves the app's cached balance at 50, not the server's 5.
        assertEquals("50", SingletonUserInfo.getInstance().getWalletBalance());
        assertEquals("true", ((BollyGalleryAdapter) list.getAdapter()).getItem(1).locked);
        // Nothing about this photo is recorded as bought on the device.
        assertFalse(Utils.isContentPurchased("c_photo_paid"));
    }

    @Test
    public void pagingEndsAtTheLastPage() throws Exception {
        home();
        // The second page of the photos bucket is its last, in both bucket screens.
        Intent intent = new Intent(home, ActivityComingSoon.class).putExtra(Appconstants.BUCKET_ID, "b00000000000000000000001")
                .putExtra(Appconstants.BUCKET_CODE, "photos").putExtra(Appconstants.BUCKET_NAME, "Photos");
        ActivityComingSoon screen = Robolectric.buildActivity(ActivityComingSoon.class, intent).setup().get();
        RecyclerView list = loaded(screen.findViewById(R.id.rcv_list), 6);
        ComingSoonAdapter adapter = (ComingSoonAdapter) list.getAdapter();
        // Scrolling to the end of page one makes the screen ask for page two.
        list.scrollToPosition(5);
        later(200);
        // Waits until the sixth row has an id, meaning page two's data has been bound.
        waitFor(() -> adapter.getItemCount() >= 6 && adapter.getItem(5)._id != null);
        // Scrolling to the new end must not bring a third page or an error toast once the last
        // page is reached.
        list.scrollToPosition(adapter.getItemCount() - 1);
        later(500);
        assertEquals(6, adapter.getItemCount());
        assertTrue(ReflectionHelpers.<Boolean>getField(screen, "isLastPage"));
        assertNull(toast());
    }

    @Test
    public void reportFromAnArtistFeedSendsTheCard() throws Exception {
        login();
        home();
        waitFor(() -> text(home.getWindow().getDecorView(), "Rohan Das") != null);
        View card = text(home.getWindow().getDecorView(), "Rohan Das");
        // Climbs from the name to the card row, since that row is what opens the profile.
        while (card.getId() != R.id.artistParentView)
            card = (View) card.getParent();
        tap(card);
        ActivityArtistProfile profile = follow(home, ActivityArtistProfile.class);
        RecyclerView feed = profile.findViewById(R.id.rcv_model_contents);
        // More than one item means the feed has loaded past its first row.
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 1);
        tap(item(feed, 0, R.id.iv_report));
        // The report icon opens a small options dialog; its Report entry opens the dialog with the
        // reasons.
        tap(dialog().findViewById(R.id.tvReport));
        Dialog d = dialog();
        int before = StubServer.reports().size();
        tap(text(d.getWindow().getDecorView(), "Nudity"));
        tap(d.findViewById(R.id.btn_ok));
        waitFor(() -> StubServer.reports().size() == before + 1);
        // The report names the card's own id as entity_id.
        assertEquals("a00000000000000000000002", StubServer.reports().get(before).get("entity_id"));
    }
}
