/*
 * Wraps the TaskApi task and camera calls. It converts the task response to an entity and sends
 * name, parts and zones changes inside request objects. Every result is delivered on uiScheduler,
 * and logOut clears the stored token after AuthApi completes.
 */
package ru.renrador.calmetia.interactors.camera

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import ru.renrador.calmetia.entities.CameraEntity
import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.network.AppDatabase
import ru.renrador.calmetia.network.AuthApi
import ru.renrador.calmetia.network.TaskApi
import ru.renrador.calmetia.network.dto.ChangePartRequest
import ru.renrador.calmetia.network.dto.ChangeZoneRequest
import ru.renrador.calmetia.network.dto.RenameRequest
import ru.renrador.calmetia.util.PreferenceManager

class CameraInfoInteractorImpl @Inject constructor(
    private val authApi: AuthApi,
    private val taskApi: TaskApi,
    private val preferenceManager: PreferenceManager,
    private val uiScheduler: Scheduler,
    private val database: AppDatabase
) : CameraInfoInteractor {
    /**
     * produceEntity runs in map before observeOn, so the conversion happens on the thread that
     * emits the response, not on uiScheduler.
     */
    override fun getTaskInfo(taskId: String): Single<TaskEntity> =
        taskApi.getTask(taskId)
            .map { it.produceEntity() }
            .observeOn(uiScheduler)

    /**
     * No mapping is needed here, because the API already returns a CameraEntity.
     */
    override fun getCameraInfo(taskId: String, cameraId: String): Single<CameraEntity> =
        taskApi.getCameraById(taskId, cameraId)
            .observeOn(uiScheduler)

    override fun deleteCamera(taskId: String, cameraId: String): Single<Unit> =
        taskApi.deleteCameraById(taskId, cameraId)
            .observeOn(uiScheduler)

    override fun renameCamera(taskId: String, cameraId: String, name: String): Single<Unit> =
        taskApi.changeCameraName(taskId, cameraId, RenameRequest(name))
            .observeOn(uiScheduler)

    /**
     * The list goes into ChangePartRequest without filtering, so an empty list is sent as is.
     */
    override fun changeCameraParts(taskId: String, cameraId: String, parts: ArrayList<Int>): Single<Unit> =
        taskApi.changeCameraParts(taskId, cameraId, ChangePartRequest(parts))
            .observeOn(uiScheduler)

    override fun changeCameraZones(taskId: String, cameraId: String, zones: ArrayList<Int>): Single<Unit> =
        taskApi.changeCameraZones(taskId, cameraId, ChangeZoneRequest(zones))
            .observeOn(uiScheduler)

    /**
     * The token is removed only on completion. On error the token stays, and the error reaches the
     * subscriber on uiScheduler.
     */
    override fun logOut(): Completable =
        authApi.logOut()
            .doOnComplete { clearToken() }
            .observeOn(uiScheduler)

    override fun clearToken() {
        preferenceManager.clearPreference("preference_api_token")
    }
}
