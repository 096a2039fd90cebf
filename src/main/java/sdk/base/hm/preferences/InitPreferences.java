/*
 * Writes SDK start-up data into the MMKV store with ID base_sdk_init, in groups: app identity, two
 * channel values, a unique user ID, non-private device header fields and private identifiers. Each
 * save method issues one put per field under fixed key names, so readers must use exactly the same
 * strings and typed getters. Calling a save method again overwrites the same keys; nothing is
 * appended or merged.
 */
package sdk.base.hm.preferences;

/**
 * @desc : SDK 初始化数据，键名与 HeaderInfo 读取的一致
 */
public class InitPreferences extends BaseMMKV {

    public InitPreferences() {
        super("base_sdk_init");
    }

    /**
     * appId is stored as a long and versionCode as an int, so they must be read with getLong and
     * getInt respectively.
     */
    public void saveBaseData(long appId, String appKey, String packageName, int versionCode, String versionName) {
        put("APP_ID", appId);
        put("APP_KEY", appKey);
        put("APP_PKG_NAME", packageName);
        put("APP_VER_CODE", versionCode);
        put("APP_VER_NAME", versionName);
    }

    public void saveChannel(String channel) {
        put("CHANNEL", channel);
    }

    /**
     * CHANNEL2 is a separate key from CHANNEL, so saving one leaves the other unchanged.
     */
    public void saveChannel2(String channel) {
        put("CHANNEL2", channel);
    }

    public void saveUniqueId(String uniqueId) {
        put("USER_UNIQUE_ID", uniqueId);
    }

    /**
     * osVerCode is the only int among these eleven fields; the rest are stored as strings.
     */
    public void saveHeaderBaseData(String androidId, String model, String brand, String osVerName, int osVerCode,
                                   String resolution, String density, String networkState, String abi,
                                   String userAgent, String userAgent2) {
        put("ANDROID_ID", androidId);
        put("MODEL", model);
        put("BRAND", brand);
        put("OS_VER_NAME", osVerName);
        put("OS_VER_CODE", osVerCode);
        put("RESOLUTION", resolution);
        put("DENSITY", density);
        put("NETWORK_STATE", networkState);
        put("ABI", abi);
        put("USER_AGENT", userAgent);
        put("USER_AGENT2", userAgent2);
    }

    /**
     * 隐私数据，仅在用户同意隐私政策后保存；devId 为系统构建号
     */
    public void saveHeaderPrivateData(String devId, String host, String carrier, String imei, String imsi,
                                      String mac, String imei2, String imsi2, String plmn, String plmn2) {
        // Ten independent puts; a later call replaces each stored value, including with an empty
        // one if passed.
        put("DEV_ID", devId);
        put("HOST", host);
        put("CARRIER", carrier);
        put("IMEI", imei);
        put("IMSI", imsi);
        put("MAC", mac);
        put("IMEI2", imei2);
        put("IMSI2", imsi2);
        put("PLMN", plmn);
        put("PLMN2", plmn2);
    }
}
