/*
 * Hilt entry point installed in the fragment component; the component implements
 * injectServerSelectorFragment and fills that fragment's injected fields with fragment-scoped
 * bindings.
 */
package ru.renrador.calmetia.ui.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ServerSelectorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ServerSelectorFragment_GeneratedInjector {
  void injectServerSelectorFragment(ServerSelectorFragment serverSelectorFragment);
}
