/*
 * Request body listing part numbers as integers under the key parts.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class ChangePartRequest(
    @SerializedName("parts")
    val parts: ArrayList<Int>
)
