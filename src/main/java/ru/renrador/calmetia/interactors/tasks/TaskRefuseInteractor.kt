/*
 * Contract for refusing a task with a comment and deleting its stored TaskChecked record.
 */
package ru.renrador.calmetia.interactors.tasks

import io.reactivex.Single

interface TaskRefuseInteractor : BaseTaskInteractor {

    fun refuseTask(id: String, comment: String): Single<Unit>

    fun deleteTaskChecked(taskId: String): Single<Boolean>

}
