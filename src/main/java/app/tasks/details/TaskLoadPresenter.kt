/*
 * Loads a task once for the loading screen and shows progress until the result or error arrives. A
 * 404 goes to taskNotFound and other failures go to showError. Codes 401 and 402 call logOut.
 */
package app.tasks.details

import app.task.ReportInteractor
import task.presenter.LogOutPresenter
import retrofit2.HttpException
import ru.renrador.calmetia.ResourceGroupZ
import ru.renrador.calmetia.ui.tasks.details.TaskLoadingView

class TaskLoadPresenter(private val interactor: ReportInteractor, private val view: TaskLoadingView) :
        LogOutPresenter() {

    fun loadTask(taskId: String) {

        view.showProgress()

        disposable.add(interactor.getTask(taskId)
                .subscribe({ response ->
                    view.hideProgress()
                    view.updateTask(response)
                }, {
                    // Progress is hidden before the error is classified, so every failure path
                    // leaves it hidden.
                    view.hideProgress()
                    if (it is HttpException) {
                        if (it.code() in 401..402) {
                            logOut()
                            return@subscribe
                        }
                        if (it.code() == 404) {
                            view.taskNotFound()
                            return@subscribe
                        }
                    }
                    view.showError(ResourceGroupZ.commonError)
                }))
    }

    /**
     * This override has an empty body, so a 401 or 402 in loadTask only hides progress.
     */
    override fun logOut() {}

}
