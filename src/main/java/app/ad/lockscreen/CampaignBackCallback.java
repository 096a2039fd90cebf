/*
 * Answers the fragment's back-button check: on success the activity closes through
 * exitAfterReward, and on failure nothing happens, so the screen stays open.
 */
package app.ad.lockscreen;

import com.bx.adsdk.CampaignFragment;

public class CampaignBackCallback implements CampaignFragment.CallBack {
    public final CampaignActivity activity;

    public CampaignBackCallback(CampaignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String toastTxt) {
        activity.exitAfterReward();
    }

    @Override
    public void onFailure(String code, String toastTxt) {

    }
}
