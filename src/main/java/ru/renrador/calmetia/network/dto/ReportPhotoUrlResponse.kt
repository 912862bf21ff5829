/*
 * Wraps a list of ReportImageModel entries read from the images key.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class ReportPhotoUrlResponse(
    @SerializedName("images")
    val images: List<ReportImageModel> = arrayListOf()
)
