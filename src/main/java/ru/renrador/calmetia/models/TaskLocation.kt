/*
 * Optional latitude and longitude, as Float, of a task's location.
 */
package ru.renrador.calmetia.models

interface TaskLocation {
    val latitude: Float?

    val longitude: Float?
}
