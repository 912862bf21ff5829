/*
 * Declares how a camera is added to a task: start adding it by hardware id, check the status of
 * that add, then name the camera. Log out comes from BaseTaskInteractor.
 */
package ru.renrador.calmetia.interactors.camera

import io.reactivex.Single
import ru.renrador.calmetia.interactors.tasks.BaseTaskInteractor
import ru.renrador.calmetia.network.dto.AddCameraResponse
import ru.renrador.calmetia.network.dto.AddCameraStateResponse

interface AddCameraInteractor: BaseTaskInteractor {
    fun addCameraByHardwareId(taskId: String, addCameraByHardwareId: String): Single<AddCameraResponse>
    fun checkStatusAddCamera(taskId: String, addCameraByHardwareId: String): Single<AddCameraStateResponse>
    fun renameCamera(taskId: String, addCameraByHardwareId: String, name: String) : Single<Unit>
}
