/*
 * Top-level model for a clean list: groups keyed by an int number, plus the overall total and
 * selected byte counts. Nothing here derives the sums from the groups. Callers keep them in step,
 * as CleanDetailAdapter does when it changes selectedSize on each tick.
 */
package com.hopenebula.obf;

import android.util.SparseArray;

/**
 * 清理列表的全部分组（键为分组编号）及总大小、已选大小
 */
public class CleanGroupInfo {

    /**
     * A SparseArray keeps its keys sorted, so walking by index with valueAt visits groups in
     * ascending key order.
     */
    public final SparseArray<CleanItemGroup> groups = new SparseArray<>();
    public long totalSize;
    public long selectedSize;

    public SparseArray<CleanItemGroup> getGroups() {
        return groups;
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
