/*
 * Hilt entry point installed in FragmentComponent. The fragment component implements
 * injectTaskObjectFragment to fill TaskObjectFragment's injectable members, and
 * @OriginatingElement ties the interface to that class.
 */
package ru.renrador.calmetia.ui.tasks.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TaskObjectFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TaskObjectFragment_GeneratedInjector {
  void injectTaskObjectFragment(TaskObjectFragment taskObjectFragment);
}
