/*
 * Sends debug and error messages to the Android log under one tag, and drops all of them when
 * debugMode is false.
 */
package com.solbelor.glengine3d.debug;

import android.util.Log;

public class Debug
{
    public static boolean debugMode = true;
    public static boolean printFPS = false;
    public final static String LOG_TAG = "Engine";

    public static void print(String log)
    {
        if (debugMode)
        {
            Log.d(LOG_TAG, log);
        }
    }

    public static void err(String err)
    {
        if (debugMode)
        {
            Log.e(LOG_TAG, err);
        }
    }

    /**
     * Each value is written with a leading comma, so {1.0, 2.5} logs as ",1.0,2.5" and an empty
     * array logs an empty string.
     */
    public static void err(float[] err)
    {
        if (debugMode)
        {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < err.length; i++)
            {
                sb.append("," + err[i]);
            }
            Log.e(LOG_TAG, sb.toString());
        }
    }

    /**
     * Uses the same format after the prefix, so "p" with {1.0} logs "p,1.0".
     */
    public static void err(String prefix, float[] err)
    {
        if (debugMode)
        {
            StringBuilder sb = new StringBuilder(prefix);
            for (int i = 0; i < err.length; i++)
            {
                sb.append("," + err[i]);
            }
            Log.e(LOG_TAG, sb.toString());
        }
    }
}
