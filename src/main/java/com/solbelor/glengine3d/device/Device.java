/*
 * Keeps screen size, device capabilities and pause state in static fields shared across the
 * program. init records the screen size, picks the reference resolution for the orientation, and
 * then derives the scale ratios from both.
 */
package com.solbelor.glengine3d.device;

import com.solbelor.glengine3d.debug.Debug;

public class Device
{
    public static int   VERSION            = 0;
    public static float screenWidth;
    public static float screenHeight;

    public static float STANDARD_SCREEN_WIDTH = 480;
    public static float STANDARD_SCREEN_HEIGHT = 854;

    public static float  rateX;
    public static float  rateY;

    public static boolean isActivityPaused = false;

    /**
     * DeviceChecker writes this flag, and BuildOpition.setMutiSupport may later clear it.
     */
    public static boolean SUPPORT_MULTI_TOUCH = false;

    public static boolean VOB_SUPPORT         = false;

    public static boolean DRAW_TEXTURE_SUPPORT = false;

    public static int                                  displayRotation;

    public static int MAX_TEXTURE_SIZE = 0;

    /**
     * A width equal to the height counts as portrait. For example, 1280x720 is landscape, so the
     * reference is 854x480, rateX is about 1.499 and rateY is 1.5.
     */
    public static void init(float width, float height)
    {
        Device.screenWidth = width;
        Device.screenHeight = height;
        if (width > height)
        {
            Device.setScreenLandScape(true);
        }
        else
        {
            Device.setScreenLandScape(false);
        }
        // The orientation step above must run first, because it replaces the reference size that
        // these ratios divide by.
        rateX = Device.screenWidth / Device.STANDARD_SCREEN_WIDTH;
        rateY = Device.screenHeight / Device.STANDARD_SCREEN_HEIGHT;
        isActivityPaused = false;
    }

    public static void debug()
    {
        Debug.print("VERSION:" + Device.VERSION + "  MAX_TEXTURE_SIZE:" + Device.MAX_TEXTURE_SIZE);
    }

    private static void setScreenLandScape(boolean isLandScape)
    {
        if (isLandScape)
        {
            Device.STANDARD_SCREEN_WIDTH = 854;
            Device.STANDARD_SCREEN_HEIGHT = 480;
        }
        else
        {
            Device.STANDARD_SCREEN_WIDTH = 480;
            Device.STANDARD_SCREEN_HEIGHT = 854;
        }
    }
}
