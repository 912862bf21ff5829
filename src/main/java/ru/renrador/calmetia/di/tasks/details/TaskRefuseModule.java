/*
 * Hilt activity-component module through which activity-scoped code injecting TaskRefuseInteractor
 * receives TaskRefuseInteractorImpl, which Dagger must be able to construct on its own.
 */
package ru.renrador.calmetia.di.tasks.details;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import ru.renrador.calmetia.interactors.tasks.TaskRefuseInteractor;
import ru.renrador.calmetia.interactors.tasks.TaskRefuseInteractorImpl;

@Module
@InstallIn(ActivityComponent.class)
public interface TaskRefuseModule {
    @Binds
    TaskRefuseInteractor provideTaskRefuseInteractor(TaskRefuseInteractorImpl taskRefuseInteractorImpl);
}
