/*
 * Read-only shape pairing an optional next string with an optional list of task log entities.
 */
package ru.renrador.calmetia.models

import ru.renrador.calmetia.entities.TaskLogEntity


interface Actions {
    val next: String?
    val actions: List<TaskLogEntity>?
}
