/*
 * Loads user settings and turns them into the view's archive flag, handling session expiry and
 * offline errors along the way. The request runs on the io scheduler and answers on the main
 * thread. Its subscription goes into the disposables inherited from LogOutPresenter.
 */
package ru.renrador.calmetia.ui.tasks

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import ru.renrador.calmetia.R
import task.presenter.LogOutPresenter
import java.net.UnknownHostException

class TaskTabsPresenter(
    private val interactor: TasksLoadView,
    private val view: ProgressTasksView
) : LogOutPresenter() {

    fun loadSettings() {
        view.showProgress()
        disposables.add(
            interactor.loadTasks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        view.setLoading(response.showTasksArchive)
                        view.hideProgress()
                    },
                    { error ->
                        view.hideProgress()
                        // Matches codes 401 and 402 only, since until excludes 403; errors other
                        // than these and UnknownHostException are not shown to the user.
                        if (error is HttpException && error.code() in 401 until 403) {
                            onSessionExpired()
                        } else if (error is UnknownHostException) {
                            view.showMessage(R.string.error_no_connection)
                        }
                    }
                )
        )
    }

    fun onSessionExpired() {
        performLogOut(interactor, view)
    }
}
