/*
 * Room database with one table of SimilarPicture rows, reached through similarPictureDao; Room
 * generates the concrete class and the DAO.
 */
package app.ad.lockscreen;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.hopenebula.obf.SimilarPicture;
import com.hopenebula.obf.SimilarPictureDao;

/**
 * Room 数据库 cleanAgain_room_dev.db
 */
@Database(entities = {SimilarPicture.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract SimilarPictureDao similarPictureDao();
}
