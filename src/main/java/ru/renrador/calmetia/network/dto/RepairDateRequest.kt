/*
 * Request body carrying a single required repair_date string.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class RepairDateRequest(
    @SerializedName("repair_date")
    val repairDate: String
)
