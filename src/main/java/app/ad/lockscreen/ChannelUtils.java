/*
 * Reads the channel string from the application meta-data; returns null when there is no
 * meta-data, no CHANNEL key, or a value that is not a string.
 */
package app.ad.lockscreen;

import android.content.Context;
import android.os.Bundle;

/**
 * 渠道号，取自清单 application 的 meta-data "CHANNEL"
 */
public class ChannelUtils {

    public static String getChannel(Context context) {
        Bundle metaData = context.getApplicationInfo().metaData;
        return metaData == null ? null : metaData.getString("CHANNEL");
    }
}
