package ru.renrador.calmetia.network;

import app.entities.TaskInfo;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Room database version 1 holding only TaskInfo; any schema change to TaskInfo needs a version
 * bump.
 */
@Database(entities = {TaskInfo.class},version = 1)
public abstract class AppDatabase extends RoomDatabase
{
    public abstract TaskCheckedDao getTaskCheckedDao();
}
