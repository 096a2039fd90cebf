/*
 * Static entry points that forward each call to the OpenApi singleton with the same arguments.
 * They offer three ways to initialize: from an Activity context, from the Application, and from
 * the Application with explicit app id, key and channel. Further calls look up the OAID and set
 * the user type and privacy consent.
 */
package sdk.base.hm.open;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import sdk.base.hm.internal.OpenApi;

/**
 * 基础 SDK。
 */
public class BaseSDK {

    /**
     * 初始化，在 MainActivity 中初始化
     */
    public static void initInMainActivity(Context context) {
        OpenApi.getInstance().initInMainActivity(context);
    }

    /**
     * 初始化，在 application 中初始化
     */
    public static void init(@NonNull Application application) {
        OpenApi.getInstance().init(application);
    }

    /**
     * 融合SDK初始化接口
     */
    public static void initInHopeSDK(@NonNull Application application, @NonNull BaseSDKParams baseSDKParams) {
        OpenApi.getInstance().initInHopeSDK(application, baseSDKParams);
    }

    public static String getOaid(Context context) {
        return OpenApi.getInstance().getOaid(context);
    }

    /**
     * The annotation lets lint restrict userType to DEFAULT or CHANNEL, while the deprecated
     * changeUserProperty takes any int and reaches the same OpenApi method.
     */
    public static void setUserProperty(Context context, @BaseSDKUserType.UserTypeDefault int userType) {
        OpenApi.getInstance().changeUserProperty(context, userType);
    }

    public static void setAgreePrivacyPolicy(Context context, boolean isAgreedPrivacyPolicy) {
        OpenApi.getInstance().setAgreePrivacyPolicy(context, isAgreedPrivacyPolicy);
    }

    @Deprecated
    public static void changeUserProperty(Context context, int userType) {
        OpenApi.getInstance().changeUserProperty(context, userType);
    }

}
