/*
 * Loads the item list from the interactor into an AuthDataView, showing progress for the length of
 * the request, and passes URLs to the interactor to be opened.
 */
package auth

import domain.ItemsInteractor
import base.BasePresenter
import ru.renrador.calmetia.App
import ru.renrador.calmetia.R
import ru.renrador.calmetia.ui.auth.AuthDataView

class ItemsPresenter(private val interactor: ItemsInteractor, private val view: AuthDataView) : BasePresenter() {

    fun loadItems() {
        // Logs are flushed before each load; startLogging is called only in the success branch, so
        // a failed load does not restart it here.
        App.GlobalLog.flushLogs()
        // The subscription is kept in the base presenter's disposable container, and doFinally
        // hides the progress after both success and error.
        compositeDisposable()
                .add(
                        interactor.fetchItems()
                                .doOnSubscribe { view.showProgress() }
                                .doFinally { view.hideProgress() }
                                .subscribe(
                                        { items ->
                                            ArrayList(items).apply {
                                                // The view gets a new ArrayList holding the emitted
                                                // items.
                                                view.showData(this)
                                            }
                                            App.GlobalLog.startLogging()
                                        },
                                        { view.showMessage(R.string.res_longZ) }
                                )
                )
    }

    fun openUrl(url: String) {
        interactor.openUrl(url)
    }
}
