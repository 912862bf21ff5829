/*
 * Part shape: nullable number, status and source, with a non-null armDisarmAllowed flag.
 */
package ru.renrador.calmetia.models

interface Part {
    val name: String?
    val number: Int?
    val armDisarmAllowed: Boolean
    val status: PartStatus?
    val source: PartSource?
}
