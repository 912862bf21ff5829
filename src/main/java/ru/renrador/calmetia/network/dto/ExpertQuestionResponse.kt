/*
 * Wraps a reply listing question nodes, plus this node's own nullable identifier and mutable text.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class ExpertQuestionResponse(
    @SerializedName("questions")
    val questions: List<ExpertNodeModel> = arrayListOf(),

    @SerializedName("node_id")
    var nodeId: String? = null,

    @SerializedName("text")
    var text: String
)
