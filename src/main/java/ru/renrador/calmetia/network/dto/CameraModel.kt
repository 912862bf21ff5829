/*
 * Gson-mapped full camera description that implements Camera and converts into a CameraEntity.
 * Gson fills the fields from JSON, then produceEntity passes every field to CameraEntity in
 * constructor order.
 */
package ru.renrador.calmetia.network.dto

import ru.renrador.calmetia.entities.CameraEntity
import ru.renrador.calmetia.entities.CameraPartEntity
import ru.renrador.calmetia.entities.CameraZoneEntity
import ru.renrador.calmetia.entities.ImageEntity
import ru.renrador.calmetia.entities.StreamsEntity
import com.google.gson.annotations.SerializedName
import ru.renrador.calmetia.models.Camera

/**
 * streams and image have no defaults, so direct construction must supply them; the other fields
 * default to false, empty strings or empty lists.
 */
class CameraModel(
    @SerializedName("name")
    override val name: String = "",
    @SerializedName("can_edit_camera")
    override val can_edit_camera: Boolean = false,
    @SerializedName("can_watch_video")
    override val can_watch_video: Boolean = false,
    @SerializedName("online")
    override val online: Boolean = false,
    @SerializedName("live_only")
    override val live_only: Boolean = false,
    @SerializedName("cloud_id")
    override val cloud_id: String = "",
    @SerializedName("streams")
    override val streams: StreamsEntity,
    @SerializedName("image")
    override val image: ImageEntity,
    @SerializedName("parts")
    override val parts: ArrayList<CameraPartEntity> = arrayListOf(),
    @SerializedName("zones")
    override val zones: ArrayList<CameraZoneEntity> = arrayListOf()
) : Camera, EntityModel<CameraEntity> {
    /**
     * The arguments are positional, so their order must match the parameter order of
     * CameraEntity's constructor.
     */
    override fun produceEntity(): CameraEntity = CameraEntity(name, can_edit_camera, can_watch_video, online, live_only, cloud_id, streams, image, parts, zones)
}
