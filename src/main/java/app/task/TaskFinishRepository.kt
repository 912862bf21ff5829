/*
 * Reports that a task is finished, with its resolution and optional comment, to the task API, and
 * handles logout with token removal. Results are delivered on the UI scheduler.
 */
package app.task

import api.AuthApi
import api.TaskApi
import app.calmetia.util.PrefsStore
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.renrador.calmetia.models.TaskResolution
import ru.renrador.calmetia.network.dto.FinishTaskRequest

class TaskFinishRepository(
    private val authApi: AuthApi,
    private val taskApi: TaskApi,
    private val preferenceManager: PrefsStore,
    private val uiScheduler: Scheduler
) : TaskFinishInteractor {

    /**
     * @see [TaskFinishInteractor.finishTask]
     */
    override fun finishTask(id: String, result: TaskResolution, comment: String?): Single<Unit> {
        // A null comment is passed into FinishTaskRequest as it is.
        return taskApi
            .finishTask(id, FinishTaskRequest(result, comment))
            .observeOn(uiScheduler)
    }

    override fun logOut(): Completable {
        // The token is removed only when the logout call completes successfully; a failed logout
        // leaves it stored.
        return authApi.logOut()
            .doOnComplete(this::clearToken)
            .observeOn(uiScheduler)
    }

    /**
     * @see [TaskFinishInteractor.clearToken]
     */
    override fun clearToken() {
        preferenceManager.remove("preference_api_token")
    }
}
