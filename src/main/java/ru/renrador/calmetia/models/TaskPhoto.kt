/*
 * One task photo as four optional strings, one per size variant.
 */
package ru.renrador.calmetia.models

interface TaskPhoto {
    val large: String?
    val medium: String?
    val small: String?
    val thumbnail: String?
}
