/*
 * Maps a log record's "from" and "to" state pair to TaskLogStateEntity, passing both values
 * through unchanged; either may be null when its key is absent.
 */
package ru.renrador.calmetia.network.dto

import ru.renrador.calmetia.entities.TaskLogStateEntity
import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.models.LogState

class TaskLogStateModel(
    @field:SerializedName("from") val from: LogState? = null,
    @field:SerializedName("to") val to: LogState? = null
) : EntityModel<TaskLogStateEntity> {

    override fun produceEntity(): TaskLogStateEntity {
        return TaskLogStateEntity(from, to)
    }
}
