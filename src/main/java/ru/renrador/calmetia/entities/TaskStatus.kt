/*
 * Pairs each task status constant with a string; UNASSIGNED is the only constant declared.
 */
package ru.renrador.calmetia.entities

enum class TaskStatus(var status: String) {
    UNASSIGNED("TASK_UNASSIGNED"),
}
