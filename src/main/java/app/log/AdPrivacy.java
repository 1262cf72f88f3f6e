/*
 * Public static flags, plus two helpers that write error or debug messages under the Engine tag
 * only while enabled is true.
 */
package app.log;

import android.util.Log;

public class AdPrivacy {
  public static boolean enabled = true;
  public static boolean fpsEnabled = false;
  public static boolean doNotSell = false;
  public static boolean restricted = false;
  
  public static void logError(String str) {
    if (enabled) Log.e("Engine", str);
  }
  public static void log(String str) {
    if (enabled) Log.d("Engine", str);
  }
}
