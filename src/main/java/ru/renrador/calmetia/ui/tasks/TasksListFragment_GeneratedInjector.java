/*
 * Hilt entry point in the fragment component; the component implements injectTasksListFragment to
 * fill that fragment's injected fields with fragment-scoped bindings.
 */
package ru.renrador.calmetia.ui.tasks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TasksListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TasksListFragment_GeneratedInjector {
  void injectTasksListFragment(TasksListFragment tasksListFragment);
}
