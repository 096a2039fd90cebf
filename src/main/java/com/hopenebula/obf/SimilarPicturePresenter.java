/*
 * Scans storage for image files off the main thread and hands the results to the page.
 * loadPictures captures the database and the picture_type extra on the calling thread, then runs
 * collect on the io scheduler. In compressible mode it returns only images above the size limit.
 * Otherwise it groups same-size, same-dimension images with groupSimilar, replaces the stored rows
 * via save and returns every image. On the main thread each similar group is shown, then the
 * picture list.
 */
package com.hopenebula.obf;

import android.graphics.BitmapFactory;
import android.os.Environment;

import app.ad.lockscreen.AppDatabase;
import app.ad.lockscreen.MainApplication;
import app.ad.lockscreen.PictureGroup;
import app.ad.lockscreen.PictureItem;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 相似图片：后台扫描外部存储中的图片，字节数与宽高都相同的归为一组相似图片，
 * 存入数据库（type 12，首页显示缩略图），再交给页面显示。
 * 打开页面的 Intent 带 picture_type 28 时改为显示可压缩图片（超过 1MB）
 */
public class SimilarPicturePresenter extends BasePresenter {

    public static final String[] EXTENSIONS = {".jpg", ".jpeg", ".png", ".webp"};
    /** 数据库中相似图片的类型 */
    public static final int TYPE_SIMILAR = 12;

    public SimilarPictureView view;
    public List<PictureGroup> groups = new ArrayList<>();

    public SimilarPicturePresenter(SimilarPictureView view) {
        this.view = view;
    }

    public void loadPictures() {
        // Both values are read from the activity before switching threads, so the background task
        // does not touch the activity.
        final AppDatabase database = ((MainApplication) view.getActivity().getApplication()).getDatabase();
        final int type = view.getActivity().getIntent().getIntExtra("picture_type", TYPE_SIMILAR);
        Observable.fromCallable(() -> {
            List<PictureItem> pictures = new ArrayList<>();
            collect(Environment.getExternalStorageDirectory(), pictures);
            // This branch returns early without regrouping or saving, so groups keeps whatever it
            // held before. On a first load that is an empty list.
            if (type == MediaScanManager.TYPE_ZIP_IMAGE) {
                List<PictureItem> compressible = new ArrayList<>();
                for (PictureItem item : pictures) {
                    if (item.size > MediaScanManager.ZIP_IMAGE_SIZE) {
                        compressible.add(item);
                    }
                }
                return compressible;
            }
            // Assigned on the io thread and read later in the main-thread subscriber.
            groups = groupSimilar(pictures);
            save(database.similarPictureDao(), groups);
            return pictures;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(pictures -> {
            for (PictureGroup group : groups) {
                view.showGroups(group, group.items);
            }
            view.showPictures(pictures);
        });
    }

    public static void collect(File dir, List<PictureItem> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, out);
                continue;
            }
            String name = file.getName().toLowerCase(Locale.US);
            for (String extension : EXTENSIONS) {
                if (name.endsWith(extension)) {
                    // inJustDecodeBounds makes decodeFile fill only the dimensions without
                    // allocating a bitmap, so the whole-storage scan stays cheap.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getPath(), options);
                    out.add(new PictureItem(file.getPath(), file.length(), options.outWidth, options.outHeight));
                    // Stops after the first matching extension, so each file is added once.
                    break;
                }
            }
        }
    }

    /**
     * 字节数与宽高都相同的图片为一组，只返回两张以上的组
     */
    public static List<PictureGroup> groupSimilar(List<PictureItem> pictures) {
        // LinkedHashMap keeps groups in first-seen scan order.
        Map<String, PictureGroup> byKey = new LinkedHashMap<>();
        for (PictureItem item : pictures) {
            // The key combines byte size and dimensions. For example, two files of 204800 bytes at
            // 1080x1920 both map to "204800:1080x1920" and share a group, while the same size at
            // another resolution does not.
            String key = item.size + ":" + item.width + "x" + item.height;
            PictureGroup group = byKey.get(key);
            if (group == null) {
                group = new PictureGroup();
                byKey.put(key, group);
            }
            group.items.add(item);
        }
        List<PictureGroup> similar = new ArrayList<>();
        for (PictureGroup group : byKey.values()) {
            if (group.items.size() > 1) {
                similar.add(group);
            }
        }
        return similar;
    }

    public static void save(SimilarPictureDao dao, List<PictureGroup> groups) {
        List<SimilarPicture> rows = new ArrayList<>();
        for (PictureGroup group : groups) {
            for (PictureItem item : group.items) {
                SimilarPicture row = new SimilarPicture();
                row.path = item.path;
                row.type = TYPE_SIMILAR;
                rows.add(row);
            }
        }
        // Deleting before inserting replaces the stored set rather than appending to it. An empty
        // groups list leaves no rows of this type.
        dao.deleteByType(TYPE_SIMILAR);
        dao.insert(rows);
    }
}
