// Stand-in for the maker's inland ad SDK (not served): serves no ads, every load reports a failure.
package com.mobi.inland.sdk.iad.open;

import android.app.Activity;

public class IAdSDK {

    public static final int ERROR_NO_FILL = -1;

    public static class Banner {
        public static void load(Activity activity, String slotId, int widthDp, int heightDp, int option,
                                IAdListener.BannerAdListener listener) {
            listener.onError(ERROR_NO_FILL, "no ad");
        }
    }
}
