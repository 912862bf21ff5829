/*
 * Shows a dialog with only the title and buttons that the CustomDialog base fills in; create
 * builds it from the shared argument bundle alone.
 */
package ru.renrador.calmetia.ui.dialogs

import android.view.View
import ru.renrador.calmetia.R

class CustomTitleDialog : CustomDialog() {

    override val layoutResource: Int get() = R.layout.dialog_title

    override fun displayData(view: View) {
        super.displayData(view)
        // With no message or input in this layout, the root view is still at least as tall as the
        // dialog_no_data_height dimension.
        view.minimumHeight = resources.getDimensionPixelSize(R.dimen.dialog_no_data_height)
    }

    companion object {
        fun create(
            title: CharSequence,
            positiveButton: String,
            negativeButton: String,
            isCancelable: Boolean,
        ): CustomTitleDialog {
            val args = createArguments(
                title,
                positiveButton,
                negativeButton,
                isCancelable
            )
            val dialog = CustomTitleDialog()
            dialog.arguments = args
            return dialog
        }
    }
}
