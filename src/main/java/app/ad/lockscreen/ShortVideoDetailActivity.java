/*
 * Shows one set of cleanable files as a three-column grid of groups, lets the user select all or
 * some of them, and deletes the selection. The presenter owns the group data and the file-set
 * choice; the adapter draws it, and updateCleanState keeps the bottom bar, clean button label and
 * empty view in step with the selected and remaining sizes. After each clean that removes bytes,
 * the running total is returned as the activity result and, when no file set is chosen or it is
 * big_file, a clean event is posted on the app event bus.
 */
package app.ad.lockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.hopenebula.obf.AppEventBus;
import com.hopenebula.obf.BaseView;
import com.hopenebula.obf.CleanDetailAdapter;
import com.hopenebula.obf.CleanEvent;
import com.hopenebula.obf.CleanFile;
import com.hopenebula.obf.CleanGroupInfo;
import com.hopenebula.obf.CleanItemGroup;
import com.hopenebula.obf.RoutePath;
import com.hopenebula.obf.ShortVideoPresenter;
import com.yijin.tools.clean.R;
import com.yijin.tools.clean.widget.HeaderView;

@RoutePath(path = "/clean/short/video/old")
public class ShortVideoDetailActivity extends BaseActivity<ShortVideoPresenter> implements BaseView,
        CompoundButton.OnCheckedChangeListener, View.OnClickListener, CleanDetailAdapter.Listener{

    @BindView(R.id.short_video_detail_header)
    public HeaderView shortVideoDetailHeader;

    @BindView(R.id.short_video_all_checkBox)
    public CheckBox allCheckBox;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.recycle_bottom)
    public View recycleBottom;

    @BindView(R.id.short_video_clean_button)
    public TextView cleanButton;
    @BindView(R.id.short_video_bottom)
    public RelativeLayout bottomLayout;
    @BindView(R.id.type)
    public TextView typeTextView;

    @BindView(R.id.no_clean_data_view)
    public LinearLayout noDataView;

    @BindView(R.id.content_layout)
    public RelativeLayout contentLayout;

    /**
     * Set to this activity in initViews; used for the adapter, layout manager and item decoration.
     */
    public Context context;

    /**
     * Created in setupPictureList; updateCleanState checks it for null before touching it.
     */
    public CleanDetailAdapter adapter;

    public int selectedPosition = 0;

    /**
     * Built on the first showPopupWindow call and then reused, so later calls only show it again;
     * their adapter, anchor and listener arguments are not applied.
     */
    public ListPopupWindow popupWindow = null;

    /** Bytes deleted on this screen, handed back to the home page as EXTRA_CLEAN_DATA. */
    public long cleanedSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ShortVideoPresenter createPresenter() {
        return new ShortVideoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_short_video_detail;
    }

    @Override
    public void initViews() {
        context = this;
        // The title follows presenter.fileSet: three known values each pick their own string, and
        // anything else, null included, falls back to the short-video title.
        shortVideoDetailHeader.setup(getResources().getString("wx_video".equals(presenter.fileSet) ? R.string.wx_clean_video_clean
                : "big_file".equals(presenter.fileSet) ? R.string.header_big_file
                : "app_package".equals(presenter.fileSet) ? R.string.app_package_clean_title : R.string.shortvideo), this);
        // The all box uses a click listener, so toggleSelectAll runs on user taps but not on the
        // setChecked calls made here and in onCheckedChanged.
        allCheckBox.setOnClickListener(this);
        // Starts checked; onCheckedChanged later re-derives it from the selected and total sizes.
        allCheckBox.setChecked(true);
        cleanButton.setOnClickListener(this);
        setupPictureList();
        setupTypeClick();
    }

    @Override
    public String getTitle(int position) {
        return presenter.getTitle(position);
    }

    @Override
    public void initData() {

    }

    private void setupPictureList() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new CleanDetailAdapter(context, R.string.clean_qq_details_head_sub_title,
                CleanDetailAdapter.FILE_VIDEO, this,this);
        CleanGroupInfo cleanGroupInfo = presenter.getGroupInfo();
        adapter.setGroupInfo(cleanGroupInfo);
        // Sets the bottom bar, button label and empty view for the initial selection before the
        // list is attached.
        updateCleanState(cleanGroupInfo);
        GridLayoutManager gridLayout = new GridLayoutManager(context,
                3);
        recyclerView.setLayoutManager(gridLayout);
        recyclerView.addItemDecoration(new GridSpacingDecoration(this,context, 4));
        recyclerView.setAdapter(adapter);
    }

    private void setupTypeClick() {
        typeTextView.setOnClickListener(new TypeClickListener(this));
    }

    /**
     * The popup is 100 dp wide, converted to pixels, with its height wrapping its content.
     */
    void showPopupWindow(Context context, @NonNull View anchor,
                                 BaseAdapter adapter, AdapterView.OnItemClickListener listener
            , PopupWindow.OnDismissListener dismissListener) {
        if (popupWindow == null) {
            popupWindow = new ListPopupWindow(context);
            popupWindow.setAdapter(adapter);
            popupWindow.setWidth(ConvertUtils.dp2px(100));
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setAnchorView(anchor);
            popupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.white));
            popupWindow.setOnItemClickListener(listener);
            popupWindow.setOnDismissListener(dismissListener);
        }
        popupWindow.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CleanGroupInfo cleanGroupInfo = presenter.getGroupInfo();
        // The all box is ticked only when every byte is selected: 300 of 300 ticks it, 200 of 300
        // clears it.
        allCheckBox.setChecked(cleanGroupInfo.getSelectedSize() == cleanGroupInfo.getTotalSize());
        updateCleanState(cleanGroupInfo);
    }

    @Override
    public void onClick(View view) {
        // The header's back arrow and title both close the screen.
        if (view.getId() == R.id.header_left || view.getId() == R.id.header_title) {
            finish();
        } else if (view.getId() == R.id.short_video_clean_button) {
            onCleanClicked();
        } else if (view.getId() == R.id.short_video_all_checkBox) {
            toggleSelectAll();
        }
    }

    private void onCleanClicked() {

        // Bytes deleted are the total size before cleanSelectedFiles minus the total after, e.g.
        // 500 MB before and 320 MB after gives 180 MB.
        long totalSize = presenter.getGroupInfo().getTotalSize();
        presenter.cleanSelectedFiles();
        long deleted = totalSize - presenter.getGroupInfo().getTotalSize();
        if (deleted > 0) {
            // cleanedSize accumulates over several cleans on this screen and the result intent is
            // replaced each time, so after cleans of 180 MB and 50 MB the caller receives 230 MB.
            cleanedSize += deleted;
            setResult(RESULT_OK, new Intent().putExtra(HomeFragment.EXTRA_CLEAN_DATA, cleanedSize));
            // Only the default set (null) and big_file post an event; the big-file event carries
            // this clean's bytes, not the running total, and other file sets post nothing.
            if (presenter.fileSet == null) {
                AppEventBus.getDefault().post(new CleanEvent(HomeFragment.REQUEST_SHORT_VIDEO_CLEAN));
            } else if ("big_file".equals(presenter.fileSet)) {
                AppEventBus.getDefault().post(new CleanEvent(HomeFragment.REQUEST_BIG_FILE_CLEAN, deleted));
            }
        }

        CleanGroupInfo group = presenter.getGroupInfo();
        // Fall back to the "all" type once the current type has nothing left
        if (group.getGroups().size() == 0 && presenter.getType() != 0) {
            presenter.setType(0);
            presenter.loadGroupInfo();
            // Re-read after loading so the adapter and size checks use the all-type data.
            group = presenter.getGroupInfo();
            typeTextView.setText(R.string.clean_all_title);
        }

        // Adapter, bottom bar and empty view are refreshed from the same group object whether or
        // not the type fell back.
        adapter.setGroupInfo(group);
        updateCleanState(group);
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs after the click has already flipped the box, so isChecked is the new state; it is
     * copied to the overall group, every item group and every file, setting selected size to total
     * or zero at each level so sizes and flags agree.
     */
    private void toggleSelectAll() {
        CleanGroupInfo group = presenter.getGroupInfo();
        if (allCheckBox.isChecked()) {
            group.setSelectedSize(group.getTotalSize());
        } else {
            group.setSelectedSize(0);
        }
        for (int i = 0; i < group.getGroups().size(); i++) {
            CleanItemGroup item = group.getGroups().valueAt(i);
            if (allCheckBox.isChecked()) {
                item.setSelectedSize(item.getTotalSize());
            } else {
                item.setSelectedSize(0);
            }
            for (CleanFile file : item.getFiles()) {
                file.setSelect(allCheckBox.isChecked());
            }
        }
        adapter.notifyDataSetChanged();
        updateCleanState(group);
    }

    void updateCleanState(CleanGroupInfo group) {

        // Any selected byte shows the bottom bar and clean button; zero selected bytes hides both.
        boolean checked = group.getSelectedSize() != 0;
        recycleBottom.setVisibility(checked ? View.VISIBLE : View.GONE);
        bottomLayout.setVisibility(checked?View.VISIBLE:View.GONE);
        cleanButton.setText(getString(R.string.fast_clean_size, SizeFormatter.formatSize(group.getSelectedSize()).toString()));

        // The adapter's selection flag is pushed only when it differs from the current state.
        if (adapter != null && checked != adapter.hasSelection()) {
            adapter.setHasSelection(checked);
        }

        // Empty means no item groups remain, not zero bytes; the empty view and the content swap
        // visibility.
        boolean isEmpty = group.getGroups().size() == 0;
        noDataView.setVisibility(isEmpty?View.VISIBLE:View.GONE);
        contentLayout.setVisibility(isEmpty?View.GONE:View.VISIBLE);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
