package com.allaria.womenfashion.dress.editor.persistance;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * The app's categories store; DocumentDatabase_Impl is its generated implementation.
 */
@Database(entities = {categories.class}, version = 2, exportSchema = false)
public abstract class DocumentDatabase extends RoomDatabase {

    private static DocumentDatabase instance;

    public abstract DocumentDao documentDao();

    /**
     * One database for the whole process. Main-thread queries are allowed because the categories
     * screen looks rows up in its network callbacks.
     */
    public static synchronized DocumentDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DocumentDatabase.class, "categories_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
