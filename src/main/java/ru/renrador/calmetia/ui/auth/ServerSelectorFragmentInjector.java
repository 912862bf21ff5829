package ru.renrador.calmetia.ui.auth;

import login.ItemsInteractor;

public abstract class ServerSelectorFragmentInjector {
    /**
     * Supplies only the ItemsInteractor and replaces any value already in the field.
     */
    public static void setInteractor(ServerSelectorFragment injectedClass, ItemsInteractor interactor) {
        injectedClass.interactor = interactor;
    }
}
