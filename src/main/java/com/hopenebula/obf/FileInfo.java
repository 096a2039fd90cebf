/*
 * Records a file's path and length once, when it is constructed, plus a selection flag that starts
 * as false.
 */
package com.hopenebula.obf;

import java.io.File;

/**
 * 列表中的文件：路径、大小、是否选中
 */
public class FileInfo {

    public final String path;
    public final long size;
    public boolean selected;

    public FileInfo(File file) {
        path = file.getPath();
        size = file.length();
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return new File(path).getName();
    }
}
