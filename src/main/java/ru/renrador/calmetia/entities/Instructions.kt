/*
 * A list item with no data, marked by the INSTRUCTIONS view type ordinal.
 */
package ru.renrador.calmetia.entities

import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.ViewType

class Instructions : ViewType {
    override val viewType: Int get() = ListItemType.INSTRUCTIONS.ordinal
}
