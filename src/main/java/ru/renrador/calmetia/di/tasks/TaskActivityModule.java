/*
 * Hilt module for the activity component that binds the main-task and task-details interactor
 * interfaces to their implementations.
 */
package ru.renrador.calmetia.di.tasks;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor;
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractorImpl;

import ru.renrador.calmetia.ui.tasks.MainTaskInteractor;
import ru.renrador.calmetia.ui.tasks.MainTaskInteractorImpl;

@Module
@InstallIn(ActivityComponent.class)
public abstract class TaskActivityModule {
    /**
     * MainTaskInteractor is imported from the ui.tasks package, not the interactors package.
     */
    @Binds
    public abstract MainTaskInteractor provideMainTaskInteractor(MainTaskInteractorImpl taskLoadPublisher);
    @Binds
    public abstract TaskDetailsInteractor provideTaskDetailsInteractor(TaskDetailsInteractorImpl dataLoadPublisher);
}
