/*
 * Static setters that each write one field of an AuthPhoneFragment directly; they work
 * independently of each other, and a later call overwrites the earlier value.
 */
package ru.renrador.calmetia.ui.auth;

import ru.renrador.calmetia.interactors.auth.AuthInteractor;

import ru.renrador.calmetia.util.PreferenceManager;

public abstract class AuthPhoneFragmentInjector {
    public static void setPreferenceManager(AuthPhoneFragment injectedClass, PreferenceManager preferenceManager) {
        injectedClass.preferenceManager = preferenceManager;
    }

    public static void setInteractor(AuthPhoneFragment injectedClass, AuthInteractor interactor) {
        injectedClass.interactor = interactor;
    }
}
