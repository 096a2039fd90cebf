/*
 * Holds the items of one group in a mutable list that callers fill and read directly.
 */
package app.ad.lockscreen;

import java.util.ArrayList;
import java.util.List;

/**
 * 一组相似图片（字节数与宽高都相同）
 */
public class PictureGroup {

    public final List<PictureItem> items = new ArrayList<>();
}
