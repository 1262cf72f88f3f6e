/*
 * Reports whether Build.MANUFACTURER equals "Amazon", ignoring case.
 */
package com.solbelor.util;

import android.os.Build;

/**
 * Tells the Amazon build apart: its callers hide the free-gold offers and show fewer task rows when
 * this is true, as the older menus do on BuildUtil.isAmazonVersion(). An Amazon device (Kindle
 * Fire) gets its apps from the Amazon store.
 */
public class NetworkUtil
{
    public static boolean isNetworkAvailable()
    {
        // Calling equalsIgnoreCase on the literal makes a null manufacturer give false instead of
        // throwing.
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
