/*
 * Arm or disarm reply; result defaults to SUCCESS and error to null.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class ArmDisarmResponse(
    @SerializedName("result")
    val result: ArmDisarmResult = ArmDisarmResult.SUCCESS,
    @SerializedName("error")
    val error: ArmDisarmError? = null
)
