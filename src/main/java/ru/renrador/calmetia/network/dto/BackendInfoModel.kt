package ru.renrador.calmetia.network.dto

import ru.renrador.calmetia.entities.BackendInfoEntity
import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.models.BackendInfo

class BackendInfoModel(
    @SerializedName("url") override val url: String = "",
    @SerializedName("description") override val description: String = "",
) : BackendInfo, EntityModel<BackendInfoEntity> {
    /**
     * Copies url and description into a BackendInfoEntity; both are empty strings when absent.
     */
    override fun produceEntity(): BackendInfoEntity = BackendInfoEntity(url, description)
}
