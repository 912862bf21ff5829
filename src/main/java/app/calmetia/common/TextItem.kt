package app.calmetia.common

/**
 * Reports the EMPTY type, so the delegate registered for EMPTY draws it.
 */
class TextItem(val text: String) : ListItem {
    override val type: Int
        get() = ItemType.EMPTY.ordinal
}
