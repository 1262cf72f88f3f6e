/* Stand-in for Heyzap's rewarded video (com.heyzap.sdk.ads.IncentivizedAd): no ad network here, so no video is ever available. */
package com.heyzap.sdk.ads;

import android.app.Activity;

public final class IncentivizedAd {
    private IncentivizedAd() {
    }

    public static boolean isAvailable() {
        return false;
    }

    public static void display(Activity activity) {
    }
}
