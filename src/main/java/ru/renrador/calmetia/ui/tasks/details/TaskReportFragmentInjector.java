package ru.renrador.calmetia.ui.tasks.details;

import app.task.ReportInteractor;

public abstract class TaskReportFragmentInjector {
    /**
     * Assigns the field directly; interactor in TaskReportFragment must not become private.
     */
    public static void injectInteractor(TaskReportFragment injectee, ReportInteractor interactor) {
        injectee.interactor = interactor;
    }
}
