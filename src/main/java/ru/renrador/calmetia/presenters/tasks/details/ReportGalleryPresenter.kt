package ru.renrador.calmetia.presenters.tasks.details

import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import ru.renrador.calmetia.R
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor
import ru.renrador.calmetia.presenters.BasePresenter
import ru.renrador.calmetia.ui.tasks.details.ReportGalleryView
import java.net.HttpURLConnection

/**
 *
 * Presenter для экрана "Галерея фотографий"(ReportGalleryPresenter)
 *
 * @property interactor - интерфейс для работы с данными по заявкам
 * @property view - интерфейс для отрисовки данных на вью
 */

class ReportGalleryPresenter(private val interactor: TaskDetailsInteractor, private val view: ReportGalleryView): BasePresenter(){

    /**
     *
     * Метод удаляет фото из хранилища отчёта по ид картинки
     *
     * @param taskId - ид заявки
     * @param imageId - ид удаляемой картинки
     */

    fun deleteReportPhoto(taskId: String, imageId: String){
        // There is nothing to show on success, so the success callback is empty.
        disposables.add(interactor.deleteReportImage(taskId, imageId)
                .subscribeOn(Schedulers.io())
                .subscribe({}, { error ->

                    when((error as? HttpException)?.code()){
                        // A 404 shows no message and does not log out, so the view reacts to it
                        // the same as to success. Errors that are not HttpException fall to else.
                        HttpURLConnection.HTTP_NOT_FOUND -> {}
                        in HttpURLConnection.HTTP_UNAUTHORIZED until HttpURLConnection.HTTP_FORBIDDEN -> view.logOut()
                        else -> view.showMessage(R.string.network_error)
                    }

                })
        )
    }
}
