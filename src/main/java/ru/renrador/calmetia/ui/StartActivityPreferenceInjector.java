/*
 * Writes the given PreferenceManager straight into a StartActivity field with no null check, and
 * overwrites any earlier value.
 */
package ru.renrador.calmetia.ui;

import ru.renrador.calmetia.util.PreferenceManager;

public abstract class StartActivityPreferenceInjector {
    public static void setPreferenceManager(StartActivity injectedClass, PreferenceManager preferenceManager) {
        injectedClass.preferenceManager = preferenceManager;
    }
}
