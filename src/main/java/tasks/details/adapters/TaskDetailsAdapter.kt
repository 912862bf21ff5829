/*
 * Builds the task details list on top of LoadMoreDelegateAdapter by registering four delegates,
 * each keyed by the ordinal of its ItemType. The reload row gets the same click listener as the
 * adapter.
 */
package tasks.details.adapters

import app.calmetia.common.ItemClickListener
import app.calmetia.common.ItemType
import app.calmetia.common.LoadMoreDelegateAdapter
import app.calmetia.common.PaddingDelegate
import app.calmetia.common.ProgressDelegate
import app.calmetia.common.ReloadDelegate

class TaskDetailsAdapter(listener: ItemClickListener) : LoadMoreDelegateAdapter(listener) {

    init {
        delegates.put(ItemType.OBJECT_EVENT.ordinal, TaskEventDelegateAdapter())
        delegates.put(ItemType.PROGRESS.ordinal, ProgressDelegate())
        delegates.put(ItemType.PADDING.ordinal, PaddingDelegate())
        delegates.put(ItemType.RELOAD.ordinal, ReloadDelegate(listener))
    }

}
