/*
 * Screen contract for a title, a fragment tag, toast messages and dialogs.
 */
package ru.renrador.calmetia.ui

import androidx.fragment.app.DialogFragment

interface BaseView {
    val title: String
    val fragmentTag: String

    fun showMessage(message: String)
    fun showMessage(messageResource: Int)
    fun showDialog(dialog: DialogFragment)
    fun showErrorDialog(messageResource: Int)
}
