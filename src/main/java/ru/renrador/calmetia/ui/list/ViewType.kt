package ru.renrador.calmetia.ui.list

/**
 * Интерфейс для всех View в ListView, по умолчанию включаем одно из значений в [ListItemType]
 */
interface ViewType {
    /**
     * Implementations return a ListItemType ordinal, as Title does.
     */
    val viewType: Int
}
