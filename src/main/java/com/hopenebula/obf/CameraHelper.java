/*
 * Starts the system camera app to take a photo through a fluent with(...).build().start() chain.
 * No output target is passed, and no result is read back.
 */
package com.hopenebula.obf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * 打开相机拍照：CameraHelper.with(activity).build().start()
 */
public class CameraHelper {

    public final Activity activity;

    private CameraHelper(Activity activity) {
        this.activity = activity;
    }

    public static CameraHelper with(Activity activity) {
        return new CameraHelper(activity);
    }

    /**
     * Returns the same instance; nothing is configured between with and start.
     */
    public CameraHelper build() {
        return this;
    }

    public void start() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app handles ACTION_IMAGE_CAPTURE, and then start
        // does nothing instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }
}
