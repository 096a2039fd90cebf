/*
 * A draggable floating button that shows either a loaded material image or a looping Lottie
 * animation, and opens CampaignActivity on tap. Setup runs from DraggableLayout's constructor
 * through onViewInflated. That starts a MaterialTm load, whose MaterialLoadCallback later calls
 * back into the static accessors here. Taps arrive through onTap from the drag handling.
 */
package app.ad.lockscreen;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.bx.adsdk.AdSdk;
import com.bx.adsdk.util.MaterialTm;
import com.mobi.sdk.join.BaseApplication;
import com.yijin.tools.clean.R;

import java.util.UUID;

/**
 * 红包浮动按钮
 */
public class RedEnvelopeFloatingButton extends DraggableLayout {

    public final String TAG2 = RedEnvelopeFloatingButton.class.getSimpleName();
    /**
     * Assigned in onViewInflated during the superclass constructor; it has no initializer, so that
     * value survives.
     */
    public LottieAnimationView animationView;

    public RedEnvelopeFloatingButton(Context context) {
        super(context);
    }

    public RedEnvelopeFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedEnvelopeFloatingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Static bridges letting MaterialLoadCallback reach the private setupAnimation and the log
     * tag.
     */
    public static void playDefaultAnimation(RedEnvelopeFloatingButton button) {
        button.setupAnimation();
    }

    public static String getLogTag(RedEnvelopeFloatingButton button) {
        return button.TAG2;
    }

    @Override
    public void onViewInflated(View view) {
        animationView = view.findViewById(R.id.lav_main_floating);

        // Material loads only when the saved IS_SECOND_ENTER flag is set, the channel is not the
        // excluded one, and ads are enabled; otherwise nothing here starts an animation.
        if (PrivacyPreferences.getBoolean(getContext(), "IS_SECOND_ENTER")) {
            if (!"vivo".equals(((MainApplication)BaseApplication.getInstance()).getChannel())) {
                if (PrivacyPreferences.isAdEnabled(getContext())) {
                    loadMaterial();
                }
            }
        }
    }

    private void setupAnimation() {
        // The asset set depends on adsInitialized at call time; the json and the image folder must
        // come from the same set.
        animationView.setAnimation(((MainApplication) BaseApplication.getInstance()).adsInitialized
                ? "grab_red_envelope/data.json"
                : "red_envelope_btn/data.json");

        animationView.setImageAssetsFolder((((MainApplication) BaseApplication.getInstance()).adsInitialized
                ? "grab_red_envelope/images"
                : "red_envelope_btn/images"));

        animationView.setRepeatCount(ValueAnimator.INFINITE);
        animationView.playAnimation();
    }

    /**
     * 加载物料资源
     */
    private void loadMaterial() {
        MaterialTm materialTm = new MaterialTm();
        materialTm.loadMaterialData("", "6016", new MaterialLoadCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_main_floating_button;
    }

    @Override
    public void onTap() {
        super.onTap();
        handleClick();
    }

    private void handleClick() {
        if (getContext() == null) {
            return;
        }

        // Taps do nothing on the excluded channel, matching the check in onViewInflated.
        if ("vivo".equals(((MainApplication)BaseApplication.getInstance()).getChannel())) {
            return;
        }

        if (PrivacyPreferences.isAdEnabled(getContext())) {
            // A user id is created once, stored, and reused on later taps.
            String userId = PrivacyPreferences.getString(getContext(), "BX_USER_ID", "");

            if (TextUtils.isEmpty(userId)) {
                userId = UUID.randomUUID().toString();
                PrivacyPreferences.putString(getContext(), "BX_USER_ID", userId);
            }

            // The same id string "6016" goes to AdSdk.click, to loadMaterial and to the
            // campaign_place_id extra.
            AdSdk.click(userId, "6016", "","");

            Intent intent = new Intent(getContext(), CampaignActivity.class);
            intent.putExtra("campaign_place_id", "6016");
            getContext().startActivity(intent);
        }
    }

    public void stopAnimation() {
        if (animationView != null && animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
    }
}
