/*
 * Both methods resolve resId as a string resource through Toast.makeText and show the toast at
 * once; they differ only in the duration constant.
 */
package com.solbelor.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a string resource as a toast; an error stays on screen longer.
 */
public class ToastUtil
{
    public static void showToast(Context context, int resId)
    {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showErrorToast(Context context, int resId)
    {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
}
