/*
 * Zone shape: an optional name and source, and a non-null number.
 */
package ru.renrador.calmetia.models

interface Zone {
    val name: String?
    val number: Int
    val source: ZoneSource?
}
