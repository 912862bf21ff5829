/*
 * Three static setters that each assign one field of an ArchiveTasksListFragment: the database,
 * the tasks-list interactor and the preference manager. They share no state, so any call order
 * works.
 */
package ru.renrador.calmetia.ui.tasks;

import ru.renrador.calmetia.interactors.tasks.TasksListInteractor;

import ru.renrador.calmetia.network.AppDatabase;

import ru.renrador.calmetia.util.PreferenceManager;

public abstract class ArchiveTasksListFragmentInjector {
    /**
     * Stores the AppDatabase reference as given, with no null check.
     */
    public static void setDatabase(ArchiveTasksListFragment injectedClass, AppDatabase database) {
        injectedClass.database = database;
    }

    /**
     * Sets the TasksListInteractor field; this is the same interactor type that
     * TasksListFragmentInjector assigns.
     */
    public static void setInteractor(ArchiveTasksListFragment injectedClass, TasksListInteractor interactor) {
        injectedClass.interactor = interactor;
    }

    public static void setPreferenceManager(ArchiveTasksListFragment injectedClass, PreferenceManager preferenceManager) {
        injectedClass.preferenceManager = preferenceManager;
    }
}
