/*
 * Hilt module for the activity component that binds the add-camera and camera-info interactor
 * interfaces to their implementations for activity-scoped injection.
 */
package ru.renrador.calmetia.di.camera;

import ru.renrador.calmetia.interactors.camera.AddCameraInteractor;
import ru.renrador.calmetia.interactors.camera.AddCameraInteractorImpl;
import ru.renrador.calmetia.interactors.camera.CameraInfoInteractor;
import ru.renrador.calmetia.interactors.camera.CameraInfoInteractorImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@Module
@InstallIn(ActivityComponent.class)
public interface CameraActivityModule {
    @Binds
    AddCameraInteractor provideAddCameraInteractor(AddCameraInteractorImpl impl);

    /**
     * Binding the same interface in another module of this component would be a Dagger
     * duplicate-binding error.
     */
    @Binds
    CameraInfoInteractor provideCameraInfoInteractor(CameraInfoInteractorImpl impl);
}
