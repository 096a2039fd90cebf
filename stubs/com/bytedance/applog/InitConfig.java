package com.bytedance.applog;

/**
 * Stand-in for the AppLog analytics SDK's init config (an analytics service, not rebuilt).
 */
public class InitConfig {

    public final String aid;
    public final String channel;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setEnablePlay(boolean enablePlay) {
    }
}
