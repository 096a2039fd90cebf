/*
 * Collects app, device, network and attribution values from the init preferences and turns them
 * into request headers whose sensitive part is a single encrypted blob. Callers fill the fields
 * with initBaseInfo, initPrivacyInfo and the update methods, each returning this for chaining, and
 * then call buildHeader. Any field whose loader was never called stays null in the signed map.
 * sign gathers the fields, merges extra headers, signs them with the app key and encrypts the JSON
 * with the protocol key from RequestInfo. buildHeader then wraps that blob with the app ID and
 * timestamp in plain text.
 */
package sdk.base.hm.common.model;

import android.content.Context;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import sdk.base.hm.common.encrypt.Encrypt;
import sdk.base.hm.common.encrypt.Sign;
import sdk.base.hm.common.utils.NetworkUtils;
import sdk.base.hm.internal.OpenApi;
import sdk.base.hm.preferences.BaseMMKV;
import sdk.log.hm.open.LogSDK;

/**
 * @desc : Header 请求
 */
public class HeaderInfo extends RequestInfo {
    /**
     * 应用 ID
     */
    public long appId;
    /**
     * 敏感信息加密 Key
     */
    public String appKey;
    /**
     * 应用包名
     */
    public String appPackageName;
    /**
     * 应用版本号
     */
    public long appVerCode;
    /**
     * 应用版本名称
     */
    public String appVerName;
    /**
     * 设备id
     */
    public String devId;
    /**
     * Android ID
     */
    public String androidId;
    /**
     * google ad id
     */
    public String gaid;
    /**
     * OAID
     */
    public String oaid;
    /**
     * 设备厂商信息
     */
    public String brand;
    /**
     * 设备型号信息
     */
    public String model;
    /**
     * 系统版本名称
     */
    public String osVerName;
    /**
     * 系统版本号
     */
    public int osVerCode;
    /**
     * 屏幕分辨率
     */
    public String resolution;
    /**
     * 屏幕像素密度
     */
    public String density;
    /**
     * 主机环境特征
     */
    public String host;
    /**
     * 运营商
     */
    public String carrier;
    /**
     * 网络状态
     */
    public String networkState;
    /**
     * IMEI - 设备唯一标识码
     */
    public String imei;
    /**
     * IMSI - 客户识别码
     */
    public String imsi;
    /**
     * PLMN - 网络的网络ID
     */
    public String plmn;
    /**
     * IMEI2 - 设备唯一标识码
     */
    public String imei2;
    /**
     * IMSI2 - 客户识别码
     */
    public String imsi2;
    /**
     * PLMN2 - 网络的网络ID
     */
    public String plmn2;
    /**
     * MAC 地址
     */
    public String mac;
    /**
     * 处理器
     */
    public String abi;
    /**
     * 用户代理，UA
     */
    public String userAgent;
    public String userAgent2;
    /**
     * 回传数据
     */
    public String referrer;
    /**
     * 渠道标识
     */
    public String channel;
    public String channel2;
    /**
     * 用户类型
     */
    public String userProperty;
    /**
     * 归因数据
     */
    public String afConversionData;
    /**
     * 推广用户唯一标识
     */
    public String userUniqueId;

    /**
     * Nothing is loaded here; all fields start null or zero until the init and update methods run.
     */
    public HeaderInfo() {
    }

    public String getDevId() {
        return devId;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * Reads the stable app and device values; missing numeric entries become -1 and missing
     * strings become "".
     */
    public HeaderInfo initBaseInfo() {
        final BaseMMKV baseMMKV = OpenApi.getInstance().getInitPreferences();
        this.appId = baseMMKV.getLong("APP_ID", -1);
        this.appKey = baseMMKV.getString("APP_KEY", "");
        this.appPackageName = baseMMKV.getString("APP_PKG_NAME", "");
        // The version code is read as an int and widened into the long field.
        this.appVerCode = baseMMKV.getInt("APP_VER_CODE", -1);
        this.appVerName = baseMMKV.getString("APP_VER_NAME", "");
        this.androidId = baseMMKV.getString("ANDROID_ID", "");
        this.model = baseMMKV.getString("MODEL", "");
        this.brand = baseMMKV.getString("BRAND", "");
        this.osVerName = baseMMKV.getString("OS_VER_NAME", "");
        this.osVerCode = baseMMKV.getInt("OS_VER_CODE", -1);
        this.resolution = baseMMKV.getString("RESOLUTION", "");
        this.density = baseMMKV.getString("DENSITY", "");
        this.abi = baseMMKV.getString("ABI", "");
        this.userAgent = baseMMKV.getString("USER_AGENT", "");
        this.userAgent2 = baseMMKV.getString("USER_AGENT2", "");
        return this;
    }

    /**
     * Each update method rereads one value from preferences, so calling it again just before
     * buildHeader picks up values saved since the last call.
     */
    public HeaderInfo updateGaid() {
        this.gaid = OpenApi.getInstance().getInitPreferences().getString("GOOGLE_AD_ID", "");
        return this;
    }

    public String getGaid() {
        return gaid;
    }

    public HeaderInfo updateOaid() {
        this.oaid = OpenApi.getInstance().getInitPreferences().getString("OAID", "");
        return this;
    }

    public String getOaid() {
        return oaid;
    }

    public HeaderInfo updateChannel() {
        final BaseMMKV baseMMKV = OpenApi.getInstance().getInitPreferences();
        this.channel = baseMMKV.getString("CHANNEL", "");
        this.channel2 = baseMMKV.getString("CHANNEL2", "");
        return this;
    }

    public HeaderInfo updateUserProperty() {
        this.userProperty = OpenApi.getInstance().getInitPreferences().getString("USER_TYPE", "");
        return this;
    }

    public String getUserProperty() {
        return userProperty;
    }

    public HeaderInfo updateAfConversionData() {
        this.afConversionData = OpenApi.getInstance().getInitPreferences().getString("AF_CONVERSION_DATA", "");
        return this;
    }

    public String getAfConversionData() {
        return afConversionData;
    }

    public HeaderInfo updateReferrer() {
        this.referrer = OpenApi.getInstance().getInitPreferences().getString("REFERRER", "");
        return this;
    }

    public String getReferrer() {
        return referrer;
    }

    public HeaderInfo updateUniqueId() {
        this.userUniqueId = OpenApi.getInstance().getInitPreferences().getString("USER_UNIQUE_ID", "");
        return this;
    }

    public String getUserUniqueId() {
        return userUniqueId;
    }

    /**
     * Loads the device and SIM identifiers separately from initBaseInfo; if this is skipped, those
     * header entries are null.
     */
    public HeaderInfo initPrivacyInfo() {
        final BaseMMKV baseMMKV = OpenApi.getInstance().getInitPreferences();
        this.devId = baseMMKV.getString("DEV_ID", "");
        this.host = baseMMKV.getString("HOST", "");
        this.carrier = baseMMKV.getString("CARRIER", "");
        this.imei = baseMMKV.getString("IMEI", "");
        this.imsi = baseMMKV.getString("IMSI", "");
        this.plmn = baseMMKV.getString("PLMN", "");
        this.mac = baseMMKV.getString("MAC", "");
        this.imei2 = baseMMKV.getString("IMEI2", "");
        this.imsi2 = baseMMKV.getString("IMSI2", "");
        this.plmn2 = baseMMKV.getString("PLMN2", "");
        return this;
    }

    /**
     * Computed live from the context rather than read from preferences, and sign calls it on every
     * build.
     */
    public HeaderInfo updateNetworkState(Context context) {
        this.networkState = NetworkUtils.getNetworkStateStr(context);
        return this;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getModel() {
        return model;
    }

    public String getBrand() {
        return brand;
    }

    public String getOsVerName() {
        return osVerName;
    }

    public int getOsVerCode() {
        return osVerCode;
    }

    public String getResolution() {
        return resolution;
    }

    public String getDensity() {
        return density;
    }

    public String getHost() {
        return host;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getNetworkState() {
        return networkState;
    }

    public String getImei() {
        return imei;
    }

    public String getImsi() {
        return imsi;
    }

    public String getPlmn() {
        return plmn;
    }

    public String getImei2() {
        return imei2;
    }

    public String getImsi2() {
        return imsi2;
    }

    public String getPlmn2() {
        return plmn2;
    }

    public String getMac() {
        return mac;
    }

    public String getAbi() {
        return abi;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUserAgent2() {
        return userAgent2;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public String getAppVerName() {
        return appVerName;
    }

    public long getAppVerCode() {
        return appVerCode;
    }

    public long getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getChannel2() {
        return channel2;
    }

    /**
     * These key names are what the signature and the encrypted JSON carry, so renaming one changes
     * both.
     */
    private String sign(Context context, Map<String, String> extraHeaders, long rts) {
        Map<String, String> headers = new HashMap<>();
        headers.put("rts", String.valueOf(rts));
        headers.put("dev_id", devId);
        headers.put("android_id", androidId);
        headers.put("gaid", gaid);
        headers.put("oaid", oaid);
        headers.put("model", model);
        headers.put("brand", brand);
        headers.put("os_ver_name", osVerName);
        headers.put("os_ver_code", String.valueOf(osVerCode));
        headers.put("resolution", resolution);
        headers.put("density", density);
        headers.put("host", host);
        headers.put("carrier", carrier);
        // Refreshed right before use, so network_state reflects the moment of the request rather
        // than of initialization.
        updateNetworkState(context);
        headers.put("network_state", networkState);
        headers.put("imei", imei);
        headers.put("imsi", imsi);
        headers.put("imei2", imei2);
        headers.put("imsi2", imsi2);
        headers.put("plmn", plmn);
        headers.put("plmn2", plmn2);
        headers.put("mac", mac);
        headers.put("abi", abi);
        headers.put("ua", userAgent);
        headers.put("ua2", userAgent2);
        // The SDK version name and code are constants, not read from preferences.
        headers.put("sdk_ver_name", "V7.1.1");
        headers.put("sdk_ver_code", String.valueOf(70101));
        headers.put("app_pkg_name", appPackageName);
        headers.put("app_ver_name", appVerName);
        headers.put("app_ver_code", String.valueOf(appVerCode));
        headers.put("app_key", appKey);
        // String.valueOf turns a null userProperty into the text "null", whereas the other null
        // fields go into the map as null.
        headers.put("user_property", String.valueOf(userProperty));
        headers.put("af_dev_info", afConversionData);
        // 回传
        headers.put("referrer", referrer);
        // 渠道标识
        headers.put("channel", channel);
        headers.put("channel2", channel2);
        // 用户唯一标识
        headers.put("user_unique_id", userUniqueId);
        // 参数设置
        if (null != extraHeaders && !extraHeaders.isEmpty()) {
            // Extra headers are merged last, so an entry with the same name replaces the built-in
            // value before signing.
            headers.putAll(extraHeaders);
        }
        // 生成签名
        String sign = Sign.buildSign(headers, appKey);
        // 加密 encrypt
        headers.put("sign", sign);
        // The signature was computed before "sign" was put in the map, so it covers every other
        // entry. The JSON encrypted below carries both the values and their signature.
        String originValue = new Gson().toJson(headers);
        // 日志中不输出密钥与签名
        Map<String, String> loggedHeaders = new HashMap<>(headers);
        // Only the log copy drops the app key and signature; the map passed to encryption still
        // holds them.
        loggedHeaders.remove("app_key");
        loggedHeaders.remove("sign");
        LogSDK.t("HeaderInfo").i("加密前：%s", new Gson().toJson(loggedHeaders));
        // If encryption fails, Encrypt returns null, which then becomes the "encrypt" header
        // value.
        return Encrypt.encrypt(getProtocolKey(context), originValue);
    }

    /**
     * Convenience overload with no extra headers.
     */
    public Map<String, String> buildHeader(Context context, long rts) {
        return buildHeader(context, null, rts);
    }

    /**
     * 获取请求头信息
     *
     * @return header
     */
    public Map<String, String> buildHeader(Context context, Map<String, String> extraHeaders, long rts) {

        Map<String, String> headers = new HashMap<>();
        //应用 ID
        headers.put("app_id", String.valueOf(appId));
        // 敏感校验信息
        headers.put("encrypt", sign(context, extraHeaders, rts));
        // rts travels in plain text as well as inside the encrypted blob, and both come from the
        // same argument.
        headers.put("rts", String.valueOf(rts));

        // Logs the final headers, after encryption.
        LogSDK.t("HeaderInfo").i("加密后：%s", headers);
        return headers;
    }

}
