package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Request body carrying the chosen answer's node id under node_id.
 */
class ExpertAnswerRequest(
    @SerializedName("node_id")
    val nodeId: String
)
