/*
 * Drives the task info screen: getTask polls the task every ten seconds until an error occurs,
 * while startTask and changeTaskRepairDate send one-off changes and ask the view to reload on
 * success. All three send 401 and 402 responses to logOut and turn other failures into view
 * messages.
 */
package ru.renrador.calmetia.presenters.tasks.details

import java.util.Date
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import ru.renrador.calmetia.R
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor
import ru.renrador.calmetia.presenters.tasks.BaseTaskPresenter
import ru.renrador.calmetia.ui.tasks.details.TaskInfoView
import ru.renrador.calmetia.util.PreferenceManager

class TaskInfoPresenter(
    private val interactor: TaskDetailsInteractor,
    private val view: TaskInfoView,
    private var preferenceManager: PreferenceManager
) : BaseTaskPresenter() {

    fun getTask(id: String) {
        // Shown before subscribing and hidden on the first result or error, so later polls run
        // without a progress indicator.
        view.showProgress()
        disposables.add(interactor.getTask(id)
            // Poll again ten seconds after each successful load
            .repeatWhen { completed ->
                completed.delay(10, TimeUnit.SECONDS)
            }
            .subscribe({
                view.hideProgress()
                view.updateTask(it)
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

    fun startTask(id: String) {
        // The id is saved before the request runs, so it stays stored even if starting the task
        // fails.
        preferenceManager.setString("preference_task_in_work_id", id)
        disposables.add(interactor.startTask(id)
            .subscribe({
                view.reload()
            }, {
                if (it is HttpException && it.code() in 401..402) {
                    logOut()
                } else {
                    view.showMessage(R.string.network_error)
                }
            })
        )
    }

    fun changeTaskRepairDate(id: String, date: Date) {
        disposables.add(interactor.changeTaskRepairDate(id, date)
            .subscribe({
                view.reload()
            }, {
                // An IllegalArgumentException is checked first and reported with the
                // date_less_today_error message; a 404 here gets the generic network error, unlike
                // in getTask.
                if (it is IllegalArgumentException) {
                    view.showMessage(R.string.date_less_today_error)
                } else if (it is HttpException && it.code() in 401..402) {
                    logOut()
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
