/*
 * Drives the task report screen through TaskReportView. It keeps each request's subscription in
 * disposables so that detach can stop them all. Both loadTask and attachPhotos show progress first
 * and send failures through showError.
 */
package ru.renrador.calmetia.presenters.tasks.details

import java.io.File
import retrofit2.HttpException
import ru.renrador.calmetia.R
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor
import ru.renrador.calmetia.presenters.tasks.BaseTaskPresenter
import ru.renrador.calmetia.ui.tasks.details.TaskReportView

/**
 * Presenter for a task's report: loads the task and attaches photos to its report.
 */
class TaskReportPresenter(
    private val interactor: TaskDetailsInteractor,
    private val view: TaskReportView
) : BaseTaskPresenter() {

    fun loadTask(taskId: String) {
        view.showProgress()
        disposables.add(interactor.getTask(taskId)
            .subscribe({
                view.hideProgress()
                view.updateTask(it)
            }, {
                view.hideProgress()
                showError(it)
            })
        )
    }

    /**
     * Uploads the files to the task's report, then reloads the task so the new photos show.
     */
    fun attachPhotos(files: List<File>, taskId: String) {
        view.showProgress()
        disposables.add(interactor.prepareUploadImage(files.size, taskId, files)
            .subscribe({}, {
                view.hideProgress()
                showError(it)
            }, {
                // Progress is not hidden on completion. loadTask shows it again and hides it once
                // the reload succeeds or fails.
                loadTask(taskId)
            })
        )
    }

    fun detach() {
        stopSubscriptions()
    }

    private fun showError(error: Throwable) {
        // Codes 401 and 402 log the user out, and 404 reports the task as missing. Anything else,
        // including a 403 or a non-HTTP error, shows network_error.
        if (error is HttpException && error.code() in 401..402) {
            logOut()
        } else if (error is HttpException && error.code() == 404) {
            view.taskNotFound()
        } else {
            view.showMessage(R.string.network_error)
        }
    }

    override fun logOut() {
        logOut(interactor, view)
    }
}
