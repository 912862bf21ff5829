/*
 * A paginated adapter for task events. It registers four delegates, keyed by ListItemType ordinal,
 * for event rows, a progress row, padding, and a reload row. The item-click listener it receives
 * goes both to the pagination base and to the reload delegate.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.OnItemClickedListener
import ru.renrador.calmetia.ui.list.PaddingDelegateAdapter
import ru.renrador.calmetia.ui.list.PaginationAdapter
import ru.renrador.calmetia.ui.list.ProgressDelegateAdapter
import ru.renrador.calmetia.ui.list.ReloadDelegateAdapter
import ru.renrador.calmetia.ui.list.ViewType

class TaskEventsAdapter(listener: OnItemClickedListener<ViewType>) : PaginationAdapter(listener) {

    init {
        delegateAdapters.put(ListItemType.OBJECT_EVENT.ordinal, TaskEventDelegateAdapter())
        delegateAdapters.put(ListItemType.PROGRESS.ordinal, ProgressDelegateAdapter())
        delegateAdapters.put(ListItemType.PADDING.ordinal, PaddingDelegateAdapter())
        // The same listener given to the base adapter is passed on here, so clicks on the reload
        // row are reported through it.
        delegateAdapters.put(ListItemType.RELOAD.ordinal, ReloadDelegateAdapter(listener))
    }
}
