package com.hopenebula.obf;

import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.mobi.sdk.join.BaseApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.ad.lockscreen.MainApplication;

/**
 * 图片扫描：遍历外部存储的 jpg/png，把相似图片（尺寸与大小都相同的一组）和可压缩图片（超过 1MB）
 * 写入数据库（类型 12、28），结束后在主线程发出这两个类型的 CleanEvent
 */
public class MediaScanManager {

    public static final int TYPE_SIMILAR_PICTURE = 12;
    public static final int TYPE_ZIP_IMAGE = 28;
    public static final long ZIP_IMAGE_SIZE = 1024 * 1024L;
    private static final MediaScanManager INSTANCE = new MediaScanManager();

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
            List<File> images = new ArrayList<>();
            collect(Environment.getExternalStorageDirectory(), images);
            Map<String, List<File>> groups = new HashMap<>();
            List<SimilarPicture> similar = new ArrayList<>();
            List<SimilarPicture> zip = new ArrayList<>();
            for (File image : images) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(image.getPath(), options);
                String key = options.outWidth + "x" + options.outHeight + ":" + image.length();
                List<File> group = groups.get(key);
                if (group == null) {
                    groups.put(key, group = new ArrayList<>());
                }
                group.add(image);
                if (image.length() > ZIP_IMAGE_SIZE) {
                    zip.add(picture(image, TYPE_ZIP_IMAGE));
                }
            }
            for (List<File> group : groups.values()) {
                for (int i = 0; group.size() > 1 && i < group.size(); i++) {
                    similar.add(picture(group.get(i), TYPE_SIMILAR_PICTURE));
                }
            }
            SimilarPictureDao dao = ((MainApplication) BaseApplication.getInstance()).getDatabase().similarPictureDao();
            dao.deleteByType(TYPE_SIMILAR_PICTURE);
            dao.insertAll(similar);
            dao.deleteByType(TYPE_ZIP_IMAGE);
            dao.insertAll(zip);
            scanning = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                AppEventBus.getDefault().post(new CleanEvent(TYPE_SIMILAR_PICTURE));
                AppEventBus.getDefault().post(new CleanEvent(TYPE_ZIP_IMAGE));
            });
        });
    }

    private void collect(File dir, List<File> images) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.US);
            if (file.isDirectory()) {
                collect(file, images);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                images.add(file);
            }
        }
    }

    private static SimilarPicture picture(File file, int type) {
        SimilarPicture picture = new SimilarPicture();
        picture.path = file.getPath();
        picture.type = type;
        return picture;
    }
}
