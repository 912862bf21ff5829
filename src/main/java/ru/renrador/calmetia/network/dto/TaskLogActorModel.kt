/*
 * Describes who acted in a task log entry, by role and name, and converts it into a
 * TaskLogActorEntity.
 */
package ru.renrador.calmetia.network.dto

import ru.renrador.calmetia.entities.TaskLogActorEntity
import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.models.LogActorRole

class TaskLogActorModel (
    @SerializedName("role")
    val role: LogActorRole? = null,
    @SerializedName("name")
    val name: String? = ""
): EntityModel<TaskLogActorEntity>{
    /**
     * A null role or name is copied into the entity as null.
     */
    override fun produceEntity(): TaskLogActorEntity {
        return TaskLogActorEntity(role, name)
    }
}
