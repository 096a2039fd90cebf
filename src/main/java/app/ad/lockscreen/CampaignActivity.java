/*
 * Hosts the campaign fragment below the status bar, gives it a stored user id and the place id
 * from the intent, and installs an AdShowCallback that plays the reward video matched to that
 * place. Back presses are handed to the fragment, which closes the screen through
 * CampaignBackCallback and exitAfterReward. The rewarded flag is set by VideoAdListener when a
 * video finishes and read when the video closes. Static accessors let those listeners reach the
 * fragment, the place id and the flag.
 */
package app.ad.lockscreen;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bx.adsdk.CampaignFragment;
import com.hopenebula.obf.LogUtil;
import com.hopenebula.obf.StatusBarUtil;
import com.yijin.tools.clean.R;

import java.util.UUID;

public class CampaignActivity extends AppCompatActivity {

    public CampaignFragment campaignFragment;
    public boolean rewarded;
    public FrameLayout fragmentContainer;

    public String placeId;

    public static String getPlaceId(CampaignActivity activity) {
        return activity.placeId;
    }

    public static boolean setRewarded(CampaignActivity activity,boolean v) {
        activity.rewarded = v;
        return v;
    }
    public static final String EXTRA_CAMPAIGN_PLACE_ID = "campaign_place_id";

    public static boolean isRewarded(CampaignActivity activity) {
        return activity.rewarded;
    }

    // Maps the campaign place id to the reward video ad id used for it.
    private String getRewardAdId() {
        // placeId must already be set from the intent, or equals throws a NullPointerException.
        // For example, "6016" gives "241006", and any id not listed gives "241003".
        if (placeId.equals("3078")) {
            return "241001";
        }
        if (placeId.equals("6016")) {
            return "241006";
        }
        return "241003";
    }

    public void exitAfterReward() {
        // This calls the framework's back directly; going through this class's onBackPressed would
        // ask the fragment again instead of closing.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (campaignFragment != null) {
            // The fragment decides whether to close. On success, CampaignBackCallback calls
            // exitAfterReward; on failure nothing happens and the screen stays open.
            campaignFragment.backButtonClick(new CampaignBackCallback(this));
        } else {
            super.onBackPressed();
        }
    }

    public static CampaignFragment getCampaignFragment(CampaignActivity activity) {
        return activity.campaignFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign);
        // The container gets a top margin equal to the status bar height, applied before immersive
        // mode is turned on.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
        fragmentContainer = findViewById(R.id.fragment_container);
        RelativeLayout.LayoutParams layoutParams = ((RelativeLayout.LayoutParams) fragmentContainer.getLayoutParams());
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        fragmentContainer.setLayoutParams(layoutParams);
        StatusBarUtil.setImmersive(this, true);
        // The user id is generated once, stored, and reused on later visits.
        String uid = PrivacyPreferences.getString(this, "BX_USER_ID", "");
        if (TextUtils.isEmpty(uid)) {
            uid = UUID.randomUUID().toString();
            PrivacyPreferences.putString(this, "BX_USER_ID", uid);
        }
        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(this));
        // This must be read before getRewardAdId, which uses it.
        placeId = getIntent().getStringExtra(EXTRA_CAMPAIGN_PLACE_ID);
        campaignFragment = CampaignFragment.newInstance(uid);
        campaignFragment.setPlaceId(placeId);
        String rewardAdId = getRewardAdId();
        LogUtil.d(CampaignActivity.class.getSimpleName(), "资源ID：" + placeId + ",激励视频ID：" + rewardAdId);
        campaignFragment.setCallback(new AdShowCallback(this, rewardAdId));
        // commitAllowingStateLoss lets the transaction go through even when the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, campaignFragment).commitAllowingStateLoss();
    }
}
