package ru.renrador.calmetia.ui.auth;

import login.AuthInteractor;

import app.calmetia.util.PrefsStore;

/**
 * Fields are assigned directly, so they must stay accessible from this package on
 * AuthPhoneFragment.
 */
public abstract class AuthPhoneFragmentInjector {
    public static void setPreferenceManager(AuthPhoneFragment injectedClass, PrefsStore preferenceManager) {
        injectedClass.preferenceManager = preferenceManager;
    }

    public static void setInteractor(AuthPhoneFragment injectedClass, AuthInteractor interactor) {
        injectedClass.interactor = interactor;
    }
}
