/*
 * One task log entry: a datetime string, type, action, actor, reason, state pair and field pairs.
 */
package ru.renrador.calmetia.models

interface TaskLog {
    val datetime: String?
    val action_id: String?
    val type: LogType?
    val action: LogAction?
    val actor: TaskLogActor?
    val reason: String?
    val state: TaskLogState?
    val fields: TaskLogFields?
}
