package ru.renrador.calmetia.di.camera;

import camera.AddCameraInteractor;
import app.task.data.CameraTaskRepository;
import app.task.data.CameraRenameInteractor;
import app.task.data.CameraRepository;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@Module
@InstallIn(ActivityComponent.class)
public interface CameraActivityModule {
    @Binds
    AddCameraInteractor provideAddCameraInteractor(CameraTaskRepository impl);

    @Binds
    CameraRenameInteractor provideCameraInfoInteractor(CameraRepository impl);
}
