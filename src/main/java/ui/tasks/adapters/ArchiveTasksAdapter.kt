/*
 * Builds the archive list adapter with a single delegate, ArchiveTaskDelegateAdapter, registered
 * under the TASK item type's ordinal.
 */
package ui.tasks.adapters

import app.calmetia.common.DelegateAdapter
import app.calmetia.common.ItemClickListener
import app.calmetia.common.ItemType

class ArchiveTasksAdapter(
    listener: ItemClickListener
) : DelegateAdapter(listener) {
    init {
        delegates.put(ItemType.TASK.ordinal, ArchiveTaskDelegateAdapter(listener))
    }
}
