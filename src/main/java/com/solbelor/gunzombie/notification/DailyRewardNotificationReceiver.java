/*
 * Handles the daily-reward alarm broadcast. If the user has notifications enabled and the game is
 * not marked as in front, it posts the reward notification through AlarmNotification and cancels
 * the alarm. If the user has them disabled and the game is not in front, it ends the process.
 */
package com.solbelor.gunzombie.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.solbelor.bannerad.util.NotificationUtil;
import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.util.FLog;
import com.solbelor.util.StringUtil;
import com.solbelor.util.preference.DefaultPreferenceUtil;

public class DailyRewardNotificationReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context ctx, Intent intent)
    {

        if (intent.getAction().equals("com.solbelor.gunzombie.REWARD_ALARM"))
        {
            final boolean needNotiication = NotificationUtil.isUserEnable(ctx);
            // A missing IS_ON_FRONT preference counts as "not in front".
            final boolean isOnFront = DefaultPreferenceUtil.getBoolean(ctx, "IS_ON_FRONT", false);

            FLog.e("alarm", "daily reward [ALARM]:receive");

            // When the game is in front, neither branch runs and the alarm is not rescheduled
            // here.
            if (needNotiication && !isOnFront)
            {
                alert(ctx);
                DailyRewardNotificationManager.cancelAlarm(ctx);
            }

            if (!needNotiication && !isOnFront)
            {
                // System.exit ends the whole application process, not just this receiver.
                System.exit(0);
            }
        }
    }

    public void alert(Context ctx)
    {

        final String title = ctx.getString(R.string.app_name);
        final String msg = ctx.getString(R.string.daily_reward_notification);

        // The middle part of the ticker is passed as an empty string.
        final CharSequence ticker = StringUtil.buildTickerMessage(title, "", msg);

        AlarmNotification.addNoti(ctx, title, msg, ticker);
    }
}
