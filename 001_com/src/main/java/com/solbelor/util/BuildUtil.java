package com.solbelor.util;

import android.os.Build;

/**
 * Build facts the menus ask for.
 */
public class BuildUtil
{
    /**
     * True on an Amazon device (Kindle Fire), whose apps come from the Amazon store; the menus hide
     * the free-gold offers there.
     */
    public static boolean isAmazonVersion()
    {
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * The package name out of a store link ("market://details?id=..."), or the name itself.
     */
    public static String extractPackageName(String packageName)
    {
        int i = packageName.indexOf("id=");
        if (i < 0)
        {
            return packageName.trim();
        }
        int end = packageName.indexOf('&', i);
        return packageName.substring(i + 3, end < 0 ? packageName.length() : end).trim();
    }
}
