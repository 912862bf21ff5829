package ru.renrador.calmetia.presenters.tasks.details

import retrofit2.HttpException
import ru.renrador.calmetia.App
import ru.renrador.calmetia.R
import ru.renrador.calmetia.interactors.tasks.TaskCompleteInteractor
import ru.renrador.calmetia.models.TaskResolution
import ru.renrador.calmetia.presenters.BasePresenter
import ru.renrador.calmetia.ui.tasks.details.TaskCompleteView
import ru.renrador.calmetia.util.PreferenceManager
import java.net.HttpURLConnection

/**
 *
 * Presenter для формы для завершения заявки
 *
 * @property interactor - интерфейс для работы с данными по заявкам
 * @property view - интерфейс для отрисовки данных на вью
 */

class TaskCompletePresenter(private val interactor: TaskCompleteInteractor, private val view: TaskCompleteView, private var preferenceManager: PreferenceManager): BasePresenter() {

    /**
     *
     * Метод завершает задачу и устанавливает результат выполнения резолюцию заявки и комментарий
     *
     * @param id - ид заявки
     * @param result - резолюция заявки
     * @param comment - комментарий к заявке
     */

    fun finishTask(id: String, result: TaskResolution, comment: String?) {
        // The counter is raised before any work and lowered in both callbacks below.
        App.CountingIdlingResourceSingleton.increment()
            // The stored in-work task id is cleared only after finishing succeeds.
            // Unlike the other presenters, no subscribeOn scheduler is set here.
            disposables.add(interactor.finishTask(id, result, comment)
                .subscribe({
                    // Lowered before view.finishTask, so the counter is already back down when the
                    // view reacts.
                    App.CountingIdlingResourceSingleton.decrement()
                    preferenceManager.setString("preference_task_in_work_id", null)
                    view.finishTask()
                }, { error ->
                    App.CountingIdlingResourceSingleton.decrement()
                    when ((error as? HttpException)?.code()) {
                        in HttpURLConnection.HTTP_UNAUTHORIZED until HttpURLConnection.HTTP_FORBIDDEN -> view.logOut()
                        else -> view.showMessage(R.string.network_error)
                    }
                })
            )
    }
}
