/*
 * Builds the main task list adapter by registering the title, task, instructions and version
 * delegates under their ItemType ordinals, so each item type gets its own row.
 */
package ui.tasks.adapters

import app.calmetia.common.DelegateAdapter
import app.calmetia.common.ItemClickListener
import app.calmetia.common.ItemType

class TaskListAdapter(listener: ItemClickListener) : DelegateAdapter(listener) {
    init {
        delegates.put(ItemType.TITLE.ordinal, TitleDelegateAdapter())
        delegates.put(ItemType.TASK.ordinal, TaskDelegateAdapter(listener))
        delegates.put(ItemType.INSTRUCTIONS.ordinal, InstructionsDelegateAdapter())
        delegates.put(ItemType.VERSION.ordinal, VersionDelegateAdapter())
    }
}
