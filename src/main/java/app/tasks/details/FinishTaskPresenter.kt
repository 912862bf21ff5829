/*
 * Sends a task's final resolution to the interactor. Before the request it flushes the global log
 * and clears the stored in-work task id. Success restarts logging and closes the task on the view;
 * failure either logs out or shows the common error.
 */
package app.tasks.details

import app.task.TaskInteractor2
import app.calmetia.util.PrefsStore
import app.base.BasePresenter
import retrofit2.HttpException
import ru.renrador.calmetia.App
import ru.renrador.calmetia.ResourceGroupZ
import ru.renrador.calmetia.models.TaskResolution
import ru.renrador.calmetia.ui.tasks.details.TaskResolutionView

class FinishTaskPresenter(private val interactor: TaskInteractor2, private val view: TaskResolutionView, private var preferenceManager: PrefsStore) :
        BasePresenter() {

    fun submitResolution(id: String, result: TaskResolution, comment: String?) {
        App.GlobalLog.flushLogs()

        // This is cleared before the request is sent, so the stored id is already null even if
        // finishTask fails.
        preferenceManager.putString("preference_task_in_work_id", null)

        disposable.add(interactor.finishTask(id, result, comment).subscribe({
            App.GlobalLog.startLogging()
            view.finishTask()
        }, {
            // Only 401 and 402 lead to logout; any other error, HTTP or not, shows the common
            // error.
            if (it is HttpException && it.code() in 401..402) {
                view.logOut()
            } else {
                view.showMessage(ResourceGroupZ.commonError)
            }
        }))
    }

}
