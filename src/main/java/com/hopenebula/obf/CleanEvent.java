/*
 * Immutable event carrying a type code and a byte count. The one-argument constructor sets the
 * size to 0.
 */
package com.hopenebula.obf;

/**
 * 清理/扫描事件：type 为扫描类型（如 27 大文件、12 相似图片）或功能请求码（如 1113），size 为清理的字节数
 */
public class CleanEvent {

    public final int type;
    public final long size;

    public CleanEvent(int type) {
        this(type, 0);
    }

    public CleanEvent(int type, long size) {
        this.type = type;
        this.size = size;
    }

    public int getType() {
        return type;
    }

    public long getSize() {
        return size;
    }
}
