package com.hopenebula.obf;

/**
 * Stand-in for the reward-video ad service (an ad SDK, not here): it serves no videos, so every
 * show reports a no-fill error to the listener.
 */
public class RewardVideoManager {

    public static final int NO_FILL = -1;

    private static final RewardVideoManager INSTANCE = new RewardVideoManager();

    /** Reward video events. */
    public interface VideoListener {
        void onVideoError(String videoId, Integer errorCode, String message);

        void onVideoExpose();

        void onVideoSkip();

        void onVideoFinish();

        void onClick();

        void onClosed();

        void onLoaded();
    }

    public static RewardVideoManager getInstance() {
        return INSTANCE;
    }

    public void show(String adId, VideoListener listener) {
        listener.onVideoError(adId, NO_FILL, "no fill");
    }
}
