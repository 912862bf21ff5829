/*
 * Wraps the repairs JSON array; unlike the sibling responses it gives the list no default.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class ObjectRepairListResponse(
    @SerializedName("repairs")
    val repairs: List<ObjectRepairModel>
)
