/*
 * Asks the user to pick one of two roles with radio buttons and keeps the positive button disabled
 * until one of them is clicked.
 */
package ru.renrador.calmetia.ui.dialogs

import android.view.View
import android.widget.RadioButton
import ru.renrador.calmetia.R

class GrantAccessDialog : CustomDialog() {

    override val layoutResource: Int get() = R.layout.dialog_grant_access

    override fun displayData(view: View) {
        super.displayData(view)
        val admin = view.findViewById<RadioButton>(R.id.dialogAdmin)
        val user = view.findViewById<RadioButton>(R.id.dialogUser)
        val grantButton = view.findViewById<View>(R.id.dialogPositive)
        // Reset on every displayData call, so the positive button only works after a role has been
        // picked in this view.
        grantButton.isEnabled = false
        // Each listener checks its own button and clears the other one by hand, so exactly one
        // stays checked, then enables the grant button.
        admin.setOnClickListener {
            admin.isChecked = true
            user.isChecked = false
            grantButton.isEnabled = true
        }
        user.setOnClickListener {
            admin.isChecked = false
            user.isChecked = true
            grantButton.isEnabled = true
        }
    }

    companion object {
        fun create(
            title: CharSequence,
            positiveButton: String,
            negativeButton: String,
            isCancelable: Boolean,
        ): GrantAccessDialog {
            val args = createArguments(
                title,
                positiveButton,
                negativeButton,
                isCancelable
            )
            val dialog = GrantAccessDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
