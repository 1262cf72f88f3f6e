/* Stand-in for AppLovin MAX's SDK configuration (com.applovin.sdk.AppLovinSdkConfiguration): the callers only pass it on. */
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
