package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.models.CustomerRole

// Запрос на создание связи с заказчиком.

class CustomerGrantAccessRequest(
    @SerializedName("customer_uid")
    val customerUid: String,
    @SerializedName("customer_phone")
    val customerPhone: String,
    @SerializedName("role")
    val myalarmRole: CustomerRole
)
