/*
 * Hilt entry point installed in the activity component, so its member injection runs with
 * activity-scoped bindings.
 */
package ru.renrador.calmetia.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StartActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface StartActivity_GeneratedInjector {
  /**
   * The activity component implements this method and fills the activity's injected members.
   */
  void injectStartActivity(StartActivity startActivity);
}
