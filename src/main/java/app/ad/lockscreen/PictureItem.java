/*
 * Plain data for one picture. Every field is public and mutable, and selected starts false.
 */
package app.ad.lockscreen;

/**
 * 一张图片：路径、字节数、解码后的宽高、是否选中
 */
public class PictureItem {

    public String path;
    public long size;
    public int width;
    public int height;
    public boolean selected;

    public PictureItem(String path, long size, int width, int height) {
        this.path = path;
        this.size = size;
        this.width = width;
        this.height = height;
    }
}
