/*
 * Report shape that is generic over its photo type: an optional comment and photo list.
 */
package ru.renrador.calmetia.models


interface TaskReport<T : TaskReportPhoto> {
    val comment: String?
    val photo: List<T>?
}
