/*
 * Persists TaskChecked rows, each a text taskId and a boolean isChecked, through Room on the given
 * RoomDatabase. The constructor builds one prepared-statement adapter each for insert, delete and
 * update, and the matching public methods run that adapter inside a transaction that commits only
 * if the statement finishes without throwing. The two reads take a pooled RoomSQLiteQuery, map
 * cursor rows back into TaskChecked objects, and close the cursor and release the statement in
 * finally. The boolean is stored as the integer 1 or 0 and is read back as true for any nonzero
 * value.
 */
package ru.renrador.calmetia.network;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.renrador.calmetia.entities.TaskChecked;

@SuppressWarnings("unchecked")
public final class TaskCheckedDao_Impl implements TaskCheckedDao {
  /**
   * Database that every adapter and query in this class runs against.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TaskChecked> __insertionAdapterOfTaskChecked;

  private final EntityDeletionOrUpdateAdapter<TaskChecked> __deletionAdapterOfTaskChecked;

  private final EntityDeletionOrUpdateAdapter<TaskChecked> __updateAdapterOfTaskChecked;

  public TaskCheckedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTaskChecked = new EntityInsertionAdapter<TaskChecked>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement with an exception, so insert
        // never reaches setTransactionSuccessful and the transaction is rolled back.
        return "INSERT OR ABORT INTO `TaskChecked` (`taskId`,`isChecked`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskChecked value) {
        // A null id is bound as SQL NULL instead of passing null to bindString.
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        final int _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(2, _tmp);
      }
    };
    this.__deletionAdapterOfTaskChecked = new EntityDeletionOrUpdateAdapter<TaskChecked>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TaskChecked` WHERE `taskId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskChecked value) {
        // SQL `=` never matches NULL, so deleting an object whose id is null removes no row.
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
      }
    };
    this.__updateAdapterOfTaskChecked = new EntityDeletionOrUpdateAdapter<TaskChecked>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `TaskChecked` SET `taskId` = ?,`isChecked` = ? WHERE `taskId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskChecked value) {
        if (value.getTaskId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTaskId());
        }
        final int _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // The id is bound twice, once as the new value at index 1 and once in the WHERE clause at
        // index 3. The row is therefore found by its own id, the key keeps its value, and only
        // isChecked actually changes.
        if (value.getTaskId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTaskId());
        }
      }
    };
  }

  @Override
  public void insert(final TaskChecked taskChecked) {
    // Room's guard that throws if this blocking call is made inside a coroutine-held transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskChecked.insert(taskChecked);
      // The transaction is marked for commit only after handle returns. If handle throws,
      // endTransaction in finally rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TaskChecked taskChecked) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTaskChecked.handle(taskChecked);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TaskChecked taskChecked) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTaskChecked.handle(taskChecked);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public List<TaskChecked> getAll() {
    final String _sql = "SELECT * FROM taskchecked";
    // The query takes zero arguments. The statement comes from a shared pool and must be released,
    // which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      // The list is sized to the row count up front. An empty table gives an empty list, never
      // null.
      final List<TaskChecked> _result = new ArrayList<TaskChecked>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskChecked _item;
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final boolean _tmpIsChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        // Any nonzero integer reads as true: 1 or 2 gives true, and 0 gives false.
        _tmpIsChecked = _tmp != 0;
        _item = new TaskChecked(_tmpTaskId,_tmpIsChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TaskChecked getById(final String taskId) {
    final String _sql = "SELECT * FROM taskchecked WHERE taskId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final TaskChecked _result;
      // Only the first row is used. With no match the result is null rather than an exception. A
      // null taskId is bound as NULL, which matches no row, so it also yields null.
      if(_cursor.moveToFirst()) {
        final String _tmpTaskId;
        if (_cursor.isNull(_cursorIndexOfTaskId)) {
          _tmpTaskId = null;
        } else {
          _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        }
        final boolean _tmpIsChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        _tmpIsChecked = _tmp != 0;
        _result = new TaskChecked(_tmpTaskId,_tmpIsChecked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because both columns map to built-in SQLite types.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
