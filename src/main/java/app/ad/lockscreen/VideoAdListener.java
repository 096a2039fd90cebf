/*
 * Passes reward video events on to the campaign fragment, tagged with the activity's place id.
 * Each callback does nothing once the activity is finishing. onVideoFinish only records the
 * reward. onClosed then reports a close if the reward was recorded and a skip otherwise, so a
 * video closed before it finishes counts as skipped.
 */
package app.ad.lockscreen;

import com.hopenebula.obf.LogUtil;
import com.hopenebula.obf.RewardVideoManager;

public class VideoAdListener implements RewardVideoManager.VideoListener {
    public final AdShowCallback owner;

    public VideoAdListener(AdShowCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onVideoError(String videoId, Integer errorCode, String message) {
        // The log runs before the finishing check, so errors are logged even while the activity is
        // closing.
        LogUtil.d(CampaignActivity.class.getSimpleName(), errorCode + "," + message);
        if (!owner.activity.isFinishing()) {
            CampaignActivity.getCampaignFragment(owner.activity).setVideoError(videoId, errorCode, message);
        }
    }

    @Override
    public void onVideoExpose() {
        if (!owner.activity.isFinishing()) {
            CampaignActivity.getCampaignFragment(owner.activity).setVideoExposeComplete(CampaignActivity.getPlaceId(owner.activity));
        }
    }

    @Override
    public void onVideoSkip() {
        if (!owner.activity.isFinishing()) {
            CampaignActivity.getCampaignFragment(owner.activity).setVideoSkip(CampaignActivity.getPlaceId(owner.activity));
        }
    }

    @Override
    public void onVideoFinish() {
        if (!owner.activity.isFinishing()) {
            // This only sets the flag; the fragment hears about it when onClosed reads the flag.
            CampaignActivity.setRewarded(owner.activity, true);
        }
    }

    @Override
    public void onClick() {
        if (!owner.activity.isFinishing()) {
            CampaignActivity.getCampaignFragment(owner.activity).setVideoClickComplete(CampaignActivity.getPlaceId(owner.activity));
        }
    }

    @Override
    public void onClosed() {
        if (!owner.activity.isFinishing()) {
            // For example, a video closed before onVideoFinish leaves the flag false and is
            // reported as a skip.
            if (CampaignActivity.isRewarded(owner.activity)) {
                CampaignActivity.getCampaignFragment(owner.activity).setVideoClose(CampaignActivity.getPlaceId(owner.activity));
            } else {
                CampaignActivity.getCampaignFragment(owner.activity).setVideoSkip(CampaignActivity.getPlaceId(owner.activity));
            }
        }
    }

    @Override
    public void onLoaded() {
        if (!owner.activity.isFinishing()) {
            CampaignActivity.getCampaignFragment(owner.activity).setVideoLoad(CampaignActivity.getPlaceId(owner.activity));
        }
    }
}
