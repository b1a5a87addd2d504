/*
 * Room database implementation for a single table, categories, at schema version 2.
 * createOpenHelper builds the SQLite helper, whose callback creates, validates and opens the
 * schema. createInvalidationTracker tells Room which table the LiveData queries watch, and
 * documentDao hands out one shared DocumentDao_Impl. clearAllTables empties the table and then
 * compacts the file.
 */
package com.allaria.womenfashion.dress.editor.persistance;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

public final class DocumentDatabase_Impl extends DocumentDatabase {
  /**
   * Volatile, so that the double-checked lazy creation in documentDao publishes a fully built
   * object to other threads.
   */
  private volatile DocumentDao _documentDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper drives creation, upgrade and validation, and the 2 passed to Delegate is the
    // schema version it opens with.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must agree with the map in validateMigration, or
        // the check after a migration throws.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`ID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `category` TEXT, `path` TEXT, `pageCount` INTEGER NOT NULL, `fav` INTEGER NOT NULL, `trash` INTEGER NOT NULL, `totalChapter` INTEGER NOT NULL, `cattId` INTEGER NOT NULL, `bookClass` INTEGER NOT NULL, `isupdated` INTEGER NOT NULL, `scanned` TEXT, `type` TEXT, `bookPic` TEXT, `bookPicDownloadUrl` TEXT, `bookFont` TEXT, `bookFontDownloadUrl` TEXT, `allContentUrl` TEXT, `createdat` TEXT, `updatedat` TEXT, `chapterpic` TEXT, `bookColor` TEXT, `bookTextColor` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash under a fixed row id. On later opens RoomOpenHelper
        // compares it with the first of the two strings passed to it at the end of this block.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f37ef73bc595a5374ed9b6dd39ac50b4\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only categories and leaves room_master_table in place.
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, which is why each loop is guarded;
        // the callbacks run after the tables exist.
        if (DocumentDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DocumentDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            DocumentDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before the invalidation tracker is set up and before the
        // registered callbacks run, so both see an open, tracked database.
        DocumentDatabase_Impl.this.mDatabase = _db;
        DocumentDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (DocumentDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = DocumentDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            DocumentDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(23);
        // Each Column takes a name, a type, a notNull flag and a primary-key position: ID is
        // INTEGER, not null, at position 1, and every other column has position 0.
        _columnsCategories.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCategories.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsCategories.put("path", new TableInfo.Column("path", "TEXT", false, 0));
        _columnsCategories.put("pageCount", new TableInfo.Column("pageCount", "INTEGER", true, 0));
        _columnsCategories.put("fav", new TableInfo.Column("fav", "INTEGER", true, 0));
        _columnsCategories.put("trash", new TableInfo.Column("trash", "INTEGER", true, 0));
        _columnsCategories.put("totalChapter", new TableInfo.Column("totalChapter", "INTEGER", true, 0));
        _columnsCategories.put("cattId", new TableInfo.Column("cattId", "INTEGER", true, 0));
        _columnsCategories.put("bookClass", new TableInfo.Column("bookClass", "INTEGER", true, 0));
        _columnsCategories.put("isupdated", new TableInfo.Column("isupdated", "INTEGER", true, 0));
        _columnsCategories.put("scanned", new TableInfo.Column("scanned", "TEXT", false, 0));
        _columnsCategories.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsCategories.put("bookPic", new TableInfo.Column("bookPic", "TEXT", false, 0));
        _columnsCategories.put("bookPicDownloadUrl", new TableInfo.Column("bookPicDownloadUrl", "TEXT", false, 0));
        _columnsCategories.put("bookFont", new TableInfo.Column("bookFont", "TEXT", false, 0));
        _columnsCategories.put("bookFontDownloadUrl", new TableInfo.Column("bookFontDownloadUrl", "TEXT", false, 0));
        _columnsCategories.put("allContentUrl", new TableInfo.Column("allContentUrl", "TEXT", false, 0));
        _columnsCategories.put("createdat", new TableInfo.Column("createdat", "TEXT", false, 0));
        _columnsCategories.put("updatedat", new TableInfo.Column("updatedat", "TEXT", false, 0));
        _columnsCategories.put("chapterpic", new TableInfo.Column("chapterpic", "TEXT", false, 0));
        _columnsCategories.put("bookColor", new TableInfo.Column("bookColor", "TEXT", false, 0));
        _columnsCategories.put("bookTextColor", new TableInfo.Column("bookTextColor", "TEXT", false, 0));
        // Empty sets mean the table must have no foreign keys or indices, so adding one to the
        // live table makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        // After a migration, any difference between the expected and the actual table info throws,
        // and the message lists both.
        if (! _infoCategories.equals(_existingCategories)) {
          throw new IllegalStateException("Migration didn't properly handle categories(com.allaria.womenfashion.dress.editor.persistance.categories).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
      }
    }, "f37ef73bc595a5374ed9b6dd39ac50b4", "3979b1cc723772e9f50b49dc03ae901f");
    // The helper is built with the name and factory from Room's configuration, and the name picks
    // the database file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only categories is tracked, so LiveData queries run again after writes to that table.
    return new InvalidationTracker(this, "categories");
  }

  @Override
  public void clearAllTables() {
    // Room throws here when this is called on the main thread, unless main-thread queries were
    // allowed when the database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, and endTransaction sits in finally so a failing
      // delete still closes the transaction, rolled back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `categories`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main database file, and the cursor it
      // returns is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DocumentDao documentDao() {
    // This fast path takes no lock; the second null check inside synchronized keeps two threads
    // from each building a DAO.
    if (_documentDao != null) {
      return _documentDao;
    } else {
      synchronized(this) {
        if(_documentDao == null) {
          _documentDao = new DocumentDao_Impl(this);
        }
        return _documentDao;
      }
    }
  }
}
