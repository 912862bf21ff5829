/*
 * Camera info screen contract with data and session views.
 */
package ru.renrador.calmetia.ui.camera;

import app.entities.TaskEntity;
import app.entities.CameraEntity;

import ru.renrador.calmetia.ui.DataView;
import ru.renrador.calmetia.ui.tasks.SessionView;

public interface CameraInfoView extends DataView, SessionView {
    void onCameraDelete();
    /**
     * The camera entity comes with a flag that tells whether its sync is done.
     */
    void showCameraInfo(CameraEntity cameraEntity, boolean isCameraSyncDone);
    /**
     * Handles the TaskEntity given for the camera.
     */
    void processTaskInfo(TaskEntity taskEntity);
    void renameCameraResponse();
}
