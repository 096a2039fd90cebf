/*
 * Sends a click on to the campaign activity's onBackPressed, so the back icon goes through the
 * same fragment check as the system back key.
 */
package app.ad.lockscreen;

import android.view.View;

public class BackClickListener implements View.OnClickListener {
    public final CampaignActivity activity;

    public BackClickListener(CampaignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
