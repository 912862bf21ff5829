/*
 * Turns an optional JSON from/to string pair into a FieldsEntity, passing either null through
 * unchanged.
 */
package ru.renrador.calmetia.network.dto

import ru.renrador.calmetia.entities.FieldsEntity
import com.google.gson.annotations.SerializedName

class FieldsModel (
    @SerializedName("from")
    val from: String? = null,
    @SerializedName("to")
    val to: String? = null
): EntityModel<FieldsEntity>{
    override fun produceEntity(): FieldsEntity {
        return FieldsEntity(from, to)
    }
}
