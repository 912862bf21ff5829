/*
 * Runs an expert question flow in which fetching a task's questions and posting an answer by node
 * both feed their response to the same view callback, so each answer yields the next question. It
 * extends BasePresenter rather than BaseTaskPresenter, so on a 401 or 402 it calls view.logOut()
 * directly, with no interactor logout and no token clearing. Both requests are subscribed on the
 * io scheduler.
 */
package ru.renrador.calmetia.presenters.tasks

import android.util.Log

import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

import ru.renrador.calmetia.R
import ru.renrador.calmetia.interactors.tasks.ExpertInteractor
import ru.renrador.calmetia.presenters.BasePresenter
import ru.renrador.calmetia.ui.tasks.details.ExpertView

class ExpertPresenter(private val interactor: ExpertInteractor, private val view: ExpertView) : BasePresenter() {

    fun getQuestions(taskId: String) {
        disposables.add(interactor.getQuestions(taskId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    view.onNewQuestionReceived(it)
                    Log.d("ExpertPresenter", "getQuestions")
                },
                        {
                            // A 404 goes to onTaskNotFound. Only other errors reach the logout and
                            // network error checks.
                            if (it is HttpException && it.code() == 404)
                                    view.onTaskNotFound()
                            else {
                                if (it is HttpException && it.code() in 401..402){
                                    view.logOut()
                                    return@subscribe}
                                view.showMessage(R.string.network_error)
                            }

                        }))
    }

    fun postAnswer(taskId: String, nodeId: String) {
        disposables.add(interactor.postAnswer(taskId, nodeId)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    Log.d("ExpertPresenter", "postAnswer")
                    view.onNewQuestionReceived(it)

                },
                        {
                            // A 404 skips this block, so it leaves the view untouched. Every other
                            // error either logs out or shows the network error.
                            if (it !is HttpException || it.code() != 404)
                            {
                                if (it is HttpException && it.code() in 401..402)
                                {
                                    view.logOut()
                                    return@subscribe}
                        view.showMessage(R.string.network_error)}
                        })
        )
    }


}
