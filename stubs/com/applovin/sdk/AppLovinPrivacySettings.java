/* Stand-in for AppLovin MAX's privacy settings (com.applovin.sdk.AppLovinPrivacySettings): no ad network here to tell. */
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {
    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent, Context context) {
    }
}
