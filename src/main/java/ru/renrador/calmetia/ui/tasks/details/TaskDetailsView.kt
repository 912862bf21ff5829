/*
 * Callbacks for a task-details screen: errors, progress, missing task and a fresh task to show.
 */
package ru.renrador.calmetia.ui.tasks.details

import ru.renrador.calmetia.entities.TaskEntity

interface TaskDetailsView {

    fun showError(error: Int)

    fun showProgress()

    fun hideProgress()

    fun updateTask(taskEntity: TaskEntity)

    fun taskNotFound()
}
