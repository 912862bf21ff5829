/*
 * Maps the "fields" object of a task log record from JSON into a domain entity. Gson fills each
 * property from the key named in its annotation, and produceEntity converts every present
 * sub-model into its entity form. A record may carry only some of these keys; the rest stay null.
 */
package ru.renrador.calmetia.network.dto

import ru.renrador.calmetia.entities.TaskLogFieldsEntity
import com.google.gson.annotations.SerializedName

/**
 * All twelve properties default to null, so a key missing from the JSON leaves its property null
 * instead of failing.
 */
class TaskLogFieldsModel(
    @field:SerializedName("technician_result") val technicalResult: FieldsModel? = null,
    @field:SerializedName("technician_comment") val technicalComment: FieldsModel? = null,
    @field:SerializedName("dispatcher_result") val dispatcherResult: FieldsModel? = null,
    @field:SerializedName("dispatcher_comment") val dispatcherComment: FieldsModel? = null,
    @field:SerializedName("technician_name") val technicanName: FieldsModel? = null,
    @field:SerializedName("description") val description: FieldsModel? = null,
    @field:SerializedName("repair_date") val repairDate: FieldsModel? = null,
    @field:SerializedName("priority") val priority: FieldsModel? = null,
    @field:SerializedName("reason") val reason: FieldsModel? = null,
    @field:SerializedName("initiator") val initiator: FieldsModel? = null,
    @field:SerializedName("contact_name") val contactName: FieldsModel? = null,
    @field:SerializedName("contact_phone") val contactPhone: FieldsModel? = null,
) : EntityModel<TaskLogFieldsEntity> {

    override fun produceEntity(): TaskLogFieldsEntity {

        // Arguments are passed by position, so their order must match TaskLogFieldsEntity's
        // constructor. A null sub-model becomes a null argument through the safe call.
        return TaskLogFieldsEntity(
            technicalResult?.produceEntity(),
            technicalComment?.produceEntity(),
            dispatcherResult?.produceEntity(),
            dispatcherComment?.produceEntity(),
            technicanName?.produceEntity(),
            description?.produceEntity(),
            repairDate?.produceEntity(),
            priority?.produceEntity(),
            reason?.produceEntity(),
            initiator?.produceEntity(),
            contactName?.produceEntity(),
            contactPhone?.produceEntity()
        )
    }
}
