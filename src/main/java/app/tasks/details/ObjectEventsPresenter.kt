/*
 * Loads a task's events page by page and pushes them to the view. loadLatestEvents fetches the
 * first page with a progress indicator and remembers the newest event's timestamp. loadNextEvents
 * appends the page named by a cursor. Both map each returned event through produceEntity and hand
 * the next-page cursor to the view through setNextEvent. A 401 or 402 response in either method
 * goes to reloadAfterAuth instead of showing any error.
 */
package app.tasks.details

import app.task.ReportInteractor
import retrofit2.HttpException
import ru.renrador.calmetia.Messages
import ru.renrador.calmetia.ui.tasks.details.TaskEventsView
import task.presenter.LogOutPresenter
import java.net.HttpURLConnection

class ObjectEventsPresenter(private val interactor: ReportInteractor, private val view: TaskEventsView) : LogOutPresenter() {

    /**
     * Datetime of the first event in the last non-empty latest page. While it is null, the next
     * non-empty latest page is always shown.
     */
    private var lastEventDatetime: String? = null

    fun reloadAfterAuth() {
        performLogOut(interactor, view)
    }

    /**
     * Appends the page at cursor next to the current list. Any failure other than 401 or 402 shows
     * a reload item rather than a message.
     */
    fun loadNextEvents(id: String, next: String) {
        disposables().add(interactor.loadEvents(id, next)
                .subscribe({
                               val response = ArrayList(it.events.map {
                                  it.produceEntity()
                               })
                               view.setNextEvent(it.next)
                               view.addData(response)
                           }, {
                               when( it ) {
                                   is HttpException -> when (it.code()) {
                                       401, 402 -> {
                                           reloadAfterAuth()
                                           return@subscribe
                                       }
                                   }
                               }
                               view.showReloadItem()
                              }
                          )
        )
    }

    fun loadLatestEvents(id: String) {
        disposables().add(interactor.loadEvents(id, null)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                .doOnError { view.hideProgress(); it.localizedMessage  }
                .subscribe({
                               if (it.events.isNotEmpty()) {
                                   // A page whose first event has the same datetime as last time
                                   // is treated as unchanged and is not redrawn, so repeated
                                   // refreshes keep the current list.
                                   if (!it.events[0].datetime.equals(lastEventDatetime)) {
                                       val response = ArrayList(it.events.map {
                                           it.produceEntity()
                                       })
                                       view.setNextEvent(it.next)
                                       view.showData(response)
                                   }
                                   // Stored even when nothing was redrawn, so it always reflects
                                   // the latest non-empty response.
                                   lastEventDatetime = it.events[0].datetime
                               }
                           }, {
                               when( it ) {
                                   is HttpException -> when (it.code()) {
                                       401, 402 -> {
                                           reloadAfterAuth()
                                           return@subscribe
                                       }
                                   }
                               }
                               // A 404 means the task itself was not found. Every other failure
                               // gets the generic request-failed message.
                               if (it is HttpException && it.code() == HttpURLConnection.HTTP_NOT_FOUND)
                                   view.taskNotFound()
                               else
                                   view.showMessage(Messages.requestFailed)

                           }
                          )
        )
    }
}
