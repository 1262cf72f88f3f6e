package com.solbelor.gunzombie.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.solbelor.gunzombie.R;
import com.solbelor.util.pref.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void theAlarmsPostAReminderOnlyWhileTheGameIsNotInFront() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        PrefUtil.putBoolean(app, "IS_ON_FRONT", true);
        app.sendBroadcast(new Intent("com.solbelor.gunzombie.REWARD_ALARM"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(manager).getNotification(AlarmNotification.ALARM_NOTI_ID));

        PrefUtil.putBoolean(app, "IS_ON_FRONT", false);
        app.sendBroadcast(new Intent("com.solbelor.gunzombie.REWARD_ALARM"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(manager).getNotification(AlarmNotification.ALARM_NOTI_ID));
        assertEquals(app.getString(R.string.daily_reward_notification),
                shadowOf(shadowOf(manager).getNotification(AlarmNotification.ALARM_NOTI_ID)).getContentText());

        app.sendBroadcast(new Intent("com.solbelor.gunzombie.DISCOUNT_ALARM"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.discount_notification_content),
                shadowOf(shadowOf(manager).getNotification(AlarmNotification.ALARM_NOTI_ID)).getContentText());
    }
}
