/*
 * Supplies the SDK's init values, each read again on every call from the application instance.
 */
package app.ad.lockscreen;

import com.mobi.sdk.join.BaseApplication;
import com.mobi.sdk.join.i.IInitConfig;
import com.yijin.tools.clean.R;

/**
 * SDK 初始化配置：应用 ID 与密钥取自资源 config.xml，渠道取自清单
 */
public class InitConfigImpl implements IInitConfig {

    @Override
    public long getAppId() {
        // parseLong throws NumberFormatException if the resource string is not a plain decimal
        // long.
        return Long.parseLong(BaseApplication.getInstance().getString(R.string.hope_app_id));
    }

    @Override
    public String getAppKey() {
        return BaseApplication.getInstance().getString(R.string.hope_app_key);
    }

    @Override
    public String getChannel() {
        return ChannelUtils.getChannel(BaseApplication.getInstance());
    }
}
