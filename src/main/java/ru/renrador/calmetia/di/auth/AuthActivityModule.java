/*
 * Hilt module for the activity component that aliases two auth interactor interfaces to their
 * implementation classes wherever activity-scoped code injects them.
 */
package ru.renrador.calmetia.di.auth;

import ru.renrador.calmetia.interactors.auth.AuthInteractor;
import ru.renrador.calmetia.interactors.auth.AuthInteractorImpl;
import ru.renrador.calmetia.interactors.auth.ServerSelectorInteractor;
import ru.renrador.calmetia.interactors.auth.ServerSelectorInteractorImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@Module
@InstallIn(ActivityComponent.class)
public interface AuthActivityModule {
    /**
     * This is only an alias, so Dagger must still be able to construct
     * ServerSelectorInteractorImpl itself.
     */
    @Binds
    ServerSelectorInteractor provideServerSelectorInteractor(ServerSelectorInteractorImpl impl);

    @Binds
    AuthInteractor provideAuthInteractor(AuthInteractorImpl impl);
}
