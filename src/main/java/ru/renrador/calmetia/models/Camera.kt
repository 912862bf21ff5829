/*
 * Serializable camera shape: online and permission flags, plus nullable zones, parts, image and
 * streams.
 */
package ru.renrador.calmetia.models

import ru.renrador.calmetia.entities.CameraPartEntity
import ru.renrador.calmetia.entities.CameraZoneEntity

import java.io.Serializable
import java.util.ArrayList

interface Camera : Serializable {
    val cloud_id: String?
    val name: String?
    val online: Boolean
    val live_only: Boolean
    val can_edit_camera: Boolean
    val can_watch_video: Boolean
    /**
     * Declared as ArrayList rather than List, so implementers must supply that concrete type.
     */
    val zones: ArrayList<CameraZoneEntity>?
    val parts: ArrayList<CameraPartEntity>?
    val image: Image?
    val streams: Streams?
}
