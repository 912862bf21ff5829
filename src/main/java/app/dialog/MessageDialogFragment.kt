/*
 * Confirmation dialog that also shows a message and, optionally, a background resource on the
 * image_date view. Both values are read from the arguments written by newInstance.
 */
package app.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ru.renrador.calmetia.R

class MessageDialogFragment : ConfirmationDialogFragment() {

    override fun getLayoutRes(): Int {
        return R.layout.dialog_message
    }

    override fun bindViews(view: View) {
        super.bindViews(view)
    	val textView = view.findViewById<TextView>(R.id.text_message)
    	val textIcon = view.findViewById<ImageView>(R.id.image_date)

        textView.text = message
        // Zero means no resource was given, so the image keeps the background from the layout.
        if (backgroundRes != 0) {
            textIcon.setBackgroundResource(backgroundRes)
        }
    }

    private val backgroundRes: Int
        get() = arguments?.getInt("key_background")?: 0

    /**
     * Falls back to an empty message when the fragment has no arguments.
     */
    private val message: CharSequence
        get() = arguments?.getCharSequence("key_message")?: ""

    companion object Factory {

        fun newInstance(
            title: CharSequence,
            message: CharSequence,
            backgroundRes: Int,
            positiveButton: String,
            negativeButton: String,
            cancelable: Boolean
        ): MessageDialogFragment {
            val args = ConfirmationDialogFragment.createArguments(
                title, positiveButton, negativeButton, cancelable
            )
    		args.putInt("key_background", backgroundRes)
            args.putCharSequence("key_message", message)
            return MessageDialogFragment().apply {
                arguments = args
            }
        }
    }
}
