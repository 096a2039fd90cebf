package com.mobi.inland.sdk.iad.open;

/**
 * Stand-in for the maker's inland ad SDK listeners (an ad service, not rebuilt).
 */
public interface IAdListener {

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
