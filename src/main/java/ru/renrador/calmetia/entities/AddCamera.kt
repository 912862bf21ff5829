/*
 * A titled list row that reports the add-camera item kind as its view type.
 */
package ru.renrador.calmetia.entities

import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.Title

class AddCamera(title: String) : Title(title) {

    override val viewType: Int
        get() = ListItemType.ADD_CAMERA.ordinal
}
