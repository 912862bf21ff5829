/*
 * Reads one repair record from JSON and converts it into an ObjectRepairEntity. Built in Kotlin
 * without arguments, it starts ASSIGNED with NORMAL priority, empty created date, repair date and
 * description, and an empty results model. produceEntity copies the plain fields one to one and
 * hands result to ObjectRepairResultsModel.produceEntity.
 */
package ru.renrador.calmetia.network.dto

import ru.renrador.calmetia.entities.ObjectRepairEntity
import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.models.TaskPriority
import ru.renrador.calmetia.models.TaskStatus

class ObjectRepairModel(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("status")
    val status: TaskStatus = TaskStatus.ASSIGNED,
    @SerializedName("priority")
    val priority: TaskPriority = TaskPriority.NORMAL,
    @SerializedName("created_at")
    val createdDate: String = "",
    @SerializedName("repair_date")
    val repairDate: String? = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("technician")
    val technician: String? = null,
    @SerializedName("result")
    val result: ObjectRepairResultsModel = ObjectRepairResultsModel(),
) : EntityModel<ObjectRepairEntity> {
    /**
     * The nested result is converted as well, so the entity holds no DTO; an empty results model
     * yields an entity whose technician and dispatcher are both null.
     */
    override fun produceEntity(): ObjectRepairEntity {
        return ObjectRepairEntity(
            id = id,
            status = status,
            priority = priority,
            createdDate = createdDate,
            repairDate = repairDate,
            description = description,
            technician = technician,
            result = result.produceEntity()
        )
    }
}
