package ru.renrador.calmetia.presenters.tasks.details

import retrofit2.HttpException
import ru.renrador.calmetia.R
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor
import ru.renrador.calmetia.presenters.tasks.BaseTaskPresenter
import ru.renrador.calmetia.ui.tasks.details.TaskDetailsView
import java.net.HttpURLConnection

/**
 *
 * Presenter для формы заявки(TaskDetailsActivity)
 *
 * @property interactor - интерфейс для работы с данными по заявкам
 * @property view - интерфейс для отрисовки данных на вью
 */

class TaskDetailsPresenter(private val interactor: TaskDetailsInteractor, private val view: TaskDetailsView): BaseTaskPresenter() {

    /**
     *
     * Метод получает и передаёт данные по заявке и обновляет данные на вью
     *
     * @param taskId - ид заявки
     */

    fun getTaskData(taskId: String){
        // Progress is shown before the request and hidden first in both callbacks.
        view.showProgress()
        disposables.add(interactor.getTask(taskId).subscribe({ response ->
            view.hideProgress()
            view.updateTask(response)
        }, { error ->
            view.hideProgress()
            // Non-HTTP errors give null and show the network error. The range covers 401 and 402
            // and calls logOut of this class.
            when((error as? HttpException)?.code()) {
                in HttpURLConnection.HTTP_UNAUTHORIZED until HttpURLConnection.HTTP_FORBIDDEN -> logOut()
                HttpURLConnection.HTTP_NOT_FOUND -> view.taskNotFound()
                else -> view.showError(R.string.network_error)
            }
        }))
    }

    /**
     * The empty override means 401 and 402 only hide progress here.
     */
    override fun logOut() {}
}
