package com.hopenebula.obf;

import app.ad.lockscreen.PictureGroup;
import app.ad.lockscreen.PictureItem;

import java.util.List;

/**
 * 相似图片页面
 */
public interface SimilarPictureView extends BaseView {

    /** 一组相似图片 */
    void showGroups(PictureGroup group, List<PictureItem> items);

    /** 扫描到的全部图片 */
    void showPictures(List<PictureItem> items);
}
