/*
 * Refuses tasks through TaskApi with a RefuseTaskRequest. It also removes a task's TaskChecked row
 * from the local AppDatabase. Logout goes through AuthApi and clears the token once it completes.
 * Network results are observed on uiScheduler.
 */
package ru.renrador.calmetia.interactors.tasks

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Inject

import ru.renrador.calmetia.network.AppDatabase
import ru.renrador.calmetia.network.AuthApi
import ru.renrador.calmetia.network.TaskApi
import ru.renrador.calmetia.network.dto.RefuseTaskRequest
import ru.renrador.calmetia.util.PreferenceManager

class TaskRefuseInteractorImpl @Inject constructor(
        private val authApi: AuthApi,
        private val taskApi: TaskApi,
        private val preferenceManager: PreferenceManager,
        private val uiScheduler: Scheduler,
        private val database: AppDatabase
) : TaskRefuseInteractor{
    override fun deleteTaskChecked(taskId: String): Single<Boolean> {
        // No observeOn or subscribeOn is applied, so the DAO work runs on whichever thread
        // subscribes. It succeeds with true whenever the delete returns, and an exception thrown
        // inside create reaches onError.
        return Single.create<Boolean> {
            // The row is first looked up by id and the fetched entity is then passed to delete.
            database.getDao().delete(database.getDao().getById(taskId))
            it.onSuccess(true)
        }
    }

    override fun logOut(): Completable {
        return authApi.logOut()
                .doOnComplete{
                    clearToken()
                }.observeOn(uiScheduler)
    }

    override fun clearToken() {
        preferenceManager.clearPreference("preference_api_token")
    }


    override fun refuseTask(id: String, comment: String): Single<Unit> {
        return taskApi.refuseTask(id, RefuseTaskRequest(comment)).observeOn(uiScheduler)
    }

}
