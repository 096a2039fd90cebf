/*
 * RecyclerView adapter over a list of AppInfo. Each row shows the name and formatted size, and its
 * uninstall view opens the system uninstall screen for that package. remove drops a row once the
 * package is gone, keeping the list and the shown rows in step.
 */
package app.ad.lockscreen;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yijin.tools.clean.R;

import java.util.List;

/**
 * 应用列表：名称、大小，点击卸载按钮打开系统卸载页
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.Holder> {

    public final Context context;
    public final int layoutId;
    /**
     * Held by reference, so remove also changes the list the caller passed in.
     */
    public final List<AppInfo> apps;

    public AppListAdapter(Context context, int layoutId, List<AppInfo> apps) {
        this.context = context;
        this.layoutId = layoutId;
        this.apps = apps;
    }

    /**
     * 按包名移除一行
     */
    public void remove(String packageName) {
        // Stops at the first row whose package matches; an unknown package leaves the list
        // unchanged. notifyItemRemoved with the same index lets RecyclerView animate just that
        // row.
        for (int i = 0; i < apps.size(); i++) {
            if (apps.get(i).packageName.equals(packageName)) {
                apps.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final AppInfo app = apps.get(position);
        holder.name.setText(app.name);
        holder.size.setText(SizeFormatter.format(app.getSize()).toString());
        // Starts ACTION_DELETE with a "package:" URI for the app captured at this bind; a recycled
        // holder gets a fresh listener on every bind, so it never targets an old row.
        holder.uninstall.setOnClickListener(v -> context.startActivity(
                new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + app.packageName))));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView size;
        public final View uninstall;

        public Holder(View itemView) {
            super(itemView);
            // The layout given as layoutId must contain app_name, app_size and uninstall, or these
            // fields are null and binding fails.
            name = itemView.findViewById(R.id.app_name);
            size = itemView.findViewById(R.id.app_size);
            uninstall = itemView.findViewById(R.id.uninstall);
        }
    }
}
