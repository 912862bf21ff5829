/*
 * A clickable list of task-object items that can show or hide progress on a single item and redraw
 * one item. It also turns a string resource id into text for whoever drives it, on top of the
 * shared detail callbacks.
 */
package ru.renrador.calmetia.ui.tasks.details

import ru.renrador.calmetia.ui.BaseListView
import ru.renrador.calmetia.ui.list.OnItemClickedListener
import ru.renrador.calmetia.ui.list.ViewType

interface TaskObjectView : BaseTaskDetailsView, BaseListView<ViewType>, OnItemClickedListener<ViewType> {

    fun showProgress(item: ViewType)

    fun hideProgress(item: ViewType)

    fun update(item: ViewType)

    fun getStringFromResources(resId: Int): String
}
