package app.tasks.details

import android.annotation.SuppressLint
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import ru.renrador.calmetia.App
import ru.renrador.calmetia.Messages
import ru.renrador.calmetia.interactors.tasks.TaskRefuseInteractor
import ru.renrador.calmetia.presenters.BasePresenter
import ru.renrador.calmetia.ui.tasks.details.TaskCompleteView
import java.net.HttpURLConnection

class TaskCommentPresenter(private val interactor: TaskRefuseInteractor, private val view: TaskCompleteView) : BasePresenter() {

    @SuppressLint("CheckResult")
    fun sendComment(id: String, comment: String) {
        // Logs are flushed before sending, and logging restarts only after the comment is
        // accepted.
        App.GlobalLog.flushLogs()
        disposables.add(interactor.refuseTask(id, comment)
                .subscribe({
                               App.GlobalLog.startLogging()
                               // This refresh is not added to disposables, its result and errors
                               // are ignored, and finishTask does not wait for it.
                               interactor.deleteTaskChecked(id) .subscribeOn(Schedulers.io()) .subscribe()
                               view.finishTask()
                           }
                           , {
                                // 401 and 402 log the view out directly, without a message or the
                                // 404 check.
                                when( it ) {
                                    is HttpException -> when (it.code()) {
                                        401, 402 -> {
                                            view.logOut()
                                            return@subscribe
                                        }
                                    }
                                }
                               if (it is HttpException && it.code() == HttpURLConnection.HTTP_NOT_FOUND)
                                   view.taskNotFound()
                               else
                                   view.showMessage(Messages.requestFailed)
                         }
                ))
    }
}
