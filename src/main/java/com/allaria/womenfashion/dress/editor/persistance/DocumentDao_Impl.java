/*
 * Stores and reads rows of the categories table through a RoomDatabase, implementing the
 * DocumentDao contract with hand-bound SQL. Writes go through three entity adapters and one shared
 * DELETE statement built in the constructor, and each write method wraps its single call in its
 * own transaction. Reads come in two kinds. Some run at once on the calling thread and return a
 * list or a single row. Others return LiveData whose compute step reruns on the database query
 * executor whenever the invalidation tracker reports a change to categories. Every row-reading
 * path maps the same 23 columns by name onto a new categories object, so the table schema and the
 * entity must stay in step.
 */
package com.allaria.womenfashion.dress.editor.persistance;

import android.database.Cursor;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker.Observer;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter fields below are declared with raw types, so passing a categories value or list to
 * insert and handle is an unchecked call. The annotation only silences those warnings and changes
 * no behaviour.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DocumentDao_Impl implements DocumentDao {
  // Shared database handle. It supplies the transactions used by the write methods, the query
  // executor on which LiveData results are computed, and the invalidation tracker that tells those
  // results when categories changed. Every adapter and statement below is tied to this same
  // instance.
  private final RoomDatabase __db;

  // Upsert helper used by both saveAllBook and save. It owns the INSERT OR REPLACE text and the
  // bind routine, and binds each entity in turn into a compiled statement, so its 23 bind
  // positions must stay aligned with the column list in createQuery.
  private final EntityInsertionAdapter __insertionAdapterOfcategories;

  // Delete-by-key helper. Its bind routine reads only the entity's ID, so every other field of the
  // object passed to delete is ignored.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfcategories;

  // Full-row update helper. It rewrites all 23 columns of the row whose ID matches the entity, so
  // callers must pass a complete object: any null text field overwrites the stored value with
  // NULL.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfcategories;

  // Statement with no WHERE clause and no placeholders. clearTable borrows it through acquire and
  // returns it through release.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Builds every write helper up front from the given database. Each helper only stores its SQL
  // text and bind logic here, and none of them touches the database until a write method uses it.
  public DocumentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous subclass: createQuery supplies the SQL the base class compiles on first use, and
    // bind fills that compiled statement from one entity per execution.
    this.__insertionAdapterOfcategories = new EntityInsertionAdapter<categories>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an ID of 0 into NULL. An object with ID 0 therefore stores NULL in
        // the key slot, which SQLite replaces with a fresh rowid when ID is an INTEGER PRIMARY
        // KEY, while ID 42 is written as 42. OR REPLACE means a row that clashes on the key or
        // another unique constraint is deleted first, so saving an object with an existing ID
        // overwrites that whole row instead of failing.
        return "INSERT OR REPLACE INTO `categories`(`ID`,`name`,`category`,`path`,`pageCount`,`fav`,`trash`,`totalChapter`,`cattId`,`bookClass`,`isupdated`,`scanned`,`type`,`bookPic`,`bookPicDownloadUrl`,`bookFont`,`bookFontDownloadUrl`,`allContentUrl`,`createdat`,`updatedat`,`chapterpic`,`bookColor`,`bookTextColor`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, categories value) {
        // Positions follow the column list in createQuery: 1 is ID, 2 to 4 are name, category and
        // path, 5 to 11 are the seven integer columns, and 12 to 23 are the remaining twelve text
        // columns. Inserting or moving a column means renumbering every later position, both here
        // and in the update routine.
        stmt.bindLong(1, value.getID());
        // Each text field is tested for null because the platform bindString rejects a null
        // argument. A null field is written as SQL NULL, which the read methods turn back into a
        // null string.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        // Integer fields are bound with bindLong and no null test, widening each value to a 64-bit
        // SQLite integer. They are read back with getInt, so only values inside the int range
        // survive the round trip unchanged.
        stmt.bindLong(5, value.getPageCount());
        stmt.bindLong(6, value.getFav());
        // trash is written as a plain number. The read queries treat exactly 1 as trashed and
        // every other value, such as 0 or 2, as not trashed.
        stmt.bindLong(7, value.getTrash());
        stmt.bindLong(8, value.getTotalChapter());
        // cattId, unlike ID, is an ordinary column with no nullif wrapping, so 0 is stored as 0.
        // Several queries below sort or filter on it.
        stmt.bindLong(9, value.getCattId());
        stmt.bindLong(10, value.getBookClass());
        stmt.bindLong(11, value.getIsupdated());
        if (value.getScanned() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScanned());
        }
        if (value.getType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType());
        }
        if (value.getBookPic() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBookPic());
        }
        if (value.getBookPicDownloadUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBookPicDownloadUrl());
        }
        if (value.getBookFont() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBookFont());
        }
        if (value.getBookFontDownloadUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBookFontDownloadUrl());
        }
        if (value.getAllContentUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAllContentUrl());
        }
        // createdat and updatedat are bound as text exactly as the entity holds them. No date
        // conversion happens, so whatever format the entity uses is what the table stores.
        if (value.getCreatedat() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreatedat());
        }
        if (value.getUpdatedat() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUpdatedat());
        }
        if (value.getChapterpic() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getChapterpic());
        }
        if (value.getBookColor() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBookColor());
        }
        if (value.getBookTextColor() == null) {
          stmt.bindNull(23);
        } else {
          // Position 23 is the last placeholder in the VALUES list. This statement has no 24th
          // position, unlike the update statement, which adds one for its WHERE clause.
          stmt.bindString(23, value.getBookTextColor());
        }
      }
    };
    // Same pattern for deletion. handle binds one entity, executes the statement and reports the
    // number of affected rows.
    this.__deletionAdapterOfcategories = new EntityDeletionOrUpdateAdapter<categories>(__db) {
      @Override
      public String createQuery() {
        // Matches on ID alone. Deleting an object whose ID has no row changes nothing and raises
        // no error.
        return "DELETE FROM `categories` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, categories value) {
        stmt.bindLong(1, value.getID());
      }
    };
    // Shares the deletion helper's base class because both statements target an existing row by
    // key and report how many rows changed.
    this.__updateAdapterOfcategories = new EntityDeletionOrUpdateAdapter<categories>(__db) {
      @Override
      public String createQuery() {
        // Sets every column including ID, then selects the row by the same ID bound again at
        // position 24, so the key itself never changes. OR ABORT makes a constraint failure undo
        // just this statement and throw. If no row has that ID, nothing changes. There is no
        // nullif here, so an ID of 0 only matches a row actually stored with 0.
        return "UPDATE OR ABORT `categories` SET `ID` = ?,`name` = ?,`category` = ?,`path` = ?,`pageCount` = ?,`fav` = ?,`trash` = ?,`totalChapter` = ?,`cattId` = ?,`bookClass` = ?,`isupdated` = ?,`scanned` = ?,`type` = ?,`bookPic` = ?,`bookPicDownloadUrl` = ?,`bookFont` = ?,`bookFontDownloadUrl` = ?,`allContentUrl` = ?,`createdat` = ?,`updatedat` = ?,`chapterpic` = ?,`bookColor` = ?,`bookTextColor` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, categories value) {
        // Positions 1 to 23 repeat the insert binding exactly; keep the two routines in the same
        // order.
        stmt.bindLong(1, value.getID());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCategory());
        }
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        stmt.bindLong(5, value.getPageCount());
        stmt.bindLong(6, value.getFav());
        stmt.bindLong(7, value.getTrash());
        stmt.bindLong(8, value.getTotalChapter());
        stmt.bindLong(9, value.getCattId());
        stmt.bindLong(10, value.getBookClass());
        stmt.bindLong(11, value.getIsupdated());
        if (value.getScanned() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getScanned());
        }
        if (value.getType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getType());
        }
        if (value.getBookPic() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBookPic());
        }
        if (value.getBookPicDownloadUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getBookPicDownloadUrl());
        }
        if (value.getBookFont() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getBookFont());
        }
        if (value.getBookFontDownloadUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getBookFontDownloadUrl());
        }
        if (value.getAllContentUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAllContentUrl());
        }
        if (value.getCreatedat() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreatedat());
        }
        if (value.getUpdatedat() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUpdatedat());
        }
        if (value.getChapterpic() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getChapterpic());
        }
        if (value.getBookColor() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getBookColor());
        }
        if (value.getBookTextColor() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getBookTextColor());
        }
        // Fills the WHERE ID = ? placeholder with the same getID value used at position 1.
        stmt.bindLong(24, value.getID());
      }
    };
    // A bare shared statement with no bind step, since its query has no placeholders.
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of categories. The invalidation tracker watches this table, so the
        // change also triggers a rerun of every live query built below.
        final String _query = "DELETE FROM categories";
        return _query;
      }
    };
  }

  @Override
  public void saveAllBook(List<categories> categories) {
    // The whole list goes in within one transaction, so either every element is stored or none is.
    // For a list of three where the second insert throws, endTransaction runs without the success
    // mark and the first row is rolled back as well. An empty list starts and commits a
    // transaction that writes nothing.
    __db.beginTransaction();
    try {
      // Elements are bound and executed in list order. Under OR REPLACE, two elements with the
      // same non-zero ID leave only the later one in the table.
      __insertionAdapterOfcategories.insert(categories);
      // Marks the transaction for commit. It is reached only if every insert returned normally.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed even when insert throws.
      // Without the success mark it rolls back instead of committing.
      __db.endTransaction();
    }
  }

  @Override
  public void save(categories category) {
    // Same upsert as saveAllBook for a single object, in its own transaction. An ID of 0 adds a
    // row and an existing ID replaces that row.
    __db.beginTransaction();
    try {
      __insertionAdapterOfcategories.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(categories category) {
    // Removes the row whose ID equals category.getID(). The row count that handle returns is
    // dropped, so the caller cannot tell whether anything matched.
    __db.beginTransaction();
    try {
      __deletionAdapterOfcategories.handle(category);
      // Reached only when handle did not throw. A delete that matched no row still commits here.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(categories category) {
    __db.beginTransaction();
    try {
      // Overwrites every column of the matching row with the object's current values. The
      // affected-row count is discarded, so updating an object whose ID is absent does nothing
      // rather than inserting it.
      __updateAdapterOfcategories.handle(category);
      // Reached only if the update did not abort. A constraint failure skips this line, and the
      // finally block then rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTable() {
    // acquire hands out the shared compiled statement, or a fresh one if that is already in use.
    // The matching release sits in finally after endTransaction, so the statement is handed back
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which is ignored. On an empty
      // table it deletes nothing and the transaction still commits.
      _stmt.executeUpdateDelete();
      // Without this mark, the finally block would roll the delete back and the table would keep
      // its rows.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearTable.release(_stmt);
    }
  }

  @Override
  public LiveData<List<categories>> findAllCategories() {
    // Returns every row, trashed ones included, sorted by cattId from low to high. Rows sharing a
    // cattId come out in no guaranteed order.
    final String _sql = "SELECT * FROM categories  ORDER BY cattId ASC";
    // RoomSQLiteQuery objects are pooled by argument count; this one takes none. It stays checked
    // out for the lifetime of the returned LiveData, because compute may run it many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // compute does not run here. ComputableLiveData schedules it on the database query executor
    // when the LiveData gains an active observer and again after each invalidate, then posts the
    // result to observers.
    return new ComputableLiveData<List<categories>>(__db.getQueryExecutor()) {
      // Set on the first compute and kept in this field, which is the only strong reference to it,
      // because the tracker holds it only weakly.
      private Observer _observer;

      @Override
      protected List<categories> compute() {
        // Registration waits for the first compute, so it happens on the query executor and only
        // once per LiveData. Later recomputations find _observer set and skip this block.
        if (_observer == null) {
          _observer = new Observer("categories") {
            @Override
            public void onInvalidated(Set<String> tables) {
              // Any write that touches categories, from this class or from elsewhere on the same
              // database, marks the LiveData stale, so compute reruns and observers get a fresh
              // list. The tables argument is not inspected because only categories is watched.
              invalidate();
            }
          };
          // With a weak registration, the observer can be dropped once the LiveData and its
          // _observer field become unreachable, so an abandoned LiveData does not keep receiving
          // invalidations.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute opens a new cursor on the same statement object created at method entry,
        // re-running the identical SQL against the current table contents.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per query rather than assumed.
          // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a
          // schema missing one fails here before any row is read.
          final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
          final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("pageCount");
          final int _cursorIndexOfFav = _cursor.getColumnIndexOrThrow("fav");
          final int _cursorIndexOfTrash = _cursor.getColumnIndexOrThrow("trash");
          final int _cursorIndexOfTotalChapter = _cursor.getColumnIndexOrThrow("totalChapter");
          final int _cursorIndexOfCattId = _cursor.getColumnIndexOrThrow("cattId");
          final int _cursorIndexOfBookClass = _cursor.getColumnIndexOrThrow("bookClass");
          final int _cursorIndexOfIsupdated = _cursor.getColumnIndexOrThrow("isupdated");
          final int _cursorIndexOfScanned = _cursor.getColumnIndexOrThrow("scanned");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfBookPic = _cursor.getColumnIndexOrThrow("bookPic");
          final int _cursorIndexOfBookPicDownloadUrl = _cursor.getColumnIndexOrThrow("bookPicDownloadUrl");
          final int _cursorIndexOfBookFont = _cursor.getColumnIndexOrThrow("bookFont");
          final int _cursorIndexOfBookFontDownloadUrl = _cursor.getColumnIndexOrThrow("bookFontDownloadUrl");
          final int _cursorIndexOfAllContentUrl = _cursor.getColumnIndexOrThrow("allContentUrl");
          final int _cursorIndexOfCreatedat = _cursor.getColumnIndexOrThrow("createdat");
          final int _cursorIndexOfUpdatedat = _cursor.getColumnIndexOrThrow("updatedat");
          final int _cursorIndexOfChapterpic = _cursor.getColumnIndexOrThrow("chapterpic");
          final int _cursorIndexOfBookColor = _cursor.getColumnIndexOrThrow("bookColor");
          final int _cursorIndexOfBookTextColor = _cursor.getColumnIndexOrThrow("bookTextColor");
          // The list is presized to the row count. For an empty table the loop never runs, and an
          // empty list, not null, is returned.
          final List<categories> _result = new ArrayList<categories>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row one, and
          // the loop ends when moveToNext returns false past the last row.
          while(_cursor.moveToNext()) {
            final categories _item;
            _item = new categories();
            final int _tmpID;
            // getInt reads the stored integer. On Android's SQLite cursor a NULL in an integer
            // column reads as 0 rather than failing.
            _tmpID = _cursor.getInt(_cursorIndexOfID);
            _item.setID(_tmpID);
            final String _tmpName;
            // getString returns null for a SQL NULL, so any text field written as NULL by the bind
            // routines reaches the entity as null.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(_tmpCategory);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            _item.setPath(_tmpPath);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final int _tmpFav;
            _tmpFav = _cursor.getInt(_cursorIndexOfFav);
            _item.setFav(_tmpFav);
            final int _tmpTrash;
            _tmpTrash = _cursor.getInt(_cursorIndexOfTrash);
            _item.setTrash(_tmpTrash);
            final int _tmpTotalChapter;
            _tmpTotalChapter = _cursor.getInt(_cursorIndexOfTotalChapter);
            _item.setTotalChapter(_tmpTotalChapter);
            final int _tmpCattId;
            _tmpCattId = _cursor.getInt(_cursorIndexOfCattId);
            _item.setCattId(_tmpCattId);
            final int _tmpBookClass;
            _tmpBookClass = _cursor.getInt(_cursorIndexOfBookClass);
            _item.setBookClass(_tmpBookClass);
            final int _tmpIsupdated;
            _tmpIsupdated = _cursor.getInt(_cursorIndexOfIsupdated);
            _item.setIsupdated(_tmpIsupdated);
            final String _tmpScanned;
            _tmpScanned = _cursor.getString(_cursorIndexOfScanned);
            _item.setScanned(_tmpScanned);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBookPic;
            _tmpBookPic = _cursor.getString(_cursorIndexOfBookPic);
            _item.setBookPic(_tmpBookPic);
            final String _tmpBookPicDownloadUrl;
            _tmpBookPicDownloadUrl = _cursor.getString(_cursorIndexOfBookPicDownloadUrl);
            _item.setBookPicDownloadUrl(_tmpBookPicDownloadUrl);
            final String _tmpBookFont;
            _tmpBookFont = _cursor.getString(_cursorIndexOfBookFont);
            _item.setBookFont(_tmpBookFont);
            final String _tmpBookFontDownloadUrl;
            _tmpBookFontDownloadUrl = _cursor.getString(_cursorIndexOfBookFontDownloadUrl);
            _item.setBookFontDownloadUrl(_tmpBookFontDownloadUrl);
            final String _tmpAllContentUrl;
            _tmpAllContentUrl = _cursor.getString(_cursorIndexOfAllContentUrl);
            _item.setAllContentUrl(_tmpAllContentUrl);
            final String _tmpCreatedat;
            _tmpCreatedat = _cursor.getString(_cursorIndexOfCreatedat);
            _item.setCreatedat(_tmpCreatedat);
            final String _tmpUpdatedat;
            _tmpUpdatedat = _cursor.getString(_cursorIndexOfUpdatedat);
            _item.setUpdatedat(_tmpUpdatedat);
            final String _tmpChapterpic;
            _tmpChapterpic = _cursor.getString(_cursorIndexOfChapterpic);
            _item.setChapterpic(_tmpChapterpic);
            final String _tmpBookColor;
            _tmpBookColor = _cursor.getString(_cursorIndexOfBookColor);
            _item.setBookColor(_tmpBookColor);
            final String _tmpBookTextColor;
            _tmpBookTextColor = _cursor.getString(_cursorIndexOfBookTextColor);
            _item.setBookTextColor(_tmpBookTextColor);
            // Each row becomes a new object, so the list handed to observers shares no entities
            // with any earlier result.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after every compute, including when a lookup or setter throws.
          // The statement stays open for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only when the collector finalizes this
        // object, since compute keeps needing it for as long as the LiveData can be recomputed.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<categories> findAllCategoriesNonLive() {
    // Same query as findAllCategories, run once and synchronously on the calling thread. By
    // default, Room rejects such a database access on the main thread.
    final String _sql = "SELECT * FROM categories ORDER BY cattId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("pageCount");
      final int _cursorIndexOfFav = _cursor.getColumnIndexOrThrow("fav");
      final int _cursorIndexOfTrash = _cursor.getColumnIndexOrThrow("trash");
      final int _cursorIndexOfTotalChapter = _cursor.getColumnIndexOrThrow("totalChapter");
      final int _cursorIndexOfCattId = _cursor.getColumnIndexOrThrow("cattId");
      final int _cursorIndexOfBookClass = _cursor.getColumnIndexOrThrow("bookClass");
      final int _cursorIndexOfIsupdated = _cursor.getColumnIndexOrThrow("isupdated");
      final int _cursorIndexOfScanned = _cursor.getColumnIndexOrThrow("scanned");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfBookPic = _cursor.getColumnIndexOrThrow("bookPic");
      final int _cursorIndexOfBookPicDownloadUrl = _cursor.getColumnIndexOrThrow("bookPicDownloadUrl");
      final int _cursorIndexOfBookFont = _cursor.getColumnIndexOrThrow("bookFont");
      final int _cursorIndexOfBookFontDownloadUrl = _cursor.getColumnIndexOrThrow("bookFontDownloadUrl");
      final int _cursorIndexOfAllContentUrl = _cursor.getColumnIndexOrThrow("allContentUrl");
      final int _cursorIndexOfCreatedat = _cursor.getColumnIndexOrThrow("createdat");
      final int _cursorIndexOfUpdatedat = _cursor.getColumnIndexOrThrow("updatedat");
      final int _cursorIndexOfChapterpic = _cursor.getColumnIndexOrThrow("chapterpic");
      final int _cursorIndexOfBookColor = _cursor.getColumnIndexOrThrow("bookColor");
      final int _cursorIndexOfBookTextColor = _cursor.getColumnIndexOrThrow("bookTextColor");
      final List<categories> _result = new ArrayList<categories>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final categories _item;
        _item = new categories();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _item.setID(_tmpID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item.setPageCount(_tmpPageCount);
        final int _tmpFav;
        _tmpFav = _cursor.getInt(_cursorIndexOfFav);
        _item.setFav(_tmpFav);
        final int _tmpTrash;
        _tmpTrash = _cursor.getInt(_cursorIndexOfTrash);
        _item.setTrash(_tmpTrash);
        final int _tmpTotalChapter;
        _tmpTotalChapter = _cursor.getInt(_cursorIndexOfTotalChapter);
        _item.setTotalChapter(_tmpTotalChapter);
        final int _tmpCattId;
        _tmpCattId = _cursor.getInt(_cursorIndexOfCattId);
        _item.setCattId(_tmpCattId);
        final int _tmpBookClass;
        _tmpBookClass = _cursor.getInt(_cursorIndexOfBookClass);
        _item.setBookClass(_tmpBookClass);
        final int _tmpIsupdated;
        _tmpIsupdated = _cursor.getInt(_cursorIndexOfIsupdated);
        _item.setIsupdated(_tmpIsupdated);
        final String _tmpScanned;
        _tmpScanned = _cursor.getString(_cursorIndexOfScanned);
        _item.setScanned(_tmpScanned);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpBookPic;
        _tmpBookPic = _cursor.getString(_cursorIndexOfBookPic);
        _item.setBookPic(_tmpBookPic);
        final String _tmpBookPicDownloadUrl;
        _tmpBookPicDownloadUrl = _cursor.getString(_cursorIndexOfBookPicDownloadUrl);
        _item.setBookPicDownloadUrl(_tmpBookPicDownloadUrl);
        final String _tmpBookFont;
        _tmpBookFont = _cursor.getString(_cursorIndexOfBookFont);
        _item.setBookFont(_tmpBookFont);
        final String _tmpBookFontDownloadUrl;
        _tmpBookFontDownloadUrl = _cursor.getString(_cursorIndexOfBookFontDownloadUrl);
        _item.setBookFontDownloadUrl(_tmpBookFontDownloadUrl);
        final String _tmpAllContentUrl;
        _tmpAllContentUrl = _cursor.getString(_cursorIndexOfAllContentUrl);
        _item.setAllContentUrl(_tmpAllContentUrl);
        final String _tmpCreatedat;
        _tmpCreatedat = _cursor.getString(_cursorIndexOfCreatedat);
        _item.setCreatedat(_tmpCreatedat);
        final String _tmpUpdatedat;
        _tmpUpdatedat = _cursor.getString(_cursorIndexOfUpdatedat);
        _item.setUpdatedat(_tmpUpdatedat);
        final String _tmpChapterpic;
        _tmpChapterpic = _cursor.getString(_cursorIndexOfChapterpic);
        _item.setChapterpic(_tmpChapterpic);
        final String _tmpBookColor;
        _tmpBookColor = _cursor.getString(_cursorIndexOfBookColor);
        _item.setBookColor(_tmpBookColor);
        final String _tmpBookTextColor;
        _tmpBookTextColor = _cursor.getString(_cursorIndexOfBookTextColor);
        _item.setBookTextColor(_tmpBookTextColor);
        _result.add(_item);
      }
      // The list is a snapshot: later changes to the table do not reach it, unlike the LiveData
      // variants.
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled statement are released here, because the result is finished
      // and nothing will rerun the query.
      _statement.release();
    }
  }

  @Override
  public List<categories> getAllSelectedCategoriesNonLive(int sid) {
    // Filters on an exact fav value supplied by the caller, with no trash filter, so trashed rows
    // with that value are included. For sid 1 it returns every row whose fav is 1, ordered by
    // cattId ascending.
    final String _sql = "SELECT * FROM categories WHERE fav = ? ORDER BY cattId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to a long for binding. It is the query's only placeholder, which
    // is why the statement was acquired with an argument count of 1.
    _statement.bindLong(_argIndex, sid);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, so the column order of SELECT * does not matter; only the
      // presence of all 23 columns does.
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("pageCount");
      final int _cursorIndexOfFav = _cursor.getColumnIndexOrThrow("fav");
      final int _cursorIndexOfTrash = _cursor.getColumnIndexOrThrow("trash");
      final int _cursorIndexOfTotalChapter = _cursor.getColumnIndexOrThrow("totalChapter");
      final int _cursorIndexOfCattId = _cursor.getColumnIndexOrThrow("cattId");
      final int _cursorIndexOfBookClass = _cursor.getColumnIndexOrThrow("bookClass");
      final int _cursorIndexOfIsupdated = _cursor.getColumnIndexOrThrow("isupdated");
      final int _cursorIndexOfScanned = _cursor.getColumnIndexOrThrow("scanned");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfBookPic = _cursor.getColumnIndexOrThrow("bookPic");
      final int _cursorIndexOfBookPicDownloadUrl = _cursor.getColumnIndexOrThrow("bookPicDownloadUrl");
      final int _cursorIndexOfBookFont = _cursor.getColumnIndexOrThrow("bookFont");
      final int _cursorIndexOfBookFontDownloadUrl = _cursor.getColumnIndexOrThrow("bookFontDownloadUrl");
      final int _cursorIndexOfAllContentUrl = _cursor.getColumnIndexOrThrow("allContentUrl");
      final int _cursorIndexOfCreatedat = _cursor.getColumnIndexOrThrow("createdat");
      final int _cursorIndexOfUpdatedat = _cursor.getColumnIndexOrThrow("updatedat");
      final int _cursorIndexOfChapterpic = _cursor.getColumnIndexOrThrow("chapterpic");
      final int _cursorIndexOfBookColor = _cursor.getColumnIndexOrThrow("bookColor");
      final int _cursorIndexOfBookTextColor = _cursor.getColumnIndexOrThrow("bookTextColor");
      final List<categories> _result = new ArrayList<categories>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final categories _item;
        _item = new categories();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _item.setID(_tmpID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _item.setPageCount(_tmpPageCount);
        final int _tmpFav;
        _tmpFav = _cursor.getInt(_cursorIndexOfFav);
        _item.setFav(_tmpFav);
        final int _tmpTrash;
        _tmpTrash = _cursor.getInt(_cursorIndexOfTrash);
        _item.setTrash(_tmpTrash);
        final int _tmpTotalChapter;
        _tmpTotalChapter = _cursor.getInt(_cursorIndexOfTotalChapter);
        _item.setTotalChapter(_tmpTotalChapter);
        final int _tmpCattId;
        _tmpCattId = _cursor.getInt(_cursorIndexOfCattId);
        _item.setCattId(_tmpCattId);
        final int _tmpBookClass;
        _tmpBookClass = _cursor.getInt(_cursorIndexOfBookClass);
        _item.setBookClass(_tmpBookClass);
        final int _tmpIsupdated;
        _tmpIsupdated = _cursor.getInt(_cursorIndexOfIsupdated);
        _item.setIsupdated(_tmpIsupdated);
        final String _tmpScanned;
        _tmpScanned = _cursor.getString(_cursorIndexOfScanned);
        _item.setScanned(_tmpScanned);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpBookPic;
        _tmpBookPic = _cursor.getString(_cursorIndexOfBookPic);
        _item.setBookPic(_tmpBookPic);
        final String _tmpBookPicDownloadUrl;
        _tmpBookPicDownloadUrl = _cursor.getString(_cursorIndexOfBookPicDownloadUrl);
        _item.setBookPicDownloadUrl(_tmpBookPicDownloadUrl);
        final String _tmpBookFont;
        _tmpBookFont = _cursor.getString(_cursorIndexOfBookFont);
        _item.setBookFont(_tmpBookFont);
        final String _tmpBookFontDownloadUrl;
        _tmpBookFontDownloadUrl = _cursor.getString(_cursorIndexOfBookFontDownloadUrl);
        _item.setBookFontDownloadUrl(_tmpBookFontDownloadUrl);
        final String _tmpAllContentUrl;
        _tmpAllContentUrl = _cursor.getString(_cursorIndexOfAllContentUrl);
        _item.setAllContentUrl(_tmpAllContentUrl);
        final String _tmpCreatedat;
        _tmpCreatedat = _cursor.getString(_cursorIndexOfCreatedat);
        _item.setCreatedat(_tmpCreatedat);
        final String _tmpUpdatedat;
        _tmpUpdatedat = _cursor.getString(_cursorIndexOfUpdatedat);
        _item.setUpdatedat(_tmpUpdatedat);
        final String _tmpChapterpic;
        _tmpChapterpic = _cursor.getString(_cursorIndexOfChapterpic);
        _item.setChapterpic(_tmpChapterpic);
        final String _tmpBookColor;
        _tmpBookColor = _cursor.getString(_cursorIndexOfBookColor);
        _item.setBookColor(_tmpBookColor);
        final String _tmpBookTextColor;
        _tmpBookTextColor = _cursor.getString(_cursorIndexOfBookTextColor);
        _item.setBookTextColor(_tmpBookTextColor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<categories>> getAllSelectedCategoriesLive(int sid) {
    // Live counterpart of getAllSelectedCategoriesNonLive. sid is bound once, before the LiveData
    // exists, so every recomputation filters on that same value, and filtering on a different
    // value needs a new call.
    final String _sql = "SELECT * FROM categories WHERE fav = ? ORDER BY cattId ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sid);
    // Uses the same executor and invalidation wiring as findAllCategories; only the SQL and its
    // bound argument differ.
    return new ComputableLiveData<List<categories>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<categories> compute() {
        if (_observer == null) {
          _observer = new Observer("categories") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each rerun executes the already bound statement. The binding persists between
        // executions, so compute never binds sid again.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
          final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("pageCount");
          final int _cursorIndexOfFav = _cursor.getColumnIndexOrThrow("fav");
          final int _cursorIndexOfTrash = _cursor.getColumnIndexOrThrow("trash");
          final int _cursorIndexOfTotalChapter = _cursor.getColumnIndexOrThrow("totalChapter");
          final int _cursorIndexOfCattId = _cursor.getColumnIndexOrThrow("cattId");
          final int _cursorIndexOfBookClass = _cursor.getColumnIndexOrThrow("bookClass");
          final int _cursorIndexOfIsupdated = _cursor.getColumnIndexOrThrow("isupdated");
          final int _cursorIndexOfScanned = _cursor.getColumnIndexOrThrow("scanned");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfBookPic = _cursor.getColumnIndexOrThrow("bookPic");
          final int _cursorIndexOfBookPicDownloadUrl = _cursor.getColumnIndexOrThrow("bookPicDownloadUrl");
          final int _cursorIndexOfBookFont = _cursor.getColumnIndexOrThrow("bookFont");
          final int _cursorIndexOfBookFontDownloadUrl = _cursor.getColumnIndexOrThrow("bookFontDownloadUrl");
          final int _cursorIndexOfAllContentUrl = _cursor.getColumnIndexOrThrow("allContentUrl");
          final int _cursorIndexOfCreatedat = _cursor.getColumnIndexOrThrow("createdat");
          final int _cursorIndexOfUpdatedat = _cursor.getColumnIndexOrThrow("updatedat");
          final int _cursorIndexOfChapterpic = _cursor.getColumnIndexOrThrow("chapterpic");
          final int _cursorIndexOfBookColor = _cursor.getColumnIndexOrThrow("bookColor");
          final int _cursorIndexOfBookTextColor = _cursor.getColumnIndexOrThrow("bookTextColor");
          final List<categories> _result = new ArrayList<categories>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final categories _item;
            _item = new categories();
            final int _tmpID;
            _tmpID = _cursor.getInt(_cursorIndexOfID);
            _item.setID(_tmpID);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(_tmpCategory);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            _item.setPath(_tmpPath);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final int _tmpFav;
            _tmpFav = _cursor.getInt(_cursorIndexOfFav);
            _item.setFav(_tmpFav);
            final int _tmpTrash;
            _tmpTrash = _cursor.getInt(_cursorIndexOfTrash);
            _item.setTrash(_tmpTrash);
            final int _tmpTotalChapter;
            _tmpTotalChapter = _cursor.getInt(_cursorIndexOfTotalChapter);
            _item.setTotalChapter(_tmpTotalChapter);
            final int _tmpCattId;
            _tmpCattId = _cursor.getInt(_cursorIndexOfCattId);
            _item.setCattId(_tmpCattId);
            final int _tmpBookClass;
            _tmpBookClass = _cursor.getInt(_cursorIndexOfBookClass);
            _item.setBookClass(_tmpBookClass);
            final int _tmpIsupdated;
            _tmpIsupdated = _cursor.getInt(_cursorIndexOfIsupdated);
            _item.setIsupdated(_tmpIsupdated);
            final String _tmpScanned;
            _tmpScanned = _cursor.getString(_cursorIndexOfScanned);
            _item.setScanned(_tmpScanned);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBookPic;
            _tmpBookPic = _cursor.getString(_cursorIndexOfBookPic);
            _item.setBookPic(_tmpBookPic);
            final String _tmpBookPicDownloadUrl;
            _tmpBookPicDownloadUrl = _cursor.getString(_cursorIndexOfBookPicDownloadUrl);
            _item.setBookPicDownloadUrl(_tmpBookPicDownloadUrl);
            final String _tmpBookFont;
            _tmpBookFont = _cursor.getString(_cursorIndexOfBookFont);
            _item.setBookFont(_tmpBookFont);
            final String _tmpBookFontDownloadUrl;
            _tmpBookFontDownloadUrl = _cursor.getString(_cursorIndexOfBookFontDownloadUrl);
            _item.setBookFontDownloadUrl(_tmpBookFontDownloadUrl);
            final String _tmpAllContentUrl;
            _tmpAllContentUrl = _cursor.getString(_cursorIndexOfAllContentUrl);
            _item.setAllContentUrl(_tmpAllContentUrl);
            final String _tmpCreatedat;
            _tmpCreatedat = _cursor.getString(_cursorIndexOfCreatedat);
            _item.setCreatedat(_tmpCreatedat);
            final String _tmpUpdatedat;
            _tmpUpdatedat = _cursor.getString(_cursorIndexOfUpdatedat);
            _item.setUpdatedat(_tmpUpdatedat);
            final String _tmpChapterpic;
            _tmpChapterpic = _cursor.getString(_cursorIndexOfChapterpic);
            _item.setChapterpic(_tmpChapterpic);
            final String _tmpBookColor;
            _tmpBookColor = _cursor.getString(_cursorIndexOfBookColor);
            _item.setBookColor(_tmpBookColor);
            final String _tmpBookTextColor;
            _tmpBookTextColor = _cursor.getString(_cursorIndexOfBookTextColor);
            _item.setBookTextColor(_tmpBookTextColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement with its sid binding to the pool once this LiveData holder is
        // finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<categories>> findAllCategoriesacs() {
    // Excludes rows whose trash is exactly 1, so values such as 0 or 2 are kept. A NULL trash also
    // drops out, because NULL != 1 is not true. Rows are sorted by name under the column's
    // collation, which in SQLite defaults to case-sensitive BINARY, so 'Zebra' sorts before
    // 'apple', and NULL names come first.
    final String _sql = "SELECT * FROM categories WHERE trash != 1 ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Rebuilt on every compute like the other live lists, so sorting reflects names as they stand
    // after the latest write.
    return new ComputableLiveData<List<categories>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<categories> compute() {
        if (_observer == null) {
          _observer = new Observer("categories") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
          final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("pageCount");
          final int _cursorIndexOfFav = _cursor.getColumnIndexOrThrow("fav");
          final int _cursorIndexOfTrash = _cursor.getColumnIndexOrThrow("trash");
          final int _cursorIndexOfTotalChapter = _cursor.getColumnIndexOrThrow("totalChapter");
          final int _cursorIndexOfCattId = _cursor.getColumnIndexOrThrow("cattId");
          final int _cursorIndexOfBookClass = _cursor.getColumnIndexOrThrow("bookClass");
          final int _cursorIndexOfIsupdated = _cursor.getColumnIndexOrThrow("isupdated");
          final int _cursorIndexOfScanned = _cursor.getColumnIndexOrThrow("scanned");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfBookPic = _cursor.getColumnIndexOrThrow("bookPic");
          final int _cursorIndexOfBookPicDownloadUrl = _cursor.getColumnIndexOrThrow("bookPicDownloadUrl");
          final int _cursorIndexOfBookFont = _cursor.getColumnIndexOrThrow("bookFont");
          final int _cursorIndexOfBookFontDownloadUrl = _cursor.getColumnIndexOrThrow("bookFontDownloadUrl");
          final int _cursorIndexOfAllContentUrl = _cursor.getColumnIndexOrThrow("allContentUrl");
          final int _cursorIndexOfCreatedat = _cursor.getColumnIndexOrThrow("createdat");
          final int _cursorIndexOfUpdatedat = _cursor.getColumnIndexOrThrow("updatedat");
          final int _cursorIndexOfChapterpic = _cursor.getColumnIndexOrThrow("chapterpic");
          final int _cursorIndexOfBookColor = _cursor.getColumnIndexOrThrow("bookColor");
          final int _cursorIndexOfBookTextColor = _cursor.getColumnIndexOrThrow("bookTextColor");
          final List<categories> _result = new ArrayList<categories>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final categories _item;
            _item = new categories();
            final int _tmpID;
            _tmpID = _cursor.getInt(_cursorIndexOfID);
            _item.setID(_tmpID);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(_tmpCategory);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            _item.setPath(_tmpPath);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final int _tmpFav;
            _tmpFav = _cursor.getInt(_cursorIndexOfFav);
            _item.setFav(_tmpFav);
            final int _tmpTrash;
            _tmpTrash = _cursor.getInt(_cursorIndexOfTrash);
            _item.setTrash(_tmpTrash);
            final int _tmpTotalChapter;
            _tmpTotalChapter = _cursor.getInt(_cursorIndexOfTotalChapter);
            _item.setTotalChapter(_tmpTotalChapter);
            final int _tmpCattId;
            _tmpCattId = _cursor.getInt(_cursorIndexOfCattId);
            _item.setCattId(_tmpCattId);
            final int _tmpBookClass;
            _tmpBookClass = _cursor.getInt(_cursorIndexOfBookClass);
            _item.setBookClass(_tmpBookClass);
            final int _tmpIsupdated;
            _tmpIsupdated = _cursor.getInt(_cursorIndexOfIsupdated);
            _item.setIsupdated(_tmpIsupdated);
            final String _tmpScanned;
            _tmpScanned = _cursor.getString(_cursorIndexOfScanned);
            _item.setScanned(_tmpScanned);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBookPic;
            _tmpBookPic = _cursor.getString(_cursorIndexOfBookPic);
            _item.setBookPic(_tmpBookPic);
            final String _tmpBookPicDownloadUrl;
            _tmpBookPicDownloadUrl = _cursor.getString(_cursorIndexOfBookPicDownloadUrl);
            _item.setBookPicDownloadUrl(_tmpBookPicDownloadUrl);
            final String _tmpBookFont;
            _tmpBookFont = _cursor.getString(_cursorIndexOfBookFont);
            _item.setBookFont(_tmpBookFont);
            final String _tmpBookFontDownloadUrl;
            _tmpBookFontDownloadUrl = _cursor.getString(_cursorIndexOfBookFontDownloadUrl);
            _item.setBookFontDownloadUrl(_tmpBookFontDownloadUrl);
            final String _tmpAllContentUrl;
            _tmpAllContentUrl = _cursor.getString(_cursorIndexOfAllContentUrl);
            _item.setAllContentUrl(_tmpAllContentUrl);
            final String _tmpCreatedat;
            _tmpCreatedat = _cursor.getString(_cursorIndexOfCreatedat);
            _item.setCreatedat(_tmpCreatedat);
            final String _tmpUpdatedat;
            _tmpUpdatedat = _cursor.getString(_cursorIndexOfUpdatedat);
            _item.setUpdatedat(_tmpUpdatedat);
            final String _tmpChapterpic;
            _tmpChapterpic = _cursor.getString(_cursorIndexOfChapterpic);
            _item.setChapterpic(_tmpChapterpic);
            final String _tmpBookColor;
            _tmpBookColor = _cursor.getString(_cursorIndexOfBookColor);
            _item.setBookColor(_tmpBookColor);
            final String _tmpBookTextColor;
            _tmpBookTextColor = _cursor.getString(_cursorIndexOfBookTextColor);
            _item.setBookTextColor(_tmpBookTextColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed per compute; the name-sorted statement itself is kept for reruns.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<categories>> findAllCategoriesdesc() {
    // Mirror of findAllCategoriesacs with descending name order, so rows with a NULL name, which
    // SQLite sorts lowest, appear at the end instead of the start.
    final String _sql = "SELECT * FROM categories WHERE trash != 1 ORDER BY name DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<categories>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<categories> compute() {
        if (_observer == null) {
          _observer = new Observer("categories") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
          final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("pageCount");
          final int _cursorIndexOfFav = _cursor.getColumnIndexOrThrow("fav");
          final int _cursorIndexOfTrash = _cursor.getColumnIndexOrThrow("trash");
          final int _cursorIndexOfTotalChapter = _cursor.getColumnIndexOrThrow("totalChapter");
          final int _cursorIndexOfCattId = _cursor.getColumnIndexOrThrow("cattId");
          final int _cursorIndexOfBookClass = _cursor.getColumnIndexOrThrow("bookClass");
          final int _cursorIndexOfIsupdated = _cursor.getColumnIndexOrThrow("isupdated");
          final int _cursorIndexOfScanned = _cursor.getColumnIndexOrThrow("scanned");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfBookPic = _cursor.getColumnIndexOrThrow("bookPic");
          final int _cursorIndexOfBookPicDownloadUrl = _cursor.getColumnIndexOrThrow("bookPicDownloadUrl");
          final int _cursorIndexOfBookFont = _cursor.getColumnIndexOrThrow("bookFont");
          final int _cursorIndexOfBookFontDownloadUrl = _cursor.getColumnIndexOrThrow("bookFontDownloadUrl");
          final int _cursorIndexOfAllContentUrl = _cursor.getColumnIndexOrThrow("allContentUrl");
          final int _cursorIndexOfCreatedat = _cursor.getColumnIndexOrThrow("createdat");
          final int _cursorIndexOfUpdatedat = _cursor.getColumnIndexOrThrow("updatedat");
          final int _cursorIndexOfChapterpic = _cursor.getColumnIndexOrThrow("chapterpic");
          final int _cursorIndexOfBookColor = _cursor.getColumnIndexOrThrow("bookColor");
          final int _cursorIndexOfBookTextColor = _cursor.getColumnIndexOrThrow("bookTextColor");
          final List<categories> _result = new ArrayList<categories>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final categories _item;
            _item = new categories();
            final int _tmpID;
            _tmpID = _cursor.getInt(_cursorIndexOfID);
            _item.setID(_tmpID);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(_tmpCategory);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            _item.setPath(_tmpPath);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final int _tmpFav;
            _tmpFav = _cursor.getInt(_cursorIndexOfFav);
            _item.setFav(_tmpFav);
            final int _tmpTrash;
            _tmpTrash = _cursor.getInt(_cursorIndexOfTrash);
            _item.setTrash(_tmpTrash);
            final int _tmpTotalChapter;
            _tmpTotalChapter = _cursor.getInt(_cursorIndexOfTotalChapter);
            _item.setTotalChapter(_tmpTotalChapter);
            final int _tmpCattId;
            _tmpCattId = _cursor.getInt(_cursorIndexOfCattId);
            _item.setCattId(_tmpCattId);
            final int _tmpBookClass;
            _tmpBookClass = _cursor.getInt(_cursorIndexOfBookClass);
            _item.setBookClass(_tmpBookClass);
            final int _tmpIsupdated;
            _tmpIsupdated = _cursor.getInt(_cursorIndexOfIsupdated);
            _item.setIsupdated(_tmpIsupdated);
            final String _tmpScanned;
            _tmpScanned = _cursor.getString(_cursorIndexOfScanned);
            _item.setScanned(_tmpScanned);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBookPic;
            _tmpBookPic = _cursor.getString(_cursorIndexOfBookPic);
            _item.setBookPic(_tmpBookPic);
            final String _tmpBookPicDownloadUrl;
            _tmpBookPicDownloadUrl = _cursor.getString(_cursorIndexOfBookPicDownloadUrl);
            _item.setBookPicDownloadUrl(_tmpBookPicDownloadUrl);
            final String _tmpBookFont;
            _tmpBookFont = _cursor.getString(_cursorIndexOfBookFont);
            _item.setBookFont(_tmpBookFont);
            final String _tmpBookFontDownloadUrl;
            _tmpBookFontDownloadUrl = _cursor.getString(_cursorIndexOfBookFontDownloadUrl);
            _item.setBookFontDownloadUrl(_tmpBookFontDownloadUrl);
            final String _tmpAllContentUrl;
            _tmpAllContentUrl = _cursor.getString(_cursorIndexOfAllContentUrl);
            _item.setAllContentUrl(_tmpAllContentUrl);
            final String _tmpCreatedat;
            _tmpCreatedat = _cursor.getString(_cursorIndexOfCreatedat);
            _item.setCreatedat(_tmpCreatedat);
            final String _tmpUpdatedat;
            _tmpUpdatedat = _cursor.getString(_cursorIndexOfUpdatedat);
            _item.setUpdatedat(_tmpUpdatedat);
            final String _tmpChapterpic;
            _tmpChapterpic = _cursor.getString(_cursorIndexOfChapterpic);
            _item.setChapterpic(_tmpChapterpic);
            final String _tmpBookColor;
            _tmpBookColor = _cursor.getString(_cursorIndexOfBookColor);
            _item.setBookColor(_tmpBookColor);
            final String _tmpBookTextColor;
            _tmpBookTextColor = _cursor.getString(_cursorIndexOfBookTextColor);
            _item.setBookTextColor(_tmpBookTextColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<categories>> searchCategories(String sName) {
    // LIKE compares against the caller's pattern as given, and no wildcards are added. So 'dress'
    // matches only names equal to it ignoring ASCII case, while '%dress%' matches any name
    // containing it. Results run from the highest cattId to the lowest and include trashed rows.
    final String _sql = "SELECT * FROM categories WHERE name like ? ORDER BY cattId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null search term binds SQL NULL. name LIKE NULL is never true, so the LiveData then yields
    // an empty list rather than every row.
    if (sName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sName);
    }
    // The pattern is fixed at creation, so a new search term needs a new call and a new LiveData.
    // Observers of the old one keep receiving results for the old pattern.
    return new ComputableLiveData<List<categories>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<categories> compute() {
        if (_observer == null) {
          _observer = new Observer("categories") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
          final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("pageCount");
          final int _cursorIndexOfFav = _cursor.getColumnIndexOrThrow("fav");
          final int _cursorIndexOfTrash = _cursor.getColumnIndexOrThrow("trash");
          final int _cursorIndexOfTotalChapter = _cursor.getColumnIndexOrThrow("totalChapter");
          final int _cursorIndexOfCattId = _cursor.getColumnIndexOrThrow("cattId");
          final int _cursorIndexOfBookClass = _cursor.getColumnIndexOrThrow("bookClass");
          final int _cursorIndexOfIsupdated = _cursor.getColumnIndexOrThrow("isupdated");
          final int _cursorIndexOfScanned = _cursor.getColumnIndexOrThrow("scanned");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfBookPic = _cursor.getColumnIndexOrThrow("bookPic");
          final int _cursorIndexOfBookPicDownloadUrl = _cursor.getColumnIndexOrThrow("bookPicDownloadUrl");
          final int _cursorIndexOfBookFont = _cursor.getColumnIndexOrThrow("bookFont");
          final int _cursorIndexOfBookFontDownloadUrl = _cursor.getColumnIndexOrThrow("bookFontDownloadUrl");
          final int _cursorIndexOfAllContentUrl = _cursor.getColumnIndexOrThrow("allContentUrl");
          final int _cursorIndexOfCreatedat = _cursor.getColumnIndexOrThrow("createdat");
          final int _cursorIndexOfUpdatedat = _cursor.getColumnIndexOrThrow("updatedat");
          final int _cursorIndexOfChapterpic = _cursor.getColumnIndexOrThrow("chapterpic");
          final int _cursorIndexOfBookColor = _cursor.getColumnIndexOrThrow("bookColor");
          final int _cursorIndexOfBookTextColor = _cursor.getColumnIndexOrThrow("bookTextColor");
          final List<categories> _result = new ArrayList<categories>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final categories _item;
            _item = new categories();
            final int _tmpID;
            _tmpID = _cursor.getInt(_cursorIndexOfID);
            _item.setID(_tmpID);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(_tmpCategory);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            _item.setPath(_tmpPath);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final int _tmpFav;
            _tmpFav = _cursor.getInt(_cursorIndexOfFav);
            _item.setFav(_tmpFav);
            final int _tmpTrash;
            _tmpTrash = _cursor.getInt(_cursorIndexOfTrash);
            _item.setTrash(_tmpTrash);
            final int _tmpTotalChapter;
            _tmpTotalChapter = _cursor.getInt(_cursorIndexOfTotalChapter);
            _item.setTotalChapter(_tmpTotalChapter);
            final int _tmpCattId;
            _tmpCattId = _cursor.getInt(_cursorIndexOfCattId);
            _item.setCattId(_tmpCattId);
            final int _tmpBookClass;
            _tmpBookClass = _cursor.getInt(_cursorIndexOfBookClass);
            _item.setBookClass(_tmpBookClass);
            final int _tmpIsupdated;
            _tmpIsupdated = _cursor.getInt(_cursorIndexOfIsupdated);
            _item.setIsupdated(_tmpIsupdated);
            final String _tmpScanned;
            _tmpScanned = _cursor.getString(_cursorIndexOfScanned);
            _item.setScanned(_tmpScanned);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBookPic;
            _tmpBookPic = _cursor.getString(_cursorIndexOfBookPic);
            _item.setBookPic(_tmpBookPic);
            final String _tmpBookPicDownloadUrl;
            _tmpBookPicDownloadUrl = _cursor.getString(_cursorIndexOfBookPicDownloadUrl);
            _item.setBookPicDownloadUrl(_tmpBookPicDownloadUrl);
            final String _tmpBookFont;
            _tmpBookFont = _cursor.getString(_cursorIndexOfBookFont);
            _item.setBookFont(_tmpBookFont);
            final String _tmpBookFontDownloadUrl;
            _tmpBookFontDownloadUrl = _cursor.getString(_cursorIndexOfBookFontDownloadUrl);
            _item.setBookFontDownloadUrl(_tmpBookFontDownloadUrl);
            final String _tmpAllContentUrl;
            _tmpAllContentUrl = _cursor.getString(_cursorIndexOfAllContentUrl);
            _item.setAllContentUrl(_tmpAllContentUrl);
            final String _tmpCreatedat;
            _tmpCreatedat = _cursor.getString(_cursorIndexOfCreatedat);
            _item.setCreatedat(_tmpCreatedat);
            final String _tmpUpdatedat;
            _tmpUpdatedat = _cursor.getString(_cursorIndexOfUpdatedat);
            _item.setUpdatedat(_tmpUpdatedat);
            final String _tmpChapterpic;
            _tmpChapterpic = _cursor.getString(_cursorIndexOfChapterpic);
            _item.setChapterpic(_tmpChapterpic);
            final String _tmpBookColor;
            _tmpBookColor = _cursor.getString(_cursorIndexOfBookColor);
            _item.setBookColor(_tmpBookColor);
            final String _tmpBookTextColor;
            _tmpBookTextColor = _cursor.getString(_cursorIndexOfBookTextColor);
            _item.setBookTextColor(_tmpBookTextColor);
            _result.add(_item);
          }
          // Rows come back in cattId-descending order, which is kept in the list as built.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement holding the bound pattern once this holder is finalized.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public categories searchCategoriesImg(final int sID) {
    // Looks up by cattId and returns at most one object. The ORDER BY only sorts rows that all
    // share the same cattId, so when several match, the query does not fix which one is returned.
    final String _sql = "SELECT * FROM categories WHERE cattId = ? ORDER BY cattId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sID);
    // Runs synchronously on the caller's thread, like the other non-live lookups.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("pageCount");
      final int _cursorIndexOfFav = _cursor.getColumnIndexOrThrow("fav");
      final int _cursorIndexOfTrash = _cursor.getColumnIndexOrThrow("trash");
      final int _cursorIndexOfTotalChapter = _cursor.getColumnIndexOrThrow("totalChapter");
      final int _cursorIndexOfCattId = _cursor.getColumnIndexOrThrow("cattId");
      final int _cursorIndexOfBookClass = _cursor.getColumnIndexOrThrow("bookClass");
      final int _cursorIndexOfIsupdated = _cursor.getColumnIndexOrThrow("isupdated");
      final int _cursorIndexOfScanned = _cursor.getColumnIndexOrThrow("scanned");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfBookPic = _cursor.getColumnIndexOrThrow("bookPic");
      final int _cursorIndexOfBookPicDownloadUrl = _cursor.getColumnIndexOrThrow("bookPicDownloadUrl");
      final int _cursorIndexOfBookFont = _cursor.getColumnIndexOrThrow("bookFont");
      final int _cursorIndexOfBookFontDownloadUrl = _cursor.getColumnIndexOrThrow("bookFontDownloadUrl");
      final int _cursorIndexOfAllContentUrl = _cursor.getColumnIndexOrThrow("allContentUrl");
      final int _cursorIndexOfCreatedat = _cursor.getColumnIndexOrThrow("createdat");
      final int _cursorIndexOfUpdatedat = _cursor.getColumnIndexOrThrow("updatedat");
      final int _cursorIndexOfChapterpic = _cursor.getColumnIndexOrThrow("chapterpic");
      final int _cursorIndexOfBookColor = _cursor.getColumnIndexOrThrow("bookColor");
      final int _cursorIndexOfBookTextColor = _cursor.getColumnIndexOrThrow("bookTextColor");
      // Declared final and assigned on exactly one of the two branches below, so the compiler
      // checks that every path sets it.
      final categories _result;
      // moveToFirst is false on an empty result, which sends control to the null branch. Otherwise
      // only the first row is mapped, and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        _result = new categories();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _result.setID(_tmpID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _result.setPath(_tmpPath);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _result.setPageCount(_tmpPageCount);
        final int _tmpFav;
        _tmpFav = _cursor.getInt(_cursorIndexOfFav);
        _result.setFav(_tmpFav);
        final int _tmpTrash;
        _tmpTrash = _cursor.getInt(_cursorIndexOfTrash);
        _result.setTrash(_tmpTrash);
        final int _tmpTotalChapter;
        _tmpTotalChapter = _cursor.getInt(_cursorIndexOfTotalChapter);
        _result.setTotalChapter(_tmpTotalChapter);
        final int _tmpCattId;
        _tmpCattId = _cursor.getInt(_cursorIndexOfCattId);
        _result.setCattId(_tmpCattId);
        final int _tmpBookClass;
        _tmpBookClass = _cursor.getInt(_cursorIndexOfBookClass);
        _result.setBookClass(_tmpBookClass);
        final int _tmpIsupdated;
        _tmpIsupdated = _cursor.getInt(_cursorIndexOfIsupdated);
        _result.setIsupdated(_tmpIsupdated);
        final String _tmpScanned;
        _tmpScanned = _cursor.getString(_cursorIndexOfScanned);
        _result.setScanned(_tmpScanned);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpBookPic;
        _tmpBookPic = _cursor.getString(_cursorIndexOfBookPic);
        _result.setBookPic(_tmpBookPic);
        final String _tmpBookPicDownloadUrl;
        _tmpBookPicDownloadUrl = _cursor.getString(_cursorIndexOfBookPicDownloadUrl);
        _result.setBookPicDownloadUrl(_tmpBookPicDownloadUrl);
        final String _tmpBookFont;
        _tmpBookFont = _cursor.getString(_cursorIndexOfBookFont);
        _result.setBookFont(_tmpBookFont);
        final String _tmpBookFontDownloadUrl;
        _tmpBookFontDownloadUrl = _cursor.getString(_cursorIndexOfBookFontDownloadUrl);
        _result.setBookFontDownloadUrl(_tmpBookFontDownloadUrl);
        final String _tmpAllContentUrl;
        _tmpAllContentUrl = _cursor.getString(_cursorIndexOfAllContentUrl);
        _result.setAllContentUrl(_tmpAllContentUrl);
        final String _tmpCreatedat;
        _tmpCreatedat = _cursor.getString(_cursorIndexOfCreatedat);
        _result.setCreatedat(_tmpCreatedat);
        final String _tmpUpdatedat;
        _tmpUpdatedat = _cursor.getString(_cursorIndexOfUpdatedat);
        _result.setUpdatedat(_tmpUpdatedat);
        final String _tmpChapterpic;
        _tmpChapterpic = _cursor.getString(_cursorIndexOfChapterpic);
        _result.setChapterpic(_tmpChapterpic);
        final String _tmpBookColor;
        _tmpBookColor = _cursor.getString(_cursorIndexOfBookColor);
        _result.setBookColor(_tmpBookColor);
        final String _tmpBookTextColor;
        _tmpBookTextColor = _cursor.getString(_cursorIndexOfBookTextColor);
        _result.setBookTextColor(_tmpBookTextColor);
      } else {
        // No match yields null, not an empty object, so callers must check the result before using
        // it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is returned to the pool here, after the cursor is closed, since this is a
      // one-shot read.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<categories>> findAllCategoriesFav() {
    // Favourites view: fav must be exactly 1 and trash must not be 1, newest cattId first. A row
    // that is both a favourite and trashed appears only in findAllCategoriesTrash.
    final String _sql = "SELECT * FROM categories WHERE fav = 1 AND trash != 1 ORDER BY cattId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same compute and invalidation cycle as the other live lists; only the filter and sort
    // differ.
    return new ComputableLiveData<List<categories>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<categories> compute() {
        if (_observer == null) {
          _observer = new Observer("categories") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
          final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("pageCount");
          final int _cursorIndexOfFav = _cursor.getColumnIndexOrThrow("fav");
          final int _cursorIndexOfTrash = _cursor.getColumnIndexOrThrow("trash");
          final int _cursorIndexOfTotalChapter = _cursor.getColumnIndexOrThrow("totalChapter");
          final int _cursorIndexOfCattId = _cursor.getColumnIndexOrThrow("cattId");
          final int _cursorIndexOfBookClass = _cursor.getColumnIndexOrThrow("bookClass");
          final int _cursorIndexOfIsupdated = _cursor.getColumnIndexOrThrow("isupdated");
          final int _cursorIndexOfScanned = _cursor.getColumnIndexOrThrow("scanned");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfBookPic = _cursor.getColumnIndexOrThrow("bookPic");
          final int _cursorIndexOfBookPicDownloadUrl = _cursor.getColumnIndexOrThrow("bookPicDownloadUrl");
          final int _cursorIndexOfBookFont = _cursor.getColumnIndexOrThrow("bookFont");
          final int _cursorIndexOfBookFontDownloadUrl = _cursor.getColumnIndexOrThrow("bookFontDownloadUrl");
          final int _cursorIndexOfAllContentUrl = _cursor.getColumnIndexOrThrow("allContentUrl");
          final int _cursorIndexOfCreatedat = _cursor.getColumnIndexOrThrow("createdat");
          final int _cursorIndexOfUpdatedat = _cursor.getColumnIndexOrThrow("updatedat");
          final int _cursorIndexOfChapterpic = _cursor.getColumnIndexOrThrow("chapterpic");
          final int _cursorIndexOfBookColor = _cursor.getColumnIndexOrThrow("bookColor");
          final int _cursorIndexOfBookTextColor = _cursor.getColumnIndexOrThrow("bookTextColor");
          final List<categories> _result = new ArrayList<categories>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final categories _item;
            _item = new categories();
            final int _tmpID;
            _tmpID = _cursor.getInt(_cursorIndexOfID);
            _item.setID(_tmpID);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(_tmpCategory);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            _item.setPath(_tmpPath);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final int _tmpFav;
            _tmpFav = _cursor.getInt(_cursorIndexOfFav);
            _item.setFav(_tmpFav);
            final int _tmpTrash;
            _tmpTrash = _cursor.getInt(_cursorIndexOfTrash);
            _item.setTrash(_tmpTrash);
            final int _tmpTotalChapter;
            _tmpTotalChapter = _cursor.getInt(_cursorIndexOfTotalChapter);
            _item.setTotalChapter(_tmpTotalChapter);
            final int _tmpCattId;
            _tmpCattId = _cursor.getInt(_cursorIndexOfCattId);
            _item.setCattId(_tmpCattId);
            final int _tmpBookClass;
            _tmpBookClass = _cursor.getInt(_cursorIndexOfBookClass);
            _item.setBookClass(_tmpBookClass);
            final int _tmpIsupdated;
            _tmpIsupdated = _cursor.getInt(_cursorIndexOfIsupdated);
            _item.setIsupdated(_tmpIsupdated);
            final String _tmpScanned;
            _tmpScanned = _cursor.getString(_cursorIndexOfScanned);
            _item.setScanned(_tmpScanned);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBookPic;
            _tmpBookPic = _cursor.getString(_cursorIndexOfBookPic);
            _item.setBookPic(_tmpBookPic);
            final String _tmpBookPicDownloadUrl;
            _tmpBookPicDownloadUrl = _cursor.getString(_cursorIndexOfBookPicDownloadUrl);
            _item.setBookPicDownloadUrl(_tmpBookPicDownloadUrl);
            final String _tmpBookFont;
            _tmpBookFont = _cursor.getString(_cursorIndexOfBookFont);
            _item.setBookFont(_tmpBookFont);
            final String _tmpBookFontDownloadUrl;
            _tmpBookFontDownloadUrl = _cursor.getString(_cursorIndexOfBookFontDownloadUrl);
            _item.setBookFontDownloadUrl(_tmpBookFontDownloadUrl);
            final String _tmpAllContentUrl;
            _tmpAllContentUrl = _cursor.getString(_cursorIndexOfAllContentUrl);
            _item.setAllContentUrl(_tmpAllContentUrl);
            final String _tmpCreatedat;
            _tmpCreatedat = _cursor.getString(_cursorIndexOfCreatedat);
            _item.setCreatedat(_tmpCreatedat);
            final String _tmpUpdatedat;
            _tmpUpdatedat = _cursor.getString(_cursorIndexOfUpdatedat);
            _item.setUpdatedat(_tmpUpdatedat);
            final String _tmpChapterpic;
            _tmpChapterpic = _cursor.getString(_cursorIndexOfChapterpic);
            _item.setChapterpic(_tmpChapterpic);
            final String _tmpBookColor;
            _tmpBookColor = _cursor.getString(_cursorIndexOfBookColor);
            _item.setBookColor(_tmpBookColor);
            final String _tmpBookTextColor;
            _tmpBookTextColor = _cursor.getString(_cursorIndexOfBookTextColor);
            _item.setBookTextColor(_tmpBookTextColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public categories searchCategoriesAlready(final int cID, final int sfav) {
    // Returns the row matching both cattId and fav, or null if there is none. There is no ORDER
    // BY, so with several matches SQLite decides which row comes first. A non-null result tells
    // the caller that a row with that pair already exists.
    final String _sql = "SELECT * FROM categories WHERE cattId = ? AND fav=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cID);
    // Placeholders are numbered from 1 in the order they appear in the SQL: cID fills cattId = ?
    // and sfav fills fav=?. Swapping the two would search the wrong columns without any error.
    _argIndex = 2;
    _statement.bindLong(_argIndex, sfav);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("pageCount");
      final int _cursorIndexOfFav = _cursor.getColumnIndexOrThrow("fav");
      final int _cursorIndexOfTrash = _cursor.getColumnIndexOrThrow("trash");
      final int _cursorIndexOfTotalChapter = _cursor.getColumnIndexOrThrow("totalChapter");
      final int _cursorIndexOfCattId = _cursor.getColumnIndexOrThrow("cattId");
      final int _cursorIndexOfBookClass = _cursor.getColumnIndexOrThrow("bookClass");
      final int _cursorIndexOfIsupdated = _cursor.getColumnIndexOrThrow("isupdated");
      final int _cursorIndexOfScanned = _cursor.getColumnIndexOrThrow("scanned");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfBookPic = _cursor.getColumnIndexOrThrow("bookPic");
      final int _cursorIndexOfBookPicDownloadUrl = _cursor.getColumnIndexOrThrow("bookPicDownloadUrl");
      final int _cursorIndexOfBookFont = _cursor.getColumnIndexOrThrow("bookFont");
      final int _cursorIndexOfBookFontDownloadUrl = _cursor.getColumnIndexOrThrow("bookFontDownloadUrl");
      final int _cursorIndexOfAllContentUrl = _cursor.getColumnIndexOrThrow("allContentUrl");
      final int _cursorIndexOfCreatedat = _cursor.getColumnIndexOrThrow("createdat");
      final int _cursorIndexOfUpdatedat = _cursor.getColumnIndexOrThrow("updatedat");
      final int _cursorIndexOfChapterpic = _cursor.getColumnIndexOrThrow("chapterpic");
      final int _cursorIndexOfBookColor = _cursor.getColumnIndexOrThrow("bookColor");
      final int _cursorIndexOfBookTextColor = _cursor.getColumnIndexOrThrow("bookTextColor");
      final categories _result;
      // Only the first row is read, so duplicates of the same cattId and fav pair collapse into
      // one answer.
      if(_cursor.moveToFirst()) {
        _result = new categories();
        final int _tmpID;
        _tmpID = _cursor.getInt(_cursorIndexOfID);
        _result.setID(_tmpID);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _result.setCategory(_tmpCategory);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _result.setPath(_tmpPath);
        final int _tmpPageCount;
        _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
        _result.setPageCount(_tmpPageCount);
        final int _tmpFav;
        _tmpFav = _cursor.getInt(_cursorIndexOfFav);
        _result.setFav(_tmpFav);
        final int _tmpTrash;
        _tmpTrash = _cursor.getInt(_cursorIndexOfTrash);
        _result.setTrash(_tmpTrash);
        final int _tmpTotalChapter;
        _tmpTotalChapter = _cursor.getInt(_cursorIndexOfTotalChapter);
        _result.setTotalChapter(_tmpTotalChapter);
        final int _tmpCattId;
        _tmpCattId = _cursor.getInt(_cursorIndexOfCattId);
        _result.setCattId(_tmpCattId);
        final int _tmpBookClass;
        _tmpBookClass = _cursor.getInt(_cursorIndexOfBookClass);
        _result.setBookClass(_tmpBookClass);
        final int _tmpIsupdated;
        _tmpIsupdated = _cursor.getInt(_cursorIndexOfIsupdated);
        _result.setIsupdated(_tmpIsupdated);
        final String _tmpScanned;
        _tmpScanned = _cursor.getString(_cursorIndexOfScanned);
        _result.setScanned(_tmpScanned);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpBookPic;
        _tmpBookPic = _cursor.getString(_cursorIndexOfBookPic);
        _result.setBookPic(_tmpBookPic);
        final String _tmpBookPicDownloadUrl;
        _tmpBookPicDownloadUrl = _cursor.getString(_cursorIndexOfBookPicDownloadUrl);
        _result.setBookPicDownloadUrl(_tmpBookPicDownloadUrl);
        final String _tmpBookFont;
        _tmpBookFont = _cursor.getString(_cursorIndexOfBookFont);
        _result.setBookFont(_tmpBookFont);
        final String _tmpBookFontDownloadUrl;
        _tmpBookFontDownloadUrl = _cursor.getString(_cursorIndexOfBookFontDownloadUrl);
        _result.setBookFontDownloadUrl(_tmpBookFontDownloadUrl);
        final String _tmpAllContentUrl;
        _tmpAllContentUrl = _cursor.getString(_cursorIndexOfAllContentUrl);
        _result.setAllContentUrl(_tmpAllContentUrl);
        final String _tmpCreatedat;
        _tmpCreatedat = _cursor.getString(_cursorIndexOfCreatedat);
        _result.setCreatedat(_tmpCreatedat);
        final String _tmpUpdatedat;
        _tmpUpdatedat = _cursor.getString(_cursorIndexOfUpdatedat);
        _result.setUpdatedat(_tmpUpdatedat);
        final String _tmpChapterpic;
        _tmpChapterpic = _cursor.getString(_cursorIndexOfChapterpic);
        _result.setChapterpic(_tmpChapterpic);
        final String _tmpBookColor;
        _tmpBookColor = _cursor.getString(_cursorIndexOfBookColor);
        _result.setBookColor(_tmpBookColor);
        final String _tmpBookTextColor;
        _tmpBookTextColor = _cursor.getString(_cursorIndexOfBookTextColor);
        _result.setBookTextColor(_tmpBookTextColor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed first, then the two-argument statement is returned to the pool.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<categories>> findAllCategoriesTrash() {
    // Trash view: only rows whose trash is exactly 1, newest cattId first. fav is not checked, so
    // trashed favourites appear here too.
    final String _sql = "SELECT * FROM categories WHERE trash = 1  ORDER BY cattId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<categories>>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected List<categories> compute() {
        if (_observer == null) {
          _observer = new Observer("categories") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfID = _cursor.getColumnIndexOrThrow("ID");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
          final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
          final int _cursorIndexOfPageCount = _cursor.getColumnIndexOrThrow("pageCount");
          final int _cursorIndexOfFav = _cursor.getColumnIndexOrThrow("fav");
          final int _cursorIndexOfTrash = _cursor.getColumnIndexOrThrow("trash");
          final int _cursorIndexOfTotalChapter = _cursor.getColumnIndexOrThrow("totalChapter");
          final int _cursorIndexOfCattId = _cursor.getColumnIndexOrThrow("cattId");
          final int _cursorIndexOfBookClass = _cursor.getColumnIndexOrThrow("bookClass");
          final int _cursorIndexOfIsupdated = _cursor.getColumnIndexOrThrow("isupdated");
          final int _cursorIndexOfScanned = _cursor.getColumnIndexOrThrow("scanned");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfBookPic = _cursor.getColumnIndexOrThrow("bookPic");
          final int _cursorIndexOfBookPicDownloadUrl = _cursor.getColumnIndexOrThrow("bookPicDownloadUrl");
          final int _cursorIndexOfBookFont = _cursor.getColumnIndexOrThrow("bookFont");
          final int _cursorIndexOfBookFontDownloadUrl = _cursor.getColumnIndexOrThrow("bookFontDownloadUrl");
          final int _cursorIndexOfAllContentUrl = _cursor.getColumnIndexOrThrow("allContentUrl");
          final int _cursorIndexOfCreatedat = _cursor.getColumnIndexOrThrow("createdat");
          final int _cursorIndexOfUpdatedat = _cursor.getColumnIndexOrThrow("updatedat");
          final int _cursorIndexOfChapterpic = _cursor.getColumnIndexOrThrow("chapterpic");
          final int _cursorIndexOfBookColor = _cursor.getColumnIndexOrThrow("bookColor");
          final int _cursorIndexOfBookTextColor = _cursor.getColumnIndexOrThrow("bookTextColor");
          // An empty trash gives an empty list rather than null, like the other list queries.
          final List<categories> _result = new ArrayList<categories>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final categories _item;
            _item = new categories();
            final int _tmpID;
            _tmpID = _cursor.getInt(_cursorIndexOfID);
            _item.setID(_tmpID);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpCategory;
            _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            _item.setCategory(_tmpCategory);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            _item.setPath(_tmpPath);
            final int _tmpPageCount;
            _tmpPageCount = _cursor.getInt(_cursorIndexOfPageCount);
            _item.setPageCount(_tmpPageCount);
            final int _tmpFav;
            _tmpFav = _cursor.getInt(_cursorIndexOfFav);
            _item.setFav(_tmpFav);
            final int _tmpTrash;
            _tmpTrash = _cursor.getInt(_cursorIndexOfTrash);
            _item.setTrash(_tmpTrash);
            final int _tmpTotalChapter;
            _tmpTotalChapter = _cursor.getInt(_cursorIndexOfTotalChapter);
            _item.setTotalChapter(_tmpTotalChapter);
            final int _tmpCattId;
            _tmpCattId = _cursor.getInt(_cursorIndexOfCattId);
            _item.setCattId(_tmpCattId);
            final int _tmpBookClass;
            _tmpBookClass = _cursor.getInt(_cursorIndexOfBookClass);
            _item.setBookClass(_tmpBookClass);
            final int _tmpIsupdated;
            _tmpIsupdated = _cursor.getInt(_cursorIndexOfIsupdated);
            _item.setIsupdated(_tmpIsupdated);
            final String _tmpScanned;
            _tmpScanned = _cursor.getString(_cursorIndexOfScanned);
            _item.setScanned(_tmpScanned);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpBookPic;
            _tmpBookPic = _cursor.getString(_cursorIndexOfBookPic);
            _item.setBookPic(_tmpBookPic);
            final String _tmpBookPicDownloadUrl;
            _tmpBookPicDownloadUrl = _cursor.getString(_cursorIndexOfBookPicDownloadUrl);
            _item.setBookPicDownloadUrl(_tmpBookPicDownloadUrl);
            final String _tmpBookFont;
            _tmpBookFont = _cursor.getString(_cursorIndexOfBookFont);
            _item.setBookFont(_tmpBookFont);
            final String _tmpBookFontDownloadUrl;
            _tmpBookFontDownloadUrl = _cursor.getString(_cursorIndexOfBookFontDownloadUrl);
            _item.setBookFontDownloadUrl(_tmpBookFontDownloadUrl);
            final String _tmpAllContentUrl;
            _tmpAllContentUrl = _cursor.getString(_cursorIndexOfAllContentUrl);
            _item.setAllContentUrl(_tmpAllContentUrl);
            final String _tmpCreatedat;
            _tmpCreatedat = _cursor.getString(_cursorIndexOfCreatedat);
            _item.setCreatedat(_tmpCreatedat);
            final String _tmpUpdatedat;
            _tmpUpdatedat = _cursor.getString(_cursorIndexOfUpdatedat);
            _item.setUpdatedat(_tmpUpdatedat);
            final String _tmpChapterpic;
            _tmpChapterpic = _cursor.getString(_cursorIndexOfChapterpic);
            _item.setChapterpic(_tmpChapterpic);
            final String _tmpBookColor;
            _tmpBookColor = _cursor.getString(_cursorIndexOfBookColor);
            _item.setBookColor(_tmpBookColor);
            final String _tmpBookTextColor;
            _tmpBookTextColor = _cursor.getString(_cursorIndexOfBookTextColor);
            _item.setBookTextColor(_tmpBookTextColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<Integer> getDataCountCategories() {
    // COUNT(name) counts only rows whose name is not NULL, so it can be smaller than the number of
    // rows: three rows with one NULL name give 2. On an empty table, the aggregate still returns
    // one row holding 0.
    final String _sql = "SELECT COUNT(name) FROM categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches the same table as the list queries, so the count is recomputed after every write to
    // categories, including clearTable.
    return new ComputableLiveData<Integer>(__db.getQueryExecutor()) {
      private Observer _observer;

      @Override
      protected Integer compute() {
        if (_observer == null) {
          _observer = new Observer("categories") {
            @Override
            public void onInvalidated(Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query yields a single column, so no lookup by name is needed and index 0 is read
        // directly.
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // The count comes from the single aggregate row. An absent row or a NULL value maps to a
          // null Integer, which observers must handle before unboxing.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returned to the pool only when this LiveData's compute holder is finalized, as in the
        // list queries.
        _statement.release();
      }
    }.getLiveData();
  }
}
