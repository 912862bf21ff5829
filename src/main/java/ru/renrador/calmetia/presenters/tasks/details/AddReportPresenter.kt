package ru.renrador.calmetia.presenters.tasks.details

import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import ru.renrador.calmetia.R
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor
import ru.renrador.calmetia.presenters.BasePresenter
import ru.renrador.calmetia.ui.tasks.details.AddReportView
import java.net.HttpURLConnection

/**
 *
 * Presenter для экрана добавления отчёта о выполнении заявки
 *
 * @property interactor - интерфейс для работы с данными по заявкам
 * @property view - Интерфейс вью, с помощью которого презентер управляет отрисовкой вью
 *
 */

class AddReportPresenter(private val interactor: TaskDetailsInteractor,
                         private val view: AddReportView
) : BasePresenter(){


    /**
     *
     *  Метод нужен для сохранения отчёта о выполнении заявки
     *
     * @param taskId - ид задачи
     * @param comment - текст отчёта
     */

    fun saveReportComment(taskId: String, comment: String){

        // The request is added to disposables so the base presenter can dispose of it, and the
        // interactor call is subscribed on the io scheduler.
        disposables.add(interactor.saveReportComment(taskId, comment)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The screen closes only after saving succeeds; on any error it stays open and
                    // shows a message or logs out.
                    view.closeAddReportScreen()
                }, { error ->

                    when((error as? HttpException)?.code()){
                        // Only HttpException carries a code. Any other error gives null and falls
                        // to the network error branch. The range below covers 401 and 402.
                        HttpURLConnection.HTTP_BAD_REQUEST -> view.showMessage(R.string.task_report_comment_invalid)
                        HttpURLConnection.HTTP_NOT_FOUND -> view.showMessage(R.string.task_not_found_error)
                        in HttpURLConnection.HTTP_UNAUTHORIZED until HttpURLConnection.HTTP_FORBIDDEN -> view.logOut()
                        else -> view.showMessage(R.string.network_error)
                    }
                })
        )



    }
}
