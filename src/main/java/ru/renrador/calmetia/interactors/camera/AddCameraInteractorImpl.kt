/*
 * Forwards each camera call to TaskApi unchanged and moves delivery to uiScheduler. logOut goes
 * through AuthApi and then clears the stored token.
 */
package ru.renrador.calmetia.interactors.camera

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import ru.renrador.calmetia.network.AppDatabase
import ru.renrador.calmetia.network.AuthApi
import ru.renrador.calmetia.network.TaskApi
import ru.renrador.calmetia.network.dto.AddCameraResponse
import ru.renrador.calmetia.network.dto.AddCameraStateResponse
import ru.renrador.calmetia.network.dto.RenameRequest
import ru.renrador.calmetia.util.PreferenceManager

class AddCameraInteractorImpl @Inject constructor(
    private val authApi: AuthApi,
    private val taskApi: TaskApi,
    private val preferenceManager: PreferenceManager,
    private val uiScheduler: Scheduler,
    private val database: AppDatabase
) : AddCameraInteractor {
    /**
     * The second argument goes to TaskApi as is, and the response object reaches the caller
     * without mapping.
     */
    override fun addCameraByHardwareId(
        taskId: String,
        addCameraByHardwareId: String
    ): Single<AddCameraResponse> =
        taskApi.addCamera(taskId, addCameraByHardwareId)
            .observeOn(uiScheduler)

    override fun checkStatusAddCamera(
        taskId: String,
        addCameraByHardwareId: String
    ): Single<AddCameraStateResponse> =
        taskApi.checkStatusAddCamera(taskId, addCameraByHardwareId)
            .observeOn(uiScheduler)

    /**
     * Wraps the name in RenameRequest; this is the same call as
     * CameraInfoInteractorImpl.renameCamera.
     */
    override fun renameCamera(taskId: String, cameraId: String, name: String): Single<Unit> =
        taskApi.changeCameraName(taskId, cameraId, RenameRequest(name))
            .observeOn(uiScheduler)

    /**
     * clearToken runs in doOnComplete before observeOn. It therefore happens on the thread where
     * logOut completes, and only on success; an error leaves the token in place.
     */
    override fun logOut(): Completable =
        authApi.logOut()
            .doOnComplete { clearToken() }
            .observeOn(uiScheduler)

    override fun clearToken() {
        preferenceManager.clearPreference("preference_api_token")
    }
}
