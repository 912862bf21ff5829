/*
 * Request body holding only the phone number, serialized under the key phone.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

class AuthPhoneRequest(
    @SerializedName("phone")
    private val phone: String = ""
)
