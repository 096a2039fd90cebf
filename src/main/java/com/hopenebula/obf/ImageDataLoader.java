/*
 * On a worker thread, rewrites the similar-picture rows and the compressible-image rows so that
 * only entries whose files still exist remain, then posts a refresh event on the main thread.
 */
package com.hopenebula.obf;

import android.os.Handler;
import android.os.Looper;

import com.mobi.sdk.join.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ad.lockscreen.HomeFragment;
import app.ad.lockscreen.MainApplication;

/**
 * 在后台重新读取数据库中的相似图片与可压缩图片，去掉文件已不存在的记录，然后发出刷新事件 1118
 */
public class ImageDataLoader {

    public static void load() {
        WorkerExecutor.getInstance().execute(() -> {
            SimilarPictureDao dao = ((MainApplication) BaseApplication.getInstance()).getDatabase().similarPictureDao();
            for (int type : new int[]{MediaScanManager.TYPE_SIMILAR_PICTURE, MediaScanManager.TYPE_ZIP_IMAGE}) {
                List<SimilarPicture> kept = new ArrayList<>();
                for (SimilarPicture picture : dao.queryByType(type)) {
                    if (new File(picture.getPath()).exists()) {
                        kept.add(picture);
                    }
                }
                // Deleting every row of the type and then inserting the kept ones replaces the
                // set; for example, 10 rows with 3 missing files leave 7.
                dao.deleteByType(type);
                dao.insert(kept);
            }
            // Posted to the main looper after both types are rewritten, so subscribers run on the
            // UI thread.
            new Handler(Looper.getMainLooper()).post(() -> AppEventBus.getDefault().post(new CleanEvent(HomeFragment.EVENT_DATA_REFRESH_1118)));
        });
    }
}
