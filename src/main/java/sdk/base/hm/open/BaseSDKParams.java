/*
 * Holds the app id, app key and channel that BaseSDK.initInHopeSDK receives. Instances are
 * normally made through the nested Builder, whose build copies its three fields into a new object.
 * appId stays -1 unless set, and key and channel stay null.
 */
package sdk.base.hm.open;

public class BaseSDKParams {

    public long appId = -1;
    public String appKey;
    public String channel;

    public long getAppID() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * Each build() returns a new instance, so one builder can produce several params objects.
     * Later setter calls don't change ones already built.
     */
    public static class Builder {
        public long appId = -1;
        public String appKey;
        public String channel;

        /**
         * 设置APPID
         */
        public Builder setAppId(long appId) {
            this.appId = appId;
            return this;
        }

        /**
         * 设置APPKEY
         */
        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /**
         * 设置渠道号
         */
        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public BaseSDKParams build() {
            BaseSDKParams baseParams = new BaseSDKParams();
            baseParams.appId = appId;
            baseParams.appKey = appKey;
            baseParams.channel = channel;
            return baseParams;
        }
    }

}
