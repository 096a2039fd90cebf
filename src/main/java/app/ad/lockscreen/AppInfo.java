/*
 * One installed app as filled by AppManagerPresenter; size is its apk length in bytes.
 */
package app.ad.lockscreen;

/**
 * 已安装应用信息
 */
public class AppInfo {

    public String packageName;
    public String name;
    public long size;

    public long getSize() {
        return size;
    }
}
