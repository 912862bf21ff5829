/*
 * Room DAO for TaskChecked rows: insert, update and delete by entity, plus a lookup by task id.
 */
package ru.renrador.calmetia.network;

import ru.renrador.calmetia.entities.TaskChecked;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

/**
 * Room data access for TaskChecked rows, the only DAO AppDatabase exposes.
 */
@Dao
public interface TaskCheckedDao
{
    /**
     * No conflict strategy is set, so Room's default makes an insert that hits a key conflict
     * throw.
     */
    @Insert
    public void insert(TaskChecked task);
    @Update
    public void update(TaskChecked task);
    @Delete
    public void delete(TaskChecked task);
    @Query("SELECT * FROM taskchecked WHERE taskId = :id")
    public TaskChecked getById(String id);
}
