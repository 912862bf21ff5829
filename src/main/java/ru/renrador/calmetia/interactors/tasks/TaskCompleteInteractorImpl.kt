/*
 * Finishes tasks by sending a FinishTaskRequest through TaskApi. Logout goes through AuthApi and
 * clears the stored token once logout completes. Both results are observed on uiScheduler.
 */
package ru.renrador.calmetia.interactors.tasks

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Inject

import ru.renrador.calmetia.models.TaskResolution
import ru.renrador.calmetia.network.AuthApi
import ru.renrador.calmetia.network.TaskApi
import ru.renrador.calmetia.network.dto.FinishTaskRequest
import ru.renrador.calmetia.util.PreferenceManager

class TaskCompleteInteractorImpl @Inject constructor(
    private val authApi: AuthApi,
    private val taskApi: TaskApi,
    private val preferenceManager: PreferenceManager,
    private val uiScheduler: Scheduler
) : TaskCompleteInteractor{

    override fun logOut(): Completable {
        return authApi.logOut()
            .doOnComplete{
                clearToken()
            }.observeOn(uiScheduler)
    }

    override fun clearToken() {
        preferenceManager.clearPreference("preference_api_token")
    }


    override fun finishTask(id: String, result: TaskResolution, comment: String?): Single<Unit> {
        // A null comment goes into FinishTaskRequest as it is. TaskDetailsInteractor.finishTask,
        // by contrast, requires a non-null comment.
        return taskApi.finishTask(id, FinishTaskRequest(result, comment)).observeOn(uiScheduler)
    }

}
