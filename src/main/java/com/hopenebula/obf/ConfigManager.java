/*
 * Fetches the ad config and the cloud config from the config server through BaseHttpHelper.get and
 * parses each response with Gson. The base address comes from the stored "config_server_url"
 * preference, falling back to the R.string.config_server_url resource. Each load reports exactly
 * one callback, with a parsed object on success and null otherwise.
 */
package com.hopenebula.obf;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mobi.sdk.join.BaseApplication;
import com.yijin.tools.clean.R;

import app.ad.lockscreen.CloudConfig;
import app.ad.lockscreen.PrivacyPreferences;
import sdk.base.hm.common.http.ICallback;
import sdk.base.hm.open.BaseHttpHelper;

/**
 * 云端配置：经 SDK 的加密协议从配置服务器取广告配置与云控配置。服务器地址取设置
 * "config_server_url"，未设置时取资源 R.string.config_server_url
 */
public class ConfigManager extends BaseHttpHelper {

    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    @NonNull
    @Override
    public String defaultConnectionURL() {
        Context context = BaseApplication.getInstance();
        // A stored preference value replaces the resource default.
        return PrivacyPreferences.getString(context, "config_server_url", context.getString(R.string.config_server_url));
    }

    public void loadAdConfig(Context context, ICallback<AdConfig> callback) {
        // The path is glued straight onto the base address, so the base must end with "/" to form
        // a valid URL.
        load(context, "config/ad", AdConfig.class, callback);
    }

    public void loadCloudConfig(Context context, ICallback<CloudConfig> callback) {
        load(context, "config/cloud", CloudConfig.class, callback);
    }

    /**
     * 成功时把解密后的 JSON 解析为配置对象；失败或解析不了时回调 null
     */
    private <T> void load(Context context, String path, Class<T> type, ICallback<T> callback) {
        get(context, defaultConnectionURL() + path, (code, message, data) -> {
            T config = null;
            // Only code 0 counts as success. Any other code skips parsing and passes a null
            // config.
            if (code == 0) {
                try {
                    // Gson returns null for null or empty data. JsonSyntaxException extends
                    // JsonParseException, so malformed JSON is caught here and also leaves the
                    // config null.
                    config = new Gson().fromJson(data, type);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
            }
            // The server's code and message are passed on unchanged, so a caller can tell a parse
            // failure (code 0 but a null config) from a server error.
            callback.onCallback(code, message, config);
        });
    }
}
