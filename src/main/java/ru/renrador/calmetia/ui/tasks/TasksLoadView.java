/*
 * Extends BaseTaskInteractor with loadTasks, which returns an untyped RxJava Single.
 */
package ru.renrador.calmetia.ui.tasks;

import io.reactivex.Single;

import task.BaseTaskInteractor;

public interface TasksLoadView extends BaseTaskInteractor {
    Single loadTasks();
}
