package app.ad.lockscreen;

import android.view.View;

import butterknife.internal.Utils;

/**
 * 视图查找（*_ViewBinding 使用），找不到或类型不符时抛出带字段说明的异常
 */
public class ViewFinder {

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
