/*
 * Produces a request signature from a parameter map and an app key by building one string and
 * passing it to Encrypt.md5.
 */
package sdk.base.hm.common.encrypt;

import android.text.TextUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * @desc : 参数签名：按 key 排序拼接非空参数 k1=v1&k2=v2&key=appKey，取 md5
 */
public class Sign {

    public static String buildSign(Map<String, String> params, String appKey) {
        StringBuilder builder = new StringBuilder();
        // Copying into a TreeMap orders keys naturally whatever the caller's map order; e.g. {b=2,
        // a=1, c=""} skips c and builds "a=1&b=2&key=K".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        // key= always comes last, after the & left by the final kept pair, so an empty or
        // all-empty map signs just "key=" plus appKey.
        builder.append("key=").append(appKey);
        return Encrypt.md5(builder.toString());
    }
}
