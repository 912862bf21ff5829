/*
 * Gson-mapped task contact. produceEntity passes name and phone to a new TaskContactEntity. Both
 * are nullable and default to empty strings when the constructor is called without them.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.entities.TaskContactEntity
import ru.renrador.calmetia.models.TaskContact

class TaskContactModel(
    @SerializedName("name")
    override val name: String? = "",
    @SerializedName("phone")
    override val phone: String? = ""
) : TaskContact, EntityModel<TaskContactEntity> {

    override fun produceEntity(): TaskContactEntity {
        return TaskContactEntity(name, phone)
    }
}
