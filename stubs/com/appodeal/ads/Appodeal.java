// Stand-in for the Appodeal ad SDK (an ad service, not rebuilt here): the members that the app calls.
// There is no ad network here, so nothing is ever loaded and every flow takes its no-ad branch.
package com.appodeal.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int REWARDED_VIDEO = 2;
    public static final int NATIVE = 4;

    public static void disableLocationPermissionCheck() {
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
    }

    public static void setAutoCache(int adTypes, boolean autoCache) {
    }

    public static void cache(Activity activity, int adTypes) {
    }

    /**
     * Always false, unlike Appodeal, which reports whether an ad is cached.
     */
    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static boolean show(Activity activity, int adTypes) {
        return false;
    }

    public static List<NativeAd> getNativeAds(int count) {
        return new ArrayList<>();
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
    }
}
