/*
 * Shows and removes one status-bar notification that opens GameActivity when tapped. Both methods
 * use the fixed id ALARM_NOTI_ID, so a new post replaces whatever this class showed before, and
 * cancelNoti removes it. The daily-reward and discount receivers both post through addNoti.
 */
package com.solbelor.gunzombie.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.solbelor.gunzombie.GameActivity;
import com.solbelor.gunzombie.R;

public class AlarmNotification
{
    public static final int ALARM_NOTI_ID = 128;

    public static void addNoti(Context context, String title, String msg, CharSequence ticker)
    {

        Intent appIntent = new Intent(context, GameActivity.class);
        // NEW_TASK lets a non-Activity context, such as a receiver's, start the activity.
        // CLEAR_TOP reuses a running GameActivity instead of stacking a second copy.
        appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                appIntent, 0);
        final Notification.Builder builder = new Notification.Builder(context);
        builder.setAutoCancel(false);
        builder.setTicker(ticker);
        builder.setContentTitle(title);
        builder.setContentText(msg);
        // This later call overrides the setAutoCancel(false) above, so the notification is
        // auto-cancelled.
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.drawable.icon);
        builder.setContentIntent(contentIntent);
        builder.setOngoing(true);
        builder.setSubText("This is subtext...");
        builder.setNumber(1);

        final NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // Reusing the same id replaces any notification already posted under it.
        notificationManager.notify(ALARM_NOTI_ID, builder.build());
    }

    public static void cancelNoti(Context context)
    {
        final NotificationManager mNotificationManager = (NotificationManager) context
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(ALARM_NOTI_ID);
    }

}
