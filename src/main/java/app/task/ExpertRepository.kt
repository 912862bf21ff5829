/*
 * Fetches and answers expert questions for a task through the task API, and logs out through the
 * auth API. Every result is delivered on the injected UI scheduler, and a completed logout also
 * removes the stored API token.
 */
package app.task

import api.AuthApi
import api.TaskApi
import app.calmetia.util.PrefsStore
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import ru.renrador.calmetia.network.dto.ExpertAnswerRequest
import ru.renrador.calmetia.network.dto.ExpertQuestionResponse

class ExpertRepository(
    private val authApi: AuthApi,
    private val taskApi: TaskApi,
    private val preferenceManager: PrefsStore,
    private val uiScheduler: Scheduler
) : ExpertInteractor {

    /**
     * @see [ExpertInteractor.getQuestions]
     */
    override fun getQuestions(taskId: String): Single<ExpertQuestionResponse> {
        return taskApi
            .getQuestions(taskId)
            .observeOn(uiScheduler)
    }

    /**
     * @see [ExpertInteractor.postAnswer]
     */
    override fun postAnswer(taskId: String, nodeId: String): Single<ExpertQuestionResponse> {
        // The chosen node id is wrapped in an ExpertAnswerRequest, and the reply has the same
        // response type as getQuestions.
        return taskApi
            .postAnswer(taskId, ExpertAnswerRequest(nodeId))
            .observeOn(uiScheduler)
    }

    override fun logOut(): Completable {
        // clearToken runs only when the logout call completes, on the thread that call emits on,
        // before the switch to the UI scheduler; on error the token stays stored.
        return authApi.logOut()
            .doOnComplete(this::clearToken)
            .observeOn(uiScheduler)
    }

    /**
     * @see [ExpertInteractor.clearToken]
     */
    override fun clearToken() {
        preferenceManager.remove("preference_api_token")
    }
}
