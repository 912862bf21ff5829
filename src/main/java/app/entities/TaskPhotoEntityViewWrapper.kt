/*
 * Groups a list of task photos into one list row of type TASK_PHOTOS. The photos list can be
 * replaced in place.
 */
package app.entities

import app.calmetia.common.ItemType
import app.calmetia.common.ListItem
import ru.renrador.calmetia.models.TaskPhoto

data class TaskPhotoEntityViewWrapper(
    var photos: List<TaskPhoto>
) : ListItem {
    override val entityType: Int
        get() = ItemType.TASK_PHOTOS.ordinal
}
