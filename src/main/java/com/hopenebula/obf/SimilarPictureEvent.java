/*
 * Carries a picture type plus the sender's class name so receivers can tell where it came from.
 */
package com.hopenebula.obf;

/**
 * 相似图片页面的事件，source 为发出页面的类名
 */
public class SimilarPictureEvent {

    public int type;
    public String source;

    public SimilarPictureEvent(int type, String source) {
        this.type = type;
        this.source = source;
    }
}
