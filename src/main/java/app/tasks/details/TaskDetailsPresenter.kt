/*
 * Drives the task details screen: it polls a task, starts it and sets its deadline through the
 * interactor, and adds each subscription to the shared disposable. HTTP 401 or 402 leads to
 * logOut, which passes the interactor and view to the inherited log_Out. Other failures become
 * messages on the view.
 */
package app.tasks.details

import app.task.ReportInteractor
import task.presenter.LogOutPresenter
import retrofit2.HttpException
import ru.renrador.calmetia.ResourceGroupZ
import ru.renrador.calmetia.ui.tasks.details.TaskScreenView
import app.calmetia.util.PrefsStore
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * @see TaskScreenView
 * Представляет собой объект, который делает все, кроме отображения
 */

class TaskDetailsPresenter(private val interactor: ReportInteractor, private val view: TaskScreenView,
                        private var preferenceManager : PrefsStore): LogOutPresenter() {


    fun pollTask(id: String) {
        // Progress is shown once, but every polled result hides it again.
        view.showProgress()
        // repeatWhen subscribes again 10 seconds after each completion, so the task is refetched
        // until the disposable is cleared. An error ends the polling once the handler has run.
        disposable.add(interactor.getTask(id)
                .repeatWhen { it.delay(10, TimeUnit.SECONDS) }
                .subscribe({ task ->
                    view.hideProgress()
                    view.updateTask(task)
                }, {
                    view.hideProgress()
                    if (it is HttpException) {
                        if (it.code() in 401..402) {
                            logOut()
                            return@subscribe
                        }
                        // A 404 tells the view the task is missing instead of showing the generic
                        // message.
                        if (it.code() == 404) {
                            view.taskNotFound()
                            return@subscribe
                        }
                    }

                    view.showMessage(ResourceGroupZ.commonError)
                }))
    }

    fun startTask(id: String) {
        // The id is stored before the request, so it stays saved even when startTask fails.
        preferenceManager.putString("preference_task_in_work_id", id)
        disposable.add(interactor.startTask(id).subscribe({
            view.reload()
        }, {
            if (it is HttpException && it.code() in 401..402) {
                logOut()
            } else view.showMessage(ResourceGroupZ.commonError)
        }))
    }

    fun setDeadline(id: String, date: Date) {
        disposable.add(interactor.setDeadline(id, date).subscribe({
            view.reload()
        }, {
            // For 401 or 402, return@subscribe leaves the handler from inside the when, so logOut
            // runs and showMessage is never called.
            view.showMessage(when (it) {
                is IllegalArgumentException -> ResourceGroupZ.deadlineError
                is HttpException ->
                    if (it.code() in 401..402) {
                        logOut()
                        return@subscribe
                    } else
                        ResourceGroupZ.commonError
                else -> ResourceGroupZ.commonError
            })
        }))
    }

    override fun logOut() {
        log_Out(interactor, view)
    }

}
