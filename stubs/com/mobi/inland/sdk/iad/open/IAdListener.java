// Stand-in for the maker's inland ad SDK listener types (not served): only the banner callbacks
// the app implements.
package com.mobi.inland.sdk.iad.open;

import android.view.View;

public interface IAdListener {

    interface BannerAdListener {
        void onLoaded(View view);

        void onAdShow();

        void onClick();

        void onClosed();

        void onError(int code, String message);
    }
}
