/*
 * Sends a task refusal with a comment to the task API, deletes the task's local record from the
 * app database, and handles logout with token removal. Network results come back on the UI
 * scheduler.
 */
package app.task

import api.AuthApi
import api.TaskApi
import app.calmetia.util.PrefsStore
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.renrador.calmetia.network.AppDatabase
import ru.renrador.calmetia.network.dto.RefuseTaskRequest

class TaskRefusalRepository(
    private val authApi: AuthApi,
    private val taskApi: TaskApi,
    private val preferenceManager: PrefsStore,
    private val uiScheduler: Scheduler,
    private val database: AppDatabase
) : TaskRefuseInteractor {

    /**
     * @see [TaskRefuseInteractor.refuseTask]
     */
    override fun refuseTask(id: String, comment: String): Single<Unit> {
        return taskApi
            .refuseTask(id, RefuseTaskRequest(comment))
            .observeOn(uiScheduler)
    }

    /**
     * Removes the task's locally stored record; the returned Single emits Unit once it is removed.
     */
    override fun deleteTaskLocally(taskId: String): Single<Unit> {
        // The DAO lookup and delete run at subscription, on the subscribing thread, because
        // neither subscribeOn nor observeOn is applied here. An exception thrown inside create
        // reaches the subscriber as onError, and onSuccess is never called in that case.
        return Single.create {
            database.taskCheckedDao.delete(database.taskCheckedDao.getById(taskId))
            it.onSuccess(Unit)
        }
    }

    override fun logOut(): Completable {
        // clearToken is chained before observeOn and fires only on completion, so a failed logout
        // keeps the token.
        return authApi.logOut()
            .doOnComplete(this::clearToken)
            .observeOn(uiScheduler)
    }

    /**
     * @see [TaskRefuseInteractor.clearToken]
     */
    override fun clearToken() {
        preferenceManager.remove("preference_api_token")
    }
}
