/*
 * A loading view that shows a list and receives clicks on its items.
 */
package ru.renrador.calmetia.ui

import ru.renrador.calmetia.ui.list.OnItemClickedListener
import ru.renrador.calmetia.ui.list.ViewType

interface BaseListView<in ListItem : ViewType> : BaseLoadingView, OnItemClickedListener<ListItem> {
    fun showData(data: List<ListItem>)
}
