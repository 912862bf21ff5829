package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName

// Ответ с запросом списка заказчиков.

class CustomerListResponse(
    @SerializedName("customers")
    val customers: List<CustomerModel> = arrayListOf()
)
