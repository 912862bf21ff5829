/*
 * Read-only task shape bundling status, priority, dates held as plain strings, initiator, reason,
 * report, device, video, contact, location, photos and security center features.
 */
package ru.renrador.calmetia.models

import ru.renrador.calmetia.entities.TaskReportEntity
import ru.renrador.calmetia.entities.SecurityCenterFeaturesEntity


interface Task {
    val id: String?
    val centerId: String?
    val status: TaskStatus?
    val objectName: String?
    val objectNumber: Int
    val priority: TaskPriority?
    val description: String?
    val createdDate: String?
    val repairDate: String?
    val finishedDate: String?
    val initiator: TaskInitiator?
    val reason: TaskReason?
    val report: TaskReportEntity?
    val device: TaskDevice?
    val video: TaskVideo?
    val contact: TaskContact?
    val location: TaskLocation?
    val address: String?
    val photos: List<TaskPhoto>?
    val isNormViolated: Boolean?
    val normDate: String?
    val securityCenterFeatures: SecurityCenterFeaturesEntity?
}
