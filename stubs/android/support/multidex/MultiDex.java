/* Stand-in for the Android support library's MultiDex (an AAR only): install does nothing on a JVM. */
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
