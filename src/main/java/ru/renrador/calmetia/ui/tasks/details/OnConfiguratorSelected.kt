/*
 * Notifies a listener that a configurator was picked, passing its URL and task id.
 */
package ru.renrador.calmetia.ui.tasks.details

interface OnConfiguratorSelected {
    fun selected(url: String, taskId: String)
}
