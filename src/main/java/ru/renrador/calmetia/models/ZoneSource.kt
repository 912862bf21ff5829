/*
 * Two non-null flags, securityCenter and device; the same shape as PartSource.
 */
package ru.renrador.calmetia.models

interface ZoneSource {
    val securityCenter: Boolean
    val device: Boolean
}
