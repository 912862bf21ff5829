package ru.renrador.calmetia.ui.tasks.details;

import app.task.ReportInteractor;

public abstract class TaskEventsFragmentInjector {
    /**
     * Writes TaskEventsFragment.interactor directly, so that field keeps package visibility.
     */
    public static void injectInteractor(TaskEventsFragment injectee, ReportInteractor interactor) {
        injectee.interactor = interactor;
    }
}
