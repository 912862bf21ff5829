package ru.renrador.calmetia.ui;

import app.calmetia.util.PrefsStore;

public abstract class StartActivityPreferenceInjector {
    /**
     * Writes the field directly, so preferenceManager must stay accessible from this package on
     * StartActivity.
     */
    public static void setPreferenceManager(StartActivity injectedClass, PrefsStore preferenceManager) {
        injectedClass.preferenceManager = preferenceManager;
    }
}
