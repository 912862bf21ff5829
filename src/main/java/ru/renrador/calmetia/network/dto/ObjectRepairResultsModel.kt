/*
 * Groups the technician's and the dispatcher's repair results, either of which may be absent, and
 * converts them together.
 */
package ru.renrador.calmetia.network.dto

import ru.renrador.calmetia.entities.ObjectRepairResultsEntity
import com.google.gson.annotations.SerializedName

class ObjectRepairResultsModel(
    @SerializedName("technician")
    val technician: ObjectRepairResultModel? = null,

    @SerializedName("dispatcher")
    val dispatcher: ObjectRepairResultModel? = null,
) : EntityModel<ObjectRepairResultsEntity> {
    /**
     * The ?. calls turn each missing side into null in the entity instead of a default result.
     */
    override fun produceEntity(): ObjectRepairResultsEntity {
        return ObjectRepairResultsEntity(
            technician = technician?.produceEntity(),
            dispatcher = dispatcher?.produceEntity()
        )
    }
}
