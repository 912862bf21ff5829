/*
 * Hilt entry point installed in ActivityComponent. The activity component implements
 * injectTaskDetailsActivity to fill TaskDetailsActivity's injectable members, and
 * @OriginatingElement ties the interface to that class.
 */
package ru.renrador.calmetia.ui.tasks.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TaskDetailsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TaskDetailsActivity_GeneratedInjector {
  void injectTaskDetailsActivity(TaskDetailsActivity taskDetailsActivity);
}
