/*
 * Implements TaskCheckedDao on Room and stores each TaskInfo as a row of the TaskChecked table,
 * with a taskId string and an isChecked integer. The constructor builds the three statement
 * adapters once. insert, update and delete each run their adapter inside a transaction, so an
 * exception thrown before setTransactionSuccessful lets endTransaction roll the work back.
 * findById runs a one-argument SELECT and maps the first row back into a TaskInfo. The value
 * written to isChecked comes from getActive, and findById passes it back as the constructor's
 * second argument.
 */
package api;

import app.entities.TaskInfo;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

import sqlite.SqlStatement;

import ru.renrador.calmetia.network.TaskCheckedDao;

@SuppressWarnings({"unchecked", "deprecation", "RedundantSuppression", "ConstantConditions"})
public final class TaskCheckedDaoImpl implements TaskCheckedDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<TaskInfo> __insertionAdapterOfTaskInfo;

    private final EntityDeletionOrUpdateAdapter<TaskInfo> __deletionAdapterOfTaskInfo;

    private final EntityDeletionOrUpdateAdapter<TaskInfo> __updateAdapterOfTaskInfo;

    public TaskCheckedDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfTaskInfo = new EntityInsertionAdapter<TaskInfo>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation abort the statement and throw, instead of
                // replacing or ignoring the row.
                return "INSERT OR ABORT INTO `TaskChecked` (`taskId`,`isChecked`) VALUES (?,?)";
            }

            @Override
            public void bind(SqlStatement statement, TaskInfo entity) {
                if (entity.getTaskId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTaskId());
                }
                // Booleans are stored as 1 or 0, so an active entity binds 1.
                final int _tmp = entity.getActive() ? 1 : 0;
                statement.bindLong(2, (long) _tmp);
            }
        };
        this.__deletionAdapterOfTaskInfo = new EntityDeletionOrUpdateAdapter<TaskInfo>(database) {
            @Override
            public String createQuery() {
                // A null taskId binds NULL, and taskId = NULL is never true in SQL, so deleting
                // such an entity removes nothing.
                return "DELETE FROM `TaskChecked` WHERE `taskId` = ?";
            }

            @Override
            public void bind(SqlStatement statement, TaskInfo entity) {
                if (entity.getTaskId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTaskId());
                }
            }
        };
        this.__updateAdapterOfTaskInfo = new EntityDeletionOrUpdateAdapter<TaskInfo>(database) {
            @Override
            public String createQuery() {
                // taskId is bound both as the new value and as the WHERE key, so the key never
                // changes, and a null id matches no row.
                return "UPDATE OR ABORT `TaskChecked` SET `taskId` = ?,`isChecked` = ? WHERE `taskId` = ?";
            }

            @Override
            public void bind(SqlStatement statement, TaskInfo entity) {
                if (entity.getTaskId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getTaskId());
                }
                final int _tmp = entity.getActive() ? 1 : 0;
                statement.bindLong(2, (long) _tmp);
                if (entity.getTaskId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getTaskId());
                }
            }
        };
    }

    @Override
    public void insert(final TaskInfo taskInfo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfTaskInfo.insert(taskInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(final TaskInfo taskInfo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle returns the number of changed rows, which is dropped here, so updating an id
            // that is not stored completes without error.
            this.__updateAdapterOfTaskInfo.handle(taskInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void delete(final TaskInfo taskInfo) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfTaskInfo.handle(taskInfo);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public TaskInfo findById(final String taskId) {
        // The lower-case taskchecked still reaches the TaskChecked table because SQLite table
        // names are case-insensitive.
        final String _sql = "SELECT * FROM taskchecked WHERE taskId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // When taskId is null, NULL is bound, the comparison matches no row, and the method
        // returns null.
        if (taskId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, taskId);
        }
        this.__db.assertNotSuspendingTransaction();
        // false skips copying the cursor, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are looked up by name so the mapping does not depend on column order, and a
            // missing column throws.
            final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
            final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
            final TaskInfo _result;
            // Only the first row is read, and with no match the result is null, e.g.
            // findById("t1") on a table without t1 returns null.
            if (_cursor.moveToFirst()) {
                final String _tmpTaskId;
                if (_cursor.isNull(_cursorIndexOfTaskId)) {
                    _tmpTaskId = null;
                } else {
                    _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
                }
                final boolean _tmpIsChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
                // Any non-zero value reads as true, so 1 gives true and 0 gives false.
                _tmpIsChecked = _tmp != 0;
                _result = new TaskInfo(_tmpTaskId,_tmpIsChecked);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and releases the pooled query even when the mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns no type converters, since both columns map to plain SQLite string and integer types.
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }
}
