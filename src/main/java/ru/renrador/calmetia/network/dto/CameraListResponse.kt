/*
 * Camera list reply holding short camera models plus a camera-editing flag, which defaults to
 * false.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class CameraListResponse(
    @SerializedName("can_edit_cameras")
    val can_edit_cameras: Boolean = false,
    @SerializedName("cameras")
    val cameras: List<CameraShortModel> = arrayListOf()
)
