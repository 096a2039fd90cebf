/*
 * Sends info-level messages to android.util.Log, under the fixed LogSDK tag for the static call or
 * under the tag held by an instance.
 */
package sdk.log.hm.open;

import android.util.Log;

/**
 * @desc : SDK 日志，LogSDK.i(msg) 或 LogSDK.t(tag).i(format, args)
 */
public class LogSDK {

    public static final String DEFAULT_TAG = "LogSDK";

    public final String tag;

    public LogSDK(String tag) {
        this.tag = tag;
    }

    public static LogSDK t(String tag) {
        // Creates a new instance on every call; tags are not cached.
        return new LogSDK(tag);
    }

    public static void i(String message) {
        Log.i(DEFAULT_TAG, message);
    }

    public void i(String format, Object... args) {
        // String.format runs before logging, so a format needing more arguments than given throws
        // instead of logging.
        Log.i(tag, String.format(format, args));
    }
}
