/*
 * Static screen state: setSurfaceSize picks design dimensions from the surface's orientation and
 * derives a scale factor for each axis from them.
 */
package app.screen;

import app.log.AdPrivacy;

public class ScreenMetrics {
  public static float designWidth = 480;
  public static float designHeight = 854;
  public static float surfaceWidth;
  public static float surfaceHeight;
  public static float scaleX, scaleY;
  public static int sdkVersion;
  public static boolean newApiSupported = true;
  public static int maxTextureSize;
  public static boolean multiTouch;
  
  public static void setSurfaceSize(float x, float y) {
    surfaceWidth = x;
    surfaceHeight = y;
    // A surface wider than it is tall switches the design size to 854x480, so 1708x960 gives
    // scaleX and scaleY of 2, while 1080x1920 keeps 480x854 and gives 2.25 and about 2.248.
    if (x > y) ScreenMetrics.setPortrait(true);
    else ScreenMetrics.setPortrait(false);
    scaleX = surfaceWidth / designWidth;
    scaleY = surfaceHeight / designHeight;
  }
  
  public static void logVersion() {
    AdPrivacy.log("VERSION:" + ScreenMetrics.sdkVersion + "  MAX_TEXTURE_SIZE:" + ScreenMetrics.maxTextureSize);
  }
  
  private static void setPortrait(boolean b) {
    if (b) {
      designWidth = 854;
      designHeight = 480;
    }
    else {
      designWidth = 480;
      designHeight = 854;
    }
  }
}
