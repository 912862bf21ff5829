/*
 * Callbacks for the report gallery screen: show a resource message or log out.
 */
package ru.renrador.calmetia.ui.tasks.details

interface ReportGalleryView {

    fun showMessage(res: Int)

    fun logOut()
}
