/*
 * Sets the TaskDetailsInteractor on a TaskReportFragment by writing its package-visible interactor
 * field directly.
 */
package ru.renrador.calmetia.ui.tasks.details;

import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor;

public abstract class TaskReportFragmentInjector {
    public static void injectInteractor(TaskReportFragment injectee, TaskDetailsInteractor interactor) {
        injectee.interactor = interactor;
    }
}
