/*
 * Holds an optional latitude and longitude as Float and copies them into a TaskLocationEntity.
 */
package ru.renrador.calmetia.network.dto

import ru.renrador.calmetia.entities.TaskLocationEntity
import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.models.TaskLocation

class TaskLocationModel (
    @SerializedName("latitude")
    override val latitude: Float? = null,
    @SerializedName("longitude")
    override val longitude: Float? = null
): TaskLocation, EntityModel<TaskLocationEntity>{
    /**
     * Either coordinate may be null on its own, and it reaches the entity as null.
     */
    override fun produceEntity(): TaskLocationEntity {
        return TaskLocationEntity(latitude, longitude)
    }
}
