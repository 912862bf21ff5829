/*
 * Add-report callbacks: take a photo, pick an image, or finish a task with a type, resolution and
 * comment.
 */
package ru.renrador.calmetia.ui.tasks.details;

import ru.renrador.calmetia.models.TaskResolution;

public interface AddReportListener {

    void onTakePhotoClick();

    void onPickImageClick();

    void finishTask(String type, TaskResolution resolution, String comment);
}
