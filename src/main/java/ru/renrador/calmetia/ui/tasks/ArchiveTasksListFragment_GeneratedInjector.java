/*
 * Hilt entry point in the fragment component for ArchiveTasksListFragment; the component's
 * implementation of injectArchiveTasksListFragment fills the fragment's injected fields with
 * fragment-scoped bindings.
 */
package ru.renrador.calmetia.ui.tasks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ArchiveTasksListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ArchiveTasksListFragment_GeneratedInjector {
  void injectArchiveTasksListFragment(ArchiveTasksListFragment archiveTasksListFragment);
}
