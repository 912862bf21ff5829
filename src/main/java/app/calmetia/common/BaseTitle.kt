/*
 * List item that holds a title string and reports ItemType.TITLE's ordinal as its type.
 */
package app.calmetia.common

open class BaseTitle(val title: String) : ListItem {
    override val type: Int
        get() = ItemType.TITLE.ordinal
}
