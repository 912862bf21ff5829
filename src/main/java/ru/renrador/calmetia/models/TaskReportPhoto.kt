/*
 * Report photo shape: optional imageId, main and preview strings.
 */
package ru.renrador.calmetia.models

interface TaskReportPhoto {
    val imageId: String?
    val main: String?
    val preview: String?
}
