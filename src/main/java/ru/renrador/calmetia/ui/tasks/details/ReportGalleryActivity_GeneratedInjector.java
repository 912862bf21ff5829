/*
 * Hilt entry point installed in ActivityComponent. The activity component implements
 * injectReportGalleryActivity to fill ReportGalleryActivity's injectable members, and
 * @OriginatingElement ties the interface to that class.
 */
package ru.renrador.calmetia.ui.tasks.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReportGalleryActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ReportGalleryActivity_GeneratedInjector {
  void injectReportGalleryActivity(ReportGalleryActivity reportGalleryActivity);
}
