/*
 * Customer shape that is generic over its part type T, so each implementer chooses the concrete
 * CustomerPart class held in parts.
 */
package ru.renrador.calmetia.models


interface Customer<T : CustomerPart> {
    val customerName: String?
    val customerNumber: Int
    val customerPhone: String?
    val customerTitle: String?
    val customerUid: String?
    val myalarmRole: CustomerRole?
    val myalarmUserId: String?
    val parts: List<T>?
    val virtualPanicButton: Boolean?
}
