/*
 * Event shape in which every property is nullable, including partNumber and zoneOrUserNumber.
 */
package ru.renrador.calmetia.models

interface ObjectEvent {
    val partNumber: Int?

    val zoneOrUserNumber: Int?

    val datetime: String?

    val className: String?

    val code: String?

    val channelName: String?

    val description: String?
}
