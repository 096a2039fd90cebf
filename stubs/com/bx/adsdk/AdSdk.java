package com.bx.adsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the BX ad SDK (an ad service, not rebuilt): it records its setup and serves no ads.
 */
public class AdSdk {

    private static boolean debug;

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static void init(Context context, String appKey, String appSecret) {
        if (debug) {
            Log.d("AdSdk", "init " + appKey);
        }
    }

    /**
     * Reports that the ad place was shown to the user.
     */
    public static void exposure(String userId, String placeId, String extra1, String extra2) {
        if (debug) {
            Log.d("AdSdk", "exposure " + placeId);
        }
    }

    /** Click report for a campaign place: no ad service here, so only logged in debug. */
    public static void click(String userId, String placeId, String extra1, String extra2) {
        if (debug) {
            Log.d("AdSdk", "click " + placeId);
        }
    }
}
