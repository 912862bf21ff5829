/*
 * Hilt entry point installed in ActivityComponent. The activity component implements
 * injectTaskRefuseActivity to fill TaskRefuseActivity's injectable members, and
 * @OriginatingElement ties the interface to that class.
 */
package ru.renrador.calmetia.ui.tasks.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TaskRefuseActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TaskRefuseActivity_GeneratedInjector {
  void injectTaskRefuseActivity(TaskRefuseActivity taskRefuseActivity);
}
