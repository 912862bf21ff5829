package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Request body carrying a camera's new name under name.
 */
class RenameRequest(
    @SerializedName("name")
    val name: String
)
