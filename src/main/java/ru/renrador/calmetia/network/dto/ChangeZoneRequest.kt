/*
 * Request body listing zone numbers as integers under the key zones.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class ChangeZoneRequest(
    @SerializedName("zones")
    val zones: ArrayList<Int>
)
