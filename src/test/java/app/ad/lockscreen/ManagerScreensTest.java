/*
 * Exercises the app manager and audio manager screens under Robolectric, against packages
 * installed into the shadow package manager and files written to external storage. installApp
 * backs each package with an apk file of a chosen size so the screen's size total can be checked.
 * The audio tests pick rows through check, which clicks a row's check box and then lets the main
 * looper run. waitUntil polls with real sleeps and short looper idles because the audio list loads
 * off the main thread, except in the test that replaces the IO scheduler with a trampoline.
 */
package app.ad.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.hopenebula.obf.FileInfo;
import com.yijin.tools.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cn.pedant.SweetAlert.SweetAlertDialog;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ManagerScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setLength gives the file exactly the requested size without writing data; missing parent
     * folders are created first.
     */
    private static File write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(bytes);
        }
        return file;
    }

    /**
     * Fifty milliseconds of looper time is enough for posted work and short animations after a
     * click.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Up to 500 rounds of a 10 ms real sleep followed by idle, so about 5 s of real time before
     * the final assert fails.
     */
    private static void waitUntil(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The package's sourceDir points at a file of apkBytes bytes in the cache folder, which is the
     * size the app list reads.
     */
    private void installApp(String packageName, String label, int apkBytes) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = write(new File(app.getCacheDir(), packageName + ".apk"), apkBytes).getPath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void appManagerListsInstalledAppsAndDropsRemovedOnes() throws Exception {
        installApp("com.example.game", "Game", 3000);
        installApp("com.example.notes", "Notes", 1500);
        // The controller is kept so the test can take the screen through pause, stop and destroy
        // at the end.
        ActivityController<AppManagerActivity> controller = Robolectric.buildActivity(AppManagerActivity.class).setup();
        AppManagerActivity activity = controller.get();
        idle();
        assertEquals(2, activity.appAdapter.getItemCount());
        // The two apk files add up to 3000 + 1500 = 4500 bytes, which is 4500 / 1024 ≈ 4.39 KB,
        // shown as 4.4KB.
        assertEquals(activity.getString(R.string.app_uninstall_total_size, "4.4KB"), activity.mTotalSize.getText().toString());
        // no ad service: the ad slot stays hidden
        assertEquals(View.GONE, activity.findViewById(R.id.layout_ad_content).getVisibility());

        // A removal broadcast for the game's package must drop that row while the screen is open.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        idle();
        assertEquals(1, activity.appAdapter.getItemCount());
        assertEquals("Notes", activity.appAdapter.apps.get(0).name);
        // the row's button asks the system to uninstall
        activity.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.uninstall).performClick();
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        // The delete request carries a package: URI built from the remaining app's package name.
        assertEquals("package:com.example.notes", uninstall.getDataString());
        // Runs the rest of the lifecycle so the screen's teardown happens inside the test.
        controller.pause().stop().destroy();
    }

    /**
     * Paths come back in adapter order, which tests use to locate a file's row.
     */
    private static List<String> paths(AudioManagerActivity activity) {
        List<String> paths = new ArrayList<>();
        for (FileInfo info : activity.adapter.getChildren()) {
            paths.add(info.getPath());
        }
        return paths;
    }

    /** clicks the check box of an adapter row (0 is the group header) */
    private static void check(AudioManagerActivity activity, int position) {
        // The position counts the header, so a file's row is its index in the children plus one.
        activity.mRecycView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.file_check).performClick();
        idle();
    }

    @Test
    public void audioListLoadsAgainOnceStorageIsGranted() throws Exception {
        // loads run at once, so the first one is over before the grant
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            AudioManagerActivity activity = Robolectric.buildActivity(AudioManagerActivity.class).setup().get();
            idle();
            // No storage was granted yet, so the first load finishes with an empty list.
            assertTrue(activity.adapter.getChildren().isEmpty());
            // The song is written only after that load, so it can appear only if the grant starts
            // a second load.
            File song = write(new File(Environment.getExternalStorageDirectory(), "Music/song.mp3"), 2048);
            // The grant reuses the permissions the screen actually requested and answers both as
            // granted.
            activity.onRequestPermissionsResult(1001, shadowOf(activity).getLastRequestedPermission().requestedPermissions,
                    new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            idle();
            assertEquals(List.of(song.getPath()), paths(activity));
        } finally {
            // RxJavaPlugins hooks are global, so they are reset even if an assert fails, keeping
            // other tests on the default schedulers.
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void audioManagerListsSelectsAndDeletesAudioFiles() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File song = write(new File(root, "Music/song.mp3"), 2048);
        // The upper-case extension is still listed as audio, while notes.txt below is not, which
        // is why two children are expected.
        File memo = write(new File(root, "Recordings/memo.AMR"), 512);
        write(new File(root, "notes.txt"), 100);
        AudioManagerActivity activity = Robolectric.buildActivity(AudioManagerActivity.class,
                new Intent(app, AudioManagerActivity.class).putExtra("is_show_loading_anim", true)).setup().get();
        waitUntil(() -> activity.adapter.getChildren().size() == 2);
        idle();
        // Files load in no fixed order, so the song's row is its child index plus one for the
        // header.
        int songRow = 1 + paths(activity).indexOf(song.getPath());

        // selection -> delete button: none disabled, one child enabled, header selects all / none
        assertFalse(activity.mDelete.isEnabled());
        check(activity, songRow);
        assertTrue(activity.mDelete.isEnabled());
        assertEquals(R.drawable.default_button_press_color, shadowOf(activity.mDelete.getBackground()).getCreatedFromResId());
        // The header's check box selects every child, here the two audio files.
        check(activity, 0);
        assertEquals(2, activity.adapter.getSelectedItems().size());
        // A second click on the header clears the whole selection, turning the delete button off
        // again.
        check(activity, 0);
        assertFalse(activity.mDelete.isEnabled());
        assertEquals(R.drawable.default_button_normal_color, shadowOf(activity.mDelete.getBackground()).getCreatedFromResId());

        // tapping a row opens the file (FileProvider caches its roots statically, but each test
        // gets a new external storage folder)
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Tapping a row outside its check box opens the file in a viewer rather than selecting it.
        activity.mRecycView.findViewHolderForAdapterPosition(songRow).itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("audio/*", open.getType());

        // confirm deletes only the selected file, then the list is reloaded from storage
        check(activity, songRow);
        // This file is written just before the delete, so it can only show up if the list is read
        // from storage again afterwards.
        File added = write(new File(root, "new.ogg"), 64);
        activity.mDelete.performClick();
        SweetAlertDialog confirm = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        // The list ends with memo.AMR and new.ogg: the song is gone and the new file has arrived.
        waitUntil(() -> activity.adapter.getChildren().size() == 2 && !paths(activity).contains(song.getPath()));
        assertFalse(song.exists());
        assertTrue(memo.exists());
        assertTrue(paths(activity).contains(added.getPath()));
        assertFalse(activity.mDelete.isEnabled());
        assertEquals(View.GONE, activity.pbJunk.getVisibility());
        // The confirmation dialog used for the delete carries the manager_delete title.
        assertEquals(activity.getString(R.string.manager_delete),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
    }
}
