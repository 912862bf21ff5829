/*
 * Report screen callbacks on top of the shared detail ones: plain-text errors, progress toggling,
 * and redrawing with an updated task entity.
 */
package ru.renrador.calmetia.ui.tasks.details

import ru.renrador.calmetia.entities.TaskEntity

interface TaskReportView : BaseTaskDetailsView {

    fun showError(error: String)

    fun showProgress()

    fun hideProgress()

    fun updateTask(taskEntity: TaskEntity)
}
