/*
 * Request body that sends a TaskResolution under result and an optional comment.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.models.TaskResolution

class FinishTaskRequest(
    @SerializedName("result")
    val result: TaskResolution,
    @SerializedName("comment")
    val comment: String?
)
