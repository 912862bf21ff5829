package ru.renrador.calmetia.ui.tasks.details;

import ru.renrador.calmetia.interactors.tasks.ConfiguratorInteractor;

public abstract class ConfiguratorActivityInjector {

    /**
     * Takes a ConfiguratorInteractor rather than a TaskDetailsInteractor, unlike most injectors here.
     */
    public static void injectInteractor(ConfiguratorActivity injectee,
                                        ConfiguratorInteractor interactor) {
        injectee.interactor = interactor;
    }
}
