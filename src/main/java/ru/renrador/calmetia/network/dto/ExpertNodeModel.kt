/*
 * Carries one JSON node, pairing a node_id with its mutable text.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class ExpertNodeModel(
    @SerializedName("node_id")
    val node_id: String,

    @SerializedName("text")
    var text: String,
)
