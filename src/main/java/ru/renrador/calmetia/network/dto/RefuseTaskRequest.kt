package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Request body carrying the reason for refusing a task under comment.
 */
class RefuseTaskRequest(
    @SerializedName("comment")
    val comment: String
)
