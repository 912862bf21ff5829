package ru.renrador.calmetia.presenters.tasks.details

import android.util.Log
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import ru.renrador.calmetia.R
import ru.renrador.calmetia.interactors.tasks.ConfiguratorInteractor
import ru.renrador.calmetia.presenters.BasePresenter
import ru.renrador.calmetia.ui.tasks.details.ConfiguratorView
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

/**
 *
 * Presenter для экрана "Настройка оборудования".
 * Следит за обновлением данных по заявке.
 *
 * @property interactor - Конфигуратор
 * @property view - интерфейс для отрисовки данных на вью
 */

class ConfiguratorPresenter(private val interactor: ConfiguratorInteractor, private val view: ConfiguratorView): BasePresenter(){

    /**
     *
     * Метод периодически (раз в 10 секунд) запрашивает данные по заявке
     *
     * @param taskId - ид заявки
     */

    fun getTaskRepeat(taskId: String){
        // Each time getTask completes, it is subscribed again after 10 seconds, so it repeats
        // until disposed. An error ends the chain and stops the repeats.
        disposables.add(interactor.getTask(taskId)
                .subscribeOn(Schedulers.io())
                .repeatWhen { completed -> completed.delay(10, TimeUnit.SECONDS) }
                .subscribe({
                    // The received task is not passed to the view here; only the call is logged.
                    Log.d("ConfiguratorPresenter", "getTask")
                }, { error ->

                    when((error as? HttpException)?.code()){
                        // Errors without an HTTP code give null and go to else. The range below
                        // covers 401 and 402.
                        HttpURLConnection.HTTP_NOT_FOUND -> view.taskNotFound()
                        in HttpURLConnection.HTTP_UNAUTHORIZED until HttpURLConnection.HTTP_FORBIDDEN -> view.logOut()
                        else -> view.showMessage(R.string.network_error)
                    }

                })
        )
    }

}
