package ru.renrador.calmetia.di.auth;

import auth.AuthInteractor;
import auth.AuthInteractor2;
import auth.ItemsInteractor;
import auth.ServerSelectorInteractor;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/**
 * Installed in ActivityComponent, so these bindings can be injected only into activities and
 * narrower scopes.
 */
@Module
@InstallIn(ActivityComponent.class)
public interface AuthActivityModule {
    @Binds
    ItemsInteractor provideServerSelectorInteractor(ServerSelectorInteractor impl);

    @Binds
    AuthInteractor provideAuthInteractor(AuthInteractor2 impl);
}
