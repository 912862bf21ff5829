/*
 * Carries a device's optional configurator URL, serving both as a TaskDevice and as the source of
 * a TaskDeviceEntity.
 */
package ru.renrador.calmetia.network.dto

import ru.renrador.calmetia.entities.TaskDeviceEntity
import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.models.TaskDevice

class TaskDeviceModel(
    @SerializedName("configurator_url")
    override val configuratorUrl: String? = null
): TaskDevice, EntityModel<TaskDeviceEntity>{
    /**
     * A null URL passes through unchanged.
     */
    override fun produceEntity(): TaskDeviceEntity {
        return TaskDeviceEntity(configuratorUrl)
    }
}
