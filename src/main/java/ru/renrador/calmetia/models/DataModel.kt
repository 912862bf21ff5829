package ru.renrador.calmetia.models

import app.entities.PartEntity
import app.entities.ZoneEntity

object DataModel {
    /**
     * Reading either list before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var parts: List<PartEntity>
    lateinit var zones: List<ZoneEntity>
}
