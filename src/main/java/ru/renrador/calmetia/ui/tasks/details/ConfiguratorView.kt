/*
 * Callbacks for a configurator screen: messages, missing task, log-out.
 */
package ru.renrador.calmetia.ui.tasks.details

interface ConfiguratorView {
    fun showMessage(res: Int)
    fun taskNotFound()
    fun logOut()
}
