/*
 * Text-only list row whose view type is EMPTY's ordinal, which changes if ListItemType is
 * reordered.
 */
package ru.renrador.calmetia.ui.list

class EmptyItem(val text: String) : ViewType {
    override val viewType: Int
        get() = ListItemType.EMPTY.ordinal
}
