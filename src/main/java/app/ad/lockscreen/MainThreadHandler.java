/*
 * A Handler bound to the given looper that keeps the application. It adds no message handling, so
 * posted Runnables simply run on that looper.
 */
package app.ad.lockscreen;

import android.os.Handler;
import android.os.Looper;

/**
 * 应用主线程 Handler
 */
public class MainThreadHandler extends Handler {

    public final MainApplication app;

    public MainThreadHandler(MainApplication app, Looper looper) {
        super(looper);
        this.app = app;
    }
}
