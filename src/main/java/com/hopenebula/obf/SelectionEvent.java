/*
 * Immutable pair of flags telling listeners whether a whole group and whether any child item is
 * currently selected.
 */
package com.hopenebula.obf;

/**
 * 列表选择状态：整组选中 / 有子项选中
 */
public class SelectionEvent {

    public final boolean selectedGroup;
    public final boolean selectedChild;

    public SelectionEvent(boolean selectedGroup, boolean selectedChild) {
        this.selectedGroup = selectedGroup;
        this.selectedChild = selectedChild;
    }

    public boolean hasSelectedGroup() {
        return selectedGroup;
    }

    public boolean hasSelectedChild() {
        return selectedChild;
    }
}
