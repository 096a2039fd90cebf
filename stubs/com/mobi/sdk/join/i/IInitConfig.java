package com.mobi.sdk.join.i;

/**
 * Stand-in for the maker's join SDK init config: the app's id, key and channel for the base SDK.
 */
public interface IInitConfig {

    long getAppId();

    String getAppKey();

    String getChannel();
}
