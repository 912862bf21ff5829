/*
 * Drives the task list screen. It loads active or archived tasks through the interactor and polls
 * again five seconds after each load. It merges each task's locally stored checked flag from the
 * database and hands ordered rows to the view. Active tasks are sorted by CompareTask and grouped
 * under date titles, followed by optional instructions and a version row, while archived tasks
 * become a flat sorted list. Each list keeps its own subscription field, so a new request disposes
 * the previous loop, and an HTTP 401 or 402 from these network calls ends in logOut.
 */
package ru.renrador.calmetia.presenters.tasks

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import ru.renrador.calmetia.App
import ru.renrador.calmetia.R
import ru.renrador.calmetia.entities.Instructions
import ru.renrador.calmetia.entities.TaskChecked
import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.entities.Version
import ru.renrador.calmetia.interactors.tasks.BaseTaskInteractor
import ru.renrador.calmetia.interactors.tasks.TasksListInteractor
import ru.renrador.calmetia.network.AppDatabase
import ru.renrador.calmetia.network.dto.TaskListResponse
import ru.renrador.calmetia.network.dto.TaskModel
import ru.renrador.calmetia.ui.list.Title
import ru.renrador.calmetia.ui.list.ViewType
import ru.renrador.calmetia.ui.tasks.BaseTaskView
import ru.renrador.calmetia.ui.tasks.TasksListView
import ru.renrador.calmetia.util.DateTime
import ru.renrador.calmetia.util.DateUtil
import ru.renrador.calmetia.util.isTelegramAllowed

class TasksListPresenter(
    private val interactor: TasksListInteractor,
    private val view: TasksListView,
    private val database: AppDatabase
) : BaseTaskPresenter() {
    /**
     * Current polling chain for the active list, kept so the next getTasks call can dispose it
     * instead of stacking a second loop.
     */
    private var getTasksSubscription: Disposable? = null

    /**
     * Same role for the archive list, managed only by getArchiveTasks.
     */
    private var getArchiveTasksSubscription: Disposable? = null

    /**
     * Subscribes on the io scheduler without switching back, since neither branch touches the
     * view. Each branch starts its own separate write subscription.
     */
    fun updateNewTaskChecked(taskChecked: TaskChecked) {
        // If a record exists for this task it is updated, otherwise (an error: no record) it is
        // inserted.
        disposables.add(interactor.getTaskChecked(taskChecked.taskId)
            .subscribeOn(Schedulers.io())
            .subscribe({ task: TaskChecked? ->
                if (task != null) {
                    updateTaskChecked(taskChecked)
                } else {
                    addTaskChecked(taskChecked)
                }
            }, { addTaskChecked(taskChecked) }))
    }

    /**
     * No callbacks are passed. The write runs on the io scheduler and only its subscription is
     * kept, registered in the inherited disposables.
     */
    fun updateTaskChecked(taskChecked: TaskChecked) {
        disposables.add(interactor.updateTaskChecked(taskChecked)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe())
    }

    /**
     * Also called from loadTaskStatus for every task that has no stored record yet.
     */
    fun addTaskChecked(taskChecked: TaskChecked) {
        disposables.add(interactor.addTaskChecked(taskChecked)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe())
    }

    /**
     * Success does nothing. A 401 or 402 HTTP response logs out, and every other error is dropped
     * without feedback.
     */
    fun sendToken(token: String) {
        disposables.add(interactor.sendToken(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, { e ->
                if (e is HttpException) {
                    when (e.code()) {
                        401, 402 -> {
                            logOut()
                        }
                    }
                }
            })
        )
    }

    /**
     * Starts or restarts polling the active list for dateTime. Passing displayProgress as false
     * lets a background refresh skip the spinner.
     */
    fun getTasks(
        displayProgress: Boolean = true,
        dateTime: DateTime = DateTime()
    ) {
        // Ending the old loop first keeps two polls from delivering rows to the view at the same
        // time.
        getTasksSubscription?.dispose()
        if (displayProgress) view.showProgress()
        getTasksSubscription = interactor.getTasks(dateTime)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Sits upstream of repeatWhen, so the spinner is hidden when each round's source
                // terminates or the chain is disposed, not only once.
                view.hideProgress()
            }
            .flatMap {
                // Every response passes through loadTaskStatus before reaching the view, so
                // isChecked reflects the local database rather than the server.
                loadTaskStatus(it)
            }
            .doOnRequest { App.CountingIdlingResourceSingleton.increment() }
            // Poll again five seconds after each completed load
            .repeatWhen {
                // A completion is resubscribed after the delay, but an error is not repeated, so
                // any failure ends polling until getTasks is called again.
                it.delay(5, TimeUnit.SECONDS)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Lowers the counter raised in doOnRequest once per delivered response.
                App.CountingIdlingResourceSingleton.decrement()
                val list = convertTaskListForUI(it.tasks)
                // When the response names a current task, the TaskEntity with the same id among
                // the converted rows is saved as active. Otherwise the saved active task is
                // cleared with null.
                if (!it.currentTask?.id.isNullOrEmpty()) {
                    val currentTask = list.first { task ->
                        task is TaskEntity && task.id == it.currentTask?.id
                    } as TaskEntity
                    view.saveActiveTask(currentTask)
                } else {
                    view.saveActiveTask(null)
                }
                view.showData(list)
                view.hideProgress()
                return@subscribe
            }, {
                // 401 and 402 log out and skip the rest. An UnknownHostException shows the network
                // error message, and any other error just ends the loop silently.
                if (it is HttpException) {
                    when (it.code()) {
                        401, 402 -> {
                            logOut()
                            return@subscribe
                        }
                    }
                }
                if (it is UnknownHostException) {
                    view.showMessage(R.string.network_error)
                }
            })
        disposables.add(getTasksSubscription!!)
    }

    /**
     * Mirrors getTasks for the archive with its own subscription field, so the two loops are
     * restarted independently. Rows come from convertArchiveTaskListForUI, so there are no titles
     * or footer rows.
     */
    fun getArchiveTasks(displayProgress: Boolean = true) {
        getArchiveTasksSubscription?.dispose()
        if (displayProgress) view.showProgress()
        getArchiveTasksSubscription = interactor.getArchiveTasks()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                view.hideProgress()
            }
            .flatMap {
                loadTaskStatus(it)
            }
            .doOnRequest { App.CountingIdlingResourceSingleton.increment() }
            // Poll again five seconds after each completed load
            .repeatWhen {
                it.delay(5, TimeUnit.SECONDS)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                App.CountingIdlingResourceSingleton.decrement()
                val list = convertArchiveTaskListForUI(it.tasks)
                if (!it.currentTask?.id.isNullOrEmpty()) {
                    val currentTask = list.first { task ->
                        task is TaskEntity && task.id == it.currentTask?.id
                    } as TaskEntity
                    view.saveActiveTask(currentTask)
                } else {
                    view.saveActiveTask(null)
                }
                view.showData(list)
                view.hideProgress()
                return@subscribe
            }, {
                if (it is HttpException) {
                    when (it.code()) {
                        401, 402 -> {
                            this@TasksListPresenter.logOut()
                            return@subscribe
                        }
                    }
                }
                if (it is UnknownHostException) {
                    view.showMessage(R.string.network_error)
                }
            })
        disposables.add(getArchiveTasksSubscription!!)
    }

    /**
     * Forwards to the inherited logOut overload, casting the interactor and view to the base task
     * types that overload takes.
     */
    override fun logOut() = logOut(interactor as BaseTaskInteractor, view as BaseTaskView)

    /**
     * One entity per task in CompareTask order. There are no date titles, instructions or version
     * row, and an empty input gives an empty list.
     */
    private fun convertArchiveTaskListForUI(list: List<TaskModel>): MutableList<ViewType> {
        val resultList = mutableListOf<ViewType>()

        (list.sortedWith(CompareTask)).map {
            resultList.add(it.produceEntity())
        }

        return resultList
    }

    // Groups the sorted tasks under a date title each, then appends instructions and version rows
    private fun convertTaskListForUI(list: List<TaskModel>): MutableList<ViewType> {
        var workTaskList = mutableListOf<TaskModel>()
        var resultList = mutableListOf<ViewType>()
        // Label of the group being built. It keeps its initial value until the first task is seen,
        // which is how the first task knows to start a group.
        var taskDate: String? = ""

        (list.sortedWith(CompareTask)).map { task ->
            val broadcastDateString = when {
                // No repairDate maps to the someday label, and today and tomorrow get their own
                // strings. Any other date becomes its day and month. Tasks with equal labels share
                // a group.
                task.repairDate == null -> {
                    view.getStringFromResources(R.string.someday)
                }
                DateUtil.isToday(task.repairDate) -> view.getStringFromResources(R.string.today)
                DateUtil.isTomorrow(task.repairDate) -> view.getStringFromResources(R.string.tomorrow)
                else -> DateUtil.getDayAndMonth(task.repairDate)
            }

            // Example with sorted tasks A and B due today, then C with no repairDate. A starts the
            // group and B matches the today label and joins it. C's someday label differs, so [A,
            // B] is flushed under the today title and C starts a new group. Only adjacent tasks
            // are grouped, so a label that reappears later in the sort gets a second title.
            if (taskDate == "") {
                workTaskList.add(task)
            } else {
                if (taskDate == broadcastDateString) {
                    workTaskList.add(task)
                } else {
                    resultList = getResult(workTaskList, resultList, taskDate)
                    workTaskList = mutableListOf()
                    workTaskList.add(task)
                }
            }
            taskDate = broadcastDateString
        }
        // Flushes the last group. With an empty input nothing is added here.
        resultList = getResult(workTaskList, resultList, taskDate)

        // Instructions appear only when at least one task row exists and isTelegramAllowed()
        // returns true. The version row is always last, so an empty task list still yields that
        // single row.
        if (resultList.isNotEmpty() && isTelegramAllowed()) {
            resultList.add(Instructions())
        }
        resultList.add(Version(view.formattedAppVersion))
        return resultList
    }

    private fun getResult(
        workTaskList: MutableList<TaskModel>,
        resultList: MutableList<ViewType>,
        taskDate: String?
    ): MutableList<ViewType> {
        // An empty group adds no title, and a null taskDate gives an empty title. The passed list
        // is appended to and returned as the same instance.
        if (!workTaskList.isNullOrEmpty()) {
            resultList.add(Title(taskDate ?: ""))
            workTaskList.map { workTask ->
                resultList.add(workTask.produceEntity())
            }
        }
        return resultList
    }

    /**
     * The database is read synchronously for every task, so the work is subscribed on the io
     * scheduler. Tasks are changed in place and the same response is emitted once.
     */
    private fun loadTaskStatus(taskList: TaskListResponse): Flowable<TaskListResponse> {
        return Single
            .create<TaskListResponse> {
                taskList.tasks.forEach { task ->
                    val taskStatus = database.dao.getById(task.id)
                    // A task with no stored record gets an unchecked record through a separate
                    // asynchronous insert and is shown unchecked right away.
                    if (taskStatus == null) {
                        addTaskChecked(
                            TaskChecked(
                                task.id,
                                false
                            )
                        )
                        task.isChecked = false
                    } else {
                        task.isChecked = taskStatus.isChecked
                    }
                }
                it.onSuccess(taskList)
            }
            .toFlowable()
            .subscribeOn(Schedulers.io())
    }

    class CompareTask {
        // Violated norms first, then tasks with a reason, then by norm date, then by repair date
        companion object : Comparator<TaskModel> {
            /**
             * Example: t1 is not violated and has a reason, and t2 is not violated and has none.
             * The first three cases do not match and the fourth returns -1, so t1 sorts first.
             * Missing norm or repair dates sort after present ones, and parsed timestamps put
             * earlier dates first.
             */
            override fun compare(t1: TaskModel, t2: TaskModel): Int = when {
                t1.isNormViolated == true && t2.isNormViolated != true -> -1
                t2.isNormViolated == true && t1.isNormViolated != true -> 1
                t1.reason == null && t2.reason != null -> 1
                t2.reason == null && t1.reason != null -> -1
                t1.normDate == null && t2.normDate != null -> 1
                t2.normDate == null && t1.normDate != null -> -1
                t1.normDate != null && t2.normDate != null && DateUtil.getLocalTimestampFullFromDateString(
                    t1.normDate
                )!! > DateUtil.getLocalTimestampFullFromDateString(t2.normDate)!! -> 1
                t1.normDate != null && t2.normDate != null && DateUtil.getLocalTimestampFullFromDateString(
                    t1.normDate
                )!! < DateUtil.getLocalTimestampFullFromDateString(t2.normDate)!! -> -1
                t1.repairDate == null && t2.repairDate != null -> 1
                t2.repairDate == null && t1.repairDate != null -> -1
                else -> DateUtil.getLocalTimestampFullFromDateString(t1.repairDate)!!.compareTo(
                    DateUtil.getLocalTimestampFullFromDateString(t2.repairDate)!!
                )
            }
        }
    }
}
