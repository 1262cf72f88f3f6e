/*
 * Reads the device's ANDROID_ID through the activity's content resolver and turns it into a
 * version 3 (MD5-based) UUID string.
 */
package com.solbelor.util;

import java.util.UUID;

import android.app.Activity;
import android.provider.Settings;

public class AndroidUtil
{
    /**
     * A UUID made from the device's ANDROID_ID, the same on every call on one device.
     */
    public static String getAndroidUniqueIDUUID(Activity activity)
    {
        String androidId = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // String.valueOf turns a null id into the text "null", so a missing id still yields a
        // UUID.
        return UUID.nameUUIDFromBytes(String.valueOf(androidId).getBytes()).toString();
    }
}
