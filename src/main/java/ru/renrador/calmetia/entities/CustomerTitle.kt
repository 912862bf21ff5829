/*
 * A Title whose view type is the ordinal of CUSTOMER_TITLE in ListItemType.
 */
package ru.renrador.calmetia.entities

import ru.renrador.calmetia.ui.list.ListItemType
import ru.renrador.calmetia.ui.list.Title

class CustomerTitle(title: String) : Title(title) {
    override val viewType: Int get() = ListItemType.CUSTOMER_TITLE.ordinal
}
