package app.ad.lockscreen;

import com.bx.adsdk.CampaignCallback;
import com.hopenebula.obf.RewardVideoManager;

/**
 * placeId here holds the reward video ad id picked by CampaignActivity, not the campaign place id.
 */
public class AdShowCallback extends CampaignCallback {
    public final CampaignActivity activity;
    public final String placeId;

    public AdShowCallback(CampaignActivity activity, String placeId) {
        this.activity = activity;
        this.placeId = placeId;
    }

    @Override
    public void showAd(String taskId) {
        super.showAd(taskId);
        // Each show gets a new listener bound to this callback's activity.
        RewardVideoManager.getInstance().show(placeId, new VideoAdListener(this));
    }
}
