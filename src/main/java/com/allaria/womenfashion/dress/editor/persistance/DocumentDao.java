/*
 * Room data-access interface for the categories table. LiveData queries emit again when the table
 * changes, while queries that return plain values run once on the caller's thread. Writes replace,
 * update or delete rows matched by the primary key ID.
 */
package com.allaria.womenfashion.dress.editor.persistance;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

@Dao
public interface DocumentDao
{
    @Query("select * from categories ORDER BY ID")
    LiveData<List<categories>> findAllCategories();

    /**
     * Returns the same rows as findAllCategories but reads them once, blocking the calling thread.
     */
    @Query("select * from categories ORDER BY ID")
    List<categories> findAllCategoriesNonLive();

    /**
     * Filters by cattId with no ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    @Query("select * from categories where cattId = :selectedId")
    LiveData<List<categories>> getAllSelectedCategoriesLive(int selectedId);

    @Query("select * from categories where cattId = :selectedId")
    List<categories> getAllSelectedCategoriesNonLive(int selectedId);

    @Query("select * from categories ORDER BY ID ASC")
    LiveData<List<categories>> findAllCategoriesacs();

    @Query("select * from categories ORDER BY ID Desc")
    LiveData<List<categories>> findAllCategoriesdesc();

    @Query("select * from categories where fav=1 ORDER BY ID")
    LiveData<List<categories>> findAllCategoriesFav();

    @Query("select * from categories where trash=1 ORDER BY ID")
    LiveData<List<categories>> findAllCategoriesTrash();

    @Query("select count(*) from categories")
    LiveData<Integer> getDataCountCategories();

    /**
     * Deletes every row, but unlike DocumentDatabase_Impl.clearAllTables it runs no checkpoint or
     * vacuum.
     */
    @Query("delete from categories")
    public void clearTable();

    /**
     * Returns null when no row has both this ID and this fav value.
     */
    @Query("select * from categories where ID = :bid and fav = :fav")
    categories searchCategoriesAlready(int bid, int fav);

    @Query("select * from categories where bookClass = :text")
    categories searchCategoriesImg(int text);


    /**
     * The same argument is tested against both category and name, and LIKE matches whole values
     * unless the caller adds % wildcards.
     */
    @Query("SELECT * FROM categories where category LIKE :text or name LIKE :text")
    LiveData<List<categories>> searchCategories(String text);

    /**
     * REPLACE removes any row with the same primary key before inserting, so saving an existing ID
     * overwrites that row.
     */
    @Insert(onConflict = REPLACE)
    void save(categories document);

    @Insert(onConflict = REPLACE)
    void saveAllBook(List<categories> categories);

    /**
     * Update and delete match rows by primary key ID; an ID with no matching row changes nothing.
     */
    @Update
    void update(categories document);

    @Delete
    void delete(categories document);
}
