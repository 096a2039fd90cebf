/*
 * Fills the activity's three view fields by looking up required views by id under a root view, and
 * clears them on unbind. The one-argument constructor uses the window's decor view as the root, so
 * it must run after the content view is set. unbind may succeed only once, because it nulls target
 * first and a second call then throws IllegalStateException.
 */
package app.ad.lockscreen;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yijin.tools.clean.R;
import com.yijin.tools.clean.widget.HeaderView;

/**
 * 应用程序管理 Activity绑定器（视图查找、绑定、解绑）
 */
public class AppManagerActivity_ViewBinding implements Unbinder {

    public AppManagerActivity target;

    @UiThread
    public AppManagerActivity_ViewBinding(AppManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppManagerActivity_ViewBinding(AppManagerActivity target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.app_manager_header, "field 'headerView'", HeaderView.class);
        target.mTotalSize = Utils.findRequiredViewAsType(source, R.id.total_size, "field 'mTotalSize'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before this.target is cleared, so the fields can still be nulled
        // afterwards.
        AppManagerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.headerView = null;
        target.mTotalSize = null;
    }
}
