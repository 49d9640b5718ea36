package com.zenvorix.user;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zenvorix.user.activities.SplashActivity;
import com.zenvorix.user.common.SwadesSharedPreference;

/**
 * Posts a reminder notification for each broadcast, except one that follows a set
 * "last_visit_time" flag.
 */
public class NotificationReceiver extends BroadcastReceiver {

    /**
     * Id 3 differs from the push id 1, so the reminder does not replace a push notification and
     * vice versa.
     */
    private static final int NOTIFICATION_ID = 3;

    @Override
    public void onReceive(Context context, Intent intent) {

        // A true flag suppresses exactly one reminder. It is reset to false here, so the next
        // broadcast shows the reminder.
        boolean lastVisitTime = SwadesSharedPreference.getInstance().getSharedPreferences().getBoolean("last_visit_time",false);
        if (lastVisitTime) {
            SwadesSharedPreference.getInstance().getSharedPreferences().edit().putBoolean("last_visit_time", false).apply();
        } else {

            final Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "my_channel_01");
            builder.setContentTitle("BollyFame");
            builder.setContentText("");
            builder.setSmallIcon(R.mipmap.ic_launcher_square);
            Intent notificationIntent = new Intent(context, SplashActivity.class);
            // Request code 2 with FLAG_UPDATE_CURRENT reuses one PendingIntent across broadcasts
            // instead of creating new ones.
            PendingIntent intent2 = PendingIntent.getActivity(context, 2, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setSound(alarmSound);
            long[] pattern = {1000, 1000};
            builder.setVibrate(pattern);
            builder.setContentIntent(intent2);
            Notification notification = builder.build();
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
            notificationManager.createNotificationChannel(new NotificationChannelCompat.Builder("my_channel_01", NotificationManagerCompat.IMPORTANCE_HIGH).setName("channel_name").build());
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }
}
