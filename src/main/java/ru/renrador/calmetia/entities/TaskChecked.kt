package ru.renrador.calmetia.entities

/**
 * Mutable pair of a task id and its checked flag. Equality is by identity.
 */
class TaskChecked (var taskId : String, var isChecked : Boolean)
