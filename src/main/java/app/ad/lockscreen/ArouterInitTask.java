/*
 * Runnable that initialises Router with the application, on whichever thread executes it.
 */
package app.ad.lockscreen;

import com.hopenebula.obf.Router;

/**
 * 在后台线程初始化路由表
 */
public class ArouterInitTask implements Runnable {

    public final MainApplication app;

    public ArouterInitTask(MainApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        Router.init(app);
    }
}
