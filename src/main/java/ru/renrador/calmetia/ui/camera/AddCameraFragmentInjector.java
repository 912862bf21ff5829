/*
 * Assigns the AddCameraInteractor field of an AddCameraFragment directly, and replaces any value
 * already stored there.
 */
package ru.renrador.calmetia.ui.camera;

import ru.renrador.calmetia.interactors.camera.AddCameraInteractor;

public abstract class AddCameraFragmentInjector {
    public static void setInteractor(AddCameraFragment injectedClass, AddCameraInteractor interactor) {
        injectedClass.interactor = interactor;
    }
}
