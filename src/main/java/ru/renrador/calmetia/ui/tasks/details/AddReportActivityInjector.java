/*
 * Sets the TaskDetailsInteractor on an AddReportActivity by writing its package-visible interactor
 * field directly.
 */
package ru.renrador.calmetia.ui.tasks.details;

import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor;

public abstract class AddReportActivityInjector {
    public static void injectInteractor(AddReportActivity injectee, TaskDetailsInteractor interactor) {
        injectee.interactor = interactor;
    }
}
