/*
 * Hilt activity-component module that binds TaskCompleteInteractor to TaskCompleteInteractorImpl.
 */
package ru.renrador.calmetia.di.tasks.details;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import ru.renrador.calmetia.interactors.tasks.TaskCompleteInteractor;
import ru.renrador.calmetia.interactors.tasks.TaskCompleteInteractorImpl;

@Module
@InstallIn(ActivityComponent.class)
public interface TaskCompleteModule {
    /**
     * Dagger keys the binding on the return type, not the method name, so this method supplies
     * TaskCompleteInteractor.
     */
    @Binds
    TaskCompleteInteractor provideTaskDetailsInteractor(TaskCompleteInteractorImpl taskCompleteInteractorImpl);
}
