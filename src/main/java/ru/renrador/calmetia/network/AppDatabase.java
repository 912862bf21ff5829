package ru.renrador.calmetia.network;

import ru.renrador.calmetia.entities.TaskChecked;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * Room database version 1 holding only TaskChecked; any schema change to TaskChecked needs a version
 * bump.
 */
@Database(entities = {TaskChecked.class},version = 1)
public abstract class AppDatabase extends RoomDatabase
{
    public abstract TaskCheckedDao getDao();
}
