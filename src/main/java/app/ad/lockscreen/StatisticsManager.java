/*
 * Gathers clean-up statistics from two sources. Rubbish sizes and scan state come from
 * RubbishScanManager. Picture records come from the app database, and their sizes are measured by
 * reading each file's length on disk at call time. All lookups are static.
 */
package app.ad.lockscreen;

import android.content.Context;

import com.hopenebula.obf.MediaScanManager;
import com.hopenebula.obf.RubbishScanManager;
import com.hopenebula.obf.SimilarPicture;
import com.mobi.sdk.join.BaseApplication;

import java.io.File;
import java.util.List;

/**
 * 清理数据统计
 */
public class StatisticsManager {

    private static final StatisticsManager INSTANCE = new StatisticsManager();

    public Context context;

    public static StatisticsManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Stores the application context, not the caller's, so an activity passed in is not kept
        // alive.
        this.context = context.getApplicationContext();
    }

    /**
     * 扫描到的大文件总大小
     */
    public static long getBigFileSize() {
        return RubbishScanManager.getInstance().getSize(RubbishScanManager.TYPE_BIG_FILE);
    }

    /**
     * 垃圾扫描已完成、没有在扫描中
     */
    public static boolean isCleanReady() {
        RubbishScanManager manager = RubbishScanManager.getInstance();
        // Both conditions must hold: scanning has stopped and the log type is marked scanned. No
        // other type is checked.
        return !manager.isScanning() && manager.isTypeScanned(RubbishScanManager.TYPE_LOG);
    }

    public static long getZipImageSize(Context context) {
        return sizeOf(pictures(context, MediaScanManager.TYPE_ZIP_IMAGE));
    }

    public static int getZipImageCount(Context context) {
        // Counts database rows, so records whose files are gone still count. In the size methods
        // such a file adds 0.
        return pictures(context, MediaScanManager.TYPE_ZIP_IMAGE).size();
    }

    public static long getSimilarPictureSize() {
        // Uses the BaseApplication instance instead of a caller's context.
        return sizeOf(pictures(BaseApplication.getInstance(), MediaScanManager.TYPE_SIMILAR_PICTURE));
    }

    private static List<SimilarPicture> pictures(Context context, int type) {
        // The cast throws ClassCastException unless the application object is a MainApplication.
        // The query runs on the calling thread.
        return ((MainApplication) context.getApplicationContext()).getDatabase().similarPictureDao().queryByType(type);
    }

    private static long sizeOf(List<SimilarPicture> pictures) {
        long size = 0;
        for (SimilarPicture picture : pictures) {
            // A missing file adds 0 because File.length returns 0 for it. An empty list gives 0.
            size += new File(picture.getPath()).length();
        }
        return size;
    }
}
