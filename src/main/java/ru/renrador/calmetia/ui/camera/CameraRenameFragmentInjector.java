package ru.renrador.calmetia.ui.camera;

import ru.renrador.calmetia.interactors.camera.CameraInfoInteractor;

public abstract class CameraRenameFragmentInjector {
    /**
     * This is the same CameraInfoInteractor type that CameraInfoFragmentInjector assigns.
     */
    public static void setInteractor(CameraRenameFragment injectedClass, CameraInfoInteractor interactor) {
        injectedClass.interactor = interactor;
    }
}
