package ru.renrador.calmetia.ui.auth;

import login.AuthInteractor;

import app.calmetia.util.PrefsStore;

/**
 * The setters are independent: each replaces one field and stores null exactly as given.
 */
public abstract class AuthCodeFragmentInjector {
    public static void setPreferenceManager(AuthCodeFragment injectedClass, PrefsStore preferenceManager) {
        injectedClass.preferenceManager = preferenceManager;
    }

    public static void setInteractor(AuthCodeFragment injectedClass, AuthInteractor interactor) {
        injectedClass.interactor = interactor;
    }
}
