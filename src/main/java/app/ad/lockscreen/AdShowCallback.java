package app.ad.lockscreen;

import com.bx.adsdk.CampaignCallback;
import com.hopenebula.obf.RewardVideoManager;

/**
 * Shows the reward video ad picked by CampaignActivity when the campaign asks for an ad.
 */
public class AdShowCallback extends CampaignCallback {
    public final CampaignActivity activity;
    public final String rewardAdId;

    public AdShowCallback(CampaignActivity activity, String rewardAdId) {
        this.activity = activity;
        this.rewardAdId = rewardAdId;
    }

    @Override
    public void showAd(String taskId) {
        super.showAd(taskId);
        // Each show gets a new listener bound to this callback's activity.
        RewardVideoManager.getInstance().show(rewardAdId, new VideoAdListener(this));
    }
}
