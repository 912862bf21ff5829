/*
 * Loads the user's settings for the main task screen and turns the result into view calls.
 * getTaskWithSubscription shows progress and fetches settings on the IO scheduler. Back on the
 * main thread, it either sets up the view with the archive flag or hides progress and turns the
 * error into a logout or a network-error message. The subscription is kept in the inherited
 * disposables.
 */
package ru.renrador.calmetia.ui.tasks

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import ru.renrador.calmetia.R
import ru.renrador.calmetia.presenters.tasks.BaseTaskPresenter

class MainTaskPresenter(
    private val interactor: MainTaskInteractor,
    private val view: MainTaskView
) : BaseTaskPresenter() {

    fun getTaskWithSubscription() {
        view.showProgress()
        disposables.add(
            interactor.getUserSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ settings ->
                    view.initView(settings.showTasksArchive)
                    view.hideProgress()
                }, { throwable ->
                    view.hideProgress()
                    when (throwable) {
                        is HttpException -> {
                            // Only 401 and 402 trigger logout. Other HTTP codes show an error
                            // message.
                            when (throwable.code()) {
                                401, 402 -> {
                                    logOut()
                                }
                                else -> view.showMessage(R.string.network_error)
                            }
                        }
                        // Any other error, an unknown host included, shows an error message.
                        else -> view.showMessage(R.string.network_error)
                    }
                })
        )
    }

    override fun logOut() {
        // Delegates to the base presenter's logOut with this screen's interactor and view.
        logOut(interactor = interactor, view = view)
    }
}
