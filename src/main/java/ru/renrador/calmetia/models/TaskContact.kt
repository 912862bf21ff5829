/*
 * Optional contact name and phone of a task.
 */
package ru.renrador.calmetia.models

interface TaskContact {
    val name: String?
    val phone: String?
}
