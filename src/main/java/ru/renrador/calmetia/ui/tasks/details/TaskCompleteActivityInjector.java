/*
 * Sets TaskCompleteActivity's interactor and its PrefsStore-typed preferenceManager. Each setter
 * writes one package-visible field, so the two calls can run in either order.
 */
package ru.renrador.calmetia.ui.tasks.details;

import app.calmetia.util.PrefsStore;
import interactor.TaskCompleteInteractor;

public abstract class TaskCompleteActivityInjector {
    public static void injectInteractor(TaskCompleteActivity injectee, TaskCompleteInteractor interactor) {
        injectee.interactor = interactor;
    }

    public static void injectPreferenceManager(TaskCompleteActivity injectee, PrefsStore preferenceManager) {
        injectee.preferenceManager = preferenceManager;
    }
}
