/*
 * Loads a task and reads, renames and deletes its cameras through the task API, and logs out
 * through the auth API. Every returned stream switches to the UI scheduler before emitting, and a
 * completed logout removes the stored API token.
 */
package app.task.data

import api.AuthApi
import api.TaskApi
import app.entities.CameraEntity
import app.entities.TaskEntity
import app.calmetia.util.PrefsStore
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.renrador.calmetia.network.AppDatabase
import ru.renrador.calmetia.network.dto.RenameRequest
import ru.renrador.calmetia.network.dto.TaskModel

class CameraRepository(
    private val authApi: AuthApi,
    private val taskApi: TaskApi,
    private val preferenceManager: PrefsStore,
    private val uiScheduler: Scheduler,
    private val database: AppDatabase
) : CameraRenameInteractor {

    /**
     * @see [CameraRenameInteractor.getTask]
     */
    override fun getTask(taskId: String): Single<TaskEntity> {
        // The TaskModel-to-TaskEntity conversion runs upstream of observeOn, on the thread the API
        // emits on.
        return taskApi
            .getTask(taskId)
            .map { task: TaskModel -> task.produceEntity() }
            .observeOn(uiScheduler)
    }

    /**
     * @see [CameraRenameInteractor.getCamera]
     */
    override fun getCamera(taskId: String, cameraId: String): Single<CameraEntity> {
        return taskApi
            .getCameraById(taskId, cameraId)
            .observeOn(uiScheduler)
    }

    /**
     * @see [CameraRenameInteractor.deleteCamera]
     */
    override fun deleteCamera(taskId: String, cameraId: String): Single<Unit> {
        // Emits Unit on success; no local state is updated here.
        return taskApi
            .deleteCameraById(taskId, cameraId)
            .observeOn(uiScheduler)
    }

    /**
     * @see [CameraRenameInteractor.renameCamera]
     */
    override fun renameCamera(taskId: String, cameraId: String, name: String): Single<Unit> {
        // The new name travels in a RenameRequest body alongside the task and camera ids.
        return taskApi
            .changeCameraName(taskId, cameraId, RenameRequest(name))
            .observeOn(uiScheduler)
    }

    override fun logOut(): Completable {
        // If the logout call fails, clearToken is skipped and the token remains stored.
        return authApi.logOut()
            .doOnComplete(this::clearToken)
            .observeOn(uiScheduler)
    }

    /**
     * @see [CameraRenameInteractor.clearToken]
     */
    override fun clearToken() {
        preferenceManager.remove("preference_api_token")
    }
}
