package com.mobi.inland.sdk.iad.element;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mobi.inland.sdk.iad.open.IAdListener;
import com.mobi.inland.sdk.iad.open.IAdSDK;

/**
 * Stand-in for the maker's full-screen image ad view (an ad service, not rebuilt): start() gets no
 * ad and reports the error, so the view stays hidden.
 */
public class IAdElementFullScreenImg extends FrameLayout {

    public String placeId;
    public int topColor;
    public IAdListener.FullScreenImgAdListener listener;

    public IAdElementFullScreenImg(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(Activity activity, String placeId) {
        this.placeId = placeId;
    }

    public void setTopColor(int topColor) {
        this.topColor = topColor;
    }

    public void setListener(IAdListener.FullScreenImgAdListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (listener != null) {
            listener.onError(IAdSDK.NO_FILL, IAdSDK.NO_FILL_MESSAGE);
        }
    }
}
