/*
 * Sets the TaskDetailsInteractor on a TaskLogsFragment by writing its package-visible interactor
 * field.
 */
package ru.renrador.calmetia.ui.tasks.details;

import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor;

public abstract class TaskLogsFragmentInjector {
    public static void injectInteractor(TaskLogsFragment injectee, TaskDetailsInteractor interactor) {
        injectee.interactor = interactor;
    }
}
