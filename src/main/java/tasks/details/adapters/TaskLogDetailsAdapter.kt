/*
 * Registers the delegates for the paged task log list under their ItemType ordinals: section
 * titles, log entries, and the progress, padding and reload rows. The click listener goes to the
 * LoadMoreDelegateAdapter base and to the reload delegate.
 */
package tasks.details.adapters

import app.calmetia.common.ItemClickListener
import app.calmetia.common.ItemType
import app.calmetia.common.LoadMoreDelegateAdapter
import app.calmetia.common.PaddingDelegate
import app.calmetia.common.ProgressDelegate
import app.calmetia.common.ReloadDelegate

class TaskLogDetailsAdapter(listener: ItemClickListener) : LoadMoreDelegateAdapter(listener) {
  init {
    delegates.put(ItemType.TITLE.ordinal, TaskLogTitleDelegateAdapter())
    delegates.put(ItemType.TASK_LOG.ordinal, TaskLogDelegateAdapter())
    delegates.put(ItemType.PROGRESS.ordinal, ProgressDelegate())
    delegates.put(ItemType.PADDING.ordinal, PaddingDelegate())
    delegates.put(ItemType.RELOAD.ordinal, ReloadDelegate(listener))
  }
}
