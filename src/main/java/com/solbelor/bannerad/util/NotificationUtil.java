/*
 * Looks the flag up in the default SharedPreferences on every call and caches nothing, so a change
 * to that key shows at once.
 */
package com.solbelor.bannerad.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Whether the user wants the reminder notifications (on until turned off), kept in the default
 * SharedPreferences.
 */
public class NotificationUtil
{
    private static final String KEY_USER_ENABLE = "NOTIFICATION_USER_ENABLE";

    public static boolean isUserEnable(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_USER_ENABLE,
                true);
    }
}
