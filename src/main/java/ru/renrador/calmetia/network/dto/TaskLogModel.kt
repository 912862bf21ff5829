/*
 * Holds one task log record received from the server and turns it into a TaskLogEntity. Strings
 * and enums pass through unchanged, while the nested actor, state and fields models are each
 * converted by their own produceEntity.
 */
package ru.renrador.calmetia.network.dto

import ru.renrador.calmetia.entities.TaskLogEntity
import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.models.LogAction
import ru.renrador.calmetia.models.LogType

class TaskLogModel(
    @field:SerializedName("action_id") val actionId: String = "",
    @field:SerializedName("datetime") val datetime: String = "",
    @field:SerializedName("type") val type: LogType? = null,
    @field:SerializedName("action") val action: LogAction? = null,
    @field:SerializedName("actor") val actor: TaskLogActorModel? = null,
    @field:SerializedName("state") val state: TaskLogStateModel? = null,
    @field:SerializedName("fields") val fields: TaskLogFieldsModel? = null,
    @field:SerializedName("reason") val reason: String = "",
) : EntityModel<TaskLogEntity> {

    override fun produceEntity(): TaskLogEntity {
        // Arguments are positional and must follow TaskLogEntity's constructor order. A nested
        // object that was absent becomes null.
        return TaskLogEntity(
            actionId,
            datetime,
            type,
            action,
            actor?.produceEntity(),
            state?.produceEntity(),
            fields?.produceEntity(),
            reason
        )
    }
}
