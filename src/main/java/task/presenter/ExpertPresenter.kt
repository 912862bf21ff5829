/*
 * Fetches expert questions for a task and posts answers through ExpertInteractor, passing each
 * ExpertQuestionResponse to ExpertView. Both calls run the request on the IO scheduler and keep
 * the subscription in disposables(). Errors are sorted by HTTP status: 401 or 402 logs the user
 * out, other failures show a generic message, and 404 is handled differently by each call.
 */
package task.presenter

import android.util.Log
import app.task.ExpertInteractor
import base.BasePresenter
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import ru.renrador.calmetia.StringResources
import ru.renrador.calmetia.network.dto.ExpertQuestionResponse
import ru.renrador.calmetia.ui.tasks.details.ExpertView

class ExpertPresenter(private val interactor: ExpertInteractor, private val view: ExpertView) :
    BasePresenter() {

    fun loadQuestions(taskId: String) {
        disposables().add(interactor.getQuestions(taskId)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response: ExpertQuestionResponse ->
                    view.onNewQuestionReceived(response)
                    Log.d("ExpertPresenter", "getQuestions") },
                { t ->
                    when {
                        // When loading, a 404 goes to its own view callback instead of the generic
                        // error message.
                        t is HttpException && t.code() == 404 -> view.onTaskNotFound()
                        // Because until excludes the upper bound, this matches only 401 and 402; a
                        // 403 falls through to the generic message.
                        t is HttpException && t.code() in 401 until 403 -> view.logOut()
                        else -> view.showMessage(StringResources.errorMessage)
                    }
                }
            )
        )
    }

    /**
     * The node id is sent as the answer to the task's current question.
     */
    fun postAnswer(taskId: String,nodeId: String) {
        disposables().add(interactor.postAnswer(taskId,nodeId)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response: ExpertQuestionResponse ->
                    Log.d("ExpertPresenter", "postAnswer")

                    // A successful answer returns another ExpertQuestionResponse, which goes to
                    // the same view callback as loadQuestions.
                    view.onNewQuestionReceived(response) },
                { t ->
                    when {
                        // a missing task is ignored here
                        t is HttpException && t.code() == 404 -> {}
                        t is HttpException && t.code() in 401 until 403 -> view.logOut()
                        else -> view.showMessage(StringResources.errorMessage)
                    }
                }
            )
        )
    }

}
