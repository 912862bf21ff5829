/*
 * Gson-mapped AddCameraState reporting the progress of adding a camera, with a message, name and
 * id. When built through the constructor, status defaults to AddCameraStatus.PENDING and the
 * strings default to empty.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.models.AddCameraState
import ru.renrador.calmetia.models.AddCameraStatus

class AddCameraStateResponse(
    @field:SerializedName("status")
    override val status: AddCameraStatus = AddCameraStatus.PENDING,
    @field:SerializedName("message")
    override val message: String = "",
    @field:SerializedName("name")
    override val name: String = "",
    @field:SerializedName("id")
    override val id: String = ""
) : AddCameraState
