/*
 * A task-log list view that also takes a reload row, a nullable next value and appended items,
 * alongside the shared detail callbacks.
 */
package ru.renrador.calmetia.ui.tasks.details

import ru.renrador.calmetia.ui.BaseListView
import ru.renrador.calmetia.ui.list.ViewType

interface TaskLogsView: BaseListView<ViewType>, BaseTaskDetailsView {

    fun showReloadItem()

    fun setNextLog(next: String?)

    fun addData(data: MutableList<ViewType>)
}
