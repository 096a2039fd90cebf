/*
 * Builds the JSON request body. With payload data, it wraps an encrypted, signed envelope under a
 * single "data" key; without data, it serialises a default BaseRequest. The app key for signing
 * and the protocol key for encryption both come from the init preferences via OpenApi.
 */
package sdk.base.hm.common.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import sdk.base.hm.common.encrypt.Encrypt;
import sdk.base.hm.common.encrypt.Sign;
import sdk.base.hm.common.http.BaseRequest;
import sdk.base.hm.internal.OpenApi;
import sdk.base.hm.preferences.BaseMMKV;

/**
 * @desc : body信息封装
 */
public class BodyInfo extends RequestInfo {

    public String buildBody(Context context, String data, long rts) {
        if (TextUtils.isEmpty(data)) {
            // Empty or null data falls back to the unsigned default body.
            return buildBody();
        }
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("data", signBody(context, data, rts));
        return new Gson().toJson(bodyMap);

    }

    /**
     * Body 信息
     */
    public String buildBody() {
        BaseRequest request = new BaseRequest();
        return new Gson().toJson(request);
    }

    /**
     * data 参数签名计算
     *
     * @param context
     * @param data
     * @param rts
     */
    private String signBody(Context context, String data, long rts) {
        // 获取 appKey
        final BaseMMKV baseMMKV = OpenApi.getInstance().getInitPreferences();
        String appKey = baseMMKV.getString("APP_KEY");
        // 生成签名
        Map<String, String> signMap = new HashMap<>();
        signMap.put("rts", String.valueOf(rts));
        signMap.put("data", data);
        // Signed over rts and data only; "sign" is added to the map afterwards, so it is not part
        // of its own input.
        String sign = Sign.buildSign(signMap, appKey);

        // 加密 data 参数
        signMap.put("sign", sign);
        String originValue = new Gson().toJson(signMap);
        // Encrypted with the same protocol key HeaderInfo uses; a failed encryption yields null.
        return Encrypt.encrypt(getProtocolKey(context), originValue);
    }
}
