package com.mobi.inland.sdk.iad.open;

import android.view.View;

/**
 * Stand-in for the maker's inland ad SDK listeners (an ad service, not rebuilt).
 */
public interface IAdListener {

    interface BannerAdListener {
        void onLoaded(View view);

        void onAdShow();

        void onClick();

        void onClosed();

        void onError(int code, String message);
    }

    interface SplashAdListener {
        void onAdShow();

        void onClosed();

        void onError(int code, String message);
    }

    interface FullScreenVideoAdListener {
        void onLoaded();

        void onClosed();

        void onError(int code, String message);
    }

    interface FullScreenImgAdListener {
        void onAdShow();

        void onClosed();

        void onError(int code, String message);
    }
}
