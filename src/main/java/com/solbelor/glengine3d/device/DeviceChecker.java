/*
 * Sets Device's multi-touch flag from the package manager's system feature list, overwriting any
 * earlier value.
 */
package com.solbelor.glengine3d.device;

import android.content.Context;

public class DeviceChecker
{
    public static void checkMultiTouch(Context ctx)
    {
        Device.SUPPORT_MULTI_TOUCH = ctx.getPackageManager().hasSystemFeature(
                "android.hardware.touchscreen.multitouch");
    }
}
