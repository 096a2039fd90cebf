/*
 * Holds the cloud ad settings that Gson fills from a JSON body by the @SerializedName keys, with
 * one getter per value. ConfigManager.loadAdConfig parses the fetched response into this type. The
 * three JsonObject fields start as empty objects, so a key missing from the response leaves an
 * empty object, while missing numbers and the flag stay 0 and false.
 */
package com.hopenebula.obf;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * 云端广告配置
 */
public class AdConfig {

    /**
     * Kept as a raw JsonObject, so none of its inner keys are checked or typed when the config is
     * parsed.
     */
    @SerializedName("fun_ad_config")
    public JsonObject funAdConfig = new JsonObject();
    @SerializedName("fun_back_ad_config")
    public JsonObject funBackAdConfig = new JsonObject();
    @SerializedName("splash_ad_interval")
    public int splashAdInterval;
    @SerializedName("local_push_interval")
    public int localPushInterval;
    @SerializedName("feed_ad_interval")
    public int feedAdInterval;
    @SerializedName("interstitial_time")
    public int interstitialTime;
    @SerializedName("homepage_cyclic_interval")
    public int homepageCyclicInterval;
    @SerializedName("homepage_first_interval")
    public int homepageFirstInterval;
    /**
     * Same handling as the other JsonObject fields: raw, and empty rather than null when the key
     * is absent.
     */
    @SerializedName("home_content_config")
    public JsonObject homeContentConfig = new JsonObject();
    @SerializedName("home_content_interval")
    public int homeContentInterval;
    @SerializedName("enable_interact")
    public boolean interactEnabled;

    public JsonObject getFunAdConfig() {
        return funAdConfig;
    }

    public JsonObject getFunBackAdConfig() {
        return funBackAdConfig;
    }

    public int getSplashAdInterval() {
        return splashAdInterval;
    }

    public int getLocalPushInterval() {
        return localPushInterval;
    }

    public int getFeedAdInterval() {
        return feedAdInterval;
    }

    public int getInterstitialTime() {
        return interstitialTime;
    }

    public int getHomepageCyclicInterval() {
        return homepageCyclicInterval;
    }

    public int getHomepageFirstInterval() {
        return homepageFirstInterval;
    }

    public JsonObject getHomeContentConfig() {
        return homeContentConfig;
    }

    public int getHomeContentInterval() {
        return homeContentInterval;
    }

    public boolean isInteractEnabled() {
        return interactEnabled;
    }
}
