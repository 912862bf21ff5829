package ru.renrador.calmetia.network.dto

import app.entities.TaskOutcome
import com.google.gson.annotations.SerializedName

class ObjectRepairResultsModel(
    @SerializedName("technician")
    val technician: ObjectRepairResultModel? = null,

    @SerializedName("dispatcher")
    val dispatcher: ObjectRepairResultModel? = null,
) : EntityModel<TaskOutcome> {
    /**
     * If the technician or dispatcher result is null, that side stays null rather than becoming an
     * empty entity.
     */
    override fun produceEntity(): TaskOutcome {
        return TaskOutcome(
            technician = technician?.produceEntity(),
            dispatcher = dispatcher?.produceEntity()
        )
    }
}
