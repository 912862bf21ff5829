/*
 * An adapter for task repair history that registers a single delegate, for OBJECT_REPAIR items, in
 * the base adapter.
 */
package ru.renrador.calmetia.ui.tasks.details.adapters

import ru.renrador.calmetia.entities.ObjectRepairEntity
import ru.renrador.calmetia.ui.list.BaseAdapter
import ru.renrador.calmetia.ui.list.ListItemType

class TaskHistoryAdapter : BaseAdapter<ObjectRepairEntity>() {

    init {
        delegateAdapters.put(ListItemType.OBJECT_REPAIR.ordinal, TaskRepairDelegateAdapter())
    }
}
