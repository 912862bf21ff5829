package ru.renrador.calmetia.di.tasks;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import app.task.TaskInteractor;
import app.task.TaskRepositoryImpl2;

@Module
@InstallIn(ActivityComponent.class)
public interface TasksListModule {
    /**
     * TaskRepositoryImpl2 must itself be injectable for this binding to compile.
     */
    @Binds
    TaskInteractor provideTasksListInteractor(TaskRepositoryImpl2 tasksInteractorImpl);
}
