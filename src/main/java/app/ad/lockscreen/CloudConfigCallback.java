/*
 * Hands a cloud-config request result to the splash activity for storage; a null result is ignored
 * whatever the code or message.
 */
package app.ad.lockscreen;

import sdk.base.hm.common.http.ICallback;

public class CloudConfigCallback implements ICallback<CloudConfig> {

    public final SplashActivity activity;

    public CloudConfigCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int resultCode, String message, CloudConfig resultValue) {
        if (resultValue != null) {
            SplashActivity.applyCloudConfig(activity, resultValue);
        }
    }
}
