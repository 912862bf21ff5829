/*
 * A list item carrying a title string, reported as the TITLE row type by its enum ordinal.
 */
package ru.renrador.calmetia.ui.list

open class Title(val title: String = "") : ViewType {

    override val viewType: Int
        get() = ListItemType.TITLE.ordinal

}
