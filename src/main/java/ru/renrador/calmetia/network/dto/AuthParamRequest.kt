/*
 * Request body carrying a push token, with the provider defaulting to firebase.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class AuthParamRequest(
    @SerializedName("push_token")
    val push_token: String = "",
    @SerializedName("push_provider")
    val push_provider: String = "firebase"
)
