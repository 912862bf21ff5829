/*
 * Sets TaskObjectFragment's TaskDetailsInteractor and PreferenceManager. Each setter assigns one
 * package-visible field, so the two calls can run in either order without affecting each other.
 */
package ru.renrador.calmetia.ui.tasks.details;

import ru.renrador.calmetia.util.PreferenceManager;
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor;

public abstract class TaskObjectFragmentInjector {
    public static void injectInteractor(TaskObjectFragment injectee, TaskDetailsInteractor interactor) {
        injectee.interactor = interactor;
    }

    public static void injectPreferenceManager(TaskObjectFragment injectee, PreferenceManager preferenceManager) {
        injectee.preferenceManager = preferenceManager;
    }
}
