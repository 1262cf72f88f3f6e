/*
 * Schedules and cancels the one-shot DISCOUNT_ALARM broadcast, which DiscountNotificationReceiver
 * handles. It uses the same timing rule as the daily reward: a random hour between roughly 08:00
 * and 22:59 on the next day.
 */
package com.solbelor.gunzombie.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.solbelor.gunzombie.util.FLog;

import java.util.Date;

public class DiscountNotificationManager
{
    /**
     * One hour in milliseconds, used to turn the hour delta into an absolute time.
     */
    private final static long HOURS = 3600 * 1000;

    public static void pushToAlarm(Context ctx)
    {
        final int hours = new Date(System.currentTimeMillis()).getHours();
        // For example, at 23:40 with a random part of 5, delta is 37 - 23 = 14 hours. The alarm
        // then fires at 13:40 the next day.
        final int delta = (int) (15 * Math.random()) + 32 - hours;
        FLog.e("alarm", "discount delta = " + delta);
        final long alarmTime = System.currentTimeMillis() + delta * HOURS;
        final Intent intent = new Intent("com.solbelor.gunzombie.DISCOUNT_ALARM");
        // Request code 0 with this action identifies the alarm. Calling again cancels the previous
        // pending intent and replaces it.
        final PendingIntent sender = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        final AlarmManager am = (AlarmManager) ctx
                .getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, alarmTime, sender);
        FLog.e("alarm", "discount [ALARM]:set");

    }

    public static void cancelAlarm(Context ctx)
    {
        final AlarmManager am = (AlarmManager) ctx
                .getSystemService(Context.ALARM_SERVICE);
        final Intent intent = new Intent("com.solbelor.gunzombie.DISCOUNT_ALARM");
        // The intent must equal the one scheduled in pushToAlarm, or cancel removes nothing.
        final PendingIntent sender = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        am.cancel(sender);
        FLog.e("alarm", "discount [ALARM]:cancel");

    }
}
