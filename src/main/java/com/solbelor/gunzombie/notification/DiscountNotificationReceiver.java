/*
 * Receives the discount alarm and decides from two flags what to do. If notifications are enabled
 * and the game is not in front, it shows the discount notification and cancels the alarm. If they
 * are disabled and the game is not in front, it ends the process. The notification shares
 * AlarmNotification's id, so it replaces a pending daily-reward one.
 */
package com.solbelor.gunzombie.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solbelor.bannerad.util.NotificationUtil;
import com.solbelor.gunzombie.R;
import com.solbelor.util.StringUtil;
import com.solbelor.util.preference.DefaultPreferenceUtil;

public class DiscountNotificationReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context ctx, Intent intent)
    {

        if (intent.getAction().equals("com.solbelor.gunzombie.DISCOUNT_ALARM"))
        {
            final boolean needNotiication = NotificationUtil.isUserEnable(ctx);
            // IS_ON_FRONT defaults to false when unset.
            final boolean isOnFront = DefaultPreferenceUtil.getBoolean(ctx, "IS_ON_FRONT", false);
            Log.e("alarm", "discount [ALARM]:receive");

            if (needNotiication && !isOnFront)
            {
                alert(ctx);
                // Cancelling after the alert stops a second delivery of this same alarm.
                DiscountNotificationManager.cancelAlarm(ctx);
            }

            if (!needNotiication && !isOnFront)
            {
                // This ends the process whenever notifications are off and the game is in the
                // background.
                System.exit(0);
            }
        }
    }

    public void alert(Context ctx)
    {

        final String title = ctx.getString(R.string.discount_notification_title);
        final String msg = ctx.getString(R.string.discount_notification_content);

        final CharSequence ticker = StringUtil.buildTickerMessage(title, "", msg);

        AlarmNotification.addNoti(ctx, title, msg, ticker);
    }
}
