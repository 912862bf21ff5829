/*
 * Holds one party's verdict on a repair, a TaskResolution and an optional comment, and copies both
 * into an ObjectRepairResultEntity.
 */
package ru.renrador.calmetia.network.dto

import ru.renrador.calmetia.entities.ObjectRepairResultEntity
import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.models.TaskResolution

class ObjectRepairResultModel(
    @SerializedName("result")
    val result: TaskResolution = TaskResolution.HINT,
    @SerializedName("comment")
    val comment: String? = null,
) : EntityModel<ObjectRepairResultEntity> {
    /**
     * Both fields are copied as they are, so a null comment stays null in the entity.
     */
    override fun produceEntity(): ObjectRepairResultEntity {
        return ObjectRepairResultEntity(
            result = result,
            comment = comment
        )
    }
}
