/*
 * Presents the task list, reloading it from the interactor on a five-second cycle and marking each
 * task as checked or not from the local database. Each load pipeline runs on the io scheduler,
 * fills in checked states in fillCheckedStates, and then either sorts the tasks into a flat list
 * or groups them under date titles before handing the rows to the view on the main thread. Checked
 * states are written back with a lookup followed by an insert or an update. 401 and 402 responses
 * lead to a log-out.
 */
package task.presenter

import app.entities.SpacerItem
import app.entities.TaskEntity
import app.entities.TaskInfo
import app.entities.VersionItem
import app.calmetia.common.BaseTitle
import app.calmetia.common.ListItem
import app.calmetia.util.DateTimeValue
import app.calmetia.util.DateUtils
import app.calmetia.util.DateUtils2
import app.task.TaskInteractor
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import ru.renrador.calmetia.App
import ru.renrador.calmetia.R
import ru.renrador.calmetia.network.AppDatabase
import ru.renrador.calmetia.network.dto.TaskListResponse
import ru.renrador.calmetia.network.dto.TaskModel
import ru.renrador.calmetia.ui.tasks.TasksView
import java.net.UnknownHostException
import java.util.Comparator
import java.util.concurrent.TimeUnit

class TaskListPresenter(private val interactor: TaskInteractor, private val view: TasksView, private val database: AppDatabase) : LogOutPresenter() {
    /**
     * Holds the running list pipeline so a repeated loadTasks call can cancel it before starting a
     * new one; dateDisposable plays the same role for loadTasksForDate.
     */
    private var loadDisposable: Disposable? = null
    private var dateDisposable: Disposable? = null

    fun loadTasks(showProgress: Boolean = true) {
        // Cancels any earlier polling first, so repeated calls do not leave two five-second loops
        // emitting into the view.
        loadDisposable?.dispose()
        App.GlobalLog.startLogging()
        if (showProgress) {
            view.showProgress()
        }
        // Reloads the task list every 5 seconds after each completion
        loadDisposable = interactor.getTasks()
            .subscribeOn(Schedulers.io())
            .doFinally { hideProgressAfterLoad() }
            .flatMap { createTaskFlow(it) }
            .doOnRequest { clearAppCache(it) }
            .repeatWhen { it.delay(5, TimeUnit.SECONDS) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ acceptLoaded(it) }, { acceptLoadError(it) })
        // Registering the subscription with disposables() lets the base presenter clear it along
        // with the other subscriptions.
        disposables().add(loadDisposable!!)
    }

    fun loadTasksForDate(showProgress: Boolean = true, dateTime: DateTimeValue = DateTimeValue()) {
        dateDisposable?.dispose()
        App.GlobalLog.startLogging()
        if (showProgress) {
            view.showProgress()
        }
        // Same pipeline as loadTasks, but acceptSaved groups the result under date titles, and
        // errors other than 401, 402 or an unknown host show nothing.
        dateDisposable = interactor.getTasksByDate(dateTime)
            .subscribeOn(Schedulers.io())
            .doFinally { hideProgressAfterSave() }
            .flatMap { createTaskFlow(it) }
            .doOnRequest { clearAppCache(it) }
            .repeatWhen { it.delay(5, TimeUnit.SECONDS) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ acceptSaved(it) }, { acceptSaveError(it) })
        disposables().add(dateDisposable!!)
    }

    fun onUnauthorized() {
        performLogOut(interactor, view)
    }

    /**
     * Sends the token and ignores the result. Only a 401 or 402 HTTP failure reaches
     * onUnauthorized; any other error is dropped.
     */
    fun validateToken(token: String) {
        disposables().add(
            interactor.sendToken(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::ignoreResult, ::acceptTokenFailure)
        )
    }

    /**
     * Has no observeOn, so acceptCheckedResult runs on the io thread and then starts its own
     * insert or update subscription.
     */
    fun saveTaskChecked(taskChecked: TaskInfo) {
        disposables().add(interactor.getTaskChecked(taskChecked.taskId).subscribeOn(Schedulers.io())
            .subscribe { acceptCheckedResult(taskChecked, it) })
    }

    fun insertTaskChecked(taskChecked: TaskInfo) {
        disposables().add(
            interactor.insertTaskChecked(taskChecked)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
    }

    fun updateTaskChecked(taskChecked: TaskInfo) {
        disposables().add(
            interactor.updateTaskChecked(taskChecked)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe())
    }

    private fun ignoreResult(v: Unit) {}

    private fun acceptTokenFailure(e: Throwable) {
        // The range 401 until 403 excludes 403, so only codes 401 and 402 log the user out.
        if (e is HttpException && e.code() in 401 until 403) {
            onUnauthorized()
        }
    }

    /**
     * Chooses between the two writes. If a stored record already exists for the task id, it is
     * updated; otherwise a new one is inserted.
     */
    private fun acceptCheckedResult(taskChecked: TaskInfo, z: TaskInfo?) {
        if (z != null) {
            updateTaskChecked(taskChecked)
        } else {
            insertTaskChecked(taskChecked)
        }
    }

    private fun hideProgressAfterLoad() {
        view.hideProgress()
    }

    private fun hideProgressAfterSave() {
        view.hideProgress()
    }

    /**
     * The argument is the requested count and is unused. Each downstream request only flushes the
     * global log.
     */
    private fun clearAppCache(t: Long) {
        App.GlobalLog.flushLogs()
    }

    private fun createTaskFlow(it: TaskListResponse): Flowable<TaskListResponse> {
        // Wraps the blocking database lookups in a Single on the io scheduler, so flatMap can
        // merge the checked-filled response back into the polling stream.
        return Single.create<TaskListResponse> { emitter ->
            fillCheckedStates(it, emitter)
        }.toFlowable().subscribeOn(Schedulers.io())
    }

    private fun fillCheckedStates(it: TaskListResponse, emitter: SingleEmitter<TaskListResponse>) {
        // Runs synchronously for every task and mutates the response in place. A task without a
        // stored record gets an unchecked record inserted and shows as unchecked, for example a
        // new id gives checked = false.
        it.tasks.forEach { task ->
            val z = database.getTaskCheckedDao().findById(task.id)
            if (z == null) {
                insertTaskChecked(TaskInfo(task.id, false))
            }
            task.checked = z?.active ?: false
        }
        emitter.onSuccess(it)
    }

    private fun acceptLoaded(response: TaskListResponse) {
        App.GlobalLog.startLogging()
        val entities = toEntities(response.tasks)
        val id = response.currentTask?.id
        if (!id.isNullOrEmpty()) {
            // Expects the current task to be among the loaded tasks. first throws
            // NoSuchElementException if no TaskEntity has that id, and the error then goes to the
            // subscription's error handler.
            view.saveActiveTask(entities.first { it is TaskEntity && it.id == id } as TaskEntity)
        } else {
            view.saveActiveTask(null)
        }
        view.showData(entities)
        view.hideProgress()
    }

    private fun acceptLoadError(e: Throwable) {
        // Both non-auth branches show the same network_problem message, so every error other than
        // 401 or 402 is reported this way.
        if (e is HttpException && e.code() in 401 until 403) {
            onUnauthorized()
        } else if (e is UnknownHostException) {
            view.showMessage(R.string.network_problem)
        } else {
            view.showMessage(R.string.network_problem)
        }
    }

    private fun acceptSaved(response: TaskListResponse) {
        App.GlobalLog.startLogging()
        val entities = groupTasks(response.tasks)
        val id = response.currentTask?.id
        if (!id.isNullOrEmpty()) {
            view.saveActiveTask(entities.first { it is TaskEntity && it.id == id } as TaskEntity)
        } else {
            view.saveActiveTask(null)
        }
        view.showData(entities)
        view.hideProgress()
    }

    private fun acceptSaveError(e: Throwable) {
        if (e is HttpException && e.code() in 401 until 403) {
            onUnauthorized()
        } else if (e is UnknownHostException) {
            view.showMessage(R.string.network_problem)
        }
    }

    /**
     * Produces only task rows in comparator order, with no titles, spacer or version row.
     */
    private fun toEntities(tasks: List<TaskModel>): List<ListItem> {
        val entities = ArrayList<ListItem>()
        tasks.sortedWith(TaskOrdering.comparator).forEach {
            entities.add(it.produceEntity())
        }
        return entities
    }

    // Groups sorted tasks under titles by repair date, then appends the spacer and version rows
    private fun groupTasks(list: List<TaskModel>): ArrayList<ListItem> {
        var firstGroup = ArrayList<TaskModel>()
        var secondGroup = ArrayList<ListItem>()
        var lastGroup = ""
        // Labels are assigned after sorting, so equal labels only merge when adjacent. Labels
        // Today, Today, Overdue give a Today title over two rows and an Overdue title over one.
        // Today, Overdue, Today would give two separate Today titles.
        list.sortedWith(TaskOrdering.comparator).forEach {
            var currentGroup = ""
            // The label is no_date when there is no repair date, today for today, the formatted
            // date for a future date, and overdue otherwise.
            currentGroup = if (it.repairDate == null) {
                view.getStringFromResources(R.string.no_date)
            } else if (DateUtils.isToday(it.repairDate)) {
                view.getStringFromResources(R.string.today)
            } else if (!DateUtils.isOverdue(it.repairDate)) {
                DateUtils.formatDate(it.repairDate)
            } else {
                view.getStringFromResources(R.string.overdue)
            }
            // lastGroup starts empty, which marks that no run has begun yet, so the first task
            // opens the first run instead of flushing an empty one.
            if (lastGroup == "") {
                firstGroup.add(it)
                lastGroup = currentGroup
            } else {
                if (lastGroup == currentGroup) {
                    firstGroup.add(it)
                } else {
                    secondGroup = appendGroup(firstGroup, secondGroup, lastGroup)
                    firstGroup = ArrayList()
                    firstGroup.add(it)
                    lastGroup = currentGroup
                }
            }
        }
        // Flushes the final run, which the loop never closes. For an empty list nothing is added,
        // so the result holds only the version row.
        secondGroup = appendGroup(firstGroup, secondGroup, lastGroup)
        if (secondGroup.isNotEmpty() && DateUtils2.isSpacerNeeded()) {
            secondGroup.add(SpacerItem())
        }
        secondGroup.add(VersionItem(view.getFormattedAppVersion()))
        return secondGroup
    }

    private fun appendGroup(
        firstGroup: ArrayList<TaskModel>,
        secondGroup: ArrayList<ListItem>,
        lastGroup: String
    ): ArrayList<ListItem> {
        // Mutates and returns the same secondGroup list. An empty run adds neither a title nor
        // rows.
        if (firstGroup.isNotEmpty()) {
            secondGroup.add(BaseTitle(lastGroup))
            firstGroup.forEach { secondGroup.add(it.produceEntity()) }
        }
        return secondGroup
    }

    abstract class TaskOrdering {
        companion object {
            /**
             * A single shared comparator instance, used by both toEntities and groupTasks, so the
             * flat list and the grouped list share one order.
             */
            val comparator: Comparator<TaskModel> = TaskOrderComparator()
        }

        // Violated norms first, then tasks with a reason, then by norm date, then by repair date
        class TaskOrderComparator : Comparator<TaskModel> {
            override fun compare(o1: TaskModel, o2: TaskModel): Int {
                // Null isNormViolated counts as not violated, because only an explicit true sorts
                // first.
                if (o1.isNormViolated == true && o2.isNormViolated != true) {
                    return -1
                } else if (o1.isNormViolated != true && o2.isNormViolated == true) {
                    return 1
                }
                // Tasks with a reason come before tasks without one, but only when their violation
                // flags tie.
                if (o1.reason == null && o2.reason != null) {
                    return 1
                } else if (o1.reason != null && o2.reason == null) {
                    return -1
                }
                // A missing norm date sorts last. When both are present, the earlier timestamp
                // wins, so a norm date of day 1 sorts before day 3.
                if (o1.normDate == null && o2.normDate != null) {
                    return 1
                } else if (o1.normDate != null && o2.normDate == null) {
                    return -1
                } else if (o1.normDate != null && o2.normDate != null) {
                    val time1 = DateUtils.toTimestamp(o1.normDate)
                    val time2 = DateUtils.toTimestamp(o2.normDate)
                    if (time1 > time2) {
                        return 1
                    } else if (time1 < time2) {
                        return -1
                    }
                }
                // The repair date is the final tie-breaker. A task with a repair date comes before
                // one without, and two present dates are compared by timestamp in ascending order.
                if (o1.repairDate == null && o2.repairDate != null) {
                    return 1
                } else if (o1.repairDate != null && o2.repairDate == null) {
                    return -1
                } else {
                    return compareValues(DateUtils.toTimestamp(o1.repairDate), DateUtils.toTimestamp(o2.repairDate))
                }
            }
        }
    }
}
