package ru.renrador.calmetia.network.dto

import app.entities.ServerItem
import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.models.BackendInfo

class BackendInfoModel(
    @SerializedName("url") override val url: String = "",
    @SerializedName("description") override val description: String = "",
) : BackendInfo, EntityModel<ServerItem> {
    /**
     * Copies url and description into a ServerItem; both are empty strings when absent.
     */
    override fun produceEntity(): ServerItem = ServerItem(url, description)
}
