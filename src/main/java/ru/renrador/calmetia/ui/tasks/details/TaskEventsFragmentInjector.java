/*
 * Sets the TaskDetailsInteractor on a TaskEventsFragment by writing its package-visible interactor
 * field directly.
 */
package ru.renrador.calmetia.ui.tasks.details;

import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor;

public abstract class TaskEventsFragmentInjector {
    public static void injectInteractor(TaskEventsFragment injectee, TaskDetailsInteractor interactor) {
        injectee.interactor = interactor;
    }
}
