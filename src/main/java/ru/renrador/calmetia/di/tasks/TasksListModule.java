/*
 * Hilt activity-component module with one binding, so activity-scoped code that injects
 * TasksListInteractor gets TasksListInteractorImpl, which Dagger must build by itself.
 */
package ru.renrador.calmetia.di.tasks;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import ru.renrador.calmetia.interactors.tasks.TasksListInteractor;
import ru.renrador.calmetia.interactors.tasks.TasksListInteractorImpl;

@Module
@InstallIn(ActivityComponent.class)
public interface TasksListModule {
    @Binds
    TasksListInteractor provideTasksListInteractor(TasksListInteractorImpl tasksInteractorImpl);
}
