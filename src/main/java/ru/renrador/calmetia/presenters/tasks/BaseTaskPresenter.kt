/*
 * Gives task presenters one logout flow: it asks the interactor to log out, then tells the view,
 * and holds a count on the idling resource until either callback runs. Subclasses implement
 * logOut() to pass in their own interactor and view.
 */
package ru.renrador.calmetia.presenters.tasks

import retrofit2.HttpException

import ru.renrador.calmetia.App
import ru.renrador.calmetia.R
import ru.renrador.calmetia.interactors.tasks.BaseTaskInteractor
import ru.renrador.calmetia.presenters.BasePresenter
import ru.renrador.calmetia.ui.tasks.BaseTaskView

 abstract class BaseTaskPresenter : BasePresenter() {
    protected fun logOut(interactor: BaseTaskInteractor, view: BaseTaskView) {
        App.CountingIdlingResourceSingleton.increment()
        disposables.add(interactor.logOut()
                .subscribe(
                        {
                            view.logOut()
                            App.CountingIdlingResourceSingleton.decrement()
                        }, {
                    App.CountingIdlingResourceSingleton.decrement()
                    if (it is HttpException && it.code() in 401..402) {
                        // The session is already invalid on the server, so drop it locally
                        interactor.clearToken()
                        view.logOut()
                        return@subscribe
                    }
                    // Any other failure leaves the token in place and only shows the network
                    // error.
                    view.showMessage(R.string.network_error)
                }))
    }

    abstract fun logOut()
}
