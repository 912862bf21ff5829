/*
 * Holds a report comment with its photos and converts both into a TaskReportEntity.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.entities.TaskReportEntity
import ru.renrador.calmetia.models.TaskReport

class TaskReportModel(
    @SerializedName("comment") override val comment: String = "",
    @SerializedName("photo") override val photo: List<TaskReportPhotoModel> = mutableListOf()
) : TaskReport<TaskReportPhotoModel>,
    EntityModel<TaskReportEntity> {
    /**
     * Photos convert in order, and an empty list gives an empty list; toList runs every conversion
     * here.
     */
    override fun produceEntity(): TaskReportEntity {
        return TaskReportEntity(
            comment,
            photo.asSequence().map { it.produceEntity() }.toList()
        )
    }
}
