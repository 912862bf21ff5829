/*
 * Loads a task from the task API, converts the network model to a TaskEntity and delivers it on
 * the UI scheduler; logout clears the stored token after the auth call completes.
 */
package app.task

import api.AuthApi
import api.TaskApi
import app.calmetia.util.PrefsStore
import app.entities.TaskEntity
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.renrador.calmetia.network.dto.TaskModel

class TaskDetailRepository(
    private val authApi: AuthApi,
    private val taskApi: TaskApi,
    private val preferenceManager: PrefsStore,
    private val uiScheduler: Scheduler
) : TaskDetailInteractor {

    /**
     * @see [TaskDetailInteractor.getTask]
     */
    override fun getTask(id: String): Single<TaskEntity> {
        // produceEntity runs before observeOn, so the conversion happens on the thread the API
        // emits on, not on the UI scheduler.
        return taskApi
            .getTask(id)
            .map { task: TaskModel -> task.produceEntity() }
            .observeOn(uiScheduler)
    }

    override fun logOut(): Completable {
        return authApi.logOut()
            .doOnComplete(this::clearToken)
            .observeOn(uiScheduler)
    }

    /**
     * @see [TaskDetailInteractor.clearToken]
     */
    override fun clearToken() {
        preferenceManager.remove("preference_api_token")
    }
}
