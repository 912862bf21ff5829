/*
 * Request body naming, by its id, the report photo image to delete.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class DeleteReportPhotoRequest(
    @SerializedName("image_id")
    val imageId: String
)
