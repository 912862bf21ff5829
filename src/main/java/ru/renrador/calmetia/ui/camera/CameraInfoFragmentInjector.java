/*
 * Two static setters that each write one field of a CameraInfoFragment, a PreferenceManager and a
 * CameraInfoInteractor; neither depends on the other, so call order does not matter and a repeated
 * call overwrites the value.
 */
package ru.renrador.calmetia.ui.camera;

import ru.renrador.calmetia.interactors.camera.CameraInfoInteractor;

import ru.renrador.calmetia.util.PreferenceManager;

public abstract class CameraInfoFragmentInjector {
    public static void setPreferenceManager(CameraInfoFragment injectedClass, PreferenceManager preferenceManager) {
        injectedClass.preferenceManager = preferenceManager;
    }

    public static void setInteractor(CameraInfoFragment injectedClass, CameraInfoInteractor interactor) {
        injectedClass.interactor = interactor;
    }
}
