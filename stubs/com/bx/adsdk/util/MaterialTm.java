package com.bx.adsdk.util;

import com.bx.adsdk.bean.MaterialBean;

/**
 * Stand-in for the BX ad SDK's material loader (the material service is not here): every load
 * reports that there is no material.
 */
public class MaterialTm {

    public interface Callback {
        void onFailure(String code, String msg);

        void onSuccess(MaterialBean materialBean);
    }

    public void loadMaterialData(String userId, String placeId, Callback callback) {
        callback.onFailure("-1", "no material");
    }
}
