/*
 * Both log overloads write at error priority and debug writes at warning priority, so nothing here
 * uses the debug level despite the method name.
 */
package com.solbelor.gunzombie.model;

import android.util.Log;

/**
 * Log lines through android.util.Log; a message without a tag goes under TAG.
 */
public class Logger {
    public static final String TAG = "Logger";

    public static void log(String msg) {
        Log.e(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.w(tag, msg);
    }
}
