/*
 * Request body sending the phone and code plus push registration details. The fields are private,
 * so only Gson's reflective serialization reads them; push type and provider default to android
 * and firebase.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class AuthCodeRequest(
    @SerializedName("phone")
    private val phone: String = "",
    @SerializedName("code")
    private val code: String = "",
    @SerializedName("push_token")
    private val token: String? = null,
    @SerializedName("push_type")
    private val type: String = "android",
    @SerializedName("push_provider")
    private val push_provider: String = "firebase"
)
