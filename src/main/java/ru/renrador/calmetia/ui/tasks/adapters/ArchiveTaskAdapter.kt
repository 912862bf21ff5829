/*
 * Task list adapter for archived tasks. It maps the task view type, keyed by its ordinal, to an
 * archive-specific delegate that renders each row.
 */
package ru.renrador.calmetia.ui.tasks.adapters

import ru.renrador.calmetia.ui.list.BaseAdapter
import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.OnItemClickedListener
import ru.renrador.calmetia.ui.list.ViewType

class ArchiveTaskAdapter(listener: OnItemClickedListener<ViewType>) : BaseAdapter<ViewType>(listener) {

    init {
        delegateAdapters.put(ListItemType.TASK.ordinal, ArchiveTaskDelegateAdapter(listener))
    }
}
