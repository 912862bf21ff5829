/*
 * Main task list adapter that registers four row delegates (title, task, instructions, version),
 * each keyed by its ListItemType ordinal. Only the task delegate receives the click listener.
 */
package ru.renrador.calmetia.ui.tasks.adapters

import ru.renrador.calmetia.ui.list.BaseAdapter
import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.OnItemClickedListener
import ru.renrador.calmetia.ui.list.ViewType

class TaskAdapter(
    listener: OnItemClickedListener<ViewType>
) : BaseAdapter<ViewType>(listener) {
    init {
        delegateAdapters.put(ListItemType.TITLE.ordinal, TitleDelegateAdapter())
        delegateAdapters.put(ListItemType.TASK.ordinal, TaskDelegateAdapter(listener))
        delegateAdapters.put(ListItemType.INSTRUCTIONS.ordinal, InstructionsDelegateAdapter())
        delegateAdapters.put(ListItemType.VERSION.ordinal, VersionDelegateAdapter())

    }

}
