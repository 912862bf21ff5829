/*
 * Groups a list of TaskPhoto items into one list row, whose view type is the ordinal of
 * TASK_PHOTOS.
 */
package ru.renrador.calmetia.entities

import ru.renrador.calmetia.models.TaskPhoto
import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.ViewType

data class TaskPhotoEntityViewWrapper(
    var photos: List<TaskPhoto>
) : ViewType {
    override val viewType: Int
        get() = ListItemType.TASK_PHOTOS.ordinal
}
