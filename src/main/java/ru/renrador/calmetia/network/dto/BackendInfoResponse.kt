/*
 * Wraps the backends array and defaults to an empty list when built directly.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class BackendInfoResponse(
    @SerializedName("backends") val backends: List<BackendInfoModel> = arrayListOf(),
)
