package com.bx.adsdk;

/**
 * Stand-in for the BX ad SDK's campaign callback (the campaign service is not here): the campaign
 * page calls showAd(taskId) when a task asks for a reward video; the app overrides it.
 */
public class CampaignCallback {

    public void showAd(String taskId) {
    }
}
