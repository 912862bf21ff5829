/*
 * Two static setters, each assigning one field of an AuthCodeFragment; they do not depend on each
 * other, so call order does not matter, and a repeated call replaces the value.
 */
package ru.renrador.calmetia.ui.auth;

import ru.renrador.calmetia.interactors.auth.AuthInteractor;

import ru.renrador.calmetia.util.PreferenceManager;

public abstract class AuthCodeFragmentInjector {
    public static void setPreferenceManager(AuthCodeFragment injectedClass, PreferenceManager preferenceManager) {
        injectedClass.preferenceManager = preferenceManager;
    }

    public static void setInteractor(AuthCodeFragment injectedClass, AuthInteractor interactor) {
        injectedClass.interactor = interactor;
    }
}
