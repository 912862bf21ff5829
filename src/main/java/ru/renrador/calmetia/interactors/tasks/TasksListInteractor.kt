/*
 * Contract for task lists: current and archive tasks as Flowables, sending a token, and reading,
 * adding, updating or deleting TaskChecked records.
 */
package ru.renrador.calmetia.interactors.tasks

import io.reactivex.Flowable
import io.reactivex.Single

import ru.renrador.calmetia.entities.TaskChecked
import ru.renrador.calmetia.network.dto.TaskListResponse
import ru.renrador.calmetia.util.DateTime

interface TasksListInteractor : BaseTaskInteractor {

    /**
     * The default DateTime() is created anew on each call that omits the argument.
     */
    fun getTasks(dateTime: DateTime = DateTime()): Flowable<TaskListResponse>

    fun getArchiveTasks(): Flowable<TaskListResponse>

    fun sendToken(token: String): Single<Unit>

    /**
     * A null value in the Single means no TaskChecked record exists for that task.
     */
    fun getTaskChecked(taskId: String): Single<TaskChecked?>

    fun addTaskChecked(taskChecked: TaskChecked): Single<Boolean>

    fun updateTaskChecked(taskChecked: TaskChecked): Single<Boolean>

    fun deleteTaskChecked(taskId: String): Single<Boolean>

    fun refuseTask(id: String, comment: String): Single<Unit>


}
