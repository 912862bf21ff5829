/*
 * Loads the list of available backends for the view and stores the one the user picks.
 * getBackendsInfo shows progress on subscribe and hides it in doFinally whether the request
 * succeeds or fails. The idling-resource counter lets instrumentation tests wait until the request
 * has finished.
 */
package ru.renrador.calmetia.presenters.auth

import ru.renrador.calmetia.App
import ru.renrador.calmetia.R
import ru.renrador.calmetia.interactors.auth.ServerSelectorInteractor
import ru.renrador.calmetia.presenters.BasePresenter
import ru.renrador.calmetia.ui.auth.ServerSelectorView

class ServerSelectorPresenter(private val interactor: ServerSelectorInteractor,
                              private val view: ServerSelectorView) : BasePresenter() {

    fun getBackendsInfo() {
        // The idling-resource counter goes up before the request and back down in both handlers.
        App.CountingIdlingResourceSingleton.increment()
        disposables.add(
            interactor.getBackendsInfo()
                .doOnSubscribe {
                    view.showProgress()
                }
                .doFinally {
                    view.hideProgress()
                }
                .subscribe(
                    { inputServer ->
                        view.showData(ArrayList(inputServer))
                        // The decrement happens after showData, so a waiting test resumes only
                        // once the list has reached the view.
                        App.CountingIdlingResourceSingleton.decrement()
                    }, {
                        App.CountingIdlingResourceSingleton.decrement()
                        view.showMessage(R.string.auth_server_selector_network_error)
                    }
                )
        )
    }

        /**
         * Writes the choice straight through the interactor without a subscription, so nothing is
         * added to disposables.
         */
        fun saveServer(url: String) {
            interactor.saveServer(url)
        }
}
