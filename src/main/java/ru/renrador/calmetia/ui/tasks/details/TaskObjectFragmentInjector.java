package ru.renrador.calmetia.ui.tasks.details;

import app.calmetia.util.PrefsStore;
import app.task.ReportInteractor;

public abstract class TaskObjectFragmentInjector {
    /**
     * Writes the interactor field directly, so it must keep package visibility.
     */
    public static void injectInteractor(TaskObjectFragment injectee, ReportInteractor interactor) {
        injectee.interactor = interactor;
    }

    /**
     * A PrefsStore is stored in the field named preferenceManager.
     */
    public static void injectPreferenceManager(TaskObjectFragment injectee, PrefsStore preferenceManager) {
        injectee.preferenceManager = preferenceManager;
    }
}
