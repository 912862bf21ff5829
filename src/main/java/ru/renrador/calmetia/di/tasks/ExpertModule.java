/*
 * Single-binding Hilt module: in activity-scoped injection, requests for ExpertInteractor receive
 * ExpertInteractorImpl, which Dagger must be able to construct on its own.
 */
package ru.renrador.calmetia.di.tasks;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import ru.renrador.calmetia.interactors.tasks.ExpertInteractor;
import ru.renrador.calmetia.interactors.tasks.ExpertInteractorImpl;

@Module
@InstallIn(ActivityComponent.class)
public interface ExpertModule {
    @Binds
    ExpertInteractor provideExpertInteractor(ExpertInteractorImpl impl);
}
