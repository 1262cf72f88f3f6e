/*
 * Stores in ScreenMetrics.multiTouch whether the package manager reports the multitouch
 * touchscreen system feature.
 */
package app.screen;

import android.content.Context;

public class FeatureDetector {
  public static void detectMultiTouch(Context context) {
    ScreenMetrics.multiTouch = context.getPackageManager().hasSystemFeature("android.hardware.touchscreen.multitouch");
  }
}
