package com.solbelor.bannerad.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class IntentUtil
{
    /**
     * Opens the store page of the given package, for rating it.
     */
    public static void toRate(Context context, String packageName)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
