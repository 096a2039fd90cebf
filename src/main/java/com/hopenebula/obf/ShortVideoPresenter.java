/*
 * Builds a time-grouped list of files for a cleanup page and deletes the selected ones. The
 * constructor reads the file_set extra, then calls loadGroupInfo. That method walks the chosen
 * directory tree, filters each file with matchesType using fileSet and type, and buckets matches
 * into CleanItemGroups keyed 0 to 3 by age. Every file starts selected. After setType,
 * loadGroupInfo must be called again for the new filter to take effect. cleanSelectedFiles keeps
 * group and total sizes consistent as files are removed.
 */
package com.hopenebula.obf;

import android.os.Environment;
import android.util.SparseArray;

import com.yijin.tools.clean.R;

import java.io.File;
import java.util.Iterator;
import java.util.Locale;

/**
 * 短视频清理：扫描外部存储中的视频文件，按修改时间分组（今天、一周内、一个月内、更早），
 * 按类型（全部或某一视频格式）筛选，清理删除选中的文件。
 * 打开页面的 Intent 的 file_set 换成其他文件：wx_video 微信目录下的视频，big_file 大文件，app_package 安装包
 */
public class ShortVideoPresenter extends BasePresenter {

    /** 类型 0 为全部，其余为对应下标的格式，与 R.array.short_video_types 一致 */
    public static final String[] EXTENSIONS = {"", ".mp4", ".3gp", ".mov", ".webm"};
    /** 分组编号 0..3 的时间上限（天） */
    public static final long[] PERIOD_DAYS = {1, 7, 30, Long.MAX_VALUE};
    public static final long DAY = 24L * 60 * 60 * 1000;

    public BaseView view;
    public int type = 0;
    public CleanGroupInfo groupInfo;
    /**
     * Null when the extra is missing, which selects the plain video-extension filter.
     */
    public String fileSet;

    public ShortVideoPresenter(BaseView view) {
        this.view = view;
        // Must be set before loadGroupInfo, because collect and matchesType read it.
        fileSet = view.getActivity().getIntent().getStringExtra("file_set");
        loadGroupInfo();
    }

    public CleanGroupInfo getGroupInfo() {
        return groupInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 重新扫描当前类型的视频，全部选中
     */
    public void loadGroupInfo() {
        CleanGroupInfo info = new CleanGroupInfo();
        File root = Environment.getExternalStorageDirectory();
        // With "wx_video" only that one subdirectory of storage is walked. Every other file set
        // walks the whole storage root.
        collect("wx_video".equals(fileSet) ? new File(root, "tencent/MicroMsg") : root, info, System.currentTimeMillis());
        // Everything is selected initially, so the selected size equals the total.
        info.setSelectedSize(info.getTotalSize());
        groupInfo = info;
    }

    private void collect(File dir, CleanGroupInfo info, long now) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, info, now);
            } else if (matchesType(file)) {
                int key = 0;
                // Age is in whole days. The loop stops at the first bound the age falls under, and
                // Long.MAX_VALUE guarantees it stops by key 3. For example, a file 10 days old
                // passes the 1 and 7 bounds and stops at key 2. A future timestamp gives a
                // negative age and key 0.
                while ((now - file.lastModified()) / DAY >= PERIOD_DAYS[key]) {
                    key++;
                }
                CleanItemGroup group = info.getGroups().get(key);
                if (group == null) {
                    group = new CleanItemGroup();
                    info.getGroups().put(key, group);
                }
                CleanFile cleanFile = new CleanFile(file.getPath(), file.length(), file.lastModified());
                cleanFile.setSelect(true);
                group.getFiles().add(cleanFile);
                group.setTotalSize(group.getTotalSize() + cleanFile.getSize());
                // All files start selected, so the group's selected size tracks its total.
                group.setSelectedSize(group.getTotalSize());
                info.setTotalSize(info.getTotalSize() + cleanFile.getSize());
            }
        }
    }

    private boolean matchesType(File file) {
        String lower = file.getName().toLowerCase(Locale.US);
        // The app_package set accepts any ".apk" regardless of type.
        if ("app_package".equals(fileSet)) {
            return lower.endsWith(".apk");
        }
        if ("big_file".equals(fileSet)) {
            if (file.length() < RubbishScanManager.BIG_FILE_SIZE) {
                return false;
            }
            // For big_file, type 0 accepts any file of at least BIG_FILE_SIZE. Other types fall
            // through to the extension check, so big files are narrowed to that format.
            if (type == 0) {
                return true;
            }
        }
        // Index 0 holds the empty string and is skipped, because an empty suffix would match every
        // name. Type 0 accepts any of the listed formats, and type i accepts only EXTENSIONS[i].
        for (int i = 1; i < EXTENSIONS.length; i++) {
            if ((type == 0 || type == i) && lower.endsWith(EXTENSIONS[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * 分组标题，position 为分组下标
     */
    public String getTitle(int position) {
        // SparseArray keeps keys sorted and only holds non-empty groups. position is the index
        // among those groups, and keyAt maps it back to the period key 0 to 3 that indexes the
        // title array.
        return view.getActivity().getResources().getStringArray(R.array.short_video_periods)
                [groupInfo.getGroups().keyAt(position)];
    }

    /**
     * 删除选中的文件；删掉的移出列表并扣减大小，删不掉的留下，空组移除
     */
    public void cleanSelectedFiles() {
        SparseArray<CleanItemGroup> groups = groupInfo.getGroups();
        // Walks backwards so that removeAt(i) only shifts groups already visited.
        for (int i = groups.size() - 1; i >= 0; i--) {
            CleanItemGroup group = groups.valueAt(i);
            Iterator<CleanFile> iterator = group.getFiles().iterator();
            while (iterator.hasNext()) {
                CleanFile file = iterator.next();
                // Only files that are actually deleted are removed and subtracted. A selected file
                // whose delete fails stays in the list and keeps its size.
                if (file.isSelect() && new File(file.getPath()).delete()) {
                    iterator.remove();
                    group.setTotalSize(group.getTotalSize() - file.getSize());
                    group.setSelectedSize(group.getSelectedSize() - file.getSize());
                    groupInfo.setTotalSize(groupInfo.getTotalSize() - file.getSize());
                    groupInfo.setSelectedSize(groupInfo.getSelectedSize() - file.getSize());
                }
            }
            // Removing emptied groups keeps getTitle's position-to-key mapping aligned with what
            // is shown.
            if (group.getFiles().isEmpty()) {
                groups.removeAt(i);
            }
        }
    }
}
