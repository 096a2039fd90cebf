package com.bx.adsdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the BX ad SDK's campaign page (the campaign service is not here): an empty page
 * that keeps the user id, place id and callback (callback.showAd asks the app for a reward video),
 * records the last reward-video event it was told of, and lets back through at once.
 */
public class CampaignFragment extends Fragment {

    /** Result of a back press handled by the page. */
    public interface CallBack {
        void onSuccess(String toastTxt);

        void onFailure(String code, String toastTxt);
    }

    public String userId;
    public String placeId;
    public CampaignCallback callback;
    /** Last reward-video event: load, expose, click, skip, close or error:<code>. */
    public String videoEvent;

    public static CampaignFragment newInstance(String userId) {
        CampaignFragment fragment = new CampaignFragment();
        fragment.userId = userId;
        return fragment;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public void setCallback(CampaignCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void backButtonClick(CallBack callBack) {
        callBack.onSuccess("");
    }

    public void setVideoError(String videoId, Integer errorCode, String message) {
        videoEvent = "error:" + errorCode;
    }

    public void setVideoLoad(String placeId) {
        videoEvent = "load";
    }

    public void setVideoExposeComplete(String placeId) {
        videoEvent = "expose";
    }

    public void setVideoClickComplete(String placeId) {
        videoEvent = "click";
    }

    public void setVideoSkip(String placeId) {
        videoEvent = "skip";
    }

    public void setVideoClose(String placeId) {
        videoEvent = "close";
    }
}
