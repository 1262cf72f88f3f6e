/*
 * Checks the reminder alarms under Robolectric. The first test sends the alarm actions as
 * broadcasts and idles the main looper so the receiver runs, then reads the notification posted
 * under AlarmNotification.ALARM_NOTI_ID; the IS_ON_FRONT preference decides whether one is posted.
 * The second test quits a started game through its quit dialog and lists the actions of the alarms
 * left in the shadow AlarmManager.
 */
package com.solbelor.gunzombie.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.solbelor.gunzombie.GameDriver;
import com.solbelor.gunzombie.R;
import com.solbelor.gunzombie.StaticState;
import com.solbelor.util.pref.PrefUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @Rule
    public final StaticState state = new StaticState();

    @Test
    public void theAlarmsPostAReminderOnlyWhileTheGameIsNotInFront() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        PrefUtil.putBoolean(app, "IS_ON_FRONT", true);
        app.sendBroadcast(new Intent("com.solbelor.gunzombie.REWARD_ALARM"));
        // Broadcasts are delivered on the main looper, so nothing is received until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(manager).getNotification(AlarmNotification.ALARM_NOTI_ID));

        PrefUtil.putBoolean(app, "IS_ON_FRONT", false);
        app.sendBroadcast(new Intent("com.solbelor.gunzombie.REWARD_ALARM"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(manager).getNotification(AlarmNotification.ALARM_NOTI_ID));
        assertEquals(app.getString(R.string.daily_reward_notification),
                shadowOf(shadowOf(manager).getNotification(AlarmNotification.ALARM_NOTI_ID)).getContentText());

        // The notification id is the same, so the discount text replaces the reward text.
        app.sendBroadcast(new Intent("com.solbelor.gunzombie.DISCOUNT_ALARM"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.discount_notification_content),
                shadowOf(shadowOf(manager).getNotification(AlarmNotification.ALARM_NOTI_ID)).getContentText());
    }

    @Test
    public void quittingSetsTheDailyAlarmAndTheDiscountAlarmOnlyWhileADiscountRuns() {
        GameDriver game = new GameDriver(System.out);
        game.start();
        game.click("btnOk");
        ShadowAlarmManager alarms = quit(game);
        // With no DISCOUNT_DATE saved, only the daily alarm is set.
        assertEquals(List.of("com.solbelor.gunzombie.REWARD_ALARM"), actions(alarms));
        // Firing the alarm sends its PendingIntent. The reminder is posted, so after quitting the
        // game no longer counts as in front.
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) game.activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(game.activity.getString(R.string.daily_reward_notification),
                shadowOf(shadowOf(manager).getNotification(AlarmNotification.ALARM_NOTI_ID)).getContentText());

        // a discount that ends the day after tomorrow
        PreferenceManager.getDefaultSharedPreferences(game.activity).edit().putString("DISCOUNT_DATE",
                new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 2 * 86400000L))).commit();
        // A fresh driver starts the game again with the discount date already saved.
        game = new GameDriver(System.out);
        game.start();
        // The actions are sorted, so the discount action comes first whatever order the alarms
        // were set in.
        assertEquals(List.of("com.solbelor.gunzombie.DISCOUNT_ALARM", "com.solbelor.gunzombie.REWARD_ALARM"),
                actions(quit(game)));
    }

    /** Back, then the quit dialog's OK (its exit stopped); the game's alarms. */
    private static ShadowAlarmManager quit(GameDriver game) {
        game.back();
        GameDriver.assertExits(() -> game.find("btnOk").performClick());
        // The alarms are read from the activity's AlarmManager through its Robolectric shadow.
        return shadowOf((AlarmManager) game.activity.getSystemService(Context.ALARM_SERVICE));
    }

    private static List<String> actions(ShadowAlarmManager alarms) {
        List<String> actions = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // getSavedIntent gives the Intent inside each alarm's PendingIntent, and its action
            // names the alarm.
            actions.add(shadowOf(alarm.operation).getSavedIntent().getAction());
        }
        Collections.sort(actions);
        return actions;
    }
}
