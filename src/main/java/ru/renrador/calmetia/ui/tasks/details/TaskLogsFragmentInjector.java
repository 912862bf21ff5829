package ru.renrador.calmetia.ui.tasks.details;

import app.task.ReportInteractor;

public abstract class TaskLogsFragmentInjector {
    /**
     * Assigns TaskLogsFragment.interactor directly, so the field must stay non-private.
     */
    public static void injectInteractor(TaskLogsFragment injectee, ReportInteractor interactor) {
        injectee.interactor = interactor;
    }
}
