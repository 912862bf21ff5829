/*
 * Contract the task list presenter drives: app version text, task opening, active-task storage and
 * string lookup.
 */
package ru.renrador.calmetia.ui.tasks

import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.ui.BaseListView
import ru.renrador.calmetia.ui.list.ViewType

interface TasksListView : BaseListView<ViewType>, BaseTaskView {

    val formattedAppVersion: String
    fun showTask(taskId: String, isRoot: Boolean)
    fun saveActiveTask(task: TaskEntity?)
    fun getStringFromResources(resId: Int): String
}
