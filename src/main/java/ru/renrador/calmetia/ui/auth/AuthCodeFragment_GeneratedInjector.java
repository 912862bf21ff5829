/*
 * Hilt entry point installed in the fragment component; the component implements
 * injectAuthCodeFragment to fill that fragment's injected fields with fragment-scoped bindings.
 */
package ru.renrador.calmetia.ui.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthCodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AuthCodeFragment_GeneratedInjector {
  void injectAuthCodeFragment(AuthCodeFragment authCodeFragment);
}
