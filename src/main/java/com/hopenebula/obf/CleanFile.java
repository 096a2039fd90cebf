/*
 * One cleanable file with its path, byte size and modification time, plus a selection flag that
 * starts false. CleanDetailAdapter reads the size and flips the flag when the user ticks the file.
 */
package com.hopenebula.obf;

/**
 * 可清理的文件：路径、大小、修改时间、是否选中
 */
public class CleanFile {

    public String path;
    public long size;
    public long lastModified;
    /**
     * Changed through setSelect, and the group and overall selected sizes must be kept in step by
     * whoever changes it.
     */
    public boolean select;

    public CleanFile(String path, long size, long lastModified) {
        this.path = path;
        this.size = size;
        this.lastModified = lastModified;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
