/*
 * Key-value access to one MMKV instance identified by mmapId: each typed put and get asks MMKV for
 * that instance again instead of holding a reference, and the getters without a default use an
 * empty string for strings and 0 for ints.
 */
package sdk.base.hm.preferences;

import com.tencent.mmkv.MMKV;

/**
 * @desc : MMKV 键值存储封装，存储在首次读写时打开（BaseSDK.init 之后）
 */
public class BaseMMKV {

    public final String mmapId;

    public BaseMMKV(String mmapId) {
        this.mmapId = mmapId;
    }

    public MMKV getMMKV() {
        // Resolved on every call, so each instance of this class can store the ID before MMKV is
        // ready and only touch MMKV when data is read or written.
        return MMKV.mmkvWithID(mmapId);
    }

    public void put(String key, String value) {
        // The overloads choose MMKV's typed encode by argument type, so a value must be read back
        // with the matching typed getter.
        getMMKV().encode(key, value);
    }

    public void put(String key, int value) {
        getMMKV().encode(key, value);
    }

    public void put(String key, long value) {
        getMMKV().encode(key, value);
    }

    public void put(String key, boolean value) {
        getMMKV().encode(key, value);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return getMMKV().decodeString(key, defaultValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return getMMKV().decodeInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return getMMKV().decodeLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getMMKV().decodeBool(key, defaultValue);
    }
}
