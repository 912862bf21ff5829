/*
 * Loads a task's event feed page by page: getObjectEvents fetches the first page with a null
 * cursor, and getMoreObjectEvents appends later pages using the cursor that each response passes
 * to view.setNextEvent. The only shared state, previousDatetime, lets a repeated first-page load
 * skip redisplaying a list whose newest event is unchanged.
 */
package ru.renrador.calmetia.presenters.tasks.details

import javax.inject.Inject
import retrofit2.HttpException
import ru.renrador.calmetia.R
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor
import ru.renrador.calmetia.presenters.tasks.BaseTaskPresenter
import ru.renrador.calmetia.ui.list.ViewType
import ru.renrador.calmetia.ui.tasks.details.TaskEventsView

class TaskEventsPresenter @Inject constructor(
    private val interactor: TaskDetailsInteractor,
    private val view: TaskEventsView
) : BaseTaskPresenter() {
    /**
     * Datetime of the newest event from the last non-empty first page; it stays null until such a
     * page arrives.
     */
    private var previousDatetime: String? = null

    fun getObjectEvents(id: String) {
        disposables.add(interactor.getObjectEvents(id, null)
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .doOnError {
                view.hideProgress()
                it.localizedMessage
            }
            .subscribe( {
                if (it.events.isNotEmpty()) {
                    // Only refresh the list when the newest event has changed
                    if (!it.events[0].datetime.equals(previousDatetime)) {
                        val eventResult = ArrayList(it.events.map { it.produceEntity() })
                        view.setNextEvent(it.next)
                        view.showData(eventResult)
                    }
                    // Stored even when unchanged, while an empty page leaves it untouched, so
                    // first pages topped by A, then empty, then A again refresh the view only
                    // once.
                    previousDatetime = it.events[0].datetime
                }
            }, {
                // A 401 or 402 logs out, a 404 reports a missing task, and any other failure shows
                // a generic network error.
                if (it is HttpException && it.code() in 401..402) {
                    logOut()
                } else if (it is HttpException && it.code() == 404) {
                    view.taskNotFound()
                } else {
                    view.showMessage(R.string.network_error)
                }
            })
        )
    }

    /**
     * Appends the page after cursor next with no progress indicator and leaves previousDatetime
     * alone; any failure other than 401–402 shows a reload item instead of a message.
     */
    fun getMoreObjectEvents(id: String, next: String) {
        disposables.add(interactor.getObjectEvents(id, next)
            .subscribe( {
                val eventResult = ArrayList<ViewType>(it.events.map { it.produceEntity() })
                view.setNextEvent(it.next)
                view.addData(eventResult)
            }, {
                if (it is HttpException && it.code() in 401..402) {
                    logOut()
                } else {
                    view.showReloadItem()
                }
            })
        )
    }

    override fun logOut() {
        logOut(interactor, view)
    }
}
