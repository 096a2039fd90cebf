/*
 * Hands the result of an ad-config request to the splash activity, which stores it.
 */
package app.ad.lockscreen;

import com.hopenebula.obf.AdConfig;
import com.hopenebula.obf.ToastUtil;

import sdk.base.hm.common.http.ICallback;

public class AdConfigCallback implements ICallback<AdConfig> {

    public final SplashActivity activity;

    public AdConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int resultCode, String message, AdConfig resultValue) {
        // A non-null config is stored whatever the code says; a null one shows a toast only for
        // code -1 and is otherwise dropped.
        if (resultValue != null) {
            SplashActivity.applyAdConfig(activity, resultValue);
        } else if (resultCode == -1) {
            ToastUtil.show("域名错误");
        }
    }
}
