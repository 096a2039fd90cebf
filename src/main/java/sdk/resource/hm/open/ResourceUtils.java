/*
 * Resolves Android resource IDs by name and type at runtime. Each typed getter passes its type
 * string to getResourceId, which looks the name up in the calling app's package. A lookup that
 * finds nothing yields 0, which is logged as an error and still returned, so callers must test for
 * 0 before use.
 */
package sdk.resource.hm.open;

import android.content.Context;
import android.util.Log;

/**
 * @desc : 资源id帮助类
 */
public class ResourceUtils {

    public static int getAnimId(Context context, String name) {
        return getResourceId(context, name, "anim");
    }

    public static int getArrayId(Context context, String name) {
        return getResourceId(context, name, "array");
    }

    public static int getColorId(Context context, String name) {
        return getResourceId(context, name, "color");
    }

    public static int getDimenId(Context context, String name) {
        return getResourceId(context, name, "dimen");
    }

    public static int getDrawableId(Context context, String name) {
        return getResourceId(context, name, "drawable");
    }

    /**
     * View IDs use the resource type "id", not "view".
     */
    public static final int getViewId(Context context, String name) {
        return getResourceId(context, name, "id");
    }

    public static int getLayoutId(Context context, String name) {
        return getResourceId(context, name, "layout");
    }

    public static int getMipmapId(Context context, String name) {
        return getResourceId(context, name, "mipmap");
    }

    public static int getRawId(Context context, String name) {
        return getResourceId(context, name, "raw");
    }

    public static int getStringId(Context context, String name) {
        return getResourceId(context, name, "string");
    }

    public static int getStyleId(Context context, String name) {
        return getResourceId(context, name, "style");
    }

    public static int getXmlId(Context context, String name) {
        return getResourceId(context, name, "xml");
    }

    public static int getResourceId(Context context, String name, String type) {
        // getIdentifier searches the context's own package, so resources belonging to another
        // package are not found here.
        return checkResourceId(name, type, context.getResources().getIdentifier(name, type, context.getPackageName()));
    }

    public static int checkResourceId(String name, String type, int resourceId) {
        // 0 is never a valid resource ID, so it marks a failed lookup. For example,
        // getLayoutId(context, "missing") logs "resource missing, type layout, undefined." and
        // returns 0.
        if (resourceId == 0) {
            Log.e("ID", "resource " + name + ", type " + type + ", undefined.");
        }
        return resourceId;
    }
}
