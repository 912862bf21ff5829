/*
 * Holds a parts list and a separate, optional PartModel read from object_state.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class PartListResponse(
    @SerializedName("object_state")
    val objectState: PartModel? = null,
    @SerializedName("parts")
    val parts: List<PartModel> = arrayListOf()
)
