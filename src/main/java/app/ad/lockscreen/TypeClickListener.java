/*
 * Acts both as the click listener on the type label and as the item listener of the popup list it
 * opens. One object therefore carries the choice from the popup back into
 * ShortVideoDetailActivity.
 */
package app.ad.lockscreen;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.yijin.tools.clean.R;

/**
 * 点击类型文字弹出类型列表；选中其他类型后按该类型重新加载列表
 */
public class TypeClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {

    public ShortVideoDetailActivity activity;

    public TypeClickListener(ShortVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The adapter is rebuilt from the string array on each click. Its positions are the type
        // values the presenter uses.
        ArrayAdapter<String> types = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                activity.getResources().getStringArray(R.array.short_video_types));
        activity.showPopupWindow(activity, view, types, this, null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.popupWindow.dismiss();
        // Recorded before the same-type check, so picking the current type still updates it.
        activity.selectedPosition = position;
        // Picking the current type only closes the popup.
        if (position == activity.presenter.getType()) {
            return;
        }
        // The presenter switches type and reloads before the label, adapter and clean state read
        // its group info, so they reflect the new type.
        activity.presenter.setType(position);
        activity.presenter.loadGroupInfo();
        activity.typeTextView.setText(activity.getResources().getStringArray(R.array.short_video_types)[position]);
        // Every type change starts with all items checked.
        activity.allCheckBox.setChecked(true);
        activity.adapter.setGroupInfo(activity.presenter.getGroupInfo());
        activity.updateCleanState(activity.presenter.getGroupInfo());
        activity.adapter.notifyDataSetChanged();
    }
}
