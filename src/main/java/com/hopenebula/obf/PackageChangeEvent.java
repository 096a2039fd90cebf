/*
 * Immutable pair of strings handed to subscribers; both fields are set once, in the constructor.
 */
package com.hopenebula.obf;

/**
 * 应用安装、替换、卸载事件；packageName 为 package: 形式的数据串，type 为 add / replace / remove
 */
public class PackageChangeEvent {

    public final String packageName;
    public final String type;

    public PackageChangeEvent(String packageName, String type) {
        this.packageName = packageName;
        this.type = type;
    }
}
