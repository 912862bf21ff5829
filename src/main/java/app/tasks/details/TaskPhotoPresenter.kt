/*
 * Deletes a task photo and reports only failures to the view. The request is subscribed on the IO
 * scheduler, and success does nothing. A 404 is ignored, 401 or 402 logs out through the view, and
 * any other error shows the common message.
 */
package app.tasks.details

import app.task.ReportInteractor
import app.base.BasePresenter
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import ru.renrador.calmetia.ResourceGroupZ
import ru.renrador.calmetia.ui.tasks.details.TaskErrorView

class TaskPhotoPresenter(private val interactor: ReportInteractor, private val view: TaskErrorView) : BasePresenter() {

    fun deletePhoto(taskId: String, imageId: String) {
        disposable.add(interactor.deletePhoto(taskId, imageId)
                .subscribeOn(Schedulers.io())
                .subscribe({

                }, {
                    if (it is HttpException) {
                        // a photo that is already gone is not an error
                        if (it.code() == 404) return@subscribe
                        if (it.code() in 401..402) {
                            view.logOut()
                            return@subscribe
                        }
                    }
                    // Non-HTTP errors and HTTP codes other than 401, 402 and 404 reach this line.
                    view.showMessage(ResourceGroupZ.commonError)
                }))
    }

}
