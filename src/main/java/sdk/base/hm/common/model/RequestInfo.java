/*
 * Gives subclasses the AES key for request encryption, derived on each call from the stored app ID
 * and app key through Encrypt.generateKey, which yields 16 hex characters. A null stored key makes
 * generateKey throw IllegalArgumentException.
 */
package sdk.base.hm.common.model;

import android.content.Context;

import sdk.base.hm.common.encrypt.Encrypt;
import sdk.base.hm.internal.OpenApi;
import sdk.base.hm.preferences.BaseMMKV;

/**
 * @desc : 请求参数基类
 */
public class RequestInfo {
    /**
     * 生成请求头信息的加密密钥
     *
     * @return key
     */
    public String getProtocolKey(Context context) {
        final BaseMMKV baseMMKV = OpenApi.getInstance().getInitPreferences();
        int appId = baseMMKV.getInt("APP_ID");
        String appKey = baseMMKV.getString("APP_KEY");
        return Encrypt.generateKey(appId, appKey);
    }
}
