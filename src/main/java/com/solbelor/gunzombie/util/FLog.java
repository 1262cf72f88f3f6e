/*
 * Both overloads write at error priority, so every message shows as an error; only the tag
 * differs.
 */
package com.solbelor.gunzombie.util;

import android.util.Log;

/**
 * Log lines through android.util.Log; a message without a tag goes under TAG.
 */
public class FLog
{
	public static final String TAG = "FLog";

	public static void e(String msg)
	{
		Log.e(TAG, msg);
	}

	public static void e(String tag, String msg)
	{
		Log.e(tag, msg);
	}
}
