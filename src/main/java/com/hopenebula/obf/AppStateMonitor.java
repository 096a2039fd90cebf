/*
 * Records only a static running flag. start sets it true only when a handler is given, and stop
 * always sets it false.
 */
package com.hopenebula.obf;

import android.os.Handler;

/**
 * 前后台状态监测：首页可见时开始，离开时停止
 */
public class AppStateMonitor {

    public static boolean running;

    public static void start(Handler handler) {
        running = handler != null;
    }

    public static void stop(Handler handler) {
        running = false;
    }
}
