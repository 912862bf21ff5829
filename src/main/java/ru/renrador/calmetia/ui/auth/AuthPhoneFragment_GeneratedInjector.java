/*
 * Hilt entry point in the fragment component; its injectAuthPhoneFragment is implemented by that
 * component to fill the fragment's injected fields.
 */
package ru.renrador.calmetia.ui.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthPhoneFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AuthPhoneFragment_GeneratedInjector {
  void injectAuthPhoneFragment(AuthPhoneFragment authPhoneFragment);
}
