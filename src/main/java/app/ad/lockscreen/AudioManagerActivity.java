/*
 * Lists audio files supplied by the presenter, lets the user select and delete them, and reports
 * the bytes removed back to the caller as an activity result. loadData asks the presenter for
 * files, and the presenter answers through showAudioList. Selection changes arrive through
 * updateDeleteButton, which turns the delete button on or off. A confirmed delete ends in
 * onDeleteSuccess, which adds up the deleted sizes, sets the result and reloads the list. The
 * storage permission is requested from initView, and a grant triggers another load. Static getters
 * hand the presenter and adapter to objects that hold only a reference to this activity.
 */
package app.ad.lockscreen;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.hopenebula.obf.AppEventBus;
import com.hopenebula.obf.AudioAdapter;
import com.hopenebula.obf.AudioManagerView;
import com.hopenebula.obf.FileInfo;
import com.hopenebula.obf.SelectionEvent;
import com.hopenebula.obf.AudioManagerPresenter;
import com.yijin.tools.clean.R;
import com.yijin.tools.clean.widget.HeaderView;
import com.yijin.tools.clean.widget.PWheel;

import java.util.HashSet;
import java.util.List;

public class AudioManagerActivity extends BaseActivity<AudioManagerPresenter> implements AudioManagerView, View.OnClickListener, GroupedRecyclerViewAdapter.OnChildClickListener {
    @BindView(R.id.audio_manager_header)
    public HeaderView headerView;
    @BindView(R.id.m_recyc_view)
    public RecyclerView mRecycView;
    @BindView(R.id.delete)
    public TextView mDelete;
    @BindView(R.id.pb_junk)
    public PWheel pbJunk;
    public Animation popupEnterAnim;
    public Animation popupExitAnim;
    /**
     * Created in initView; its getChildren list is used both to find a clicked file and to sum the
     * sizes of deleted files.
     */
    public AudioAdapter adapter;
    public boolean isExiting;
    /** Bytes deleted on this screen, handed back to the home page as EXTRA_CLEAN_DATA. */
    public long cleanedSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_manager;
    }

    @Override
    public void loadData() {
        // This first load can run while the permission request from initView is still open, which
        // is why onRequestPermissionsResult loads again after a grant.
        presenter.loadFiles();
        loadAd();
    }

    private void loadAd() {
    }

    @Override
    public void updateDeleteButton(SelectionEvent state) {
        // The button is enabled when a group or a child is selected. The else branch covers
        // exactly the remaining case, so the button always ends in one of these two states.
        if (state.hasSelectedGroup() || state.hasSelectedChild()) {
            mDelete.setBackgroundResource(R.drawable.default_button_press_color);
            mDelete.setEnabled(true);
        } else if (!state.hasSelectedGroup() && !state.hasSelectedChild()) {
            mDelete.setBackgroundResource(R.drawable.default_button_normal_color);
            mDelete.setEnabled(false);
        }
    }

    @Override
    public void initView() {
        // The answer arrives later in onRequestPermissionsResult, so the view setup below goes on
        // without waiting for it.
        requestStoragePermission();
        // The header gets this activity as its click listener, and onClick below handles its left
        // button and title.
        headerView.setup(this.getResources().getString(R.string.my_audio), this);
        popupEnterAnim = AnimationUtils.loadAnimation(this, R.anim.popup_window_enter);
        popupExitAnim = AnimationUtils.loadAnimation(this, R.anim.popup_window_exit);
        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AudioAdapter(this);
        adapter.setOnChildClickListener(this);
        mRecycView.setAdapter(adapter);
    }

    @Override
    public void onDeleteSuccess(HashSet<String> deletePaths) {
        pbJunk.setVisibility(View.GONE);
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
        sweetAlertDialog.setTitleText(getString(R.string.manager_delete))
                .setContentText(getString(R.string.imaginary_delete))
                .setConfirmText(getString(R.string.OK))
                .showCancelButton(false)
                .setCancelClickListener(null)
                .setConfirmClickListener(null)
                .show();
        // Sizes are taken from the adapter before removeFiles is given the same paths. For
        // example, if the children have sizes 3000 and 5000 and both paths were deleted,
        // cleanedSize grows by 8000. The field is never reset, so it keeps a running total across
        // deletes on this screen.
        for (FileInfo info : adapter.getChildren()) {
            if (deletePaths.contains(info.getPath())) {
                cleanedSize += info.size;
            }
        }
        // A result is set only when some path was deleted, so an empty set leaves any earlier
        // result in place.
        if (!deletePaths.isEmpty()) {
            // The extra holds the running total, so a second delete replaces it with the larger
            // sum.
            setResult(RESULT_OK, new Intent().putExtra(HomeFragment.EXTRA_CLEAN_DATA, cleanedSize));
        }
        adapter.removeFiles(deletePaths);
        // Reloads from the presenter so the list reflects the files that remain after deletion.
        presenter.loadFiles();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the framework's back handling, a BackEvent is posted on the app event bus so other
        // parts of the app can react to this screen closing.
        AppEventBus.getInstance().post(new BackEvent());
        isExiting = true;
        releaseResources();
        finish();
    }

    private void releaseResources() {
    }

    @Override
    public AudioManagerPresenter createPresenter() {
        return new AudioManagerPresenter(this);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showAudioList(List<FileInfo> audioList) {
        adapter.setData(audioList);
        runLayoutAnimation();
    }

    @Override
    public void onChildClick(GroupedRecyclerViewAdapter groupedAdapter, BaseViewHolder holder, int groupPosition, int childPosition) {
        // The file is looked up by childPosition in the adapter's flat child list, and
        // groupPosition is not consulted.
        presenter.openFile(adapter.getChildren().get(childPosition).getPath());
    }

    private void runLayoutAnimation() {
        // The list's layout animation is loaded and scheduled again for each new list, so every
        // reload plays the slide-in animation.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_right);
        mRecycView.setLayoutAnimation(controller);
        mRecycView.scheduleLayoutAnimation();
    }

    @Override
    public void onClick(View v) {
        // The header's left button and its title both behave like the back key.
        if (v.getId() == R.id.header_left || v.getId() == R.id.header_title) {
            this.onBackPressed();
        }
    }

    private void requestStoragePermission() {
        // Request code 1001 must match the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 1001);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The first load ran while the request was open; once reading is granted the list is loaded
        // again.
        if (requestCode == 1001 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only the first grant result is checked, which is the read permission listed first in
            // the request.
            presenter.loadFiles();
        }
    }

    @OnClick({R.id.delete})
    public void onViewClicked() {
        // Nothing is deleted here; deletion starts only from UninstallConfirmListener after the
        // user confirms, and cancelling just closes the dialog.
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.are_you_sure))
                .setContentText(getString(R.string.recover_this_file))
                .setCancelText(getString(R.string.cancel_it))
                .setConfirmText(getString(R.string.delete_it))
                .showCancelButton(true)
                .setConfirmClickListener(new UninstallConfirmListener(this))
                .show();
    }

    public static AudioManagerPresenter getPresenter(AudioManagerActivity activity) {
        return activity.presenter;
    }

    public static AudioAdapter getAdapter(AudioManagerActivity activity) {
        return activity.adapter;
    }
}
