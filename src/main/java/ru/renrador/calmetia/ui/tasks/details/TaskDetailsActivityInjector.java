package ru.renrador.calmetia.ui.tasks.details;

import app.task.ReportInteractor;

public abstract class TaskDetailsActivityInjector {
    /**
     * Assigns TaskDetailsActivity.interactor directly; the field must stay package visible.
     */
    public static void injectInteractor(TaskDetailsActivity injectee, ReportInteractor interactor) {
        injectee.interactor = interactor;
    }
}
