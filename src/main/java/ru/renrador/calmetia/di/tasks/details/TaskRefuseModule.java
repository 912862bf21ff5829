package ru.renrador.calmetia.di.tasks.details;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import tasks.TaskRefuseInteractor;
import app.task.TaskRefusalRepository;

@Module
@InstallIn(ActivityComponent.class)
public interface TaskRefuseModule {
    /**
     * A second binding for TaskRefuseInteractor in this component would not compile.
     */
    @Binds
    TaskRefuseInteractor provideTaskRefuseInteractor(TaskRefusalRepository taskRefuseInteractorImpl);
}
