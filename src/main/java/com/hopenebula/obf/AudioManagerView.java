/*
 * Page contract for the audio manager: AudioManagerPresenter delivers the scan and delete results,
 * and AudioAdapter reports the select-all and any-selected state through updateDeleteButton.
 */
package com.hopenebula.obf;

import java.util.HashSet;
import java.util.List;

/**
 * 音频管理页视图：显示音频列表、按选择状态更新删除按钮、删除完成回调
 */
public interface AudioManagerView extends BaseView {

    void showAudioList(List<FileInfo> audioList);

    void updateDeleteButton(SelectionEvent state);

    void onDeleteSuccess(HashSet<String> deletePaths);
}
