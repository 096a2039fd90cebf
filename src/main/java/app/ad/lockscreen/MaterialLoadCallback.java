/*
 * Receives the MaterialTm result for a RedEnvelopeFloatingButton and shows either the loaded image
 * or the button's asset-based Lottie animation.
 */
package app.ad.lockscreen;

import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bx.adsdk.bean.MaterialBean;
import com.bx.adsdk.util.MaterialTm;

/**
 * 物料加载回调：加载成功则显示素材图片，否则播放默认动画。
 * 默认动画只在首次失败时播放。
 *
 * @see RedEnvelopeFloatingButton
 * @see MaterialTm
 */
public class MaterialLoadCallback implements MaterialTm.Callback {

    public final RedEnvelopeFloatingButton owner;
    /**
     * Set true in the constructor and cleared after the first failure; onSuccess never reads or
     * changes it.
     */
    public boolean isFirstFailure;

    public MaterialLoadCallback(RedEnvelopeFloatingButton owner) {
        this.owner = owner;
        isFirstFailure = true;
    }

    /**
     * 素材数据拉取失败
     *
     * @param code     错误码
     * @param msg      错误结果描述
     */
    @Override
    public void onFailure(String code, String msg) {
        Log.e(RedEnvelopeFloatingButton.getLogTag(owner), "error code = " + code + ",msg = " + msg);
        if (isFirstFailure) {
            RedEnvelopeFloatingButton.playDefaultAnimation(owner);
            isFirstFailure = false;
        }
    }

    /**
     * 素材数据拉取成功
     *
     * @see MaterialBean
     * @param materialBean 素材数据
     */
    @Override
    public void onSuccess(MaterialBean materialBean) {
        // A null bean or an empty path falls back to the default animation on every call, unlike
        // onFailure.
        if (materialBean == null || TextUtils.isEmpty(materialBean.materialPath)) {
            RedEnvelopeFloatingButton.playDefaultAnimation(owner);
        } else {
            // Glide treats the LottieAnimationView as an ImageView target and loads the path into
            // it.
            Glide.with(owner.getContext()).load(materialBean.materialPath).into(owner.animationView);
        }

    }
}
