/*
 * Stand-in for the AppLovin MAX SDK entry point (com.applovin.sdk.AppLovinSdk): no ad network here.
 * initializeSdk answers at once, so the caller goes on to create its ad units.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {
    private static AppLovinSdk instance;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // The listener runs before this returns; the AppLovin SDK calls it later, after
        // initializing.
        listener.onSdkInitialized(new AppLovinSdkConfiguration());
    }

    public void setMediationProvider(String provider) {
        // No mediation: there are no networks to choose from.
    }
}
