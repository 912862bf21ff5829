/*
 * Holds a task id under the key id, which is empty by default.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class CurrentTaskInfoModel(
    @SerializedName("id") val id: String = "",
)
