/*
 * Writes an ExpertInteractor, not a TaskDetailsInteractor, into ExpertActivity's package-visible
 * interactor field.
 */
package ru.renrador.calmetia.ui.tasks.details;

import ru.renrador.calmetia.interactors.tasks.ExpertInteractor;

public abstract class ExpertActivityInjector {
    public static void injectInteractor(ExpertActivity injectee, ExpertInteractor interactor) {
        injectee.interactor = interactor;
    }
}
