/*
 * Implemented by the receiver of PictureAdapter taps; step lets it keep a running count of
 * selected pictures without recounting.
 */
package com.hopenebula.obf;

import app.ad.lockscreen.PictureItem;

/**
 * 图片列表的操作：action 为 "CLICK_PICTURE_SHOW"（查看）或 "CLICK_PICTURE_SELECT"（勾选），
 * from 为列表位置，step 为选中数的变化（+1、-1，查看为 0）
 */
public interface PictureActionListener {

    void onPictureAction(PictureItem source, String action, int from, int step);
}
