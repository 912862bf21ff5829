/*
 * Contract for loading a single task as a TaskEntity by its id.
 */
package ru.renrador.calmetia.interactors.tasks

import io.reactivex.Single

import ru.renrador.calmetia.entities.TaskEntity

interface ConfiguratorInteractor: BaseTaskInteractor {

    fun getTask(id: String): Single<TaskEntity>
}
