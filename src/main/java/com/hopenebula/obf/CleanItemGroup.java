/*
 * One group of files with its own total and selected byte counts. Neither count is computed from
 * the list here; callers set them, and CleanDetailAdapter adds or subtracts file sizes as files
 * are ticked.
 */
package com.hopenebula.obf;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组文件（如同一时间段）及其总大小、已选大小
 */
public class CleanItemGroup {

    /**
     * Mutable, and handed out as is by getFiles.
     */
    public final List<CleanFile> files = new ArrayList<>();
    public long totalSize;
    public long selectedSize;

    public List<CleanFile> getFiles() {
        return files;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public long getSelectedSize() {
        return selectedSize;
    }

    public void setSelectedSize(long selectedSize) {
        this.selectedSize = selectedSize;
    }
}
