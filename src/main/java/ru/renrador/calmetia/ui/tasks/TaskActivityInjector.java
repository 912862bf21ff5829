package ru.renrador.calmetia.ui.tasks;

import ru.renrador.calmetia.util.PreferenceManager;

public abstract class TaskActivityInjector {
    public static void setPreferenceManager(TaskActivity injectedClass, PreferenceManager preferenceManager) {
        injectedClass.preferenceManager = preferenceManager;
    }

    /**
     * The interator field holds a MainTaskInteractor, whose getUserSettings returns a Single.
     */
    public static void setInterator(TaskActivity injectedClass, MainTaskInteractor interator) {
        injectedClass.interator = interator;
    }
}
