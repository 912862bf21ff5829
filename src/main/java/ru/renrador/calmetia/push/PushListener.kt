/*
 * Callback contract for task push events, each given a possibly null task id.
 */
package ru.renrador.calmetia.push

interface PushListener {
    fun unAssignedTask(taskId: String?)
    fun updateTasks(taskId: String?)
}
