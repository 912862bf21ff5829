package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

// Запрос на разрыв связи с заказчиком.

class CustomerDenyAccessRequest(
    @SerializedName("myalarm_user_id")
    val myalarmUserId: String
)
