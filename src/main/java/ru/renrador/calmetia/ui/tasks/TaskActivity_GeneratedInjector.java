/*
 * Hilt entry point installed in the activity component; the component implements
 * injectTaskActivity and fills the activity's injected fields with activity-scoped bindings.
 */
package ru.renrador.calmetia.ui.tasks;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TaskActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TaskActivity_GeneratedInjector {
  void injectTaskActivity(TaskActivity taskActivity);
}
