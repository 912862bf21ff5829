/*
 * Hilt entry point installed in FragmentComponent. The fragment component implements
 * injectTaskHistoryFragment to fill TaskHistoryFragment's injectable members, and
 * @OriginatingElement ties the interface to that class.
 */
package ru.renrador.calmetia.ui.tasks.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TaskHistoryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TaskHistoryFragment_GeneratedInjector {
  void injectTaskHistoryFragment(TaskHistoryFragment taskHistoryFragment);
}
