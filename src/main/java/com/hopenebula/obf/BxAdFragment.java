/*
 * Tab fragment for an ad placement. It keeps the placement id in its arguments under "place_id"
 * and always hands the back press on to the Activity.
 */
package com.hopenebula.obf;

import com.yijin.tools.clean.R;

/**
 * 活动广告标签页（广告位 placeId）
 */
public class BxAdFragment extends ContentFragment {

    public interface BackCallback {
        /**
         * @param consumed 页面自己处理了返回
         */
        void onBack(boolean consumed);
    }

    public static BxAdFragment newInstance(String placeId) {
        // requireArguments throws IllegalStateException when no arguments Bundle is set, so this
        // line relies on withText leaving one on the fragment.
        BxAdFragment fragment = withText(new BxAdFragment(), R.string.content_ad_empty);
        fragment.requireArguments().putString("place_id", placeId);
        return fragment;
    }

    /**
     * 页面内没有可返回的内容，交还给 Activity
     */
    public void handleBack(BackCallback callback) {
        // Always reports false, so the caller handles every back press itself.
        callback.onBack(false);
    }
}
