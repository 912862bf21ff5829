/*
 * Sets the TaskRefuseInteractor on a TaskRefuseActivity by writing its package-visible interactor
 * field directly.
 */
package ru.renrador.calmetia.ui.tasks.details;

import ru.renrador.calmetia.interactors.tasks.TaskRefuseInteractor;

public abstract class TaskRefuseActivityInjector {
    public static void injectInteractor(TaskRefuseActivity injectee, TaskRefuseInteractor interactor) {
        injectee.interactor = interactor;
    }
}
