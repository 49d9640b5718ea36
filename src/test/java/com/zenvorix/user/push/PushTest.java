/*
 * Robolectric tests that hand messages to the app's messaging service, fire the reminder receiver,
 * open the ad screen and share a feed item, then check the notifications posted and the screens
 * they lead to. push builds a RemoteMessage bundle, gives it to NewMyFireBaseMessagingClass and
 * reads notification 1 back from the shadow NotificationManager. open replays a notification's
 * saved content intent as a started activity, and routed follows that activity into HomeActivity
 * and captures the next screen it starts. Most tests first log in through WalletTest.login, and
 * openShared is public so other tests can open a shared link the same way.
 */
package com.zenvorix.user.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.zenvorix.user.AppTest;
import com.zenvorix.user.NewMyFireBaseMessagingClass;
import com.zenvorix.user.NotificationReceiver;
import com.zenvorix.user.R;
import com.zenvorix.user.activities.ActivityAdMob;
import com.zenvorix.user.activities.ActivityArtistProfile;
import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.activities.SplashActivity;
import com.zenvorix.user.activities.VideoViewAllActivity;
import com.zenvorix.user.common.ParameterFirebase;
import com.zenvorix.user.common.SwadesSharedPreference;
import com.zenvorix.user.models.Contestant;
import com.zenvorix.user.models.sqlite.BucketWiseContentObjectData;
import com.zenvorix.user.utils.NoLivePreviewScreenDialog;
import com.zenvorix.user.wallet.WalletTest;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.StubServer;

/** Push messages, the push token, the local reminder, the ad screen and sharing a feed item. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Posted notifications are read back from this manager's shadow by id; the message
     * notifications use id 1 and the local reminder id 3.
     */
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /** Hands a message to the app's messaging service as the FCM host does; kv are the data keys. */
    private Notification push(String title, String... kv) {
        Bundle b = new Bundle();
        // A non-null title adds the notification keys, with gcm.n.e set to "1" marking the bundle
        // as a notification message; with a null title the message carries data keys only.
        if (title != null) {
            b.putString("gcm.n.e", "1");
            b.putString("gcm.n.title", title);
            b.putString("gcm.n.body", "Tap to see");
        }
        // kv is read in pairs, key then value, so an odd count reads past the end and throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        // setupService creates the service and runs its onCreate before the message is delivered,
        // as the messaging host would.
        Robolectric.setupService(NewMyFireBaseMessagingClass.class).onMessageReceived(new RemoteMessage(b));
        waitFor(() -> true);
        // Null when nothing was posted under id 1, which vendorAndDeepLinkBranches uses to show a
        // message was dropped.
        return shadowOf(manager).getNotification(1);
    }

    /** Taps a notification: the activity it names starts with its intent. */
    private static Activity open(Notification n) throws Exception {
        Intent i = shadowOf(n.contentIntent).getSavedIntent();
        // The component's class name is loaded and narrowed to Activity; setup() then creates,
        // starts and resumes it with the saved intent, so it sees the extras the notification set.
        return Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    }

    /** The screen the home screen starts for the link a share intent carries, opened through the launcher. */
    public static Intent openShared(Intent share) {
        // EXTRA_TEXT holds the shared link; it goes into an ACTION_VIEW intent sent to
        // SplashActivity, as if the user had tapped the link.
        return routed(launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT)))).get());
    }

    /** The screen the home screen starts for the deep link. */
    private static Intent routed(Activity splash) {
        HomeActivity home = follow(splash, HomeActivity.class);
        // A one-element array lets the lambda record the intent it found, since a captured local
        // must be effectively final.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(home).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void aNotificationMessageOpensTheAppAtItsDeepLink() throws Exception {
        WalletTest.login();
        // A titled message whose data names the artist deep link and the artist's id.
        Notification n = push("New photos", "deeplink", "artist", "content_id", "a00000000000000000000002");
        assertEquals("New photos", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Tap to see", n.extras.getString(Notification.EXTRA_TEXT));
        Intent next = routed(open(n));
        // The artist link ends at ActivityArtistProfile, carrying a Contestant whose id is the
        // message's content_id.
        assertEquals(ActivityArtistProfile.class.getName(), next.getComponent().getClassName());
        assertEquals("a00000000000000000000002", ((Contestant) next.getParcelableExtra("Contestant")).id);
    }

    @Test
    public void aVendorDataMessageWithAndWithoutAnImage() throws Exception {
        WalletTest.login();
        // No title, so only data keys reach the service; vendor razr is the vendor the app posts
        // for.
        Notification n = push(null, "vendor", "razr", "deeplink", "content", "content_id", "c_video_free");
        // Without gcm_image_url the notification has no big picture.
        assertNull(n.extras.get(Notification.EXTRA_PICTURE));
        Intent next = routed(open(n));
        assertEquals(VideoViewAllActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c_video_free", ((BucketWiseContentObjectData) next.getParcelableExtra("CONTENT_OBJ"))._id);
        // Clearing id 1 makes the wait below see only the notification for the second message.
        manager.cancelAll();
        // The image URL points at the local stub server, so the picture has to be downloaded
        // before the notification is posted.
        push(null, "vendor", "razr", "deeplink", "artist", "content_id", "a1", "gcm_image_url", "http://localhost:" + port + "/media/photo_studio.png");
        // Each pass moves the main looper on 100 ms, giving the download time to finish; the loop
        // ends once id 1 is posted again.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // Picasso batches its answers for 200 ms
            return shadowOf(manager).getNotification(1) != null;
        });
        assertNotNull(shadowOf(manager).getNotification(1).extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void vendorAndDeepLinkBranches() throws Exception {
        // Sent before login and for another vendor, this message posts nothing, so push returns
        // null.
        assertNull("another vendor's message posts nothing", push("Hi", "vendor", "other", "deeplink", "artist"));
        WalletTest.login();
        // The live link, for a logged-in user who has not bought the event, opens
        // NoLivePreviewScreenDialog rather than a screen.
        Notification live = push(null, "vendor", "razr", "deeplink", "live");
        open(live);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoLivePreviewScreenDialog);
        assertTrue("live but not bought: the event's pay button", ShadowDialog.getLatestDialog().findViewById(R.id.relative_log_in).isShown());
        // A message with no data keys still posts; its intent goes to SplashActivity with "NA" for
        // both deeplink and field_Id.
        Intent none = shadowOf(push("Hi").contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), none.getComponent().getClassName());
        assertEquals("NA", none.getStringExtra("deeplink"));
        assertEquals("NA", none.getStringExtra("field_Id"));
    }

    @Test
    public void aNewPushTokenReachesTheServerWithTheDeviceInfo() throws Exception {
        String email = WalletTest.login();
        // Sets the device id the app reads from Settings.Secure, so the server's record can be
        // matched.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        Robolectric.setupService(NewMyFireBaseMessagingClass.class).onNewToken(token);
        // onNewToken stores the token where ParameterFirebase reads it back.
        assertEquals(token, ParameterFirebase.getFirebaseInstanceId(app));
        launch(HomeActivity.class, null);
        // Launching the home screen sends the stored token; StubServer.device returns the token
        // first and the device id second.
        waitFor(() -> token.equals(StubServer.device(email)[0]));
        assertEquals("device-1", StubServer.device(email)[1]);
    }

    @Test
    public void theLocalReminderPostsItsNotificationUnlessJustVisited() {
        // With last_visit_time set, the first receipt posts nothing under id 3; the second, with
        // no change between them, posts the reminder, so the receiver itself changes what its next
        // call sees.
        SwadesSharedPreference.getInstance().getSharedPreferences().edit().putBoolean("last_visit_time", true).commit();
        new NotificationReceiver().onReceive(app, new Intent());
        assertNull(shadowOf(manager).getNotification(3));
        new NotificationReceiver().onReceive(app, new Intent());
        Notification n = shadowOf(manager).getNotification(3);
        assertEquals("BollyFame", n.extras.getString(Notification.EXTRA_TITLE));
        // The reminder names a channel that exists in the manager.
        assertNotNull(manager.getNotificationChannel(n.getChannelId()));
        assertEquals(SplashActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theAdScreenShowsItsInterstitial() {
        ActivityAdMob ad = launch(ActivityAdMob.class, null).get();
        waitFor(() -> true);
        // Opening ActivityAdMob starts the Google Mobile Ads AdActivity, the screen that shows the
        // interstitial.
        assertEquals("com.google.android.gms.ads.AdActivity", shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareAContentItemFromAnArtistsFeed() throws Exception {
        WalletTest.login();
        Contestant artist = new Contestant();
        artist.id = "5d3ee748929d960e7d388ee2";
        ActivityArtistProfile profile = launch(ActivityArtistProfile.class,
                new Intent(app, ActivityArtistProfile.class).putExtra("Contestant", artist)).get();
        RecyclerView feed = profile.findViewById(R.id.rcv_model_contents);
        // The feed loads from the server, so the first row exists only after the answer arrives.
        waitFor(() -> feed.getChildCount() > 0);
        // The WhatsApp icon on the first row starts the share.
        feed.getChildAt(0).findViewById(R.id.iv_whatsapp).performClick();
        waitFor(() -> true);
        Intent share = shadowOf(profile).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is resolved to its long link, and Uri.decode undoes percent-encoding so
        // the query can be matched as plain text.
        String link = FirebaseDynamicLinks.getInstance().resolve(Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT))).toString();
        // The link carries an empty type and the artist's id as content_id.
        assertTrue(link, Uri.decode(link).contains("?type=&content_id=5d3ee748929d960e7d388ee2&"));
        assertTrue("the progress bar ends", !ShadowDialog.getLatestDialog().isShowing());
        // The report menu's share entry is a second way to start the same ACTION_SEND.
        feed.getChildAt(0).findViewById(R.id.iv_report).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvShare).performClick();
        waitFor(() -> true);
        assertEquals(Intent.ACTION_SEND, shadowOf(profile).getNextStartedActivity().getAction());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        // The link, which names no type, opens the app at the artist it names.
        Intent next = openShared(share);
        // With no type, the link routes to ActivityArtistProfile for the id it carries.
        assertEquals(ActivityArtistProfile.class.getName(), next.getComponent().getClassName());
        assertEquals("5d3ee748929d960e7d388ee2", ((Contestant) next.getParcelableExtra("Contestant")).id);
    }
}
