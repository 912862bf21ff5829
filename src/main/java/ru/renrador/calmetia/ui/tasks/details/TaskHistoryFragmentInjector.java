/*
 * Sets the TaskDetailsInteractor on a TaskHistoryFragment by writing its package-visible
 * interactor field directly.
 */
package ru.renrador.calmetia.ui.tasks.details;

import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor;

public abstract class TaskHistoryFragmentInjector {
    public static void injectInteractor(TaskHistoryFragment injectee, TaskDetailsInteractor interactor) {
        injectee.interactor = interactor;
    }
}
