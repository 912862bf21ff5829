/*
 * Sets the TaskDetailsInteractor on a TaskDetailsActivity by writing its package-visible
 * interactor field directly.
 */
package ru.renrador.calmetia.ui.tasks.details;

import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor;

public abstract class TaskDetailsActivityInjector {
    public static void injectInteractor(TaskDetailsActivity injectee, TaskDetailsInteractor interactor) {
        injectee.interactor = interactor;
    }
}
