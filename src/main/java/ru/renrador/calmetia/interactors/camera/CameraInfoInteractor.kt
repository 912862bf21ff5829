/*
 * Declares the calls behind a camera view: read the task and one camera, delete or rename the
 * camera, and replace its parts or zones lists. Log out comes from BaseTaskInteractor.
 */
package ru.renrador.calmetia.interactors.camera

import io.reactivex.Single
import ru.renrador.calmetia.entities.CameraEntity
import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.interactors.tasks.BaseTaskInteractor

interface CameraInfoInteractor : BaseTaskInteractor {
    fun getTaskInfo(taskId: String): Single<TaskEntity>
    fun getCameraInfo(taskId: String, cameraId: String): Single<CameraEntity>
    fun deleteCamera(taskId: String, cameraId: String): Single<Unit>
    fun renameCamera(taskId: String, addCameraByHardwareId: String, name: String): Single<Unit>
    /**
     * Both list methods take ArrayList<Int>; the implementation names the second list zones.
     */
    fun changeCameraParts(taskId: String, addCameraByHardwareId: String, parts: ArrayList<Int>) : Single<Unit>
    fun changeCameraZones(taskId: String, addCameraByHardwareId: String, parts: ArrayList<Int>) : Single<Unit>
}
