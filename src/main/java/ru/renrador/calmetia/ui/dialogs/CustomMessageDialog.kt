/*
 * Shows a dialog with a message and an optional background image, added to what the CustomDialog
 * base sets up from its arguments. create builds the base argument bundle and adds the message and
 * drawable id to it. displayData later reads both back through the getters, so these values live
 * only in the fragment's arguments and not in fields.
 */
package ru.renrador.calmetia.ui.dialogs

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import ru.renrador.calmetia.R

class CustomMessageDialog : CustomDialog() {

    /**
     * Read from the arguments on each access; if the arguments or the key are missing, the message
     * is an empty string.
     */
    private val message: CharSequence
        get() = arguments?.getCharSequence(KEY_MESSAGE) ?: ""

    // 0 means no background was passed
    @get:DrawableRes
    private val backgroundResource: Int
        get() = arguments?.getInt(KEY_BACKGROUND) ?: 0

    override val layoutResource: Int get() = R.layout.dialog_message

    /**
     * Runs the base setup first, then fills the message view. When backgroundResource is 0, the
     * background view keeps whatever the layout gives it.
     */
    override fun displayData(view: View) {
        super.displayData(view)
        val msg = view.findViewById<TextView>(R.id.dialogMessage)
        val background = view.findViewById<ImageView>(R.id.dialogBackground)
        msg.text = message
        if (backgroundResource != 0) {
            background.setBackgroundResource(backgroundResource)
        }
    }

    companion object {

        private const val KEY_BACKGROUND = "key_background"
        private const val KEY_MESSAGE = "key_message"

        fun create(
            title: CharSequence,
            message: CharSequence,
            @DrawableRes backgroundResource: Int,
            positiveButton: String,
            negativeButton: String,
            isCancelable: Boolean,
        ): CustomMessageDialog {
            val args = createArguments(
                title,
                positiveButton,
                negativeButton,
                isCancelable
            )
            val dialog = CustomMessageDialog()
            // Added to the same bundle as the base keys, so the key names here must not clash with
            // the keys that createArguments uses.
            args.putInt(KEY_BACKGROUND, backgroundResource)
            args.putCharSequence(KEY_MESSAGE, message)
            dialog.arguments = args
            return dialog
        }
    }
}
