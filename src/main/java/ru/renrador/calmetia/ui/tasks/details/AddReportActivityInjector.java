package ru.renrador.calmetia.ui.tasks.details;

import app.task.ReportInteractor;

public abstract class AddReportActivityInjector {
    /**
     * Direct field write, so AddReportActivity.interactor needs package visibility to compile.
     */
    public static void injectInteractor(AddReportActivity injectee, ReportInteractor interactor) {
        injectee.interactor = interactor;
    }
}
