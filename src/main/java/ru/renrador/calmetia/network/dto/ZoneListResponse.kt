/*
 * Wraps the JSON zones array of ZoneModel items for Gson parsing.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class ZoneListResponse(
    @SerializedName("zones") val zones: List<ZoneModel> = ArrayList()
)
