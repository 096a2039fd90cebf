/*
 * Runs the short-video clean list and the similar-picture screen under Robolectric against files
 * written to external storage. The short-video screen is reached through a router path, so the
 * tests also prove that path resolves to ShortVideoDetailActivity; its presenter's CleanGroupInfo
 * supplies the group, total and selected sizes checked after each click. The similar-picture tests
 * subscribe to SimilarPictureEvent on the app event bus before the screen is built and keep the
 * Disposable so the subscription can be disposed at the end. Both check that exactly one event is
 * posted, whether the screen is left through its back button or closed after a refused permission.
 */
package app.ad.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.hopenebula.obf.AppEventBus;
import com.hopenebula.obf.CleanGroupInfo;
import com.hopenebula.obf.Router;
import com.hopenebula.obf.SimilarPicture;
import com.hopenebula.obf.SimilarPictureEvent;
import com.yijin.tools.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import io.reactivex.disposables.Disposable;

/**
 * Short-video clean list and similar pictures on files written to external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaScreensTest {

    /**
     * One day in milliseconds, used to move a file's modification time into the past.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Application app = RuntimeEnvironment.getApplication();
    private final File root = Environment.getExternalStorageDirectory();

    private File write(String path, int bytes) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        // The file holds the given number of zero bytes, so its length is exact.
        Files.write(file.toPath(), new byte[bytes]);
        return file;
    }

    private ShortVideoDetailActivity openShortVideos() {
        Router.init(app);
        // Navigation only records the started intent; the activity is then built from that intent
        // by hand.
        Router.getInstance().build("/clean/short/video/old").navigate();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ShortVideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        ShortVideoDetailActivity activity = Robolectric.buildActivity(ShortVideoDetailActivity.class, intent).setup().get();
        // Idling lets the first list load and its binding finish before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void shortVideosGroupFilterSelectAndClean() throws Exception {
        File mp4 = write("DCIM/a.mp4", 3000);
        File gp = write("Movies/b.3gp", 1000);
        File mov = write("Movies/c.mov", 500);
        // Dating the mov 40 days back puts it in the second, older group while the other two stay
        // in today's group.
        mov.setLastModified(System.currentTimeMillis() - 40 * DAY);
        // A text file is never a video, so it must survive every clean below.
        File text = write("notes.txt", 10);

        ShortVideoDetailActivity activity = openShortVideos();
        CleanGroupInfo info = activity.presenter.getGroupInfo();
        // One group for today's two files and one for the older mov file.
        assertEquals(2, info.getGroups().size());
        assertEquals("今天", activity.getTitle(0));
        assertEquals("更早", activity.getTitle(1));
        // Every video starts selected: 3000 + 1000 + 500 = 4500 bytes.
        assertEquals(4500, info.getSelectedSize());
        assertTrue(activity.allCheckBox.isChecked());
        // The clean button shows the selected size, formatted the same way as
        // SizeFormatter.formatSize(4500).
        assertEquals(app.getString(R.string.fast_clean_size, SizeFormatter.formatSize(4500).toString()),
                activity.cleanButton.getText().toString());

        // type popup: MP4 only
        activity.typeTextView.performClick();
        assertTrue(activity.popupWindow.isShowing());
        // Item 1 of the type popup narrows the list to MP4 files, leaving only a.mp4 at 3000
        // bytes.
        activity.popupWindow.performItemClick(1);
        assertFalse(activity.popupWindow.isShowing());
        assertEquals("MP4", activity.typeTextView.getText().toString());
        assertEquals(3000, activity.presenter.getGroupInfo().getTotalSize());

        // select none hides the clean bar, select all shows it again
        activity.allCheckBox.performClick();
        assertEquals(0, activity.presenter.getGroupInfo().getSelectedSize());
        // With nothing selected the clean bar is hidden, and selecting all again brings it back.
        assertEquals(View.GONE, activity.bottomLayout.getVisibility());
        activity.allCheckBox.performClick();
        assertEquals(View.VISIBLE, activity.bottomLayout.getVisibility());

        // cleaning the last MP4 falls back to all types
        activity.cleanButton.performClick();
        assertFalse(mp4.exists());
        // Once the only MP4 is gone the filter would show nothing, so the presenter falls back to
        // type 0, all types.
        assertEquals(0, activity.presenter.getType());
        assertEquals(app.getString(R.string.clean_all_title), activity.typeTextView.getText().toString());
        // The remaining 3gp and mov files are selected again: 1000 + 500 = 1500.
        assertEquals(1500, activity.presenter.getGroupInfo().getSelectedSize());

        activity.cleanButton.performClick();
        assertFalse(gp.exists() || mov.exists());
        assertTrue(text.exists());
        // With no videos left, the screen swaps its content for the empty view.
        assertEquals(View.VISIBLE, activity.noDataView.getVisibility());
        assertEquals(View.GONE, activity.contentLayout.getVisibility());
    }

    @Test
    public void uncheckedFileLowersSelectedSizeAndSurvivesClean() throws Exception {
        File kept = write("DCIM/a.mp4", 3000);
        File cleaned = write("DCIM/b.webm", 1000);
        ShortVideoDetailActivity activity = openShortVideos();
        CleanGroupInfo info = activity.presenter.getGroupInfo();
        // row 0 is the group title, rows 1.. its files
        int row = info.getGroups().valueAt(0).getFiles().get(0).getPath().equals(kept.getPath()) ? 1 : 2;
        activity.recyclerView.findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.clean_file_check).performClick();
        // Unchecking the 3000-byte file leaves only the 1000-byte webm selected, both in total and
        // in its group.
        assertEquals(1000, info.getSelectedSize());
        assertEquals(1000, info.getGroups().valueAt(0).getSelectedSize());
        assertFalse(activity.allCheckBox.isChecked());

        activity.cleanButton.performClick();
        assertTrue(kept.exists());
        assertFalse(cleaned.exists());
        // The group info object stays the same after cleaning, and its total drops to the kept
        // 3000-byte file.
        assertEquals(3000, info.getTotalSize());
        assertEquals(0, info.getSelectedSize());
        // Nothing is selected after the clean, so the clean bar is hidden.
        assertEquals(View.GONE, activity.bottomLayout.getVisibility());
    }

    private File png(String path, int width, int height) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        // ImageIO writes a real PNG of the given size; a new image's pixels are all zero, so every
        // picture written here is plain black.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private List<SimilarPictureEvent> events(List<Disposable> hold) {
        List<SimilarPictureEvent> events = new ArrayList<>();
        // The Disposable goes into hold so the test can end the subscription; events collects
        // every SimilarPictureEvent posted from then on.
        hold.add(AppEventBus.getDefault().toObservable(SimilarPictureEvent.class).subscribe(events::add));
        return events;
    }

    @Test
    public void similarPicturesListedGroupedAndEventOnFinish() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File first = png("DCIM/one.png", 40, 30);
        File copy = new File(root, "Pictures/one_copy.png");
        copy.getParentFile().mkdirs();
        // A byte-for-byte copy in another folder is the one picture expected to pair with one.png.
        Files.copy(first.toPath(), copy.toPath());
        // A differently sized image and a text file sit beside the pair and must not join it.
        png("DCIM/other.png", 20, 20);
        write("DCIM/notes.txt", 100);
        List<Disposable> hold = new ArrayList<>();
        List<SimilarPictureEvent> events = events(hold);

        SimilarPictureActivity activity = Robolectric.buildActivity(SimilarPictureActivity.class).setup().get();
        // The adapter is set only when the background scan is finished, so polling for it stands
        // in for waiting on the scan.
        for (int i = 0; i < 500 && activity.mRecycleView.getAdapter() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, activity.mRecycleView.getAdapter().getItemCount());
        List<String> similar = new ArrayList<>();
        for (SimilarPicture picture : ((MainApplication) app).getDatabase().similarPictureDao().queryByType(12)) {
            similar.add(picture.getPath());
        }
        // Sorting fixes the order: both paths share the storage root, and DCIM sorts before
        // Pictures.
        similar.sort(null);
        assertEquals(List.of(first.getPath(), copy.getPath()), similar);

        activity.headerView.headerLeft.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(1, events.size());
        // The event names the screen as its source through SimilarPictureActivity.TAG.
        assertEquals(SimilarPictureActivity.TAG, events.get(0).source);
        hold.get(0).dispose();
    }

    @Test
    public void refusedStoragePermissionClosesTheScreen() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<Disposable> hold = new ArrayList<>();
        List<SimilarPictureEvent> events = events(hold);
        SimilarPictureActivity activity = Robolectric.buildActivity(SimilarPictureActivity.class).setup().get();
        // The screen asks for storage as it starts and stays open until the answer arrives.
        assertEquals(1001, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(activity.isFinishing());
        // One denied permission out of the two is enough to close the screen.
        activity.onRequestPermissionsResult(1001, shadowOf(activity).getLastRequestedPermission().requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
        // A refused permission still posts exactly one event, as leaving through the back button
        // does.
        assertEquals(1, events.size());
        hold.get(0).dispose();
    }
}
