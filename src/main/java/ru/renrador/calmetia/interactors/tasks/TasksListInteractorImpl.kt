/*
 * Connects the task screens to the auth and task APIs, the local database and stored preferences.
 * Checked-task records are read and written through database.dao inside Single.create, so any
 * exception thrown there reaches the subscriber as onError. Both task-list loads retry failures,
 * sort the list in place, then move old undated tasks to sit between overdue and current ones. All
 * network results are switched to uiScheduler, and logOut clears the stored token only after the
 * server call completes.
 */
package ru.renrador.calmetia.interactors.tasks

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit2.HttpException
import ru.renrador.calmetia.entities.TaskChecked
import ru.renrador.calmetia.network.AppDatabase
import ru.renrador.calmetia.network.AuthApi
import ru.renrador.calmetia.network.TaskApi
import ru.renrador.calmetia.network.dto.AuthParamRequest
import ru.renrador.calmetia.network.dto.RefuseTaskRequest
import ru.renrador.calmetia.network.dto.TaskListResponse
import ru.renrador.calmetia.util.DateTime
import ru.renrador.calmetia.util.PreferenceManager
import ru.renrador.calmetia.util.getDefaultLocale

/**
 * uiScheduler is used only with observeOn, and no subscribeOn is set here, so the database work
 * runs on whichever thread subscribes.
 */
class TasksListInteractorImpl @Inject constructor(
    private val authApi: AuthApi,
    private val taskApi: TaskApi,
    private val preferenceManager: PreferenceManager,
    private val uiScheduler: Scheduler,
    private val database: AppDatabase
) : TasksListInteractor {
    /**
     * Loads the row by id and passes it to delete, then emits true; any failure from the dao
     * arrives as an error, never as false.
     */
    override fun deleteTaskChecked(taskId: String): Single<Boolean> {
        return Single.create<Boolean> {
            database.dao.delete(
                database.dao.getById(taskId)
            )
            it.onSuccess(true)
        }
    }

    override fun getTaskChecked(taskId: String): Single<TaskChecked?> {
        return Single.create<TaskChecked?> {
            // A missing row is reported as NoSuchElementException carrying the id, so subscribers
            // never get a null value even though the type allows it.
            if (database.dao.getById(taskId) != null) {
                it.onSuccess(database.dao.getById(taskId))
            } else {
                it.onError(NoSuchElementException(taskId))
            }
        }
    }

    override fun addTaskChecked(taskChecked: TaskChecked): Single<Boolean> {
        return Single.create<Boolean> {
            // Emits true once insert returns, so callers can only tell success from an error.
            database.dao.insert(taskChecked)
            it.onSuccess(true)
        }
    }

    override fun updateTaskChecked(taskChecked: TaskChecked): Single<Boolean> {
        return Single.create<Boolean> {
            // Like addTaskChecked, true means only that update returned without throwing.
            database.dao.update(taskChecked)
            it.onSuccess(true)
        }
    }

    override fun sendToken(token: String): Single<Unit> {
        // The token is sent as the push_token field of AuthParamRequest.
        return authApi.sendAuthParams(
            AuthParamRequest(push_token = token)
        )
            .observeOn(uiScheduler)
    }

    /**
     * Sorts by repairDate, then priority, then createdDate; a null repairDate is replaced by "9",
     * so it sorts after any date string starting with a lower digit.
     */
    override fun getTasks(dateTime: DateTime): Flowable<TaskListResponse> {
        return taskApi.getTasks()
            .retryWhen { errors ->
                errors.flatMap {
                    // Errors are checked in order: 401 and 402 end the stream,
                    // UnknownHostException ends it too, and every other error resubscribes after
                    // five seconds with no limit on attempts.
                    when {
                        it is HttpException && it.code() in 401..402 -> Flowable.error<Unit>(
                            it
                        )
                        it !is UnknownHostException -> Flowable.just(Unit)
                            .delay(5L, TimeUnit.SECONDS)
                        else -> Flowable.error<Unit>(
                            it
                        )
                    }
                }
            }
            .doOnNext { taskListResponse ->
                (taskListResponse.tasks as MutableList).sortWith(
                    compareBy(
                        { taskModel -> taskModel.repairDate ?: "9" },
                        { taskModel -> taskModel.priority },
                        { taskModel -> taskModel.createdDate }
                    )
                )

                // Tasks without a repair date older than five days are moved after the overdue ones
                val expiredTasks = taskListResponse.tasks.filter {
                    // The day count is truncated, so a task created 5 days 23 hours ago gives 5
                    // and stays in place, while one created 6 days ago gives 6.
                    val diffDay = TimeUnit.DAYS.convert(
                        dateTime.now.time - it.produceEntity().rawCreatedDate.time,
                        TimeUnit.MILLISECONDS
                    ).toInt()
                    // An empty repairDate counts as undated here, but the sort only replaces null
                    // with "9", so an empty string sorts to the front before it is moved.
                    it.repairDate.isNullOrEmpty() && diffDay > 5
                }
                // Moving the tasks requires the list to be mutable; the cast fails if the response
                // holds an immutable list.
                if (expiredTasks.isNotEmpty()) {
                    (taskListResponse.tasks as MutableList).removeAll(expiredTasks)
                    val currentDateTask = taskListResponse.tasks
                        .find {
                            // Looks for a task due today by comparing strings with today's date
                            // formatted as yyyy-MM-dd.
                            it.repairDate == SimpleDateFormat(
                                "yyyy-MM-dd",
                                getDefaultLocale()
                            ).format(dateTime.now)
                        }
                    val lastExpired = taskListResponse.tasks
                        .findLast {
                            val repairDate = it.produceEntity().rawRepairDate
                            // Because the list is sorted by date, findLast returns the latest task
                            // whose repair date is before now.
                            repairDate != null && repairDate < dateTime.now
                        }
                    // With [overdue A, overdue B, today C, future D], C is at index 2, so the
                    // moved tasks go between B and C. With no task due today they go after the
                    // last overdue task, and if there is neither, at index 0.
                    val endExpiredTasksIndex =
                        when {
                            currentDateTask != null -> taskListResponse.tasks.indexOf(
                                currentDateTask
                            )
                            lastExpired != null -> taskListResponse.tasks.indexOf(
                                lastExpired
                            ) + 1
                            else -> 0
                        }
                    (taskListResponse.tasks as MutableList).addAll(
                        endExpiredTasksIndex,
                        expiredTasks
                    )
                }
            }
            .observeOn(uiScheduler)
    }

    override fun getArchiveTasks(): Flowable<TaskListResponse> {
        // The reference time is fixed when this method is called and reused across every retry and
        // emission, unlike getTasks, which takes it from the caller.
        val dateTime = DateTime()
        return taskApi.getArchiveTasks()
            .retryWhen { errors ->
                errors.flatMap {
                    when {
                        it is HttpException && it.code() in 401..402 -> Flowable.error<Unit>(
                            it
                        )
                        it !is UnknownHostException -> Flowable.just(Unit)
                            .delay(5L, TimeUnit.SECONDS)
                        else -> Flowable.error<Unit>(
                            it
                        )
                    }
                }
            }
            .doOnNext { taskListResponse ->
                (taskListResponse.tasks as MutableList).sortWith(
                    compareBy(
                        { taskModel -> taskModel.repairDate ?: "9" },
                        { taskModel -> taskModel.priority },
                        { taskModel -> taskModel.createdDate }
                    )
                )

                // Tasks without a repair date older than five days are moved after the overdue ones
                val expiredTasks = taskListResponse.tasks.filter {
                    val diffDay = TimeUnit.DAYS.convert(
                        dateTime.now.time - it.produceEntity().rawCreatedDate.time,
                        TimeUnit.MILLISECONDS
                    ).toInt()
                    it.repairDate.isNullOrEmpty() && diffDay > 5
                }
                if (expiredTasks.isNotEmpty()) {
                    (taskListResponse.tasks as MutableList).removeAll(expiredTasks)
                    val currentDateTask = taskListResponse.tasks
                        .find {
                            it.repairDate == SimpleDateFormat(
                                "yyyy-MM-dd",
                                getDefaultLocale()
                            ).format(dateTime.now)
                        }
                    val lastExpired = taskListResponse.tasks
                        .findLast {
                            val repairDate = it.produceEntity().rawRepairDate
                            repairDate != null && repairDate < dateTime.now
                        }
                    val endExpiredTasksIndex =
                        when {
                            currentDateTask != null -> taskListResponse.tasks.indexOf(
                                currentDateTask
                            )
                            lastExpired != null -> taskListResponse.tasks.indexOf(lastExpired) + 1
                            else -> 0
                        }
                    (taskListResponse.tasks as MutableList).addAll(
                        endExpiredTasksIndex,
                        expiredTasks
                    )
                }
            }
            .observeOn(uiScheduler)
    }

    override fun refuseTask(id: String, comment: String): Single<Unit> =
        taskApi.refuseTask(id, RefuseTaskRequest(comment))
            .observeOn(uiScheduler)

    /**
     * If the server call fails, clearToken is skipped and the stored token remains.
     */
    override fun logOut(): Completable =
        authApi.logOut()
            .doOnComplete { clearToken() }
            .observeOn(uiScheduler)

    override fun clearToken() {
        // Removes only the entry under "preference_api_token"; other preferences are left as they
        // are.
        preferenceManager.clearPreference("preference_api_token")
    }
}
