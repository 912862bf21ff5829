/*
 * Describes one report image; headers is untyped, so Gson fills it with whatever JSON shape
 * arrives.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class ReportImageModel(
    @SerializedName("image_id")
    val imageId: String,
    @SerializedName("headers")
    val headers: Any?,
    @SerializedName("url")
    val url: String?
)
