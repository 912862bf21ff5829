/*
 * Response holding the api_token value, which defaults to an empty string.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class AuthCodeResponse(
    @SerializedName(value = "api_token")
    val token: String = ""
)
