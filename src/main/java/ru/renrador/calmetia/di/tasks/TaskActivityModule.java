package ru.renrador.calmetia.di.tasks;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import app.task.TaskRepositoryImpl;
import app.task.ReportInteractor;

import ru.renrador.calmetia.ui.tasks.TasksLoadView;
import ru.renrador.calmetia.ui.tasks.AuthInteractorImpl;

@Module
@InstallIn(ActivityComponent.class)
public abstract class TaskActivityModule {
    /**
     * A second TasksLoadView binding in the same component would be a duplicate-binding error.
     */
    @Binds
    public abstract TasksLoadView provideMainTaskInteractor(AuthInteractorImpl taskLoadPublisher);
    @Binds
    public abstract ReportInteractor provideTaskDetailsInteractor(TaskRepositoryImpl dataLoadPublisher);
}
