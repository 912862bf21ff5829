/*
 * Add-camera screen contract that joins the data and session views.
 */
package ru.renrador.calmetia.ui.camera;

import ru.renrador.calmetia.network.dto.AddCameraResponse;
import ru.renrador.calmetia.network.dto.AddCameraStateResponse;
import ru.renrador.calmetia.ui.DataView;
import ru.renrador.calmetia.ui.tasks.SessionView;

public interface AddCameraView extends DataView, SessionView {
    /**
     * Receives each intermediate state response while a camera is being added.
     */
    void showAddingCameraState(AddCameraStateResponse response);
    /**
     * Receives the final response of the add-camera request.
     */
    void addingCameraResponse(AddCameraResponse response);
}
