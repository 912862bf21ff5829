/*
 * Gson-mapped AddCamera result: accepted defaults to false, while message and error default to
 * empty strings but can still deserialize as null.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.models.AddCamera

class AddCameraResponse(
    @field:SerializedName("accepted")
    override val accepted: Boolean = false,
    @field:SerializedName("message")
    override val message: String? = "",
    @field:SerializedName("error")
    override val error: String? = ""
) : AddCamera
