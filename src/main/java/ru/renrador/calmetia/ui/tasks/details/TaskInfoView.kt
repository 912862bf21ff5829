/*
 * A loading-aware task-detail view that can be redrawn with a new task entity.
 */
package ru.renrador.calmetia.ui.tasks.details

import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.ui.BaseLoadingView

interface TaskInfoView : BaseLoadingView, BaseTaskDetailsView {

    fun updateTask(taskInfo: TaskEntity)
}
