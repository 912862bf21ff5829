package ru.renrador.calmetia.ui.auth;

import ru.renrador.calmetia.interactors.auth.ServerSelectorInteractor;

public abstract class ServerSelectorFragmentInjector {
    /**
     * Supplies only the ServerSelectorInteractor and replaces any value already in the field.
     */
    public static void setInteractor(ServerSelectorFragment injectedClass, ServerSelectorInteractor interactor) {
        injectedClass.interactor = interactor;
    }
}
