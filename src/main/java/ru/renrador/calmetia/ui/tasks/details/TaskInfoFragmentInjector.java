package ru.renrador.calmetia.ui.tasks.details;

import app.calmetia.util.PrefsStore;
import app.task.ReportInteractor;
import interactor.TaskCompleteInteractor;

public abstract class TaskInfoFragmentInjector {
    /**
     * The field keeps the name taskDetailsInterator but holds a ReportInteractor; each setter
     * writes a package-visible field.
     */
    public static void injectTaskDetailsInteractor(TaskInfoFragment injectee, ReportInteractor taskDetailsInterator) {
        injectee.taskDetailsInterator = taskDetailsInterator;
    }

    public static void injectTaskCompleteInteractor(TaskInfoFragment injectee, TaskCompleteInteractor taskCompleteInteractor) {
        injectee.taskCompleteInteractor = taskCompleteInteractor;
    }

    /**
     * A PrefsStore is stored in the field named preferenceManager.
     */
    public static void injectPreferenceManager(TaskInfoFragment injectee, PrefsStore preferenceManager) {
        injectee.preferenceManager = preferenceManager;
    }
}
