/*
 * Sets up and drives the SDK's start-up through a process-wide singleton that owns one
 * InitPreferences store, one HeaderInfoManager and one HeaderInfo. init initializes the MMKV
 * library with the application's base context. initInHopeSDK then validates the params, saves app
 * id, key, package, version and channel, saves a newly generated unique id, has the manager write
 * device base data to preferences, and makes HeaderInfo refresh. Privacy-related device data is
 * gathered only when the stored privacy-policy flag is true, either during start-up or when
 * setAgreePrivacyPolicy(true) arrives later. Each setter writes to preferences first, then asks
 * HeaderInfo to refresh the matching field.
 */
package sdk.base.hm.internal;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;

import java.util.UUID;

import sdk.base.hm.common.model.HeaderInfo;
import sdk.base.hm.common.utils.PackageUtils;
import sdk.base.hm.manager.HeaderInfoManager;
import sdk.base.hm.open.BaseSDKParams;
import sdk.base.hm.preferences.InitPreferences;

public class OpenApi {

    public InitPreferences initPreferences;
    public HeaderInfoManager headerInfoManager;
    public HeaderInfo headerInfo;

    public OpenApi(){
        initPreferences = new InitPreferences();
        headerInfoManager = new HeaderInfoManager();
        headerInfo = new HeaderInfo();
    }

    /**
     * Double-checked locking: volatile makes a thread that sees a non-null instance also see the
     * fields set by the constructor, and the second null check inside the lock stops two racing
     * threads from each building an instance.
     */
    public static volatile OpenApi mInstance = null;

    public static OpenApi getInstance() {
        if (mInstance == null) {
            synchronized (OpenApi.class) {
                if (mInstance == null) {
                    mInstance = new OpenApi();
                }
            }
        }
        return mInstance;
    }

    public void init(@NonNull Application application) {
        MMKV.initialize(application.getBaseContext());
    }

    private void initBaseParams(Context context, @NonNull BaseSDKParams params) {
        getInitPreferences().saveBaseData(params.getAppID(), params.getAppKey(),
                context.getPackageName(), PackageUtils.getVersionCode(context),
                PackageUtils.getVersionName(context));
        setChannel(context, params.getChannel());
    }

    /**
     * Base info is refreshed on every call; privacy info is added only when the stored
     * IS_AGREE_PRIVACY_POLICY flag is true, which defaults to false when it was never set.
     */
    private void initHeaderInfo(Context context) {
        headerInfoManager.initBaseInfo(context);
        headerInfo.initBaseInfo();
        if (getInitPreferences().getBoolean("IS_AGREE_PRIVACY_POLICY", false)) {
            headerInfo.initPrivacyInfo();
        }
    }

    /**
     * Stops at the first failing check and logs it: null params, an app id of exactly -1, or a
     * null or empty app key; any other id, including other negative values, passes.
     */
    private boolean checkParams(BaseSDKParams params) {
        if (params == null) {
            Log.e("ERROR", "params is empty");
            return false;
        }
        if (params.getAppID() == -1) {
            Log.e("ERROR", "appid is empty");
            return false;
        }
        if (TextUtils.isEmpty(params.getAppKey())) {
            Log.e("ERROR", "appkey is empty");
            return false;
        }
        return true;
    }

    public InitPreferences getInitPreferences() {
        return initPreferences;
    }

    /**
     * 传递用户类型
     * @param context
     * @param userType
     */
    public void changeUserProperty(Context context, int userType) {
        initPreferences.put("USER_TYPE", userType);
        headerInfo.updateUserProperty();
    }

    public void setAgreePrivacyPolicy(Context context, boolean agreePrivacyPolicy) {
        initPreferences.put("IS_AGREE_PRIVACY_POLICY", agreePrivacyPolicy);
        // Passing false only stores the flag; privacy data that was already collected is not
        // cleared here.
        if (agreePrivacyPolicy) {
            headerInfoManager.initPrivacyInfo(context);
            headerInfo.initPrivacyInfo();
        }
    }

    public void initInMainActivity(Context context) {
        headerInfoManager.loadOaid(context);
    }

    public void initInHopeSDK(@NonNull Application application, @NonNull BaseSDKParams params) {
        Context context = application.getBaseContext();
        // When validation fails nothing is saved and the header is not built, and the only
        // feedback is the log line.
        if (!checkParams(params)) {
            return;
        }
        initBaseParams(context, params);
        // The id joins a random UUID and the current time in milliseconds, e.g. 36 UUID characters
        // followed by 13 digits, and a new one is generated on every call.
        String uniqueId = UUID.randomUUID().toString() + System.currentTimeMillis();
        initPreferences.saveUniqueId(uniqueId);
        //请求Header信息
        initHeaderInfo(context);
        headerInfo.updateUniqueId();
    }

    public HeaderInfo getHeaderInfo() {
        return headerInfo;
    }

    public void setChannel(Context context, String channel) {
        // A null or empty channel becomes "default", and the same value goes through both
        // saveChannel and saveChannel2 before the header refresh.
        if (TextUtils.isEmpty(channel)) {
            channel = "default";
        }
        initPreferences.saveChannel(channel);
        initPreferences.saveChannel2(channel);
        headerInfo.updateChannel();
    }

    public void updateOaid() {
        headerInfo.updateOaid();
    }

    /**
     * Returns what loadOaid's callback stored under the OAID key, or "" while nothing has been
     * stored.
     */
    public String getOaid(Context context) {
        return getInitPreferences().getString("OAID", "");
    }
}
