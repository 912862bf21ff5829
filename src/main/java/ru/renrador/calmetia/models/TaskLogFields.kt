/*
 * Fields of a task log entry, each a nullable Fields pair of from and to strings, covering
 * technician, dispatcher, contact, priority, description, repairDate, initiator and reason.
 */
package ru.renrador.calmetia.models

interface TaskLogFields {
    val technicanName: Fields?
    val technicalResult: Fields?
    val technicalComment: Fields?
    val dispatcherResult: Fields?
    val dispatcherComment: Fields?
    val contactName: Fields?
    val contactPhone: Fields?

    val priority: Fields?

    val description: Fields?

    val repairDate: Fields?

    val initiator: Fields?

    val reason: Fields?
}
