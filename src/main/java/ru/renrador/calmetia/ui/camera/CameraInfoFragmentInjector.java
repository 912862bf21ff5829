package ru.renrador.calmetia.ui.camera;

import app.task.data.CameraRenameInteractor;

import app.calmetia.util.PrefsStore;

/**
 * Each setter writes one field and neither reads the other, so the call order does not matter.
 */
public abstract class CameraInfoFragmentInjector {
    public static void setPreferenceManager(CameraInfoFragment injectedClass, PrefsStore preferenceManager) {
        injectedClass.preferenceManager = preferenceManager;
    }

    public static void setInteractor(CameraInfoFragment injectedClass, CameraRenameInteractor interactor) {
        injectedClass.interactor = interactor;
    }
}
