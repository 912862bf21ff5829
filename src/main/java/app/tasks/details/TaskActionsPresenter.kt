/*
 * Shows a task's action log grouped under per-day title rows. pollActions fetches the first page,
 * resubscribes ten seconds after each completion and retries most failures after ten seconds; it
 * redraws only when the newest action id changes. loadNextPage appends later pages. Both pass
 * results through groupActions, which also records the last action's date so that an appended page
 * continuing the same day gets no duplicate title. A 401 or 402 response goes to reloadAfterAuth.
 */
package app.tasks.details

import ru.renrador.calmetia.entities.TaskLogEntity
import ru.renrador.calmetia.ui.list.Title as BaseTitle
import ru.renrador.calmetia.ui.list.ViewType
import ru.renrador.calmetia.interactors.tasks.TaskDetailsInteractor as ReportInteractor
import retrofit2.HttpException
import ru.renrador.calmetia.Messages
import ru.renrador.calmetia.ui.tasks.details.TaskLogsView
import ru.renrador.calmetia.presenters.tasks.BaseTaskPresenter as LogOutPresenter
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class TaskActionsPresenter(private val interactor: ReportInteractor, private val view: TaskLogsView) : LogOutPresenter() {

    /**
     * Id of the newest action last shown by pollActions, used to skip redraws when polling returns
     * the same first action.
     */
    private var lastActionId: String? = null
    /**
     * Date of the last action grouped so far. loadNextPage passes it so that a page starting on
     * that day gets no new title.
     */
    private var lastDate: Date? = null

    fun loadNextPage(id: String, next: String) {
        disposables.add(interactor.getLogs(id, next)
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                .subscribe({
                               if ( it != null) {
                                   view.setNextLog(it.next)
                                   view.addData(groupActions(it.actions, lastDate))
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
                               view.showReloadItem()
                           })
        )
    }

    fun reloadAfterAuth() {
        logOut(interactor, view)
    }

    /**
     * The parameterless logOut override routes to the same path as the 401/402 handling.
     */
    override fun logOut() = reloadAfterAuth()

    // Inserts a date title before each action whose day differs from the previous one
    private fun groupActions(actions: List<TaskLogEntity>?, sourceDate: Date?):MutableList<ViewType> {
        // Titles show the day and abbreviated month, formatted in the default locale.
        val sdf = SimpleDateFormat("dd MMM", Locale.getDefault())
        var lastDate = if (sourceDate != null) sdf.format(sourceDate) else ""

        val response = mutableListOf<ViewType>()
        if (actions != null) {
            for (action in actions) {
                val date = sdf.format(action.getDate())
                // Example: with sourceDate null and actions on 3, 3 and 4 March, the output is
                // title, action, action, title, action. With a sourceDate on 3 March, the first
                // title is left out.
                if (lastDate == "" || lastDate != date) {
                    lastDate = date
                    response.add(BaseTitle(lastDate))
                    response.add(action)
                } else {
                    response.add(action)
                }
            }
        }
        // Null or empty input leaves the stored date unchanged.
        if (actions != null && actions.size > 0) {
            this.lastDate = actions.last().getDate()
        }
        return response
    }

    fun pollActions(id: String) {
        disposables.add(interactor.getLogs(id, null)
                .repeatWhen { it.delay(10, TimeUnit.SECONDS) }
                .retryWhen { errors ->
                    errors.map { e ->
                        if (e is HttpException && e.code() in listOf(401, 402, HttpURLConnection.HTTP_NOT_FOUND)) throw e
                        e
                    }.delay(10, TimeUnit.SECONDS)
                }
                .doOnSubscribe { view.showProgress() }
                .subscribe({
                    view.hideProgress()
                    it.actions?.let { data ->
                        if (data.isNotEmpty()) {
                            // Only a changed first action id triggers a redraw. The data is
                            // regrouped with no source date, so the first action always gets a
                            // title.
                            if (data[0].action_id != lastActionId) {
                                lastActionId = data[0].action_id
                                view.setNextLog(it.next)
                                view.showData(groupActions(data, null))
                            }
                        }
                    }
                }, {
                    view.hideProgress()

                           if (it is HttpException) {
                               if (it.code() in 401..402) {
                                   reloadAfterAuth()
                                   return@subscribe
                               }
                           }
                           if (it is HttpException && it.code() == HttpURLConnection.HTTP_NOT_FOUND)
                               view.taskNotFound()
                           else
                               view.showMessage(Messages.requestFailed)
                         }
                )
        )
    }
}
