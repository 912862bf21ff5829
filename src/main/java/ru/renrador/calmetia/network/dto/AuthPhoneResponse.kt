/*
 * Response with a public retry count and a private sent flag that defaults to true.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class AuthPhoneResponse(
    @SerializedName("retry")
    val retry: Int = 0,
    @SerializedName("sent")
    private val wasSent: Boolean = true
)
