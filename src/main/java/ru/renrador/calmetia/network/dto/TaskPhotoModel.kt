/*
 * Carries four size variants of a task photo as nullable strings, and produceEntity copies them
 * into a TaskPhotoEntity.
 */
package ru.renrador.calmetia.network.dto

import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.entities.TaskPhotoEntity
import ru.renrador.calmetia.models.TaskPhoto

class TaskPhotoModel(
    @SerializedName("thumbnail") override val thumbnail: String? = null,
    @SerializedName("small") override val small: String? = null,
    @SerializedName("medium") override val medium: String? = null,
    @SerializedName("large") override val large: String? = null
) : TaskPhoto,
    EntityModel<TaskPhoto> {
    /**
     * The return type is the TaskPhoto interface, and null sizes pass through unchanged.
     */
    override fun produceEntity(): TaskPhoto {
        return TaskPhotoEntity(thumbnail, small, medium, large)
    }
}
