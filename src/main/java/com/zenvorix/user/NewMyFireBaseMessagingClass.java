/*
 * Receives Firebase Cloud Messaging messages and turns their data payload into one system
 * notification, and saves each new registration token through ParameterFirebase. onMessageReceived
 * keeps the message in rm and passes its data map to handleFirebasePushNotifs. That method writes
 * the deeplink and content id into the static Appconstants fields that the tap intents are built
 * from. Messages whose vendor contains razr go to createCustomNotification, which shows a
 * big-picture notification once Picasso loads gcm_image_url, or a plain one when no image URL is
 * given. Messages with no vendor key show rm's notification title and body instead. All three
 * builders post on channel my_channel_01 with id 1, so each new notification replaces the one
 * before.
 */
package com.zenvorix.user;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.zenvorix.user.activities.HomeActivity;
import com.zenvorix.user.activities.SplashActivity;
import com.zenvorix.user.common.Appconstants;
import com.zenvorix.user.common.ParameterFirebase;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.Map;

import org.json.JSONObject;

public class NewMyFireBaseMessagingClass extends FirebaseMessagingService {

    /**
     * Message currently being handled. onMessageReceived sets it before calling
     * handleFirebasePushNotifs, because the no-vendor branch reads the title and body from here
     * rather than from the data map.
     */
    private RemoteMessage rm = null;


    // Picasso holds its Target weakly: this keeps the image load alive until it answers.
    private static Target imageTarget;

    /**
     * Builds the tap action from the deeplink state already stored in Appconstants, so
     * handleFirebasePushNotifs must set those fields first. With gcm_image_url present, the
     * notification appears only after the image arrives, and nothing is shown if loading fails.
     * Otherwise the plain notification is posted at once. TargetApi only silences the lint API
     * check; the channel code still tests the SDK level itself.
     */
    @TargetApi(26)
    private void createCustomNotification(Map<String, String> mapmessage) {
        Intent bookingStatusIntent = null;
        // A deeplink of live, in any letter case, opens HomeActivity. Any other value, including
        // NA, opens SplashActivity with the deeplink and field id as extras.
        if (Appconstants.DeepLink.equalsIgnoreCase("live")) {
            bookingStatusIntent = new Intent(this, HomeActivity.class);
        } else {
            bookingStatusIntent = new Intent(this, SplashActivity.class);
        }
        bookingStatusIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        bookingStatusIntent.putExtra("deeplink", Appconstants.DeepLink);
        bookingStatusIntent.putExtra("field_Id", Appconstants.Field_Id);
        PendingIntent pendingIntent = null;
        // For live, the pending intent wraps a new HomeActivity intent with no extras rather than
        // bookingStatusIntent. Request code 0 with FLAG_ONE_SHOT makes it usable once, and
        // FLAG_UPDATE_CURRENT writes the current extras into any existing matching pending intent.
        if (Appconstants.DeepLink.equalsIgnoreCase("live")) {
            pendingIntent = PendingIntent.getActivity
                    (this, 0, new Intent(this, HomeActivity.class), PendingIntent.FLAG_ONE_SHOT);
        } else {
            pendingIntent = PendingIntent.getActivity
                    (this, 0, bookingStatusIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // The final copies and the one-element array let the anonymous Target below reach these
        // values and hold the built notification.
        final PendingIntent finalPendingIntent = pendingIntent;
        final Notification[] notification = new Notification[1];
        if (mapmessage.containsKey("gcm_image_url")) {
            try {
                Target target = imageTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        showImageNotification(bitmap, notification, mapmessage, finalPendingIntent);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                };
                // Picasso requires into() to be called on the main thread, while this service
                // callback runs off it, so the load is posted to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Picasso.get().load(mapmessage.get("gcm_image_url")).into(target);
                    }
                });
            } catch (Exception e) {
                e.getLocalizedMessage();

            }
        } else {
            showDefaultNotification(notification, mapmessage, pendingIntent);
        }
    }

    /**
     * Handle firebase push notifs.
     *
     * @param messageMap the messageMap
     */
    private void handleFirebasePushNotifs(Map<String, String> messageMap) {
        try {
            // Wrapping the map in a JSONObject gives has/isNull checks over its string values. For
            // example, {deeplink: live} sets DeepLink to live and leaves Field_Id at its earlier
            // value. A message with no deeplink resets both fields to NA.
            JSONObject jsonObject = new JSONObject(messageMap);
            if (jsonObject.has("deeplink") && !jsonObject.isNull("deeplink")) {
                if (jsonObject.has("content_id") && !jsonObject.isNull("content_id")) {
                    Appconstants.Field_Id = jsonObject.optString("content_id");
                }
                Appconstants.DeepLink = jsonObject.optString("deeplink");
            } else {
                Appconstants.DeepLink = "NA";
                Appconstants.Field_Id = "NA";
            }
            // A vendor value that does not contain razr shows no notification; only a missing
            // vendor key reaches the else branch.
            if (messageMap.get("vendor") != null) {
                if (messageMap.get("vendor").contains("razr")) {
                    createCustomNotification(messageMap);
                }
            } else {
                // Same intent choice as in createCustomNotification, built from the Appconstants
                // fields set just above.
                Intent bookingStatusIntent = null;
                if (Appconstants.DeepLink.equalsIgnoreCase("live")) {
                    bookingStatusIntent = new Intent(this, HomeActivity.class);
                } else {
                    bookingStatusIntent = new Intent(this, SplashActivity.class);
                }
                bookingStatusIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                bookingStatusIntent.putExtra("deeplink", Appconstants.DeepLink);
                bookingStatusIntent.putExtra("field_Id", Appconstants.Field_Id);
                PendingIntent pendingIntent = null;
                if (Appconstants.DeepLink.equalsIgnoreCase("live")) {
                    pendingIntent = PendingIntent.getActivity
                            (this, 0, new Intent(this, HomeActivity.class), PendingIntent.FLAG_ONE_SHOT);
                } else {
                    pendingIntent = PendingIntent.getActivity
                            (this, 0, bookingStatusIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
                }
                final Notification[] notification = new Notification[1];
                // Reads rm's notification payload. For a message without one, getNotification()
                // returns null, the exception lands in the catch below, and nothing is shown.
                showDefaultNotificationForeground(notification, rm, pendingIntent);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }


    /**
     * Posts a notification with icons, colour, default sound and vibration, and the tap action,
     * but no title or text; mapmessage is not read.
     */
    private void showDefaultNotification(Notification[] notification, Map<String, String> mapmessage, PendingIntent pendingIntent) {
        notification[0] = new NotificationCompat.Builder(getApplicationContext(), "my_channel_01")
                .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher_square))
                .setSmallIcon(R.drawable.ic_status_icon)
                .setColor(getResources().getColor(R.color.colorPrimaryDark))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_MAX)
                .setVibrate(new long[]{1000, 1000})
                .setContentIntent(pendingIntent)
                .build();

        // Auto-cancel is also set on the built object, so a tap dismisses the notification.
        notification[0].flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel;
        // From API 26 a notification is not shown unless its channel exists, so my_channel_01 is
        // created before notify. Creating an existing channel again does not change its
        // importance.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel("my_channel_01", "channel_name", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // Fixed id 1 is shared by all three builders, so a new notification replaces the previous
        // one.
        notificationManager.notify(1, notification[0]);


    }

    /**
     * Same as showDefaultNotification, but with title and body taken from the RemoteMessage's
     * notification part; despite its name, mapmessage is a RemoteMessage here.
     */
    private void showDefaultNotificationForeground(Notification[] notification, RemoteMessage mapmessage, PendingIntent pendingIntent) {
        notification[0] = new NotificationCompat.Builder(getApplicationContext(), "my_channel_01")
                .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher_square))
                .setSmallIcon(R.drawable.ic_status_icon)
                .setColor(getResources().getColor(R.color.colorPrimaryDark))
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setContentTitle(mapmessage.getNotification().getTitle())
                .setContentText(mapmessage.getNotification().getBody())
                .setAutoCancel(true)

                .setContentIntent(pendingIntent)

                .setPriority(Notification.PRIORITY_MAX)
                .setVibrate(new long[]{1000, 1000})
                .setContentIntent(pendingIntent)
                .build();

        notification[0].flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel("my_channel_01", "channel_name", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(1, notification[0]);


    }

    /**
     * Shows the downloaded bitmap expanded under BigPictureStyle. It is called only from Picasso's
     * onBitmapLoaded callback.
     */
    private void showImageNotification(Bitmap bitmap, Notification[] notification, Map<String, String> mapmessage, PendingIntent pendingIntent) {
        notification[0] = new NotificationCompat.Builder(getApplicationContext(), "my_channel_01")
            .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.mipmap.ic_launcher_square))
            .setSmallIcon(R.drawable.ic_status_icon)
            .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap))
            .setColor(getResources().getColor(R.color.colorPrimaryDark))
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setPriority(Notification.PRIORITY_MAX)
            .setVibrate(new long[]{1000, 1000})
            .setContentIntent(pendingIntent)
            .build();

        notification[0].flags |= Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager =
                (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel("my_channel_01", "channel_name", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(1, notification[0]);


    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        rm = remoteMessage;
        // Only messages whose type is null are handled; any message with a type is ignored here.
        if (remoteMessage.getMessageType() == null) {
            new StringBuilder("Notification Response ").append(remoteMessage.getData()).toString();
            handleFirebasePushNotifs(remoteMessage.getData());
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Saves each refreshed registration token through ParameterFirebase with the application
        // context.
        ParameterFirebase.setFirebaseInstanceId(getApplicationContext(), s);


    }

    private static final String TAG = "FireBaseMsgClass";


    private String mGcmProjectID = "YOUR_GCM_PROJECT_ID";
}
