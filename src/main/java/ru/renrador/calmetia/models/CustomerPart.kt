/*
 * Shape of a customer part: an optional description and a non-null number.
 */
package ru.renrador.calmetia.models

interface CustomerPart {
    val description: String?
    val number: Int
}
