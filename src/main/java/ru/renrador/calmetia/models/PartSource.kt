/*
 * Two non-null flags, securityCenter and device; the same shape as ZoneSource.
 */
package ru.renrador.calmetia.models

interface PartSource {
    val securityCenter: Boolean
    val device: Boolean
}
