/*
 * Who appears in a task log entry: an optional role and name.
 */
package ru.renrador.calmetia.models

interface TaskLogActor {
    val role: LogActorRole?
    val name: String?
}
