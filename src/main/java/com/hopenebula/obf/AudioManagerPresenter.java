/*
 * Drives the audio management page. It scans external storage on an io thread for files with known
 * audio extensions, opens a file in another app through a FileProvider URI, and deletes the
 * selected files. Results come back on the main thread to the AudioManagerView. Every running task
 * sits in one CompositeDisposable that is disposed when the page's lifecycle reaches ON_DESTROY.
 */
package com.hopenebula.obf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 音频管理：在后台遍历外部存储找音频文件，打开文件，删除选中的文件；结果回到主线程交给页面，
 * 页面销毁时丢弃未完成的任务
 */
public class AudioManagerPresenter extends BasePresenter {

    /**
     * Matched against the lower-cased file name, so "SONG.MP3" counts as audio.
     */
    private static final String[] AUDIO_EXTENSIONS = {".mp3", ".wav", ".amr", ".m4a", ".aac", ".ogg", ".flac"};

    public final AudioManagerView view;
    /**
     * Disposed once at ON_DESTROY. A CompositeDisposable that is already disposed also disposes
     * anything added to it later.
     */
    public final CompositeDisposable tasks = new CompositeDisposable();

    public AudioManagerPresenter(AudioManagerView view) {
        this.view = view;
        ((LifecycleOwner) view.getActivity()).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                tasks.dispose();
            }
        });
    }

    public void loadFiles() {
        // The full scan runs on Schedulers.io(), and the finished list is handed to showAudioList
        // on the main thread in one piece.
        tasks.add(Observable.fromCallable(() -> {
            List<FileInfo> files = new ArrayList<>();
            collect(Environment.getExternalStorageDirectory(), files);
            return files;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(view::showAudioList));
    }

    /**
     * Depth-first walk through every subdirectory. listFiles returns null for unreadable paths or
     * non-directories, and those are skipped.
     */
    private static void collect(File dir, List<FileInfo> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File file : children) {
            if (file.isDirectory()) {
                collect(file, out);
            } else if (isAudio(file.getName())) {
                out.add(new FileInfo(file));
            }
        }
    }

    private static boolean isAudio(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : AUDIO_EXTENSIONS) {
            if (lower.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 用系统播放器打开音频
     */
    public void openFile(String path) {
        Activity activity = view.getActivity();
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path)), "audio/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /**
     * 删除选中的文件，回报真正删掉的路径
     */
    public void clean(List<FileInfo> selected) {
        // Deletion runs on an io thread. Only paths whose File.delete() returned true go into the
        // set, so a file that failed to delete is left out of what onDeleteSuccess receives.
        tasks.add(Observable.fromCallable(() -> {
            HashSet<String> deleted = new HashSet<>();
            for (FileInfo info : selected) {
                if (new File(info.getPath()).delete()) {
                    deleted.add(info.getPath());
                }
            }
            return deleted;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(view::onDeleteSuccess));
    }
}
