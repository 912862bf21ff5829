/*
 * Starts adding a camera to a task by hardware id and queries the status of that addition through
 * the task API. Logout goes through the auth API, and token removal goes through the prefs store.
 * All results are observed on the UI scheduler.
 */
package app.task.data

import api.AuthApi
import api.TaskApi
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.renrador.calmetia.network.AppDatabase
import ru.renrador.calmetia.network.dto.AddCameraResponse
import ru.renrador.calmetia.network.dto.AddCameraStateResponse
import app.calmetia.util.PrefsStore

class CameraTaskRepository(
    private val authApi: AuthApi,
    private val taskApi: TaskApi,
    private val preferenceManager: PrefsStore,
    private val uiScheduler: Scheduler,
    private val database: AppDatabase
) : CameraTaskInteractor {

    /**
     * @see [CameraTaskInteractor.addCamera]
     */
    override fun addCamera(taskId: String, addCameraByHardwareId: String): Single<AddCameraResponse> {
        return taskApi.addCamera(taskId, addCameraByHardwareId)
            .observeOn(uiScheduler)
    }

    /**
     * @see [CameraTaskInteractor.checkAddCameraStatus]
     */
    override fun checkAddCameraStatus(
        taskId: String,
        addCameraByHardwareId: String
    ): Single<AddCameraStateResponse> {
        // Takes the same task id and hardware id that addCamera takes.
        return taskApi.checkStatusAddCamera(taskId, addCameraByHardwareId)
            .observeOn(uiScheduler)
    }

    override fun logOut(): Completable {
        // doOnComplete sits before observeOn, so clearToken runs on the logout call's thread, and
        // only after a successful completion.
        return authApi.logOut()
            .doOnComplete(this::clearToken)
            .observeOn(uiScheduler)
    }

    /**
     * @see [CameraTaskInteractor.clearToken]
     */
    override fun clearToken() {
        preferenceManager.remove("preference_api_token")
    }
}
