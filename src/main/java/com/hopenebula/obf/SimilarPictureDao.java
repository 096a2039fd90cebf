/*
 * Room access for similar_picture rows. Rows are read, inserted in bulk or deleted per type, and
 * callers replace a category by deleting it and then inserting.
 */
package com.hopenebula.obf;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SimilarPictureDao {

    @Query("SELECT * FROM similar_picture WHERE type = :type")
    List<SimilarPicture> queryByType(int type);

    @Insert
    void insert(List<SimilarPicture> pictures);

    @Query("DELETE FROM similar_picture WHERE type = :type")
    void deleteByType(int type);
}
