/*
 * Scans external storage in the background and sorts files into junk categories. startScan queues
 * one recursive walk on WorkerExecutor's single thread, fills a fresh map keyed by the TYPES
 * codes, swaps it into results and then posts one CleanEvent per type on the main thread. The
 * getters read results, so they return empty lists until the first scan finishes. Big files are
 * collected alongside the other categories, so a file can appear in two lists.
 */
package com.hopenebula.obf;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 垃圾扫描：遍历外部存储，按类型收集日志/临时文件、空文件夹、缩略图与缓存文件、安装包和大文件；
 * 扫描结束后在主线程为每个类型发出 CleanEvent
 */
public class RubbishScanManager {

    public static final int TYPE_LOG = 3;
    public static final int TYPE_EMPTY_FOLDER = 4;
    public static final int TYPE_CACHE = 5;
    public static final int TYPE_APK = 8;
    public static final int TYPE_BIG_FILE = 27;
    public static final int[] TYPES = {TYPE_LOG, TYPE_EMPTY_FOLDER, TYPE_CACHE, TYPE_APK, TYPE_BIG_FILE};
    /**
     * 大文件下限 10MB
     */
    public static final long BIG_FILE_SIZE = 10 * 1024 * 1024L;
    private static final RubbishScanManager INSTANCE = new RubbishScanManager();

    /**
     * Replaced wholesale after each scan rather than edited, so readers see either the previous
     * map or the complete new one.
     */
    public volatile Map<Integer, List<File>> results = new HashMap<>();
    public volatile boolean scanning;

    public static RubbishScanManager getInstance() {
        return INSTANCE;
    }

    public synchronized void startScan() {
        // A scan already in progress makes a second call return at once, and its caller gets the
        // pending scan's events.
        if (scanning) {
            return;
        }
        scanning = true;
        WorkerExecutor.getInstance().execute(() -> {
            Map<Integer, List<File>> found = new HashMap<>();
            for (int type : TYPES) {
                found.put(type, new ArrayList<>());
            }
            // Passing root as true stops the storage root itself from being recorded as an empty
            // folder.
            scan(Environment.getExternalStorageDirectory(), found, true);
            results = found;
            // Cleared before the events are posted, so listeners that check isScanning see false.
            scanning = false;
            new Handler(Looper.getMainLooper()).post(() -> {
                for (int type : TYPES) {
                    AppEventBus.getDefault().post(new CleanEvent(type));
                }
            });
        });
    }

    private void scan(File dir, Map<Integer, List<File>> found, boolean root) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Only a directory whose listing is empty counts. A folder holding just empty subfolders
        // is not itself recorded, although each empty subfolder is.
        if (files.length == 0 && !root) {
            found.get(TYPE_EMPTY_FOLDER).add(dir);
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file, found, false);
                continue;
            }
            String name = file.getName().toLowerCase(Locale.US);
            String parent = dir.getName().toLowerCase(Locale.US);
            // Checks are ordered and the first match wins. For example, "a.log" inside a cache
            // folder goes to TYPE_LOG, not TYPE_CACHE.
            if (name.endsWith(".log") || name.endsWith(".tmp")) {
                found.get(TYPE_LOG).add(file);
            } else if (parent.equals(".thumbnails") || parent.equals("cache")) {
                found.get(TYPE_CACHE).add(file);
            } else if (name.endsWith(".apk")) {
                found.get(TYPE_APK).add(file);
            }
            // Checked separately from the chain above, so a 12 MB ".apk" lands in both TYPE_APK
            // and TYPE_BIG_FILE.
            if (file.length() >= BIG_FILE_SIZE) {
                found.get(TYPE_BIG_FILE).add(file);
            }
        }
    }

    public boolean isScanning() {
        return scanning;
    }

    public boolean isTypeScanned(int type) {
        // False before the first scan completes, because results starts as an empty map.
        // Afterwards it is true for every code in TYPES.
        return results.containsKey(type);
    }

    public List<File> getFiles(int type) {
        List<File> files = results.get(type);
        return files == null ? Collections.emptyList() : files;
    }

    public long getSize(int type) {
        long size = 0;
        for (File file : getFiles(type)) {
            size += file.length();
        }
        return size;
    }

    /**
     * 可清理的垃圾总量（不含大文件）
     */
    public long getTotalSize() {
        // Big files are left out because each one can already be counted in another category.
        return getSize(TYPE_LOG) + getSize(TYPE_EMPTY_FOLDER) + getSize(TYPE_CACHE) + getSize(TYPE_APK);
    }
}
