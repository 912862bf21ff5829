/*
 * Holds the part and zone lists globally; reading either one before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package ru.renrador.calmetia.models

import ru.renrador.calmetia.entities.PartEntity
import ru.renrador.calmetia.entities.ZoneEntity

object DataModel {
    lateinit var parts: List<PartEntity>
    lateinit var zones: List<ZoneEntity>
}
