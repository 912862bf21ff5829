/*
 * Forwards expert question calls to TaskApi and returns the ExpertQuestionResponse DTO unchanged.
 * ConfiguratorInteractorImpl, by contrast, maps its response into an entity. Logout goes through
 * AuthApi, and the token is cleared only after logout completes. Every result is observed on
 * uiScheduler.
 */
package ru.renrador.calmetia.interactors.tasks

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

import javax.inject.Inject

import ru.renrador.calmetia.network.AuthApi
import ru.renrador.calmetia.network.TaskApi
import ru.renrador.calmetia.network.dto.ExpertAnswerRequest
import ru.renrador.calmetia.network.dto.ExpertQuestionResponse
import ru.renrador.calmetia.util.PreferenceManager

class ExpertInteractorImpl @Inject constructor(
        private val authApi: AuthApi,
        private val taskApi: TaskApi,
        private val preferenceManager: PreferenceManager,
        private val uiScheduler: Scheduler
): ExpertInteractor {

    override fun getQuestions(taskId: String): Single<ExpertQuestionResponse> {
        return taskApi.getQuestions(taskId)
                .observeOn(uiScheduler)
    }

    override fun postAnswer(taskId: String, nodeId: String): Single<ExpertQuestionResponse> {
        // The bare node id is wrapped in an ExpertAnswerRequest body. The response arrives as the
        // same type as getQuestions, so callers can handle both the same way.
        return taskApi.postAnswer(taskId, ExpertAnswerRequest(nodeId))
                .observeOn(uiScheduler)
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

}
