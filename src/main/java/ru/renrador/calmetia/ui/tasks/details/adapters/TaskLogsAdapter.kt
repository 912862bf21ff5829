/*
 * Builds the paginated adapter for a task's log list. It registers delegates for title, log entry,
 * progress, padding and reload rows in the inherited delegateAdapters map, each keyed by its
 * ListItemType ordinal. The same listener is given to PaginationAdapter and to the reload
 * delegate.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.OnItemClickedListener
import ru.renrador.calmetia.ui.list.PaddingDelegateAdapter
import ru.renrador.calmetia.ui.list.PaginationAdapter
import ru.renrador.calmetia.ui.list.ProgressDelegateAdapter
import ru.renrador.calmetia.ui.list.ReloadDelegateAdapter
import ru.renrador.calmetia.ui.list.ViewType

class TaskLogsAdapter(listener: OnItemClickedListener<in ViewType>) :
    PaginationAdapter(listener) {
    init {
        delegateAdapters.put(ListItemType.TITLE.ordinal, TaskLogTitleDelegateAdapter())
        delegateAdapters.put(ListItemType.TASK_LOG.ordinal, TaskLogDelegateAdapter())
        delegateAdapters.put(ListItemType.PROGRESS.ordinal, ProgressDelegateAdapter())
        delegateAdapters.put(ListItemType.PADDING.ordinal, PaddingDelegateAdapter())
        delegateAdapters.put(ListItemType.RELOAD.ordinal, ReloadDelegateAdapter(listener))
    }
}
