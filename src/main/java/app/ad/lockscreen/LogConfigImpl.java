package app.ad.lockscreen;

import com.mobi.sdk.join.i.ILogConfig;

/**
 * ILogConfig 的应用实现
 */
public class LogConfigImpl implements ILogConfig {
}
