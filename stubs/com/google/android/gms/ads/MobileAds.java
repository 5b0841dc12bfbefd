package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google's Mobile Ads SDK, which no registry here serves: the ad network is not part
 * of this build, so initialising it only logs the app id.
 */
public class MobileAds {
    public static void initialize(Context context, String appId) {
        Log.d("MobileAds", "No ad network in this build; app id " + appId);
    }
}
