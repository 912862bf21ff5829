/*
 * Holds a list of ObjectEventModel events with a nullable next string sent beside them.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class ObjectEventListResponse(
    @SerializedName("events")
    val events: List<ObjectEventModel> = arrayListOf(),
    @SerializedName("next")
    val next: String? = null
)
