package ru.renrador.calmetia.ui.camera;

import app.task.data.CameraRenameInteractor;

public abstract class CameraRenameFragmentInjector {
    /**
     * This is the same CameraRenameInteractor type that CameraInfoFragmentInjector assigns.
     */
    public static void setInteractor(CameraRenameFragment injectedClass, CameraRenameInteractor interactor) {
        injectedClass.interactor = interactor;
    }
}
