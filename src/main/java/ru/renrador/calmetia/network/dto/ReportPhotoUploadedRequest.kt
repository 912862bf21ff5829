/*
 * Request body listing image identifiers, sent under the JSON key image_ids.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class ReportPhotoUploadedRequest(
    @SerializedName("image_ids")
    val taskImages: List<String>
)
