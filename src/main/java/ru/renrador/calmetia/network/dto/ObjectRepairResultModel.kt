package ru.renrador.calmetia.network.dto

import app.entities.TaskResult
import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.models.TaskResolution

class ObjectRepairResultModel(
    @SerializedName("result")
    val result: TaskResolution = TaskResolution.HINT,
    @SerializedName("comment")
    val comment: String? = null,
) : EntityModel<TaskResult> {
    /**
     * The resolution goes into the entity's fixed field. If no resolution is given, it defaults to
     * TaskResolution.HINT.
     */
    override fun produceEntity(): TaskResult {
        return TaskResult(
            fixed = result,
            comment = comment
        )
    }
}
