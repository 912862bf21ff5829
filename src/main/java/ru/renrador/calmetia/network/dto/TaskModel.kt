/*
 * Holds a task as read from JSON through the Gson field names and turns it into a TaskEntity via
 * produceEntity. The nested contact, location, device, photos, security center features and report
 * are models, each converted by its own produceEntity during that call, while video is already a
 * TaskVideoEntity and is passed through. Several properties are nullable although they have
 * non-null defaults, so a JSON null can still arrive, and produceEntity is where those nulls get
 * replaced.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.entities.TaskEntity
import ru.renrador.calmetia.entities.TaskVideoEntity
import ru.renrador.calmetia.models.TaskInitiator
import ru.renrador.calmetia.models.TaskPriority
import ru.renrador.calmetia.models.TaskReason
import ru.renrador.calmetia.models.TaskStatus

/**
 * isChecked has no SerializedName, so Gson matches it by its property name; it is the only var, so
 * it can be changed after parsing.
 */
data class TaskModel(
    @SerializedName("id") val id: String = "",
    @SerializedName("center_id") val centerId: String = "",
    @SerializedName("status") val status: TaskStatus? = null,
    @SerializedName("object_number") val objectNumber: Int = 0,
    @SerializedName("object_name") val objectName: String = "",
    @SerializedName("address") val address: String = "",
    @SerializedName("photo") val photos: MutableList<TaskPhotoModel> = mutableListOf(),
    @SerializedName("repair_date") val repairDate: String? = "",
    @SerializedName("created_at") val createdDate: String = "",
    @SerializedName("priority") val priority: TaskPriority? = null,
    @SerializedName("description") val description: String = "",
    @SerializedName("initiator") val initiator: TaskInitiator? = null,
    @SerializedName("contact") val contact: TaskContactModel? = TaskContactModel(),
    @SerializedName("location") val location: TaskLocationModel? = TaskLocationModel(),
    var isChecked: Boolean? = false,
    @SerializedName("video") val video: TaskVideoEntity? = TaskVideoEntity(true),
    @SerializedName("device") val device: TaskDeviceModel? = TaskDeviceModel(),
    @SerializedName("norm_violated") val isNormViolated: Boolean? = false,
    @SerializedName("reason") val reason: TaskReason? = null,
    @SerializedName("norm_date") val normDate: String? = "",
    @SerializedName("finished_at") val finishedDate: String = "",
    @SerializedName("security_centers_features") val securityCenterFeatures: SecurityCenterFeaturesModel? = null,
    @SerializedName("report") val report: TaskReportModel? = null,
) : EntityModel<TaskEntity> {
    // Fills gaps rather than failing: a null priority becomes NORMAL, a null contact, location or
    // device becomes the entity of a fresh default model, a null video becomes
    // TaskVideoEntity(true) and null flags become false. For example, "priority": null with
    // "norm_violated": null gives NORMAL and false. Initiator, reason, the dates, features and
    // report keep their nulls.
    override fun produceEntity(): TaskEntity {
        return TaskEntity(
            id = id,
            centerId = centerId,
            status = status,
            objectNumber = objectNumber,
            objectName = objectName,
            address = address,
            photos = photos.map { it.produceEntity() }.toMutableList(),
            repairDate = repairDate,
            createdDate = createdDate,
            priority = priority ?: TaskPriority.NORMAL,
            description = description,
            initiator = initiator,
            contact = contact?.produceEntity() ?: TaskContactModel().produceEntity(),
            location = location?.produceEntity() ?: TaskLocationModel().produceEntity(),
            isChecked = isChecked ?: false,
            video = video ?: TaskVideoEntity(true),
            device = device?.produceEntity() ?: TaskDeviceModel().produceEntity(),
            isNormViolated = isNormViolated ?: false,
            reason = reason,
            normDate = normDate,
            finishedDate = finishedDate,
            securityCenterFeatures = securityCenterFeatures?.produceEntity(),
            report = report?.produceEntity()
        )
    }
}
