package ru.renrador.calmetia.network.dto

import entities.DeviceEntity
import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.models.TaskDevice

class TaskDeviceModel(
    @SerializedName("configurator_url")
    override val configuratorUrl: String? = null
): TaskDevice, EntityModel<DeviceEntity>{
    /**
     * Passes configuratorUrl through unchanged, including null.
     */
    override fun produceEntity(): DeviceEntity {
        return DeviceEntity(configuratorUrl)
    }
}
