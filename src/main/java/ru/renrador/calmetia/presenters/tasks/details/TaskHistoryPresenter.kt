/*
 * Polls a task's repair history, fetching on the IO scheduler and fetching again five seconds
 * after each successful completion, with each result replacing the view's data. Any error ends the
 * polling, since repeatWhen only reacts to completion, and is mapped to logout, not-found or a
 * network message.
 */
package ru.renrador.calmetia.presenters.tasks.details

import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import ru.renrador.calmetia.R
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor
import ru.renrador.calmetia.presenters.tasks.BaseTaskPresenter
import ru.renrador.calmetia.ui.tasks.details.TaskHistoryView

class TaskHistoryPresenter(
    private val interactor: TaskDetailsInteractor,
    private val view: TaskHistoryView
) : BaseTaskPresenter() {

    fun getObjectRepairs(id: String) {
        disposables.add(interactor.getObjectRepairs(id)
            .subscribeOn(Schedulers.io())
            // Poll again five seconds after each successful load
            .repeatWhen { completed ->
                completed.delay(5, TimeUnit.SECONDS)
            }
            .doOnSubscribe { view.showProgress() }
            .subscribe({
                view.hideProgress()
                view.showData(it)
            }, {
                view.hideProgress()
                if (it is HttpException && it.code() in 401..402) {
                    logOut()
                } else if (it is HttpException && it.code() == 404) {
                    view.taskNotFound()
                } else {
                    view.showMessage(R.string.network_error)
                }
            })
        )
    }

    override fun logOut() {
        logOut(interactor, view)
    }
}
