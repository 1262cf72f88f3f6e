/*
 * Holds global build switches as static fields that any code can read or change; setMutiSupport
 * can only clear the shared multi-touch flag in Device.
 */
package com.solbelor.glengine3d;

import com.solbelor.glengine3d.device.Device;

public class BuildOpition
{
    public static int fps = 2;

    public static boolean fpsLimited = true;

    public static boolean withAd = false;

    public static int defaultAtlasCapacity = 100;

    public static boolean renderBoundsCheck = true;

    public static boolean isSleepThread = false;

    public static boolean testMode = false;

    public static void setMutiSupport(boolean isSupport)
    {
        // multi touch can only be turned off, never enabled on devices lacking it
        if (Device.SUPPORT_MULTI_TOUCH)
        {
            Device.SUPPORT_MULTI_TOUCH = isSupport;
        }
    }

    /**
     * Sets fps from its initial 2 to 24 and restores four flags; isSleepThread and testMode keep
     * whatever value they have.
     */
    public static void initDefault()
    {
        fpsLimited = true;
        withAd = false;
        defaultAtlasCapacity = 100;
        renderBoundsCheck = true;
        fps = 24;
    }
}
