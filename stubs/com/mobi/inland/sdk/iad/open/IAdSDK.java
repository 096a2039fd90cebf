package com.mobi.inland.sdk.iad.open;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's inland ad SDK (an ad service, not rebuilt): no ad is ever filled, so
 * loads report an error and nothing is shown.
 */
public class IAdSDK {

    public static final int NO_FILL = 40004;
    public static final String NO_FILL_MESSAGE = "no ad service";

    public static class Banner {
        public static void load(Activity activity, String slotId, int widthDp, int heightDp, int option,
                                IAdListener.BannerAdListener listener) {
            listener.onError(NO_FILL, NO_FILL_MESSAGE);
        }
    }

    public static class Splash {
        public static void load(Activity activity, String placeId, ViewGroup container, IAdListener.SplashAdListener listener) {
            listener.onError(NO_FILL, NO_FILL_MESSAGE);
        }

        public static void destroy(Activity activity, String placeId) {
        }
    }

    public static class FullScreenVideo {
        public static void load(Activity activity, String placeId, IAdListener.FullScreenVideoAdListener listener) {
            listener.onError(NO_FILL, NO_FILL_MESSAGE);
        }

        public static boolean isLoaded(Activity activity, String placeId) {
            return false;
        }

        public static boolean show(Activity activity, String placeId) {
            return false;
        }

        public static void destroy(Activity activity, String placeId) {
        }
    }

    public static class Interval {
        public static void destroy(Activity activity, String placeId) {
        }
    }
}
