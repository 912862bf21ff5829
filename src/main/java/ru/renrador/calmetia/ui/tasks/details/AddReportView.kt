/*
 * Callbacks for a report-adding screen: close it, log out, show a resource message.
 */
package ru.renrador.calmetia.ui.tasks.details

interface AddReportView {
    fun closeAddReportScreen()
    fun logOut()
    fun showMessage(res: Int)
}
