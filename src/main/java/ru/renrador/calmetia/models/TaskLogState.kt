/*
 * The from and to LogState values of a task log entry.
 */
package ru.renrador.calmetia.models

interface TaskLogState {
    val from: LogState?
    val to: LogState?
}
