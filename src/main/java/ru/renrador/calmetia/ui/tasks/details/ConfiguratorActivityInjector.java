package ru.renrador.calmetia.ui.tasks.details;

import interactor.ConfiguratorInteractor;

public abstract class ConfiguratorActivityInjector {

    /**
     * Takes a ConfiguratorInteractor rather than a ReportInteractor, unlike most injectors here.
     */
    public static void injectInteractor(ConfiguratorActivity injectee,
                                        ConfiguratorInteractor interactor) {
        injectee.interactor = interactor;
    }
}
