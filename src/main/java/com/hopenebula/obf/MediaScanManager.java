/*
 * Scans external storage on a worker thread, saves similar-picture groups and images larger than 1
 * MB into the picture database, then posts a CleanEvent for each type on the main thread. While
 * the scanning flag is set, startScan returns at once, so at most one scan runs.
 */
package com.hopenebula.obf;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.mobi.sdk.join.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import app.ad.lockscreen.MainApplication;
import app.ad.lockscreen.PictureItem;

/**
 * 图片扫描：遍历外部存储的图片，把相似图片（同 SimilarPicturePresenter 的分组）和可压缩图片（超过 1MB）
 * 写入数据库（类型 12、28），结束后在主线程发出这两个类型的 CleanEvent
 */
public class MediaScanManager {

    public static final int TYPE_SIMILAR_PICTURE = 12;
    public static final int TYPE_ZIP_IMAGE = 28;
    public static final long ZIP_IMAGE_SIZE = 1024 * 1024L;
    private static final MediaScanManager INSTANCE = new MediaScanManager();

    /**
     * Volatile because the worker thread clears it while callers read it inside the synchronized
     * startScan.
     */
    public volatile boolean scanning;

    public static MediaScanManager getInstance() {
        return INSTANCE;
    }

    public synchronized void startScan() {
        if (scanning) {
            return;
        }
        scanning = true;
        WorkerExecutor.getInstance().execute(() -> {
            List<PictureItem> pictures = new ArrayList<>();
            SimilarPicturePresenter.collect(Environment.getExternalStorageDirectory(), pictures);
            SimilarPictureDao dao = ((MainApplication) BaseApplication.getInstance()).getDatabase().similarPictureDao();
            // The same picture list feeds both the similar grouping and the size filter, so
            // storage is walked only once.
            SimilarPicturePresenter.save(dao, SimilarPicturePresenter.groupSimilar(pictures));
            List<SimilarPicture> zip = new ArrayList<>();
            for (PictureItem item : pictures) {
                // The comparison is strict: a file of exactly 1048576 bytes is not listed.
                if (item.size > ZIP_IMAGE_SIZE) {
                    SimilarPicture row = new SimilarPicture();
                    row.path = item.path;
                    row.type = TYPE_ZIP_IMAGE;
                    zip.add(row);
                }
            }
            // Old compressible rows are dropped before the new ones are inserted, so the table
            // holds only this scan's results.
            dao.deleteByType(TYPE_ZIP_IMAGE);
            dao.insert(zip);
            // Cleared before the events are posted, so a subscriber that reacts to them can start
            // a new scan.
            scanning = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                AppEventBus.getDefault().post(new CleanEvent(TYPE_SIMILAR_PICTURE));
                AppEventBus.getDefault().post(new CleanEvent(TYPE_ZIP_IMAGE));
            });
        });
    }
}
