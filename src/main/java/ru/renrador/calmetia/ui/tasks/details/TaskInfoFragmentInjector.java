/*
 * Sets TaskInfoFragment's three dependencies: two interactors and a PreferenceManager. Each static
 * setter assigns exactly one field, so the calls can run in any order.
 */
package ru.renrador.calmetia.ui.tasks.details;

import ru.renrador.calmetia.util.PreferenceManager;
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor;
import ru.renrador.calmetia.interactors.tasks.TaskCompleteInteractor;

public abstract class TaskInfoFragmentInjector {
    /**
     * The field keeps the name taskDetailsInterator but holds a TaskDetailsInteractor; each setter
     * writes a package-visible field.
     */
    public static void injectTaskDetailsInteractor(TaskInfoFragment injectee, TaskDetailsInteractor taskDetailsInterator) {
        injectee.taskDetailsInterator = taskDetailsInterator;
    }

    /**
     * The complete interactor goes into its own field, separate from the details one, so the
     * fragment holds both at once.
     */
    public static void injectTaskCompleteInteractor(TaskInfoFragment injectee, TaskCompleteInteractor taskCompleteInteractor) {
        injectee.taskCompleteInteractor = taskCompleteInteractor;
    }

    public static void injectPreferenceManager(TaskInfoFragment injectee, PreferenceManager preferenceManager) {
        injectee.preferenceManager = preferenceManager;
    }
}
