/*
 * Room row for the similar_picture table, storing a picture path tagged with a category type.
 */
package com.hopenebula.obf;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 相似图片记录
 */
@Entity(tableName = "similar_picture")
public class SimilarPicture {

    @PrimaryKey(autoGenerate = true)
    public long id;
    public String path;
    /**
     * SimilarPicturePresenter writes TYPE_SIMILAR (12) here.
     */
    public int type;

    public String getPath() {
        return path;
    }
}
