/*
 * Counts interstitial requests in a static counter and, unless ads are removed, forwards only
 * counts 2, 5, 8 and so on to GameActivity; with ads removed the counter stays still.
 */
package com.solbelor.gunzombie;

import android.util.Log;

import com.solbelor.gunzombie.state.GameState;

public class AdStrategy {
    static int showCount = 0;

    public static void showInterstitial() {
        Log.e("MAX", "AdStrategy->showInterstitial");
        Log.e("MAX", "IntertitialShowCount->" + showCount);

        if (!GameState.adsRemoved) {
            showCount++;
            // shows on every third request
            if (showCount % 3 == 2) {
                GameActivity.instance.showInterstitial();
            }
        }
    }
}
