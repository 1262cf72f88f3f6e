/*
 * Reads a boolean from the context's default SharedPreferences, giving defValue when the key is
 * absent; a non-boolean stored under the key throws ClassCastException.
 */
package com.solbelor.util.preference;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's default SharedPreferences, the same store as PrefUtil.
 */
public class DefaultPreferenceUtil
{
    public static boolean getBoolean(Context context, String key, boolean defValue)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }
}
