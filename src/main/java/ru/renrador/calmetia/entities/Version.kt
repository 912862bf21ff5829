/*
 * A Title list item that reports the VERSION ordinal as its view type.
 */
package ru.renrador.calmetia.entities

import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.Title

class Version (title: String) : Title(title) {
    override val viewType: Int
        get() = ListItemType.VERSION.ordinal

}
