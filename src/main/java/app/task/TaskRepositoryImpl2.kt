/*
 * Wraps the remote task and auth APIs and a local task-check table behind reactive types. Network
 * streams retry on most errors, reorder the task list in place, and then deliver results on the
 * injected UI scheduler. The local read and write methods use Single.create and call the dao
 * directly. No subscribeOn is applied, so database work runs on whichever thread subscribes.
 * Logging out and clearing the token share a single preference key.
 */
package app.task

import api.AuthApi
import api.TaskApi
import app.entities.TaskInfo
import app.calmetia.util.DateTime
import app.calmetia.util.DateUtils2
import app.calmetia.util.PrefsStore
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import ru.renrador.calmetia.network.AppDatabase
import ru.renrador.calmetia.network.dto.AuthParamRequest
import ru.renrador.calmetia.network.dto.TaskListResponse
import ru.renrador.calmetia.network.dto.TaskModel

/**
 * Реализация методов для работы с API и локальной базой данных.
 */
class TaskRepositoryImpl2(
    private val authApi: AuthApi,
    private val taskApi: TaskApi,
    private val preferenceManager: PrefsStore,
    private val uiScheduler: Scheduler,
    private val database: AppDatabase
) : TaskInteractor {

    /**
     * Delay before each resubscription in both retry policies. No attempt count is kept, so
     * retries continue until an error that is passed on.
     */
    private val RETRY_TIMER_SECONDS = 5L

    /**
     * Succeeds with the stored row for this id, or fails with NoSuchElementException carrying the
     * id.
     */
    override fun getTask(taskId: String): Single<TaskInfo> = Single.create { single ->
        readTask(taskId, single)
    }

    /**
     * If the dao insert throws inside Single.create, RxJava routes the exception to onError
     * instead of success.
     */
    override fun saveTaskChecked(taskChecked: TaskInfo): Single<Unit> =
            Single.create<Unit> { single -> writeTaskChecked(taskChecked, single) }

    /**
     * Loads tasks from the API, retrying on errors, and reorders them.
     */
    override fun getTasks(): Flowable<TaskListResponse> {
        // This is captured once when getTasks is called, so every retry and every emission
        // reorders against that same moment.
        val dateTime = DateTime()
        // doOnNext runs before observeOn, so sorting mutates the response on the upstream thread
        // before the UI sees it.
        return taskApi.getTasks()
                .retryWhen { throwable -> applyRetryPolicy(throwable) }
                .doOnNext { response -> handleTasksByDate(response, dateTime) }
                .observeOn(uiScheduler)
    }

    override fun updateTaskChecked(taskChecked: TaskInfo): Single<Unit> =
            Single.create<Unit> { single -> rewriteTaskChecked(taskChecked, single) }

    /**
     * The token is cleared only after the server call completes, so a failed logout leaves it
     * stored.
     */
    override fun logOut(): Completable {
        return authApi.logOut()
                .doOnComplete { clearTokenOnLogout() }
                .observeOn(uiScheduler)
    }

    override fun clearToken() {
        preferenceManager.remove("preference_api_token")
    }

    /**
     * Unlike getTasks, the reference date comes from the caller and is used both for the age check
     * and for the today match.
     */
    override fun getTasksByDate(dateTime: DateTime): Flowable<TaskListResponse> {
        return taskApi.fetchTasks()
                .retryWhen { throwable -> applyRetryPolicyByDate(throwable) }
                .doOnNext { response -> handleTasksByDate(response, dateTime) }
                .observeOn(uiScheduler)
    }

    override fun sendAuthParams(token: String): Single<Unit> {
        return authApi.sendAuthParams(AuthParamRequest(token))
                .observeOn(uiScheduler)
    }

    /**
     * Sorts the tasks and moves old tasks without a repair date
     * to the current date or after the last already finished task.
     */
    private fun handleTasksByDate(response: TaskListResponse, dateTime: DateTime) {

        //Sort by repair_date, priority, created_date
        response.tasks.sortWith(
                compareBy<TaskModel> { taskWrs -> taskWrs.repairDate ?: "9" }
                        .thenBy { taskWrs -> taskWrs.priority }
                        .thenBy { taskWrs -> taskWrs.createdDate })

        // Removed tasks keep their sorted order, because they are collected while walking the
        // already sorted list.
        val tasks2Remove = mutableListOf<TaskModel>()

        for (task in response.tasks) {
            //Collect tasks without a repair date started more than 5 days ago
            val startDate = task.produceEntity().startDate
            val currentDate = dateTime.toDate()
            val diff = currentDate.time - startDate.time
            // DAYS.convert truncates, so 5 days 23 hours gives 5 and is not moved. Six whole days
            // or more is needed, and a future start gives a negative value.
            val diffInDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()

            // The sort key "9" places null repair dates after date strings starting with 0 to 8.
            // An empty string, however, sorts first.
            if (task.repairDate.isNullOrEmpty() && diffInDays > 5)
                tasks2Remove.add(task)
        }

        //Move them to the first task of the current date or after the last finished task
        if (tasks2Remove.isNotEmpty()) {
            response.tasks.removeAll(tasks2Remove)

            // This matches the yyyy-MM-dd strings compared against repairDate, so today is
            // recognised only in that exact form.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", DateUtils2.getLocale())
            // работы на текущую дату
            val currentTasks =
                    response.tasks.firstOrNull { x -> x.repairDate == dateFormat.format(dateTime.toDate()) }

            // This is the last task whose end date is before the reference time. If no task
            // qualifies, the result is null.
            val lastCompletedTask =
                    response.tasks.lastOrNull {
                        val endDate = it.produceEntity().endDate
                        endDate != null && endDate < dateTime.toDate()
                    }

            // With no task for today and none finished, moved tasks go to the top of the list.
            // Example: [P earlier, Q today, R undated 8 days old] becomes [P, R, Q], since R is
            // inserted at Q's index 1.
            var index = 0
            if (currentTasks != null) {
                index = response.tasks.indexOf(currentTasks)
            } else if (lastCompletedTask != null) {
                index = response.tasks.indexOf(lastCompletedTask) + 1
            }

            //добавляем на найденную позицию
            response.tasks.addAll(index, tasks2Remove)
        }
    }

    private fun clearTokenOnLogout() {
        clearToken()
    }

    /**
     * Identical to applyRetryPolicy, used by getTasksByDate. A 401 or 402 response and a missing
     * host end the stream; anything else retries after the delay.
     */
    private fun applyRetryPolicyByDate(data: Flowable<Throwable>): Flowable<*> =
            data.flatMap { throwable ->
                when (throwable) {
                    //Ошибка авторизации
                    is HttpException -> if (throwable.code() in 401..402) {
                        Flowable.error<HttpException>(throwable)
                    } else {
                        Flowable.just(Unit).delay(RETRY_TIMER_SECONDS, TimeUnit.SECONDS)
                    }

                    //Нет сети
                    is UnknownHostException -> Flowable.error<UnknownHostException>(throwable)

                //Неопознанная ошибка и перезапрос
                    else -> Flowable.just(Unit).delay(RETRY_TIMER_SECONDS, TimeUnit.SECONDS)
                }
            }

    /**
     * Each emitted Unit resubscribes upstream, and an error Flowable stops retrying and passes
     * that throwable downstream.
     */
    private fun applyRetryPolicy(data: Flowable<Throwable>): Flowable<*> =
            data.flatMap { throwable ->
                when (throwable) {
                    //Ошибка авторизации
                    is HttpException -> if (throwable.code() in 401..402) {
                        Flowable.error<HttpException>(throwable)
                    } else {
                        Flowable.just(Unit).delay(RETRY_TIMER_SECONDS, TimeUnit.SECONDS)
                    }

                    //Нет сети
                    is UnknownHostException -> Flowable.error<UnknownHostException>(throwable)

                //Неопознанная ошибка и перезапрос
                    else -> Flowable.just(Unit).delay(RETRY_TIMER_SECONDS, TimeUnit.SECONDS)
                }
            }

    /**
     * Looks the id up twice, once for the check and once for the value emitted.
     */
    private fun readTask(taskId: String, emitter: SingleEmitter<TaskInfo>) {
        if (database.taskCheckedDao().getById(taskId) != null) {
            emitter.onSuccess(database.taskCheckedDao().getById(taskId))
        } else {
            emitter.onError(NoSuchElementException(taskId))
        }
    }

    private fun writeTaskChecked(taskChecked: TaskInfo, emitter: SingleEmitter<Unit>) {
        database.taskCheckedDao().insert(taskChecked)
        emitter.onSuccess(Unit)
    }

    /**
     * Uses the dao update instead of insert, and otherwise follows the same emitter contract as
     * writeTaskChecked.
     */
    private fun rewriteTaskChecked(taskChecked: TaskInfo, emitter: SingleEmitter<Unit>) {
        database.taskCheckedDao().update(taskChecked)
        emitter.onSuccess(Unit)
    }
}
