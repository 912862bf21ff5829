/*
 * A list view of object repair entries that also carries the shared task-detail callbacks.
 */
package ru.renrador.calmetia.ui.tasks.details

import ru.renrador.calmetia.entities.ObjectRepairEntity
import ru.renrador.calmetia.ui.BaseListView

interface TaskHistoryView : BaseListView<ObjectRepairEntity>, BaseTaskDetailsView
