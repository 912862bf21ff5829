/*
 * Sets the TaskDetailsInteractor on a ReportGalleryActivity by writing its package-visible
 * interactor field directly.
 */
package ru.renrador.calmetia.ui.tasks.details;

import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor;

public abstract class ReportGalleryActivityInjector {
    public static void injectInteractor(ReportGalleryActivity injectee, TaskDetailsInteractor interactor) {
        injectee.interactor = interactor;
    }
}
