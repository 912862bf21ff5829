/*
 * Contract for finishing a task with a resolution and an optional comment.
 */
package ru.renrador.calmetia.interactors.tasks

import io.reactivex.Single

import ru.renrador.calmetia.models.TaskResolution

interface TaskCompleteInteractor : BaseTaskInteractor {

    fun finishTask(id: String, result: TaskResolution, comment: String?): Single<Unit>

}
