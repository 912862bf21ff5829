/*
 * Maps a task report photo from JSON via Gson and converts it to a TaskReportPhotoEntity.
 */
package ru.renrador.calmetia.network.dto

import ru.renrador.calmetia.entities.TaskReportPhotoEntity
import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.models.TaskReportPhoto

class TaskReportPhotoModel(
    @SerializedName("main") override val main: String,
    @SerializedName("preview") override val preview: String,
    @SerializedName("image_id") override val imageId: String
) : TaskReportPhoto, EntityModel<TaskReportPhotoEntity> {

    /**
     * Passes the three strings by position, so their order must match the entity constructor.
     */
    override fun produceEntity(): TaskReportPhotoEntity {
        return TaskReportPhotoEntity(main, preview, imageId)
    }
}
