/*
 * Static setters that each write one field of a TasksListFragment: its database, interactor and
 * preference manager. They work independently, so order is free, and each repeated call overwrites
 * the earlier value.
 */
package ru.renrador.calmetia.ui.tasks;

import ru.renrador.calmetia.interactors.tasks.TasksListInteractor;

import ru.renrador.calmetia.network.AppDatabase;

import ru.renrador.calmetia.util.PreferenceManager;

public abstract class TasksListFragmentInjector {
    /**
     * Assigns the AppDatabase reference as passed, with no null check.
     */
    public static void setDatabase(TasksListFragment injectedClass, AppDatabase database) {
        injectedClass.database = database;
    }

    public static void setInteractor(TasksListFragment injectedClass, TasksListInteractor interactor) {
        injectedClass.interactor = interactor;
    }

    public static void setPreferenceManager(TasksListFragment injectedClass, PreferenceManager preferenceManager) {
        injectedClass.preferenceManager = preferenceManager;
    }
}
