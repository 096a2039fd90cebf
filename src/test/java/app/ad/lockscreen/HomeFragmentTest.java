/*
 * Drives the home screen under Robolectric against real files written to emulated external
 * storage, then checks the home fragment's scan figure, privacy and permission flow, menu
 * navigation, clean-result bookkeeping, exit guide and similar-picture row. Each test goes through
 * open, which stores the privacy flag, optionally grants storage, builds HomeActivity, lets the
 * main looper run and empties the start queue, so started and openStarted only see activities
 * launched by the test's own clicks. Scans run on real background threads, so waitFor mixes real
 * sleeps with looper idling. A screen opened through openStarted keeps its intent in screenIntent,
 * which handBack needs to return that screen's result.
 */
package app.ad.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static app.ad.lockscreen.HomeFragment.*;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hopenebula.obf.AppEventBus;
import com.hopenebula.obf.CleanEvent;
import com.hopenebula.obf.CleanStateManager;
import com.hopenebula.obf.PermissionGroups;
import com.hopenebula.obf.PrivacyDialog;
import com.hopenebula.obf.RubbishScanManager;
import com.hopenebula.obf.SimilarPicture;
import com.yijin.tools.clean.R;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The home page in the home screen as the app opens it: scan, menus, results, pictures, privacy.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Written files land here, and each test gets a new external storage folder, so files never
     * carry over between tests.
     */
    private final File root = Environment.getExternalStorageDirectory();
    private HomeActivity activity;
    private HomeFragment home;

    @Before
    public void setUp() {
        // Sets a SIM operator name on the shadow telephony manager before any activity is built.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimOperatorName("CMCC");
        // The scan manager is reached through getInstance, so its results map is replaced here and
        // no test reads sizes left by an earlier scan.
        RubbishScanManager.getInstance().results = new HashMap<>();
        // The router must be initialised with the application before any menu click navigates
        // through it.
        com.hopenebula.obf.Router.init(app);
    }

    /** butterknife's debounced clicks turn themselves on again through the main looper, which the next test resets */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 500 rounds; each sleeps 10 ms of real time so background threads can work, then
     * advances the main looper clock by 100 ms so posted results and animations run. That allows
     * about 5 s of real time and 50 s of looper time before the final assert fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * setLength gives the file exactly the requested size without writing data, which is all the
     * size-based scans read; missing parent folders are created first.
     */
    private File write(String path, long bytes) throws Exception {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(bytes);
        }
        return file;
    }

    /**
     * storage decides whether the required permission group is granted before the activity starts;
     * agreed is stored under the same key the privacy dialog writes.
     */
    private void open(boolean storage, boolean agreed) {
        PrivacyPreferences.put(app, "isAgree", agreed);
        if (storage) {
            shadowOf(app).grantPermissions(PermissionGroups.REQUIRED);
        }
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Half a second of looper time lets the start-up work run before the fragment is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        home = activity.homeFragment;
        // The loop body is empty on purpose: each call pops one started intent, so the queue is
        // empty afterwards.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops what the start itself opened
        }
    }

    /**
     * Returns the simple class name of the next started activity plus its file_set extra, for
     * example "ShortVideoDetailActivity wx_video" or "... null" when the extra is absent, and null
     * itself when nothing was started.
     */
    private String started() {
        Intent next = shadowOf(app).getNextStartedActivity();
        String name = next == null ? null : next.getComponent().getClassName();
        return next == null ? null : name.substring(name.lastIndexOf('.') + 1) + " " + next.getStringExtra("file_set");
    }

    private void click(RecyclerView list, int position) {
        // Only bound rows have a view holder; an unbound position yields null and the click
        // throws, which is why tests idle the looper before clicking.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Set by openStarted and read by handBack, so handBack must follow the openStarted call for
     * the same screen.
     */
    private Intent screenIntent;

    private <T extends Activity> T openStarted(Class<T> type) {
        screenIntent = shadowOf(app).getNextStartedActivity();
        // The screen is built with the exact intent the home screen started, so it sees the same
        // extras.
        T screen = Robolectric.buildActivity(type, screenIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** the screen closes and its result goes back to the home screen that started it */
    private void handBack(Activity screen) {
        screen.finish();
        // receiveResult matches screenIntent against the request the home screen made, so the
        // result reaches the fragment's onActivityResult and sets the flags checked afterwards.
        shadowOf(activity).receiveResult(screenIntent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void withStorageTheScanRunsAndTheJunkFigureAnimatesIn() throws Exception {
        write("logs/a.log", 2000);
        write("Android/cache/b.bin", 1000);
        write("DCIM/kept.jpg", 500);
        open(true, true);
        // The log type being scanned is the signal that the sizes below are ready.
        waitFor(() -> RubbishScanManager.getInstance().isTypeScanned(RubbishScanManager.TYPE_LOG));
        // Only a.log and b.bin count: 2000 + 1000 = 3000, while DCIM/kept.jpg (500) is left out.
        assertEquals(3000, RubbishScanManager.getInstance().getTotalSize());
        // The button text changes to its after-scan label once the figure has finished animating.
        waitFor(() -> "立即清理".contentEquals(home.tvToClean.getText()));
        float figure = Float.parseFloat(home.tvRubbishSize.getText().toString());
        // The shown figure is checked only within 2 to 4 together with the GB unit, not as the
        // exact byte total.
        assertTrue(figure >= 2 && figure <= 4);
        assertEquals("GB", home.tvRubbishSizeLabel.getText().toString());
        assertTrue(home.tvToClean.isEnabled());
    }

    @Test
    public void firstRunAsksPrivacyThenStoragePermission() throws Exception {
        open(false, false);
        // Without agreement or storage, the button keeps its pre-scan label and the result area
        // stays hidden.
        assertEquals("扫描垃圾", home.tvToClean.getText().toString());
        assertEquals(View.GONE, home.layoutRubbishContent.getVisibility());
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.agreeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PrivacyPreferences.getBoolean(app, "isAgree"));
        // Agreeing leads straight to a storage request, and permissionPending records that one is
        // outstanding.
        assertTrue(home.permissionPending);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(PermissionGroups.REQUIRED[1], asked[1]);

        // granted: the scan starts
        shadowOf(app).grantPermissions(PermissionGroups.REQUIRED);
        // Both the shadow grant and the result callback are given, so any later permission check
        // by the fragment agrees with the callback.
        home.onRequestPermissionsResult(10001, PermissionGroups.REQUIRED, new int[3]); // all PERMISSION_GRANTED
        waitFor(() -> RubbishScanManager.getInstance().isTypeScanned(RubbishScanManager.TYPE_BIG_FILE));
        // The pending flag is cleared once the grant has been handled and the scan has run.
        assertTrue(!home.permissionPending);
    }

    @Test
    public void refusingPrivacyTwiceStoresNoAgreement() {
        open(false, false);
        PrivacyDialog dialog = (PrivacyDialog) ShadowDialog.getLatestDialog();
        dialog.refuseButton.performClick();
        dialog.refuseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After two refusals the dialog is closed and the stored flag is still false.
        assertTrue(!dialog.isShowing());
        assertTrue(!PrivacyPreferences.getBoolean(app, "isAgree"));
    }

    @Test
    public void aRecreatedPageCountsEachCleanEventOnce() {
        open(false, true);
        // Detaching and re-attaching tears down and recreates the fragment's view while keeping
        // the same fragment instance.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        AppEventBus.getDefault().post(new CleanEvent(REQUEST_BIG_FILE_CLEAN, 1024 * 1024));
        // One 1 MB event must show 1.0MB; a subscription left over from the first view would count
        // it twice and show 2.0MB.
        assertEquals("已为您清理 1.0MB", home.mBottomText.getText().toString());
    }

    @Test
    public void buttonsAndMenusStartTheirFeatures() throws Exception {
        // A file of exactly BIG_FILE_SIZE is enough to make the big-file total non-zero.
        write("Movies/big.bin", RubbishScanManager.BIG_FILE_SIZE);
        open(true, true);
        // Waits both for the big-file total and for the tool menu to hold its five items, then
        // idles so their rows are bound.
        waitFor(() -> StatisticsManager.getBigFileSize() > 0 && home.moreMenuAdapter.getItemCount() == 5);
        shadowOf(Looper.getMainLooper()).idle();
        // core menu: short video has a screen, memory's route is lost
        click(home.rvCoreMenu, 2);
        assertEquals("ShortVideoDetailActivity null", started());
        click(home.rvCoreMenu, 0);
        assertNull(started());
        // tool menu: virus scan, app manager, audio list, WeChat videos, packages
        click(home.rvMoreMenu, 0);
        assertEquals("VirusKillActivity null", started());
        click(home.rvMoreMenu, 1);
        assertEquals("AppManagerActivity null", started());
        click(home.rvMoreMenu, 2);
        assertEquals("AudioManagerActivity null", started());
        click(home.rvMoreMenu, 3);
        assertEquals("ShortVideoDetailActivity wx_video", started());
        click(home.rvMoreMenu, 4);
        assertEquals("ShortVideoDetailActivity app_package", started());
        // the big-file row feeds the list its big files, the zip row the picture screen
        home.onViewClicked(activity.findViewById(R.id.clean_big_file_layout));
        assertEquals("ShortVideoDetailActivity big_file", started());
        // Clicks are debounced and re-enabled through the main looper, so a second of looper time
        // must pass before the next view click counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.onViewClicked(activity.findViewById(R.id.zip_header));
        // The zip row opens the picture screen with picture_type 28, the same type the similar-row
        // test stores for its zip picture.
        assertEquals(28, shadowOf(app).getNextStartedActivity().getIntExtra("picture_type", 0));

        // bottom button: the first feature not yet done, in startCoreAction's order
        home.rubbishCleaned = home.memoryCleaned = home.deepCleaned = home.wxCleaned = true;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.mBottomButton.performClick();
        // With those four flags set, the first feature left is the short-video list, opened
        // without a file set.
        assertEquals("ShortVideoDetailActivity null", started());
    }

    @Test
    public void resultsMarkFeaturesCleanedAndUpdateTheBottomText() throws Exception {
        write("Movies/a.mp4", 5L * 1024 * 1024);
        write("Music/song.mp3", 1024 * 1024);
        write("Download/big.bin", RubbishScanManager.BIG_FILE_SIZE);
        open(true, true);
        // The default bottom text is shown before any result arrives.
        assertEquals("定期清理，手机更流畅", home.mBottomText.getText().toString());
        home.onActivityResult(REQUEST_SHORT_VIDEO_CLEAN, Activity.RESULT_CANCELED, null);
        // A cancelled result leaves the feature unmarked.
        assertTrue(!home.shortVideoCleaned);

        // the short-video list from the core menu hands back the bytes it deleted
        click(home.rvCoreMenu, 2);
        ShortVideoDetailActivity videos = openStarted(ShortVideoDetailActivity.class);
        // Only a.mp4 is in the short-video list, so its 5 MB is what the list deletes and reports
        // back.
        videos.cleanButton.performClick();
        handBack(videos);
        assertTrue(home.shortVideoCleaned);
        assertEquals("已为您清理 5.0MB", home.mBottomText.getText().toString());
        assertEquals("继续优化", home.mBottomButton.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // The core menu row for short video shows its done label once the looper has rebound the
        // list.
        assertEquals("已优化", ((TextView) home.rvCoreMenu.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.item_desc)).getText().toString());

        // the audio list from the tool menu, and the big-file list, which is started without a result
        click(home.rvMoreMenu, 2);
        AudioManagerActivity audio = openStarted(AudioManagerActivity.class);
        // Only song.mp3 qualifies as audio, so the list has exactly one child.
        waitFor(() -> audio.adapter.getChildren().size() == 1);
        // Position 0 is the group header, whose check box selects every file, here only song.mp3.
        audio.mRecycView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.file_check).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        audio.mDelete.performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        waitFor(() -> audio.adapter.getChildren().isEmpty());
        handBack(audio);
        assertTrue(home.voiceFileCleaned);
        // The total adds up across results: 5 MB of video plus the 1 MB song gives 6.0MB.
        assertEquals("已为您清理 6.0MB", home.mBottomText.getText().toString());
        home.onViewClicked(activity.findViewById(R.id.clean_big_file_layout));
        // No handBack follows here, yet the flag and the total change as soon as the clean button
        // runs.
        openStarted(ShortVideoDetailActivity.class).cleanButton.performClick();
        assertTrue(home.bigFileCleaned);
        // Cleaning the big-file list lifts the total from 6.0MB to 16.0MB.
        assertEquals("已为您清理 16.0MB", home.mBottomText.getText().toString());
        int[] codes = {REQUEST_RUBBISH_CLEAN, REQUEST_MEMORY_CLEAN, REQUEST_DEEP_CLEAN,
                REQUEST_WX_CLEAN, REQUEST_BIG_FILE_CLEAN, REQUEST_SIMILAR_PICTURE,
                REQUEST_NET_OPTIMIZE, REQUEST_BATTERY_SAVE};
        for (int code : codes) {
            home.onActivityResult(code, Activity.RESULT_OK, null);
        }
        // These eight codes are not enough; every feature must be done before isAllCleanDone turns
        // true.
        assertTrue(!home.isAllCleanDone());
        home.onActivityResult(REQUEST_CPU_COOL, Activity.RESULT_OK, null);
        // The CPU-cool result is the last one missing, and with it the bottom text switches to its
        // all-done message.
        assertTrue(home.isAllCleanDone());
        assertEquals("所有项目都已优化", home.mBottomText.getText().toString());
    }

    @Test
    public void exitGuideOffersTheFirstFeatureNotDoneAndASecondEntryShowsTheRedEnvelope() {
        // The second-entry flag is stored before the activity starts, which makes the floating
        // button visible.
        PrivacyPreferences.put(app, "IS_SECOND_ENTER", true);
        open(false, true);
        assertEquals(View.VISIBLE, home.mMainFloatingButton.getVisibility());
        assertEquals(R.drawable.exit_action_ic_1, home.buildExitGuide().getIcon());
        // a rubbish clean stored in the clean state counts as done too
        CleanStateManager.get(app).getState().markCleaned(REQUEST_RUBBISH_CLEAN);
        assertEquals(R.drawable.exit_action_ic_2, home.buildExitGuide().getIcon());
        home.memoryCleaned = home.wxCleaned = home.shortVideoCleaned = home.netOptimized = home.batterySaved = true;
        // With those five flags also set, the guide moves on to the seventh icon.
        assertEquals(R.drawable.exit_action_ic_7, home.buildExitGuide().getIcon());
        home.cpuCooled = true;
        // Once every feature is done there is no guide to build, so null is returned.
        assertNull(home.buildExitGuide());
    }

    @Test
    public void similarRowShowsThePicturesTheDatabaseHolds() throws Exception {
        List<SimilarPicture> rows = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            SimilarPicture row = new SimilarPicture();
            row.path = write("DCIM/p" + i + ".jpg", 1024).getPath();
            // Five rows get type 12 and one gets type 28, so the row shows five similar pictures
            // and one zip picture.
            row.type = i < 5 ? 12 : 28;
            rows.add(row);
        }
        ((MainApplication) app).getDatabase().similarPictureDao().insert(rows);
        open(false, true);
        assertEquals(View.VISIBLE, home.mLayoutSimilarImgGroup.getVisibility());
        assertEquals("+ 5", home.mSimilarNum.getText().toString());
        // Five similar files of 1024 bytes each make 5 × 1024 = 5120 bytes, shown as 5.0KB.
        assertEquals("5.0KB", home.mSimilarSize.getText().toString());
        assertEquals("+ 1", home.mZipImgMore.getText().toString());
    }

    @Test
    public void theShortVideoListIsFedTheFileSetItIsOpenedWith() throws Exception {
        write("Movies/a.mp4", 100);
        write("Download/x.apk", 200);
        write("tencent/MicroMsg/v.mp4", 300);
        // Storage is granted on the application directly because no home screen is built in this
        // test.
        shadowOf(app).grantPermissions(PermissionGroups.REQUIRED);
        List<String> sizes = new ArrayList<>();
        // Each file set builds its own screen, and null stands for the list opened without any
        // file set.
        for (String set : new String[]{"app_package", "wx_video", "big_file", null}) {
            Intent intent = new Intent(app, ShortVideoDetailActivity.class).putExtra("file_set", set);
            ShortVideoDetailActivity screen = Robolectric.buildActivity(ShortVideoDetailActivity.class, intent).setup().get();
            sizes.add(screen.shortVideoDetailHeader.getHeaderTitle().getText() + " " + screen.presenter.getGroupInfo().getTotalSize());
        }
        // Traced from the files: the apk is the only package (200), v.mp4 is the only chat video
        // (300), no file reaches BIG_FILE_SIZE (0), and the plain list adds both mp4 files, 100 +
        // 300 = 400.
        assertEquals("[安装包清理 200, 微信视频 300, 大文件清理 0, 短视频清理 400]", sizes.toString());
    }
}
