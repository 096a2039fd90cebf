/*
 * Shows a vertical list of pictures once storage read and write access is held, asking for it
 * first when missing. The presenter loads the pictures and calls showPictures, which builds a
 * fresh adapter over that list with this activity as its action listener. Every exit goes through
 * finish, which posts a close event on the app event bus at most once per instance.
 */
package app.ad.lockscreen;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hopenebula.obf.AppEventBus;
import com.hopenebula.obf.PermissionUtils;
import com.hopenebula.obf.PictureActionListener;
import com.hopenebula.obf.PictureAdapter;
import com.hopenebula.obf.SimilarPictureEvent;
import com.hopenebula.obf.SimilarPicturePresenter;
import com.hopenebula.obf.SimilarPictureView;
import com.yijin.tools.clean.R;
import com.yijin.tools.clean.widget.HeaderView;

import java.util.List;

public class SimilarPictureActivity extends BaseActivity<SimilarPicturePresenter> implements SimilarPictureView, View.OnClickListener, PictureActionListener {

    /**
     * Simple class name, sent as the source in the close event.
     */
    public static final String TAG = SimilarPictureActivity.class.getSimpleName();
    @BindView(R.id.similar_picture_header)
    public HeaderView headerView;

    // 照片数据
    @BindView(R.id.recycler)
    public RecyclerView mRecycleView;

    public boolean scanFinished = false;
    public boolean pictureLoaded = false;
    /**
     * Set by the first finish call and never reset.
     */
    public boolean closeEventPosted = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_similarpicture;
    }

    @Override
    public SimilarPicturePresenter createPresenter() {
        return new SimilarPicturePresenter(this);
    }

    /**
     * Nothing is set up here; the header title and permission check happen in initData.
     */
    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
        headerView.setup(getResources().getString(R.string.similarpicture), this);
        String[] permissions = new String[] {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // With both permissions held, loading starts at once; otherwise request code 1001 routes
        // the answer to onRequestPermissionsResult.
        if (!PermissionUtils.hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this,
                    permissions,
                    1001);
        } else {
            loadPictures();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.header_left || view.getId() == R.id.header_title) {
            this.finish();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1001 is handled; any other code does nothing here.
        switch (requestCode) {
            case 1001:
                boolean hasPermissions = true;
                // A single denial counts as refusal; an empty grantResults array leaves
                // hasPermissions true, so loading proceeds.
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        hasPermissions = false;
                        break;
                    }
                }
                if (hasPermissions) {
                    loadPictures();
                } else {
                    // Refusal closes the screen, which still posts the close event through finish.
                    finish();
                }
                break;
        }
    }

    private void loadPictures() {
        presenter.loadPictures();
    }

    /**
     * Group results from the presenter are not displayed on this screen.
     */
    @Override
    public void showGroups(PictureGroup group, List<PictureItem> items) {
    }

    @Override
    public void showPictures(List<PictureItem> items) {
        setupPictureList(items);
    }

    /**
     * Each showPictures call replaces both layout manager and adapter, so the list shows only the
     * latest items.
     */
    private void setupPictureList(List<PictureItem> items) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        PictureAdapter adapter = new PictureAdapter(this, items);
        mRecycleView.setAdapter(adapter);
        adapter.setListener(this);
    }

    /**
     * Every exit path (header, back, refused permission) goes through here, so the event is posted
     * before the activity closes. Back reaches it twice (the base back handling, then onBackPressed
     * itself), so the event is posted only the first time.
     */
    @Override
    public void finish() {
        if (!closeEventPosted) {
            closeEventPosted = true;
            AppEventBus.getDefault().post(new SimilarPictureEvent(1, TAG));
        }
        super.finish();
    }

    @Override
    public void onPictureAction(PictureItem source, String action, int from, int step) {
        if (action.equals("CLICK_PICTURE_SHOW")) {
        } else if (action.equals("CLICK_PICTURE_SELECT")) {

        }
    }

    /**
     * Returns this activity for callers of the view interface.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
