/*
 * Gson-mapped camera summary. produceEntity copies id, name and has_problem into a new
 * CameraShortEntity on each call. Parameters default to empty strings and false.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.entities.CameraShortEntity
import ru.renrador.calmetia.models.CameraShort

class CameraShortModel(
    @SerializedName("id")
    override val id: String = "",
    @SerializedName("name")
    override val name: String = "",
    @SerializedName("has_problem")
    override val has_problem: Boolean = false
) : CameraShort, EntityModel<CameraShortEntity> {

    override fun produceEntity(): CameraShortEntity {
        return CameraShortEntity(id, name, has_problem)
    }
}
