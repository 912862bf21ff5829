/*
 * Bundles a task's device, parts, zones, customers, photos and video flag, along with a camera
 * list that may be null.
 */
package ru.renrador.calmetia.entities

import ru.renrador.calmetia.network.dto.CameraListResponse

data class TaskDetail constructor(
    val is_video_enabled: Boolean,
    val device: DeviceEntity,
    val parts: List<PartEntity>,
    val zones: List<ZoneEntity>,
    val customers: List<CustomerEntity>,
    val cameraListResponse: CameraListResponse?,
    val photos: TaskPhotoEntityViewWrapper,
)
