package ru.renrador.calmetia.ui.tasks.details;

import app.task.ReportInteractor;

public abstract class TaskHistoryFragmentInjector {
    /**
     * Writes the field directly, so interactor must stay visible within this package.
     */
    public static void injectInteractor(TaskHistoryFragment injectee, ReportInteractor interactor) {
        injectee.interactor = interactor;
    }
}
