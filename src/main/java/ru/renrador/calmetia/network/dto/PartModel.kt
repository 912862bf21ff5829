/*
 * Reads one part from JSON, exposing it through the Part interface and converting it to a
 * PartEntity. Its status is read from the JSON key state, not status.
 */
package ru.renrador.calmetia.network.dto

import ru.renrador.calmetia.entities.PartEntity
import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.models.Part
import ru.renrador.calmetia.models.PartStatus

class PartModel(
    @SerializedName("number")
    override val number: Int?,
    @SerializedName("name")
    override val name: String?,
    @SerializedName("state")
    override val status: PartStatus,
    @SerializedName("arm_disarm_allowed")
    override val armDisarmAllowed: Boolean,
    @SerializedName("source")
    override val source: PartSourceModel?
): Part, EntityModel<PartEntity>{
    /**
     * Arguments go positionally in PartEntity's order, and a null source gives the entity a null
     * source.
     */
    override fun produceEntity(): PartEntity {
        return PartEntity(number, name, status, armDisarmAllowed, source?.produceEntity())
    }
}
