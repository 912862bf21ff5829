package ru.renrador.calmetia.ui.tasks.details;

import app.task.ReportInteractor;

public abstract class ReportGalleryActivityInjector {
    /**
     * Sets the gallery activity's interactor field directly, so that field stays package visible.
     */
    public static void injectInteractor(ReportGalleryActivity injectee, ReportInteractor interactor) {
        injectee.interactor = interactor;
    }
}
