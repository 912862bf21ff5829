/*
 * Hilt entry point installed in the fragment component; the component implements
 * injectCameraRenameFragment to fill that fragment's injected fields with fragment-scoped
 * bindings.
 */
package ru.renrador.calmetia.ui.camera;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CameraRenameFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CameraRenameFragment_GeneratedInjector {
  void injectCameraRenameFragment(CameraRenameFragment cameraRenameFragment);
}
