package ru.renrador.calmetia.network;

import app.entities.TaskInfo;

import androidx.room.Dao;

/**
 * Room data access for TaskInfo rows, the only DAO AppDatabase exposes.
 */
@Dao
public interface TaskCheckedDao
{
    public void insert(TaskInfo task);
    public void update(TaskInfo task);
    public void delete(TaskInfo task);
    /**
     * Looks a task up by its string id.
     */
    public TaskInfo findById(String id);
}
